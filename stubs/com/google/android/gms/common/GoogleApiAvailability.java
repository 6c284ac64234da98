// Stand-in for Google Play services' GoogleApiAvailability: Play services is not on this device,
// so no error can be resolved by the user and no update ever completes.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.zal;

public class GoogleApiAvailability {
    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    /**
     * Shows the dialog for a resolvable error: there is none.
     */
    public boolean zaa(Activity activity, zal.LifecycleFragment fragment, int errorCode, int requestCode,
                       DialogInterface.OnCancelListener listener) {
        return false;
    }

    /**
     * The dialog shown while Play services updates.
     */
    public static Dialog zaa(Activity activity, DialogInterface.OnCancelListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.setOnCancelListener(listener);
        return dialog;
    }

    /**
     * Runs onUpdated once Play services has updated, which never happens here.
     */
    public void zaa(Context context, Runnable onUpdated) {
    }
}
