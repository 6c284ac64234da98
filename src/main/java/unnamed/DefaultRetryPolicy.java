package unnamed;

/**
 * A 2.5 s timeout and one retry, with the timeout doubled for the retry.
 */
public class DefaultRetryPolicy {
    public int currentTimeoutMs = 2500;
    public int currentRetryCount = 0;
    public final int maxNumRetries = 1;
    public final float backoffMultiplier = 1f;

    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    /**
     * Prepares the next attempt, or throws the error when no attempt is left.
     */
    public void retry(RequestError error) throws RequestError {
        currentRetryCount++;
        // A multiplier of 1 doubles the timeout, so 2500 ms becomes 5000 ms for the retry.
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
        // The first call passes and the second throws, since maxNumRetries is 1.
        if (currentRetryCount > maxNumRetries) {
            throw error;
        }
    }
}
