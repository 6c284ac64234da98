/*
 * Holds one process-wide instance with a cached thread pool and a depth-limited executor. The pool
 * comes from an Android-specific factory when the runtime name contains "android", and from
 * Executors otherwise. The depth-limited executor runs a task inline on the calling thread while
 * that thread's nesting of execute calls is shallow. Past that depth, it hands the task to
 * INSTANCE's pool, so tasks that keep starting further tasks cannot grow one thread's stack
 * without bound.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    public final Executor executor;

    public static class DepthLimitedExecutor implements Executor {
        /**
         * Per-thread count of execute calls currently in progress. A missing value means zero.
         */
        public ThreadLocal<Integer> depth;

        public DepthLimitedExecutor() {
            this.depth = new ThreadLocal<>();
        }

        /**
         * Removes the entry when the count returns to zero, so idle threads keep no stored value.
         */
        public final int decrementDepth() {
            Integer num = this.depth.get();
            if (num == null) {
                num = Integer.valueOf(0);
            }
            int intValue = num.intValue() - 1;
            if (intValue == 0) {
                this.depth.remove();
            } else {
                this.depth.set(Integer.valueOf(intValue));
            }
            return intValue;
        }

        @Override
        public void execute(Runnable runnable) {
            Integer num = this.depth.get();
            if (num == null) {
                num = Integer.valueOf(0);
            }
            // For example, the 16th nested call on one thread reaches depth 16, so its task goes
            // to the pool. Calls at depths 1 to 15 run inline.
            int intValue = num.intValue() + 1;
            this.depth.set(Integer.valueOf(intValue));
            try {
                // Runs inline while nesting is shallow, otherwise hands off to the shared pool
                if (intValue <= 15) {
                    runnable.run();
                } else {
                    INSTANCE.executorService.execute(runnable);
                }
            } finally {
                // In a finally block, so the depth is restored even when an inline task throws.
                decrementDepth();
            }
        }
    }

    public final ExecutorService executorService;

    public static final TaskExecutors INSTANCE;

    static {
        INSTANCE = new TaskExecutors();
    }

    public TaskExecutors() {
        String property = System.getProperty("java.runtime.name");
        // A missing runtime name is treated as not Android.
        if (property == null || !property.toLowerCase(Locale.US).contains("android")) {
            executorService = Executors.newCachedThreadPool();
        } else {
            executorService = AndroidExecutorFactory.newCachedThreadPool();
        }
        Executors.newSingleThreadScheduledExecutor();
        this.executor = new DepthLimitedExecutor();
    }
}
