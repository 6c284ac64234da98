/*
 * Sizes seven new arrays to the response's length, fills index i of each from the i-th object, and
 * only then calls populateList. The activity's arrays are replaced together and always come out
 * the same length.
 */
package unnamed;

import com.tallero.cricketline.cricketlive.activity_s.PointTableInnerActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/** Fills PointTableInnerActivity's parallel arrays from the table's team rows, then shows them. */
public class PointTableResponseListener implements Response.Listener<JSONArray> {
    public final PointTableInnerActivity activity;

    public PointTableResponseListener(PointTableInnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        int n = response.length();
        activity.teams = new String[n];
        activity.matches = new String[n];
        activity.wins = new String[n];
        activity.losses = new String[n];
        activity.draws = new String[n];
        activity.points = new String[n];
        activity.netRunRates = new String[n];
        for (int i = 0; i < n; i++) {
            // optJSONObject gives null for an element that is not an object, and the next line
            // then throws NullPointerException.
            JSONObject team = response.optJSONObject(i);
            activity.teams[i] = team.optString("team_name");
            activity.matches[i] = team.optString("P");
            activity.wins[i] = team.optString("W");
            activity.losses[i] = team.optString("L");
            // The "NR" value is stored in draws, which the table shows under NR.
            activity.draws[i] = team.optString("NR");
            activity.points[i] = team.optString("Pts");
            // optString gives "" for a missing key, so an absent column shows blank.
            activity.netRunRates[i] = team.optString("NRR");
        }
        // Called only after every array is filled.
        activity.populateList();
    }
}
