package unnamed;

/**
 * Tells when the app last reported that it runs.
 */
public interface HeartbeatInfoProvider {
}
