// Stand-in for Google Play services' helper that resolves failed connections for a screen (zal).
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public abstract class zal implements DialogInterface.OnCancelListener {
    public boolean mStarted;
    public LifecycleFragment mLifecycleFragment;
    public GoogleApiAvailability zacd;

    public Activity getActivity() {
        return mLifecycleFragment.getLifecycleActivity();
    }

    /**
     * A failure no one can resolve, given back for its client.
     */
    public abstract void zaa(ConnectionResult result, int clientId);

    /**
     * The screen the helper lives in.
     */
    public interface LifecycleFragment {
        Activity getLifecycleActivity();

        void startActivityForResult(Intent intent, int requestCode);
    }
}
