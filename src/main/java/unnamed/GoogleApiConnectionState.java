/*
 * Adapts a Google API client to the event manager's connection-state interface, forwarding
 * connection checks to the client.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.internal.GmsClientEventManager;

public final class GoogleApiConnectionState implements GmsClientEventManager.GmsClientEventState
{
    public final zaaw client;
    
    public GoogleApiConnectionState(final zaaw client) {
        this.client = client;
    }
    
    @Override
    public final Bundle getConnectionHint() {
        // No connection hint is supplied, so callers always receive null.
        return null;
    }
    
    @Override
    public final boolean isConnected() {
        return this.client.isConnected();
    }
}
