/*
 * Turns the teams array into TeamItem rows, replaces the fragment's current rows with them, marks
 * the teams as loaded and refreshes the adapter.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/** Fills FixtureFragment's team list from the "wise=teams" array ({id, team_name, flag}), replacing its loading rows. */
public class TeamsSuccessListener implements Response.Listener<JSONArray> {
    public final FixtureFragment fragment;

    public TeamsSuccessListener(FixtureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray response) {
        // Clearing first removes the loading rows, so they never stay beside the real teams.
        fragment.teamsItems.clear();
        for (int i = 0; i < response.length(); i++) {
            JSONObject team = response.optJSONObject(i);
            // An element that is not an object is skipped. A missing id, name or flag becomes "".
            if (team != null) {
                fragment.teamsItems.add(new TeamItem(team.optString("id"), team.optString("team_name"), team.optString("flag")));
            }
        }
        fragment.teamsLoaded = true;
        fragment.teamsAdapter.notifyDataSetChanged();
    }
}
