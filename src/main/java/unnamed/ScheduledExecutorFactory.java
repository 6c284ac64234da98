/*
 * Pooled-executor factory that creates a new single-thread scheduled executor from
 * java.util.concurrent on each call.
 */
package unnamed;

import com.google.android.gms.common.providers.PooledExecutorsProvider;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorFactory implements PooledExecutorsProvider.PooledExecutorFactory {

    @Override
    public final ScheduledExecutorService newSingleThreadScheduledExecutor() {
        return Executors.newSingleThreadScheduledExecutor();
    }
}
