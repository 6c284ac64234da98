// Stand-in for Google Play services' transformed result (zacm): its transform, the handler its
// outcome goes to, and its client.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

import java.lang.ref.WeakReference;

public class zacm {
    public Handler handler;
    public Transform transform;
    public WeakReference<GoogleApiClient> client;

    public interface Transform {
        Object onSuccess(Result result);
    }

    public static Handler zad(zacm result) {
        return result.handler;
    }

    public static Transform zac(zacm result) {
        return result.transform;
    }

    public static WeakReference<GoogleApiClient> zae(zacm result) {
        return result.client;
    }

    /**
     * Releases the result once it is used; results here hold nothing to release.
     */
    public static void zaa(zacm transformed, Result result) {
    }
}
