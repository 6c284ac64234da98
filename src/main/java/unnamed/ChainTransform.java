/*
 * Continues a task with the next transform only when it succeeded; a faulted or cancelled task
 * passes its error or cancellation straight through.
 */
package unnamed;

import bolts.Task;

public class ChainTransform implements Transform {
    public final Transform next;

    public ChainTransform(Task task, Transform next) {
        this.next = next;
    }

    @Override
    public Object then(final Task task) {
        return task.isFaulted() ? Task.forError(task.getError())
                : task.isCancelled() ? Task.cancelled()
                : task.continueWith(next);
    }
}
