package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The realtime database at one URL: one instance per URL, handing out references to its paths.
 */
public class ApiClient {
    /**
     * There is one client per exact URL string, so URLs that differ only in a trailing slash get
     * separate clients.
     */
    private static final Map<String, ApiClient> instances = new HashMap<>();
    private final String url;

    private ApiClient(String url) {
        this.url = url;
    }

    /**
     * This is synchronized because the HashMap is shared by all callers.
     */
    public static synchronized ApiClient getInstance(String dbUrl) {
        ApiClient client = instances.get(dbUrl);
        if (client == null)
            instances.put(dbUrl, client = new ApiClient(dbUrl));
        return client;
    }

    /** path "" is the database root. */
    public DataQuery getReference(String path) {
        return new DataQuery(url, path);
    }
}
