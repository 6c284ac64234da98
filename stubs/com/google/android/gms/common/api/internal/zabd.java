// Stand-in for a state of Google Play services' API client (zabd).
package com.google.android.gms.common.api.internal;

public class zabd {
}
