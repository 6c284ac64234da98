// Stand-in for Google Play services' sign-in coordinator (zace), a sign-in service: it keeps the
// last answer it was given.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.signin.internal.zaj;

public class zace {
    public zaj response;

    public static void zaa(zace coordinator, zaj response) {
        coordinator.response = response;
    }
}
