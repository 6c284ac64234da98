package unnamed;

import android.view.View;

/**
 * No match info (a failed read, or "null" for a match without it): the spinner stops and the
 * list stays empty.
 */
public class MatchInfoErrorListener implements Response.ErrorListener {
    public final MatchInfoFragment fragment;

    public MatchInfoErrorListener(MatchInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the spinner changes; titles, details and the adapter are left as they were.
     */
    @Override
    public void onErrorResponse(RequestError error) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
