// Stand-in for Google Play services' SignInConnectionListener, a sign-in service.
package com.google.android.gms.common.api.internal;

public interface SignInConnectionListener {
    void onComplete();
}
