package unnamed;

import java.util.Objects;

/**
 * A request that waits in its handler's queue until it is dispatched.
 */
public abstract class QueuedRequest {
    public boolean queued;
    public RequestHandler handler;

    public void dispatch() {
        // Dispatching only clears the queued flag here.
        queued = false;
    }

    /**
     * A request by method and url in a cache partition: equal ones wait in one queue.
     */
    public static class JsonRequest extends QueuedRequest {
        public final String method;
        public final String url;
        public final Partition partition;
        public CacheSpec cacheSpec;

        public JsonRequest(String method, String url, Partition partition) {
            this.method = method;
            this.url = url;
            this.partition = partition;
        }

        @Override
        public boolean equals(Object o) {
            // method and url must be non-null; partition may be null.
            return o instanceof JsonRequest && method.equals(((JsonRequest) o).method)
                    && url.equals(((JsonRequest) o).url) && Objects.equals(partition, ((JsonRequest) o).partition);
        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals, so equal requests hash alike and meet in one
            // queue.
            return Objects.hash(method, url, partition);
        }
    }
}
