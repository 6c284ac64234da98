/*
 * Task that, when run, passes the stored ConnectionResult to zaak.zaa along with the client's
 * connecting field. The zabd holder is handed only to the ApiClientTask constructor.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaak;
import com.google.android.gms.common.api.internal.zabd;

public final class FailureNotifyTask extends ApiClientTask
{
    public final ConnectionStateCallbacks client;
    public final ConnectionResult connectionResult;

    public FailureNotifyTask(ConnectionStateCallbacks client, zabd holder, ConnectionResult connectionResult)
    {
        super(holder);
        this.client = client;
        this.connectionResult = connectionResult;
    }

    @Override
    public final void runTask()
    {
        zaak.zaa(client.connecting, connectionResult);
    }
}
