/*
 * Runnable that picks one way to handle a failed connection result for its owner, and only while
 * the owner is started. If the result has a resolution, it launches that resolution through the
 * owner's lifecycle fragment with request code 1. A user-resolvable error code gets the
 * availability error dialog with request code 2. Error code 18 gets a dialog plus an update
 * callback registered on the application context. Any other result goes back to the owner together
 * with the failing client id.
 */
package unnamed;

import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.zal;

public final class ConnectionResolver implements Runnable {
    public final FailedConnection result;
    public final zal owner;

    public ConnectionResolver(zal owner, FailedConnection result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        // Does nothing once the owner is no longer started.
        if (this.owner.mStarted) {
            ConnectionResult connectionResult = this.result.connectionResult;
            if (connectionResult.hasResolution()) {
                this.owner.mLifecycleFragment.startActivityForResult(GoogleApiActivity.zaa(this.owner.getActivity(), connectionResult.getResolution(), this.result.clientId, false), 1);
            } else if (this.owner.zacd.isUserResolvableError(connectionResult.getErrorCode())) {
                this.owner.zacd.zaa(this.owner.getActivity(), this.owner.mLifecycleFragment, connectionResult.getErrorCode(), 2, this.owner);
            } else if (connectionResult.getErrorCode() == 18) {
                Dialog dialog = GoogleApiAvailability.zaa(this.owner.getActivity(), this.owner);
                // Uses the application context, not the activity, for the callback registration,
                // and hands it the dialog so the callback can act on it later.
                this.owner.zacd.zaa(this.owner.getActivity().getApplicationContext(), new UpdateDialogCallback(this, dialog));
            } else {
                this.owner.zaa(connectionResult, this.result.clientId);
            }
        }
    }
}
