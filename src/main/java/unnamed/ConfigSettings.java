package unnamed;

/**
 * Holds the remote config settings the app sets.
 */
public class ConfigSettings {
    /**
     * These are a fresh Builder's settings until setConfigSettings runs.
     */
    public RemoteConfigSettings configSettings = new RemoteConfigSettings(new RemoteConfigSettings.Builder());

    public synchronized void setConfigSettings(RemoteConfigSettings settings) {
        configSettings = settings;
    }
}
