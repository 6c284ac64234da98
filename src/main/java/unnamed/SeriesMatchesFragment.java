/*
 * Fragment that downloads a JSON array of matches for one series and lists them, with each match
 * preceded by a date row. onCreate builds the series URL from its arguments, shows one placeholder
 * row and queues the request. onCreateView creates the RecyclerView and an adapter over the same
 * items list. The callbacks then refill that list, scroll it and notify the adapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallero.cricketline.cricketlive.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesMatchesFragment extends Fragment {
    public ArrayList<FixtureItem> items = new ArrayList<>();
    public MatchListAdapter adapter;
    public RecyclerView recyclerView;
    public JsonArrayRequest request;
    public RequestQueue requestQueue;
    public boolean adsVisible;
    public String url = CipherClient.SeriesMatchesFragment_url();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a series id, which is appended to the base URL. A null argument
        // bundle or a missing id makes this line throw.
        url = url.concat(getArguments().getString("id"));
        // adsVisibility is false when the key is absent, and the value is passed on to the
        // adapter.
        adsVisible = getArguments().getBoolean("adsVisibility");

        requestQueue = AdManager.getRequestQueue(getActivity());

        // This initial entry is removed by clear() when the first response or an error arrives.
        items.add(new FixtureItem());
        request = new JsonArrayRequest(url, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                JSONArray jsonObjArr = (JSONArray) response;
                // Clearing first means a repeated response replaces the list rather than adding to
                // it.
                items.clear();
                String match_number = "";
                String t20 = "";
                String result = "";
                String status = "";
                String test = "";
                String odi = "";
                String series_name = "";
                String international = "";
                String league = "";
                String venue = "";
                String women = "";
                String domestic = "";
                String id = "";
                String men = "";
                String date_time = "";
                String team1 = "";
                String team2 = "";
                String team1_flag = "";
                String team2_flag = "";
                String f_key = "";
                String t1_short_name = "";
                String t2_short_name = "";
                int seek_to = 0;
                // Each object adds two rows. If an object lacks any field, JSONException is thrown
                // before either row is added, so that object is skipped whole and the loop moves
                // on.
                for (int i = 0; i < jsonObjArr.length(); i++) {

                    JSONObject jsonObj;
                    try {
                        jsonObj = jsonObjArr.getJSONObject(i);
                        match_number = jsonObj.getString("match_number");
                        t20 = jsonObj.getString("t20");
                        result = jsonObj.getString("result");
                        status = jsonObj.getString("status");
                        test = jsonObj.getString("test");
                        odi = jsonObj.getString("odi");
                        series_name = jsonObj.getString("series_name");
                        international = jsonObj.getString("international");
                        league = jsonObj.getString("league");
                        venue = jsonObj.getString("venue");
                        women = jsonObj.getString("women");
                        domestic = jsonObj.getString("domestic");
                        id = jsonObj.getString("id");
                        men = jsonObj.getString("men");
                        date_time = jsonObj.getString("date_time");
                        team1 = jsonObj.getString("team1");
                        team2 = jsonObj.getString("team2");
                        team1_flag = jsonObj.getString("team1_flag");
                        team2_flag = jsonObj.getString("team2_flag");
                        f_key = jsonObj.getString("f_key");
                        t1_short_name = jsonObj.getString("t1_short_name");
                        t2_short_name = jsonObj.getString("t2_short_name");
                        String eDate = "";
                        // Parsing uses the default locale and time zone. If date_time does not fit
                        // the pattern, the stack trace is printed and the date row is still added
                        // with empty text.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date date = simpleDateFormat.parse(date_time);
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("EEE, d MMM yyyy");
                            eDate = simpleDateFormat2.format(date);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        items.add(new FixtureItem(eDate));
                        items.add(new FixtureItem(match_number, t20, result, status, test, odi, series_name, international, league, venue, women, domestic, id, men, date_time, team1, team2, team1_flag, team2_flag, f_key, t1_short_name, t2_short_name));

                        // A fixture whose currentMarker trims to "1" sets the scroll target to the
                        // row just before its date row. For example, at the third object the list
                        // has six rows, so seek_to becomes 3. A later match overwrites an earlier
                        // one, and with no match the list starts at row 0.
                        if ((items.get(items.size() - 1)).currentMarker.trim().equals("1")) {
                            seek_to = items.size() - 3;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // This relies on onCreateView having already set recyclerView with a
                // LinearLayoutManager and created the adapter.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(seek_to, 0);

                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(RequestError error) {
                // The loading row goes, and the user is told why the list stays empty.
                items.clear();
                adapter.notifyDataSetChanged();
                // getActivity returns null once the fragment is detached, and the toast is skipped
                // in that case.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "Internet Error", Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_series_matches, container, false);

        recyclerView = (RecyclerView) root.findViewById(R.id.series_matches_recycler_view);
        // The adapter gets the same items list that the callbacks fill, so notifyDataSetChanged
        // alone is enough to show their changes.
        adapter = new MatchListAdapter(items, adsVisible);
        recyclerView.setAdapter(adapter);
        // This must be a LinearLayoutManager, because the success callback casts the layout
        // manager to that type.
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));

        return root;
    }
}
