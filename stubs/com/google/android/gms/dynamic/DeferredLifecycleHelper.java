// Stand-in for Google Play services' DeferredLifecycleHelper: lifecycle steps (a) wait for its
// delegate.
package com.google.android.gms.dynamic;

public class DeferredLifecycleHelper {
    public LifecycleDelegate delegate;

    public interface a {
        int a();

        void a(LifecycleDelegate delegate);
    }

    public static LifecycleDelegate zab(DeferredLifecycleHelper helper) {
        return helper.delegate;
    }
}
