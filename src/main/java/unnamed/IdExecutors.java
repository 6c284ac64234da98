/*
 * Each call makes a new single-thread executor that runs its tasks in order.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors of the instance-id work.
 */
public final class IdExecutors {
    public static Executor defaultExecutor() {
        return Executors.newSingleThreadExecutor();
    }
}
