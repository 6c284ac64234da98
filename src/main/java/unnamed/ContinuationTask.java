/*
 * Adapts a task continuation so that a finished task is passed, with the stored pair, to the
 * owner's onComplete, and the same task is returned unchanged.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ContinuationTask implements Continuation {

	public final RequestTracker owner;
	public final Pair pair;

	public ContinuationTask(RequestTracker owner, Pair pair) {
		this.owner = owner;
		this.pair = pair;
	}

	@Override
	public final Object then(Task task) {
		owner.onComplete(pair, task);
		return task;
	}
}
