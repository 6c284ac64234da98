/*
 * Runnable that passes a result through the manager's onSuccess transform and posts the outcome to
 * the handler from zacm.zad. Message 0 carries the transformed value and message 1 carries a
 * thrown RuntimeException.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zacm;

public final class ResultDeliveryTask implements Runnable
{
    public final Result result;
    public final zacm manager;
    
    public ResultDeliveryTask(final zacm manager, final Result result) {
        this.manager = manager;
        this.result = result;
    }
    
    @Override
    public final void run() {
        try {
            // The flag is set only while onSuccess runs. The finally block clears it even when
            // that call throws.
            BasePendingResult.zadn.set(true);
            zacm.zad(this.manager).sendMessage(zacm.zad(this.manager).obtainMessage(0, zacm.zac(this.manager).onSuccess(this.result)));
        }
        catch (RuntimeException ex) {
            zacm.zad(this.manager).sendMessage(zacm.zad(this.manager).obtainMessage(1, ex));
        }
        finally {
            BasePendingResult.zadn.set(false);
            // Cleanup runs on both outcomes: the result goes to zacm.zaa, and if the referenced
            // client is still available, the manager is passed to its zab.
            zacm.zaa(this.manager, this.result);
            final GoogleApiClient googleApiClient = zacm.zae(this.manager).get();
            if (googleApiClient != null) {
                googleApiClient.zab(this.manager);
            }
        }
    }
}
