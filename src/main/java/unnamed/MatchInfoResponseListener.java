package unnamed;

import android.view.View;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Turns info/<key>.json, an object, into the match info rows: each key is a title and its value
 * the detail, in the order the server sends them.
 */
public class MatchInfoResponseListener implements Response.Listener<JSONObject> {
    public final MatchInfoFragment fragment;

    public MatchInfoResponseListener(MatchInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject info) {
        // Fresh lists on each response, so rows never build up across reads. Both lists grow
        // together, so row i of titles goes with row i of details.
        fragment.titles = new ArrayList<>();
        fragment.details = new ArrayList<>();
        for (Iterator<String> keys = info.keys(); keys.hasNext(); ) {
            String title = keys.next();
            fragment.titles.add(title);
            // Non-string values come back as their JSON text.
            fragment.details.add(info.optString(title));
        }
        fragment.setupAdapter();
        fragment.progressBar.setVisibility(View.GONE);
    }
}
