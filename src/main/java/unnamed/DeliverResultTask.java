/*
 * A Runnable that keeps a result and its owner, so the delivery to zace.zaa can be queued and run
 * later.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zace;
import com.google.android.gms.signin.internal.zaj;

public final class DeliverResultTask implements Runnable {

	public final zaj result;
	public final zace owner;

	public DeliverResultTask(zace owner, zaj result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		zace.zaa(owner, result);
	}
}
