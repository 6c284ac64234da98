package unnamed;

/** Logs a failed read, as TitleErrorListener does. */
public class P1ReadErrorListener extends TitleErrorListener {
    public P1ReadErrorListener(LiveMatchFragment fragment) {
        super(fragment);
    }
}
