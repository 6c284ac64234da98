/*
 * Task that keeps a Bundle of conditional user properties. Its a() method passes that Bundle, with
 * the inherited field a, to setConditionalUserProperty on the object that zzx.zzc returns for the
 * stored zzx.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzx;

public final class SetConditionalPropertyTask extends zzx.a
{
    public final Bundle properties;
    public final zzx service;

    public SetConditionalPropertyTask(zzx service, Bundle properties)
    {
        // The qualified super call binds the inner superclass to this zzx instance.
        service.super(true);
        this.service = service;
        this.properties = properties;
    }

    @Override
    public final void a() throws RemoteException
    {
        zzx.zzc(service).setConditionalUserProperty(properties, this.a);
    }
}
