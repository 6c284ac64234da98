package unnamed;

/**
 * How a request's response is cached: shared by all, or kept in the partition named by key.
 */
public class CacheSpec {
    public final boolean shared;
    public final String partitionKey;

    /**
     * Nothing here ties the two values together, so a shared spec may still carry a key.
     */
    public CacheSpec(boolean shared, String partitionKey) {
        this.shared = shared;
        this.partitionKey = partitionKey;
    }

    public boolean isShared() {
        return shared;
    }
}
