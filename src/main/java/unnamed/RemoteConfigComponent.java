package unnamed;

import android.content.Context;

/**
 * Makes the one RemoteConfigClient of the app; its defaults are kept in the file
 * "remote_config_defaults.json".
 */
public class RemoteConfigComponent {
    public final Context context;
    public RemoteConfigClient client;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    /**
     * Synchronized, so concurrent first calls still build a single client; every later call
     * returns that same instance.
     */
    public synchronized RemoteConfigClient create() {
        if (client == null) {
            client = new RemoteConfigClient(context, new ConfigSettings(),
                    new ConfigValueStore(FileStore.getInstance(context, "remote_config_defaults.json")));
        }
        return client;
    }
}
