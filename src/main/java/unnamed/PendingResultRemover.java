/*
 * Status listener that, once a pending result completes, removes that result from the object
 * returned by zaab.zaa(statusManager).
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zaab;

public final class PendingResultRemover implements PendingResult.StatusListener {
  public final BasePendingResult pendingResult;
  public final zaab statusManager;

  public PendingResultRemover(zaab manager, BasePendingResult pendingResult) {
    this.statusManager = manager;
    this.pendingResult = pendingResult;
  }

  @Override
  public final void onComplete(Status status) {
    // The status itself is not read; every completion leads to the removal.
    zaab.zaa(this.statusManager).remove(this.pendingResult);
  }

}
