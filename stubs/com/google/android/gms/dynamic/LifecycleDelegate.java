// Stand-in for Google Play services' LifecycleDelegate.
package com.google.android.gms.dynamic;

public interface LifecycleDelegate {
    void onResume();
}
