package unnamed;

import android.content.Context;

/**
 * The app as its components see it; a deleted one can no longer be used.
 */
public class CoreApp {
    public final Context applicationContext;
    public boolean deleted;

    public CoreApp(Context context) {
        // Only the application context is kept, so an activity passed in is never held.
        this.applicationContext = context.getApplicationContext();
    }

    public void ensureNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("The app was deleted");
        }
    }
}
