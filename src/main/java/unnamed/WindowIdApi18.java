/*
 * Wraps a view's WindowId, so two wrappers are equal and hash alike exactly when their WindowId
 * objects are equal.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

import androidx.transition.WindowIdImpl;

public class WindowIdApi18 implements WindowIdImpl {
    public final WindowId windowId;

    public WindowIdApi18(View view) {
        // The id is read once, at construction.
        windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowIdApi18 && ((WindowIdApi18) o).windowId.equals(windowId);
    }

    @Override
    public int hashCode() {
        return windowId.hashCode();
    }
}
