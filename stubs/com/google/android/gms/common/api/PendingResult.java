// Stand-in for Google Play services' PendingResult: told when its call completes.
package com.google.android.gms.common.api;

public abstract class PendingResult {
    public interface StatusListener {
        void onComplete(Status status);
    }
}
