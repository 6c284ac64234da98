// Stand-in for Google Play services' Status: the outcome of a call (no call is made here).
package com.google.android.gms.common.api;

public final class Status {
}
