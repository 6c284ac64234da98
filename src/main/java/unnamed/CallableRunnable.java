/*
 * Runs a Callable on whatever thread executes it and reports the outcome to a ResultCallback: a
 * returned value, a cancellation, or any other Exception.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class CallableRunnable implements Runnable {
    public final ResultCallback callback;
    public final Callable callable;

    public CallableRunnable(ResultCallback cb, Callable callable) {
        this.callback = cb;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            this.callback.onResult(this.callable.call());
        } catch (CancellationException e) {
            this.callback.onCancelled();
        } catch (Exception e) {
            this.callback.onError(e);
        }
    }
}
