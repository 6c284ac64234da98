/*
 * Callback of zzx.a that asks the service for the app instance id through the given zzk callback,
 * or passes null to the callback.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzk;
import com.google.android.gms.internal.measurement.zzx;

public final class AppInstanceIdCallback extends zzx.a {
  public final zzx service;
  public final zzk callback;

    public AppInstanceIdCallback(zzx service, zzk callback) {
      // zzx.a is an inner class of zzx, so service becomes its enclosing instance here.
      service.super(true);
      this.service = service;
      this.callback = callback;
    }

    @Override
    public final void a() throws RemoteException {
      zzx.zzc(this.service).getAppInstanceId(this.callback);
    }

    @Override
    public final void b() {
      // Passes null to the callback in place of an id.
      this.callback.zza(null);
    }

}
