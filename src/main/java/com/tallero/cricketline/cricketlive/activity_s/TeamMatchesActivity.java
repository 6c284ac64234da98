/*
 * Shows one team's fixtures in a vertical list that grows in both directions as the user scrolls,
 * fetching numbered pages from a remote JSON endpoint. onCreate reads the team id and name from
 * the intent, wires the adapter over the shared matches list and requests page 0. The scroll
 * listener then asks for the page after the highest loaded one near the bottom, and the page
 * before the lowest one near the top. loadPage inserts a placeholder row and queues a request, and
 * the response swaps that placeholder for group header rows and match rows. loadedPages,
 * requestedPages and pendingIndex are shared by these callbacks, and together they allow only one
 * request in flight at a time.
 */
package com.tallero.cricketline.cricketlive.activity_s;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallero.cricketline.cricketlive.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.DateWiseAdapter;
import unnamed.FixtureItem;
import unnamed.JsonObjectRequest;
import unnamed.RequestError;
import unnamed.RequestQueue;
import unnamed.Response;

public class TeamMatchesActivity extends AppCompatActivity {
    public RequestQueue requestQueue;
    /**
     * The page number and then idQuery are appended to this prefix to form each request URL.
     */
    public String baseUrl = CipherClient.TeamMatchesActivity_url();

