package unnamed;

import java.util.Map;

/**
 * The response cache. This one keeps nothing: every lookup misses, so each request goes to the
 * network.
 */
public class Cache {

    public Entry get(String key) {
        // This is always a miss, so CacheDispatcher sends every request on toward the network.
        return null;
    }

    /**
     * Entries are dropped. A ttl of 0 always counts as expired.
     */
    public void put(String key, Entry entry) {
    }

    /**
     * A cached response and the time (ms since the epoch) until which it may be used.
     */
    public static class Entry {
        public byte[] data;
        public Map<String, String> responseHeaders;
        public long ttl;

        public boolean isExpired() {
            return ttl < System.currentTimeMillis();
        }
    }
}
