/*
 * Task that keeps a user ID. Its a() method passes that ID, with the inherited field a, to
 * setUserId on the object that zzx.zzc returns for the stored zzx.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzx;

public final class SetUserIdTask extends zzx.a
{
    public final String userId;
    public final zzx service;

    public SetUserIdTask(zzx service, String userId)
    {
        service.super(true);
        this.service = service;
        this.userId = userId;
    }

    @Override
    public final void a() throws RemoteException
    {
        zzx.zzc(service).setUserId(userId, this.a);
    }
}
