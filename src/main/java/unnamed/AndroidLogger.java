/*
 * Sends log output to Android's Log class, mapping each level method of LogPrinter to the matching
 * Log call. The level and tags go to LogPrinter unchanged.
 */
package unnamed;

import android.util.Log;

import java.util.List;

public class AndroidLogger extends LogPrinter {

    public AndroidLogger(Logger.Level level, List<String> tags) {
        super(level, tags);
    }

    @Override
    public String formatMessage(Logger.Level priority, String tag, String logMessage, long logDate) {
        return logMessage;
    }

    @Override
    public void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
