// Stand-in for the type of Google Play services' default helper that zam hands out (zal).
package com.google.android.gms.internal.base;

public interface zal {
}
