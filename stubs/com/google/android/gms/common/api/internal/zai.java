// Stand-in for Google Play services' API key (zai).
package com.google.android.gms.common.api.internal;

public final class zai<O> {
}
