/*
 * Holds one process-wide logger reference: zacv returns the volatile current value, which starts
 * as the DefaultLogger kept in zarp.
 */
package com.google.android.gms.internal.base;

import unnamed.DefaultLogger;

public final class zam {
    public static final zal zarp = new DefaultLogger(null);
    public static volatile zal zarq = zarp;

    public static zal zacv() {
        return zarq;
    }
}
