package unnamed;

public class ConfigFetcher {
    /**
     * Twelve hours, in seconds.
     */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;
}
