package unnamed;

import android.content.Context;

/**
 * The app's remote config: its settings and the store of its default values.
 */
public class RemoteConfigClient {
    public final Context context;
    /**
     * All three are fixed at construction; RemoteConfigComponent makes the app's one instance.
     */
    public final ConfigSettings settings;
    public final ConfigValueStore defaultsStore;

    public RemoteConfigClient(Context context, ConfigSettings settings, ConfigValueStore defaultsStore) {
        this.context = context;
        this.settings = settings;
        this.defaultsStore = defaultsStore;
    }
}
