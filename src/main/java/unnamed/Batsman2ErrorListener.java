package unnamed;

/** Logs a failed read, as TitleErrorListener does. */
public class Batsman2ErrorListener extends TitleErrorListener {
    public Batsman2ErrorListener(LiveMatchFragment fragment) {
        super(fragment);
    }
}
