/*
 * A queued measurement call that, when run, passes the stored enabled flag and the inherited field
 * a to setMeasurementEnabled on the service obtained from the owner.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzx;

public final class SetMeasurementTask extends zzx.a {

	public final zzx owner;
	public final boolean enabled;

	public SetMeasurementTask(zzx owner, boolean b) {
		owner.super(true);
		this.owner = owner;
		this.enabled = b;
	}

	@Override
	public final void a() throws RemoteException {
		zzx.zzc(this.owner).setMeasurementEnabled(this.enabled, this.a);
	}
}
