/*
 * Fetches a points table as JSON and shows it in a RecyclerView. onCreate builds the row list and
 * adapter, shows a placeholder row and queues a request; its response listener rebuilds groups and
 * refreshes the adapter, and the error listener empties it. onCreateView, which runs after
 * onCreate, attaches that adapter to the view. groups is shared by the adapter and both listeners,
 * so the listeners change what is shown by editing the list and then calling notifyDataSetChanged.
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

import java.util.ArrayList;
import java.util.Iterator;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointsTableFragment extends Fragment{

    public ArrayList<PointsTableRow> groups = new ArrayList<>();
    public RecyclerView recyclerView;
    public PointsTableAdapter adapter;
    public RequestQueue requestQueue;
    /**
     * This base value is read from CipherClient; the id argument is appended to it in onCreate.
     */
    public String url = CipherClient.PointsTableFragment_url();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestQueue = AdManager.getRequestQueue(getActivity());

        // A placeholder row shown until the response arrives. The response or an error clears it.
        groups.add(new PointsTableRow(true));
        // The adapter is created here, before onCreateView uses it, and is handed the same list
        // that the listeners edit later.
        adapter = new PointsTableAdapter(groups);

        Bundle bundle = this.getArguments();
        // The arguments must contain an "id" string; it is appended to the base url.
        url = url.concat(bundle.getString("id"));

        JsonObjectRequest tableRequest = new JsonObjectRequest(url, null,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        JSONObject jsonObject = (JSONObject) response;
                        Iterator<String> keysItr = jsonObject.keys();
                        // Clearing first removes the placeholder row, so the list holds only what
                        // this response yields.
                        groups.clear();

                        while(keysItr.hasNext()) {
                            String key = keysItr.next();

                            // A key equal to "na", ignoring case and surrounding spaces, gets no
                            // header row, but its entries are still added below.
                            if(!key.trim().toLowerCase().equals("na")) {
                                groups.add(new PointsTableRow(key));
                            }

                            try {
                                JSONArray groupValues = jsonObject.getJSONArray(key);
                                // For {"Group A":[t1,t2]} the list becomes: header "Group A",
                                // PointsTableRow(false), then the rows for t1 and t2. An empty
                                // array adds only the header.
                                if(groupValues.length() > 0) {
                                    groups.add(new PointsTableRow(false));
                                }

                                for (int i=0;i<groupValues.length();i++){
                                    // getString throws JSONException when a field is missing; this
                                    // stops the rest of this key's entries, but rows added before
                                    // it stay in the list.
                                    JSONObject obj = groupValues.getJSONObject(i);
                                    String id = obj.getString("id");
                                    String seriesId = obj.getString("series_id");
                                    String groupId = obj.getString("group_id");
                                    String teamName = obj.getString("team_name");
                                    String betfairName = obj.getString("betfair_name");
                                    String P = obj.getString("P");
                                    String W = obj.getString("W");
                                    String L = obj.getString("L");
                                    String NR = obj.getString("NR");
                                    String Pts = obj.getString("Pts");
                                    String NRR = obj.getString("NRR");
                                    String cuprate = obj.getString("cuprate");
                                    String groupName = obj.getString("group_name");

                                    groups.add(new PointsTableRow(id,seriesId,groupId,teamName,betfairName,P,W,L,NR,Pts,NRR,cuprate,groupName));

                                }

                            } catch (JSONException e) {
                                // The exception is caught per key, so the loop goes on to the next
                                // key.
                                e.printStackTrace();
                            }


                        }
                        // A single refresh after all keys are read, so the list is redrawn once
                        // per response.
                        adapter.notifyDataSetChanged();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(RequestError error) {
                // The placeholder row goes, and the user is told why the table stays empty.
                groups.clear();
                // The adapter is refreshed so the placeholder disappears from the view.
                adapter.notifyDataSetChanged();
                // getActivity() is null when the fragment is not attached, so in that case no
                // toast is shown.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "Internet Error", Toast.LENGTH_SHORT).show();
            }
        });
        // The request is queued last, after the adapter and both listeners are in place.
        requestQueue.add(tableRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_points_table, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.points_table_recyclerview);
        // The adapter may already hold response rows, since it was filled from onCreate.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        return rootView;
    }
}
