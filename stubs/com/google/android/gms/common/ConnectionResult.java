// Stand-in for Google Play services' ConnectionResult: an error code (0 is success). Results are
// made from a code alone, so none carries a resolution.
package com.google.android.gms.common;

import android.app.PendingIntent;

public final class ConnectionResult {
    public static final ConnectionResult RESULT_SUCCESS = new ConnectionResult(0);
    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean hasResolution() {
        return false;
    }

    public PendingIntent getResolution() {
        return null;
    }
}
