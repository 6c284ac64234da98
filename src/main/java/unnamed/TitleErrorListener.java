package unnamed;

import android.util.Log;

/**
 * A failed one-shot read on the live screen is logged; the screen keeps what it shows and the
 * live listeners bring the values.
 */
public class TitleErrorListener implements Response.ErrorListener {
    public final LiveMatchFragment fragment;

    public TitleErrorListener(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        // Nothing on screen changes. The line names this listener's class and the error's string
        // form.
        Log.e(fragment.logTag, getClass().getSimpleName() + ": " + error);
    }
}
