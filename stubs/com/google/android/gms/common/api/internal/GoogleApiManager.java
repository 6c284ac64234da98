// Stand-in for Google Play services' GoogleApiManager: the connection of each API (zaa).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiManager {
    public static class zaa {
        public ConnectionResult lastFailure;

        public void onConnectionFailed(ConnectionResult result) {
            lastFailure = result;
        }

        /**
         * The connection is up: its last failure is over.
         */
        public static void zaf(zaa connection) {
            connection.lastFailure = null;
        }
    }
}
