package unnamed;

/** Logs a failed read, as TitleErrorListener does. */
public class P2ReadErrorListener extends TitleErrorListener {
    public P2ReadErrorListener(LiveMatchFragment fragment) {
        super(fragment);
    }
}
