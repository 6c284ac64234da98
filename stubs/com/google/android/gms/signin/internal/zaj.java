// Stand-in for Google Play services' sign-in answer (zaj), a sign-in service.
package com.google.android.gms.signin.internal;

public class zaj {
}
