package unnamed;

/** Logs a failed read, as TitleErrorListener does. */
public class P0ReadErrorListener extends TitleErrorListener {
    public P0ReadErrorListener(LiveMatchFragment fragment) {
        super(fragment);
    }
}
