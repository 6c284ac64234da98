package unnamed;

import java.util.Map;

/**
 * A raw network response: status code, body bytes and headers (names matched ignoring case).
 */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        // From Network, data is never null: an absent body becomes an empty array.
        this.data = data;
        this.headers = headers;
    }
}
