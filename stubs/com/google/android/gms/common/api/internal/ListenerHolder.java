// Stand-in for Google Play services' ListenerHolder: the key a listener is registered under.
package com.google.android.gms.common.api.internal;

public final class ListenerHolder {
    public static final class ListenerKey {
    }
}
