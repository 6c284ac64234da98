/*
 * A lifecycle step for a deferred helper: it reports the number 5, and when applied it calls
 * onResume on the delegate held by the helper, not on the one passed in.
 */
package unnamed;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class ResumeStateHelper implements DeferredLifecycleHelper.a {

	public final DeferredLifecycleHelper helper;

	public ResumeStateHelper(DeferredLifecycleHelper helper) {
		this.helper = helper;
	}

	@Override
	public final int a() {
		return 5;
	}

	@Override
	public final void a(LifecycleDelegate delegate) {
		DeferredLifecycleHelper.zab(this.helper).onResume();
	}
}
