package unnamed;

import android.content.SharedPreferences;

import androidx.core.util.Pair;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Takes the current series list ([{"id", "name"}...]), keeps it in the "series_list" preferences
 * with its load time, and shows it in the fragment's last group.
 */
public class SeriesLoadListener implements Response.Listener<JSONArray> {
    public final HomeFragment fragment;
    public final SharedPreferences prefs;

    public SeriesLoadListener(HomeFragment fragment, SharedPreferences prefs) {
        this.fragment = fragment;
        this.prefs = prefs;
    }

    @Override
    public void onResponse(JSONArray response) {
        // clear() drops every stored series first, so the preferences hold only this list plus
        // load_time.
        SharedPreferences.Editor editor = prefs.edit().clear();
        fragment.seriesList.clear();
        for (int i = 0; i < response.length(); i++) {
            JSONObject series = response.optJSONObject(i);
            fragment.seriesList.add(new Pair<>(series.optString("id"), series.optString("name")));
            // Keyed by id, so a repeated id keeps only its last name in preferences, while
            // seriesList keeps both.
            editor.putString(series.optString("id"), series.optString("name"));
        }
        // All edits apply together after the loop; apply writes to disk asynchronously.
        editor.putLong("load_time", new Date().getTime()).apply();
        fragment.adapter.notifyDataSetChanged();
        // Expanded only when non-empty; the series list is the adapter's last group.
        if (fragment.seriesList.size() != 0)
            fragment.matchListView.expandGroup(fragment.adapter.getGroupCount() - 1);
    }
}
