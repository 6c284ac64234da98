/*
 * Collects timed markers for one request and writes them to the debug log under the tag RequestLog
 * when the request finishes.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class RequestLog {
    public static final String TAG = "RequestLog";

    /**
     * The markers of one request with their times and threads, logged when the request finishes.
     */
    public static class MarkerLog {
        /**
         * Read once when the class loads, so changing the log level later does not change it.
         */
        public static final boolean ENABLED = Log.isLoggable(TAG, Log.VERBOSE);

        public final List<String> markers = new ArrayList<>();
        public final long startTime = SystemClock.elapsedRealtime();

        public synchronized void add(String name, long threadId) {
            // Each marker's time is counted from when this log was created. For example, a marker
            // added 35 ms later on thread 12 reads "(+35 ms) [12] name".
            markers.add("(+" + (SystemClock.elapsedRealtime() - startTime) + " ms) [" + threadId + "] " + name);
        }

        public synchronized void finish(String header) {
            Log.d(TAG, header);
            for (String marker : markers) {
                Log.d(TAG, marker);
            }
        }
    }
}
