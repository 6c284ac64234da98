// Stand-in for Google Play services' API client (zaaw): Play services is absent, so it never
// connects.
package com.google.android.gms.common.api.internal;

import java.util.Set;

public class zaaw {
    public Set<Object> zaha;

    public boolean isConnected() {
        return false;
    }
}
