/*
 * Turns the series-list JSON array into two arrays of equal length on PointTableActivity, then
 * asks the activity to build its list.
 */
package unnamed;

import com.tallero.cricketline.cricketlive.activity_s.PointTableActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/** Fills PointTableActivity's series ids and names, position by position, then lists them. */
public class SeriesListResponseListener implements Response.Listener<JSONArray> {
    public final PointTableActivity activity;

    public SeriesListResponseListener(PointTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        // New arrays sized to the response replace any earlier ones. An empty response gives empty
        // arrays, and populateList still runs.
        activity.seriesIds = new String[response.length()];
        activity.seriesNames = new String[response.length()];
        for (int i = 0; i < response.length(); i++) {
            JSONObject series = response.optJSONObject(i);
            activity.seriesIds[i] = series.optString("id");
            activity.seriesNames[i] = series.optString("series_name");
        }
        activity.populateList();
    }
}
