/*
 * Fetcher base class that leaves fetching a request with its headers to subclasses.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public abstract class AbstractFetcher implements Fetcher {
    public abstract NetworkResponse fetch(Request<?> request, Map<String, String> headers) throws IOException;
}
