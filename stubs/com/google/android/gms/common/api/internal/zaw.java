// Stand-in for Google Play services' API of a client (zaw): zak() is its key.
package com.google.android.gms.common.api.internal;

public class zaw<O> {
    public final zai<O> key;

    public zaw(zai<O> key) {
        this.key = key;
    }

    public zai<O> zak() {
        return key;
    }
}
