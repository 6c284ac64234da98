package unnamed;

import android.app.Dialog;

/**
 * Closes the update dialog once Play services has updated.
 */
public class UpdateDialogCallback implements Runnable {
    public final Dialog dialog;

    /**
     * Only the dialog is kept; the resolver is not stored.
     */
    public UpdateDialogCallback(ConnectionResolver resolver, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Running after the dialog is already gone does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
