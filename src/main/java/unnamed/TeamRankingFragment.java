/*
 * Shows a ranking list of teams for the category, gender and type passed in the fragment
 * arguments. onCreateView stores those arguments, attaches a TeamAdapter to a new ListView and
 * starts loadTeams. loadTeams requests a JSON array, appends its object rows to the shared teams
 * list and notifies the adapter. TeamAdapter draws each row from that list. The fields have to be
 * set before loadTeams runs, because it builds its URL from them.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tallero.cricketline.cricketlive.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the ranked teams of one format and gender (arguments category, gender, type), read from
 * the same ranking service as PlayerRankingFragment.
 */
public class TeamRankingFragment extends Fragment {

    public String category, gender, type;
    public ArrayList<JSONObject> teams = new ArrayList<>();
    public BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() has to be non-null here. A missing key yields a null string, which Java
        // concatenation writes into the URL as the text "null".
        category = getArguments().getString("category");
        gender = getArguments().getString("gender");
        type = getArguments().getString("type");

        ListView list = new ListView(getActivity());
        adapter = new TeamAdapter(inflater);
        list.setAdapter(adapter);
        // teams is a field that outlives the view, so clearing it stops a recreated view from
        // listing every team a second time.
        teams.clear();
        loadTeams();
        return list;
    }

    public void loadTeams() {
        // The base string from CipherClient is used as given: category is appended straight after
        // it, followed by the gender and type query parameters.
        String url = CipherClient.PlayerRankingFrag_get_batsman() + category + "&gender=" + gender + "&type=" + type;
        AdManager.getRequestQueue(getActivity()).add(new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The service's lists end with one element that is not a row, as PlayerRankingFragment reads them.
                for (int i = 0; i < response.length() - 1; i++) {
                    // optJSONObject gives null for an element that is not an object, and such
                    // elements are skipped. An empty array gives a loop bound of -1, so nothing is
                    // added.
                    JSONObject team = response.optJSONObject(i);
                    if (team != null) teams.add(team);
                }
                // The adapter is notified once per response, after all rows have been added.
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(RequestError error) {
                // The reply can arrive after the fragment has detached, and getActivity() is then
                // null, so no toast is made.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "Internet Error", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    public class TeamAdapter extends BaseAdapter {

        public final LayoutInflater inflater;

        public TeamAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public int getCount() {
            return teams.size();
        }

        @Override
        public Object getItem(int i) {
            return teams.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row id, so ids are not stable across reloads.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            // A recycled row is reused and only filled again; the player ranking row layout serves
            // for teams as well.
            if (view == null) view = inflater.inflate(R.layout.player_ranking_list_item, parent, false);
            // The rank shown is list order plus one, not a field of the row, so the first object
            // row reads "1".
            JSONObject team = teams.get(i);
            ((TextView) view.findViewById(R.id.item_position)).setText("" + (i + 1));
            ((TextView) view.findViewById(R.id.item_name)).setText(team.optString("name"));
            ((TextView) view.findViewById(R.id.item_team)).setText(team.optString("team"));
            ((TextView) view.findViewById(R.id.item_rating)).setText(team.optString("rating"));
            // optString gives "" for a missing flag, and trim makes a whitespace-only flag count
            // as blank, so no image load is made for it.
            String flag = team.optString("flag").trim();
            if (!flag.equals("")) ((SimpleDraweeView) view.findViewById(R.id.item_flag)).setImageURI(flag);
            return view;
        }
    }
}
