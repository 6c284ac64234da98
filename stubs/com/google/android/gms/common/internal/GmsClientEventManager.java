// Stand-in for Google Play services' GmsClientEventManager: the state it asks its client about.
package com.google.android.gms.common.internal;

import android.os.Bundle;

public class GmsClientEventManager {
    public interface GmsClientEventState {
        Bundle getConnectionHint();

        boolean isConnected();
    }
}
