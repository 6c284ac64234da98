/*
 * Runnable that, when run, passes the owner it was built with to the static
 * GoogleApiManager.zaa.zaf method.
 */
package unnamed;

import com.google.android.gms.common.api.internal.GoogleApiManager;

public final class ConnectionRunnable implements Runnable {
  public final GoogleApiManager.zaa owner;

  public ConnectionRunnable(GoogleApiManager.zaa owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    GoogleApiManager.zaa.zaf(this.owner);
  }
}
