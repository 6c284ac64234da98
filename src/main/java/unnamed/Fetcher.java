package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Runs a request with extra headers and gives the server's response.
 */
public interface Fetcher {
    /**
     * Network failures come out as an IOException rather than a response.
     */
    NetworkResponse fetch(Request<?> request, Map<String, String> headers) throws IOException;
}
