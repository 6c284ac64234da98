/*
 * Holds a listener and a ConnectionResult so that the failure callback can run later, on whichever
 * thread runs this Runnable.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.GoogleApiManager;

/**
 * Runnable which delivers connection failure callbacks.
 */
public final class ConnectionFailedRunnable implements Runnable {

  public final GoogleApiManager.zaa listener;
  public final ConnectionResult connectionResult;
    public ConnectionFailedRunnable(GoogleApiManager.zaa client,
                                      ConnectionResult connectionResult) {
      this.listener = client;
      this.connectionResult = connectionResult;
    }

    @Override
    public final void run() {
      // The stored result is passed as is; nothing checks whether it is a failure.
      this.listener.onConnectionFailed(this.connectionResult);
    }

}
