package unnamed;

/** Logs a failed read, as TitleErrorListener does. */
public class BowlerErrorListener extends TitleErrorListener {
    public BowlerErrorListener(LiveMatchFragment fragment) {
        super(fragment);
    }
}
