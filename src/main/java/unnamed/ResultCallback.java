package unnamed;

/**
 * Told how a piece of work ended: its result, its cancellation or its error.
 */
public interface ResultCallback {
    void onResult(Object result);

    void onCancelled();

    /**
     * onError receives the exception that ended the work; onCancelled takes no argument.
     */
    void onError(Exception error);
}
