/*
 * Provides executors for zzb that each run on a single thread, whatever thread count is asked for.
 * Both kinds are wrapped as unconfigurable, so callers cannot resize them.
 */
package unnamed;

import com.google.android.gms.internal.firebase_messaging.zzb;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implementation that produces single-threaded executors.
 */
public final class ThreadPoolFactory implements zzb {
  public ThreadPoolFactory(ExecutorProvider provider) {}

  @Override
  public final ExecutorService zza(ThreadFactory threadFactory, int maxThreads) {
    // Core and maximum size are both 1 and the queue has no bound, so maxThreads is not used and
    // extra tasks wait in order.
    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(),
            threadFactory);
    // The single thread stops after 60 idle seconds and is created again for the next task.
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    // The wrapper hides the ThreadPoolExecutor setters, so the pool size cannot be changed through
    // the returned object.
    return Executors.unconfigurableExecutorService(threadPoolExecutor);
  }

  @Override
  public final ScheduledExecutorService zza(int i, ThreadFactory threadFactory, int i1) {
    // The pool has one core thread; i and i1 are not used.
    return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
  }
}
