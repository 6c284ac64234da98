package unnamed;

/**
 * Why a database read or listener ended.
 */
public class ResponseError {
    private final String message;

    public ResponseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Prefixes the message, e.g. "ResponseError: denied".
        return "ResponseError: " + message;
    }
}