    /**
     * Set once in onCreate to "&id=" followed by the team id, and appended as-is to every request
     * URL.
     */
    public String idQuery = "&id=";
    /**
     * Backs the adapter directly, so every insert or removal here is matched by an adapter
     * notification at the same index.
     */
    public ArrayList<FixtureItem> matches = new ArrayList<>();
    public DateWiseAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Index of the row the in-flight request will replace; it stays valid because only one request
     * is outstanding at a time.
     */
    public int pendingIndex = 0;
    /**
     * Pages whose response has arrived, plus the sentinel -100000 or 100000 once a direction
     * returns no matches.
     */
    public ArrayList<Integer> loadedPages = new ArrayList<>();
    /**
     * Pages whose request is in flight; the size check in loadPage keeps this to at most one
     * entry.
     */
    public ArrayList<Integer> requestedPages = new ArrayList<>();
    public boolean showAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_matches);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras with "id" and "team", and the id ends up in every request
        // URL.
        idQuery += bundle.getString("id");
        ((TextView) findViewById(R.id.team_name_in_team_matches_bar)).setText(bundle.getString("team"));

        requestQueue = AdManager.getRequestQueue(this);
        // Bundle.getBoolean returns false when the key is absent.
        showAds= getIntent().getExtras().getBoolean("adsVisibility");
            recyclerView = findViewById(R.id.team_matches_recyclerview);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new DateWiseAdapter(matches,showAds);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Within three rows of the end, ask for the page after the highest loaded one.
                    // Collections.max throws NoSuchElementException while loadedPages is empty,
                    // before page 0 has answered, and the fallback loadPage(0) is then refused
                    // because page 0 is still requested.
                    if (layoutManager.getItemCount() <= (layoutManager.findLastVisibleItemPosition() + 3)) {
                        try {
                            loadPage(Collections.max(loadedPages) + 1);
                        } catch (NoSuchElementException nse) {
                            loadPage(0);
                        }
                    }
                    // Near the top, ask for the page before the lowest loaded one; for example,
                    // loadedPages {0,1} gives page -1. Both checks can fire in one scroll event,
                    // but the second call is refused while the first is in flight.
                    if (layoutManager.findFirstVisibleItemPosition() < 3) {
                        try {
                            loadPage(Collections.min(loadedPages) - 1);
                        } catch (NoSuchElementException nse) {
                            loadPage(0);
                        }
                    }
                }
            });
        loadPage(0);
    }

    /**
     * Requests one page and shows a placeholder row where its rows will go: at the end for page 0
     * and above, at the top for negative pages.
     */
    public void loadPage(final int page) {
        // Refuses pages outside ±99999, pages already loaded or requested, and any call while
        // another request is pending. A sentinel makes max+1 equal 100001 or min-1 equal -100001,
        // which this range check rejects, so loading stops in that direction.
        if (page <= 99999 && page >= -99999 && !loadedPages.contains(page) && !requestedPages.contains(page) && requestedPages.size() < 1) {
            requestedPages.add(page);

            // For example, page -2 with team id 7 gives baseUrl + "-2&id=7".
            String url = baseUrl+page + idQuery;
            if (page >= 0) {
                matches.add(new FixtureItem());
                adapter.insertItem(matches.size() - 1);
                pendingIndex = matches.size() - 1;
            } else {
                matches.add(0, new FixtureItem());
                adapter.insertItem(0);
                pendingIndex = 0;
            }
            JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Only page 0 looks for a flagged match to scroll to.
                    boolean isCurrent = page == 0;
                    int scrollToPosition = -1;
                    int positionOffset = 0;
                    int count = 0;
                    // Drop the placeholder so the new rows start at its index.
                    if (matches != null && matches.size() > pendingIndex) {
                        Log.d("matcher",matches.toString()+"    and "+pendingIndex);
                        matches.remove(pendingIndex);
                        adapter.removeItem(pendingIndex);
                    }
                    int insertionIndex = pendingIndex;
                    Iterator<String> groupIterator = response.keys();
                    while (groupIterator.hasNext()) {
                        try {
                            String groupKey = groupIterator.next();
                            JSONObject group = response.getJSONObject(groupKey);
                            // A header row is added only for a group with content, so an empty
                            // group adds nothing.
                            if (group.length() > 0) {
                                matches.add(insertionIndex, new FixtureItem(groupKey));
                                insertionIndex++;
                            }
                            Iterator<String> matchIterator = group.keys();
                            while (matchIterator.hasNext()) {
                                String matchKey = matchIterator.next();
                                JSONArray matchArray = group.getJSONArray(matchKey);
                                for (int m = 0; m < matchArray.length(); m++) {
                                    JSONObject matchJSON = matchArray.getJSONObject(m);

                                    matches.add(insertionIndex,
                                            new FixtureItem(
                                                    matchJSON.getString("match_number"),
                                                    matchJSON.getString("t20"),
                                                    matchJSON.getString("result"),
                                                    matchJSON.getString("status"),
                                                    matchJSON.getString("test"),
                                                    matchJSON.getString("odi"),
                                                    matchKey,
                                                    matchJSON.getString("international"),
                                                    matchJSON.getString("league"),
                                                    matchJSON.getString("venue"),
                                                    matchJSON.getString("women"),
                                                    matchJSON.getString("domestic"),
                                                    matchJSON.getString("id"),
                                                    matchJSON.getString("men"),
                                                    matchJSON.getString("date_time"),
                                                    matchJSON.getString("team1"),
                                                    matchJSON.getString("team2"),
                                                    matchJSON.getString("team1_flag"),
                                                    matchJSON.getString("team2_flag"),
                                                    matchJSON.getString("f_key"),
                                                    matchJSON.getString("t1_short_name"),
                                                    matchJSON.getString("t2_short_name")
                                            )
                                    );
                                    insertionIndex++;
                                    count++;
                                    // Remember the first flagged match of the initial page to scroll to it
                                    if (isCurrent && matches.get(insertionIndex - 1).liveFlag.trim().equals("1")) {
                                        // Cleared so that only the first flagged match counts.
                                        isCurrent = false;
                                        // The match sits at insertionIndex - 1, so this targets
                                        // the row just before it. With pendingIndex 0, a header at
                                        // 0 and the match at 1, the scroll goes to position 0, the
                                        // header.
                                        scrollToPosition = insertionIndex - 2;
                                        // Serves only as a flag that a scroll target was found.
                                        positionOffset = 1;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A missing field or wrong type abandons the rest of that group; rows
                            // already inserted stay, and the loop moves on to the next group.
                            e.printStackTrace();
                        }
                    }
                    // No matches in this direction: block any further page requests past this end
                    if (count == 0) {
                        // Page 0 with no matches adds no sentinel, so both directions stay open.
                        if (page < 0)
                            loadedPages.add(-100000);
                        if (page > 0)
                            loadedPages.add(100000);
                    }
                    // Recorded even when it had zero matches, so it is not fetched again.
                    loadedPages.add(page);
                    // The Integer cast selects remove(Object); remove(int) would treat the page
                    // number as a list index.
                    requestedPages.remove((Integer) page);
                    // Announces every header and match row inserted from pendingIndex onward; the
                    // count is zero when the page was empty.
                    adapter.notifyItemRangeInserted(pendingIndex, insertionIndex - pendingIndex);
                    if (positionOffset !=0)
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scrollToPosition, 0);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(RequestError error) {
                    // The placeholder goes and the page is no longer in flight, so a later scroll
                    // asks for it again.
                    if (matches.size() > pendingIndex && matches.get(pendingIndex).isLoading) {
                        matches.remove(pendingIndex);
                        adapter.removeItem(pendingIndex);
                    }
                    // Uses the same remove(Object) overload as onResponse, and the page is not
                    // added to loadedPages.
                    requestedPages.remove((Integer) page);
                }
            });
            requestQueue.add(request);
        }
    }

    /**
     * Public with a single View parameter, which is the form an android:onClick layout attribute
     * calls.
     */
    public void back_button(View view) {
        finish();
    }
}
