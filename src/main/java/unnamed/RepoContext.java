package unnamed;

/**
 * What the database's parts share: the app's name and where events are raised.
 */
public class RepoContext {
    public final String appName;
    /**
     * Fixed at construction, so every part sharing this context raises events on the same target.
     */
    public final EventTarget eventContext;

    public RepoContext(String appName, EventTarget eventContext) {
        this.appName = appName;
        this.eventContext = eventContext;
    }
}
