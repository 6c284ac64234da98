package unnamed;

import com.google.android.gms.common.api.internal.zaak;

/**
 * The callbacks of an API client while it connects.
 */
public class ConnectionStateCallbacks {
    public final zaak connecting;

    public ConnectionStateCallbacks(zaak connecting) {
        this.connecting = connecting;
    }
}
