package unnamed;

import android.content.Context;

/**
 * What is known of the device and the app on it.
 */
public class DeviceMetadata {
    public final Context context;

    /**
     * The context is kept as given; nothing is read from it here.
     */
    public DeviceMetadata(Context context) {
        this.context = context;
    }
}
