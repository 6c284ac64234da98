// Stand-in for Google Play services' connecting state of an API client (zaak).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public class zaak {
    public zabe manager;
    public Set<Object> scopes;
    public Object accountAccessor;
    public ConnectionResult failure;

    public static zabe zad(zaak state) {
        return state.manager;
    }

    public static Set<Object> zag(zaak state) {
        return state.scopes;
    }

    public static Object zah(zaak state) {
        return state.accountAccessor;
    }

    /**
     * Records that connecting failed.
     */
    public static void zaa(zaak state, ConnectionResult result) {
        state.failure = result;
    }
}
