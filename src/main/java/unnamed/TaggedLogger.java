package unnamed;

/**
 * A logger for one part of one app: its lines carry the app's name and the part's tag.
 */
public class TaggedLogger {
    public final String appName;
    public final String tag;

    /**
     * Both values are fixed at construction.
     */
    public TaggedLogger(String appName, String tag) {
        this.appName = appName;
        this.tag = tag;
    }
}
