package unnamed;

import bolts.Continuation;

/**
 * What runs after a task, on its outcome.
 */
public interface Transform<T, R> extends Continuation<T, R> {
}
