package unnamed;

import android.util.Pair;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * The requests still running, by what they ask for; a finished one leaves.
 */
public class RequestTracker {
    public final Map<Pair, Task> requests = new HashMap<>();

    /**
     * Removes the finished key and returns the task unchanged, so callers keep its result.
     */
    public synchronized Task onComplete(Pair key, Task task) {
        requests.remove(key);
        return task;
    }
}
