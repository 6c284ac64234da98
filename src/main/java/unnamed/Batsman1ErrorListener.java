package unnamed;

/** Logs a failed read, as TitleErrorListener does. */
public class Batsman1ErrorListener extends TitleErrorListener {
    public Batsman1ErrorListener(LiveMatchFragment fragment) {
        super(fragment);
    }
}
