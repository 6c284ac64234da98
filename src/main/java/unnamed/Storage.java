/*
 * Helpers for database writes: they build a ResponseError from an error and an optional detail,
 * log a failed write, and pass the outcome to a completion listener.
 */
package unnamed;

import android.util.Log;

/**
 * The database's writes: how their errors are made, logged and handed back.
 */
public class Storage {
    public static ResponseError toError(String error, String detail) {
        if (error == null) {
            return null;
        }
        // For example, error "denied" with detail "no access" gives "denied: no access", and a
        // null detail gives just "denied".
        return new ResponseError(detail == null ? error : error + ": " + detail);
    }

    public void warnIfFailed(String operation, Path path, ResponseError error) {
        if (error != null) {
            Log.w("Storage", operation + " at " + path + " failed: " + error.getMessage());
        }
    }

    public void notifyComplete(WriteRequest.Listener listener, Path path, ResponseError error) {
        if (listener != null) {
            listener.onComplete(error, path);
        }
    }
}
