package unnamed;

/**
 * A failed request: no connection, an HTTP error status, or a body that could not be parsed.
 */
public class RequestError extends Exception {

    /**
     * The response that carried an error status; null when there was none.
     */
    public final NetworkResponse networkResponse;

    public RequestError() {
        // Only the NetworkResponse constructor sets a response; the others leave it null.
        networkResponse = null;
    }

    public RequestError(String message) {
        super(message);
        networkResponse = null;
    }

    public RequestError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    public RequestError(NetworkResponse response) {
        // The message reads e.g. "HTTP 404"; response must be non-null because statusCode is read.
        super("HTTP " + response.statusCode);
        networkResponse = response;
    }
}
