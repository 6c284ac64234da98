package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The cached pool on Android: processors + 1 threads (at most twice the processors + 1), idle ones
 * ending after a second.
 */
public final class AndroidExecutorFactory {
    public static ExecutorService newCachedThreadPool() {
        // For example, 4 processors give 5 core threads and a maximum of 9.
        int processors = Runtime.getRuntime().availableProcessors();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(processors + 1, processors * 2 + 1, 1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        // Core threads also end after one idle second, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
