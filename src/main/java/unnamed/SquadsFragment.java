/*
 * Requests the series' squad list when the fragment is created and keeps each JSON entry, one per
 * pair of teams, in squads. The list adapter reads that list directly, so the response handler
 * refreshes the adapter after replacing the contents. Each row shows both teams, and tapping
 * either team opens TeamSquadActivity with both names, the status, which team was chosen and the
 * ad flag.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.TeamSquadActivity;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The series' SQUADS tab: lists the pairs of teams from SquadsFragment_series_url() + id; choosing a
 * team opens TeamSquadActivity on that team's tab.
 */
public class SquadsFragment extends Fragment {
    public final ArrayList<JSONObject> squads = new ArrayList<>();
    public SquadListAdapter adapter = new SquadListAdapter();
    public boolean adsVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments holding "id" and "adsVisibility"; without arguments, getArguments()
        // returns null and this line throws.
        String url = CipherClient.SquadsFragment_series_url() + getArguments().getString("id");
        adsVisible = getArguments().getBoolean("adsVisibility");
        // The request is sent from onCreate, before the view exists. The adapter is created
        // together with the fragment, so a response that arrives before onCreateView still lands
        // in squads.
        AdManager.getRequestQueue(getActivity()).add(new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                squads.clear();
                for (int i = 0; i < response.length(); i++) {
                    squads.add(response.optJSONObject(i));
                }
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            // A failed request is ignored, so the list stays as it was, which is empty on the
            // first load.
            @Override
            public void onErrorResponse(RequestError error) {
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of the layout must itself be a ListView, because the inflated view is cast to
        // one.
        ListView list = (ListView) inflater.inflate(R.layout.fragment_squads, container, false);
        list.setAdapter(adapter);
        return list;
    }

    public class SquadListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return squads.size();
        }

        @Override
        public Object getItem(int position) {
            return squads.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.squads_item, parent, false);
            }
            JSONObject squad = squads.get(position);
            // Position "1" or "2" tells TeamSquadActivity which of the two teams was tapped.
            bindTeam((TextView) view.findViewById(R.id.squad_team1), squad, "team1", "1");
            bindTeam((TextView) view.findViewById(R.id.squad_team2), squad, "team2", "2");
            return view;
        }

        /**
         * A recycled row gets new text and a new listener on every bind, so a tap always uses the
         * squad at the current position.
         */
        public void bindTeam(TextView teamView, final JSONObject squad, String key, final String position) {
            teamView.setText(squad.optString(key));
            teamView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), TeamSquadActivity.class)
                            .putExtra("team1", squad.optString("team1"))
                            .putExtra("team2", squad.optString("team2"))
                            .putExtra("status", squad.optString("status"))
                            .putExtra("position", position)
                            .putExtra("adsVisibility", adsVisible));
                }
            });
        }
    }
}
