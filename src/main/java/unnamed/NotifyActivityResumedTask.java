/*
 * A queued measurement call. When run, it tells the service obtained through the outer zzx that
 * the given activity has resumed, passing the activity wrapped for a remote call along with the
 * inherited field b.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzx;

public final class NotifyActivityResumedTask extends zzx.a {

	public final Activity activity;
	public final zzx.d owner;

	public NotifyActivityResumedTask(zzx.d owner, Activity activity) {
		owner.this$0.super(true);
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public final void a() throws RemoteException {
		zzx.zzc(this.owner.this$0).onActivityResumed(ObjectWrapper.wrap(this.activity), this.b);
	}
}
