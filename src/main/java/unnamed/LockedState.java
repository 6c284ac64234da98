package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * State used under its lock; process runs the work waiting for it.
 */
public class LockedState {
    public final Lock lock = new ReentrantLock();
    public final Queue<Runnable> pending = new ArrayDeque<>();

    /**
     * Runs queued work in arrival order, including work queued while it runs. It does not take
     * lock itself.
     */
    public static void process(LockedState state) {
        Runnable work;
        while ((work = state.pending.poll()) != null) {
            work.run();
        }
    }
}
