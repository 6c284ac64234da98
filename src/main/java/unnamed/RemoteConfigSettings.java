/*
 * Settings made by the Builder, which starts with developer mode off, a 60-second fetch timeout
 * and the ConfigFetcher default minimum fetch interval.
 */
package unnamed;

public class RemoteConfigSettings {
    public final boolean enabled;
    public final long fetchTimeoutSeconds;
    public final long minimumFetchInterval;

    /**
     * The three builder fields are copied as primitives, so later changes to the builder do not
     * reach an object already built.
     */
    public RemoteConfigSettings(Builder builder) {
        this.enabled = builder.enabled;
        this.fetchTimeoutSeconds = builder.fetchTimeoutSeconds;
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        public boolean enabled = false;
        public long fetchTimeoutSeconds = 60L;
        public long minimumFetchInterval = ConfigFetcher.DEFAULT_MINIMUM_FETCH_INTERVAL;

        public Builder developerModeEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings(this);
        }
    }
}
