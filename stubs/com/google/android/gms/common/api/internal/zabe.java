// Stand-in for Google Play services' API client state manager (zabe): the client and its state.
package com.google.android.gms.common.api.internal;

public class zabe {
    public zaaw zaee;
    public zabd state;
}
