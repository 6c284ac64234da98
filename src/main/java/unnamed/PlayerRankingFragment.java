/*
 * Shows paged player rankings in one ListView with three tabs (batting, bowling, all-rounder),
 * each backed by its own list in playerLists, its own page counter and its own loading flag.
 * onCreateView reads the request parameters from the fragment arguments, picks and styles the
 * starting tab and loads its first page. Scrolling to the end while idle asks for the next page of
 * the selected tab. A tab click cancels that tab's pending requests, resets its page and list and
 * reloads from page 1. Every response appends to the list of the tab it was requested for, and the
 * shared RankingAdapter renders only playerLists[selectedTab].
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tallero.cricketline.cricketlive.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerRankingFragment extends Fragment implements View.OnClickListener {

    /**
     * Filled from the fragment arguments in onCreateView; category, gender and type go into every
     * request URL, while play only chooses the starting tab.
     */
    public String category, gender, type, play;
    public ProgressBar progressBar;
    public RequestQueue requestQueue;
    public Button battingButton, bowlingButton, allrounderButton;
    public ListView playerList;
    public RankingAdapter adapter;

    /**
     * loadingFlags[i] is true while a scroll-triggered next page of list i is pending. Only the
     * scroll listener sets it. A non-empty response, an error or a click on that list's tab clears
     * it, and the error handlers use it to decide whether to roll the page back.
     */
    public boolean [] loadingFlags = new boolean[3];
    /**
     * Page numbers start at 1. A scroll raises the selected tab's page before loading it, an error
     * on such a load lowers it again, and a tab click resets it to 1.
     */
    public int allrounderPage = 1, battingPage = 1, bowlingPage = 1;
    /**
     * Index of the visible tab: 0 batting, 1 bowling, 2 all-rounder. It selects the entry of
     * playerLists and loadingFlags that the scroll listener, the click handler and the adapter
     * work on.
     */
    public int selectedTab = 0;
    /**
     * One list per tab, indexed like selectedTab. A tab click replaces the list object rather than
     * clearing it, and each request is tagged with the list object current when it was sent.
     */
    public ArrayList<PlayerItem>[] playerLists = new ArrayList[3];


    public PlayerRankingFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_player_ranking, container, false);

        // getArguments() must be non-null. A missing gender or play string makes the equals call
        // or the String switch below throw NullPointerException.
        this.category = getArguments().getString("category");
        this.gender = getArguments().getString("gender");
        this.type = getArguments().getString("type");
        this.play = getArguments().getString("play");

        boolean adsVisibility = getArguments().getBoolean("adsVisibility");

        battingButton = (Button)view.findViewById(R.id.batting_btn);
        bowlingButton = (Button)view.findViewById(R.id.bowling_btn);
        allrounderButton = (Button)view.findViewById(R.id.allrounder_btn);

        progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        // Only the exact value "women" changes the label; any other gender shows "BATSMAN".
        if(gender.equals("women"))
            battingButton.setText("BATSWOMAN");
        else
            battingButton.setText("BATSMAN");

        // A play value other than the three cases leaves selectedTab as it was, 0 on a fresh
        // instance, so the batting tab is chosen. The styling set here is replaced for the chosen
        // button by the white pill below.
        switch(play){

            case "batting":
                battingButton.setBackgroundResource(R.drawable.grey_pill_unfilled);
                battingButton.setTextColor(Color.WHITE);
                selectedTab = 0;
                break;
            case "bowling":
                bowlingButton.setBackgroundResource(R.drawable.grey_pill_unfilled);
                bowlingButton.setTextColor(Color.WHITE);
                selectedTab = 1;
                break;
            case "allrounder":
                allrounderButton.setBackgroundResource(R.drawable.grey_pill_unfilled);
                allrounderButton.setTextColor(Color.WHITE);
                selectedTab = 2;
                break;

        }

        // The lists must exist before the adapter is attached and the first load runs, because
        // getCount and the response handlers index into playerLists.
        playerLists[0] = new ArrayList<>();
        playerLists[1] = new ArrayList<>();
        playerLists[2] = new ArrayList<>();

        // A fresh view starts with no scroll page pending, so an error on the first load does not
        // lower the page below 1.
        loadingFlags[0] = false;
        loadingFlags[1] = false;
        loadingFlags[2] = false;

        requestQueue = AdManager.getRequestQueue(getActivity());

        playerList = (ListView)view.findViewById(R.id.player_ranking_list);

        //initializing and setting up adapter for listview
        adapter = new RankingAdapter(getActivity());
        playerList.setAdapter(adapter);

        // The scroll listener caches positions from onScroll and decides only when the scroll
        // state changes, so a page is requested once per stop at the bottom, not on every scroll
        // frame.
        playerList.setOnScrollListener(new AbsListView.OnScrollListener() {

            // These start at 0 until the first onScroll call fills them.
            int totalItemCount, firstVisibleItem, visibleItemCount, scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                this.scrollState = scrollState;

                // The bottom is reached when the rows from the first visible one to the end all
                // fit on screen, e.g. 20 items, first visible 12, 8 visible gives 20 - 12 == 8.
                // With an empty list all three values are 0, so the test also holds.
                if ((((totalItemCount - firstVisibleItem) == visibleItemCount))
                        && (this.scrollState == SCROLL_STATE_IDLE)) {

                    // Only the selected tab is checked. Its flag blocks a second page request
                    // while one is pending, and the page is raised before the load so the URL
                    // carries the new number.
                    if((selectedTab == 0 && !loadingFlags[0])){

                        loadingFlags[0] = true;
                        battingPage++;
                        loadBatting();

                    } else if ((selectedTab == 1 && !loadingFlags[1]) ){

                        loadingFlags[1] = true;
                        bowlingPage++;
                        loadBowling();

                    } else if (selectedTab == 2 && !loadingFlags[2]) {

                        loadingFlags[2] = true;
                        allrounderPage++;
                        loadAllrounder();

                    }

                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Stored for the next onScrollStateChanged call, which receives no positions of
                // its own.
                this.firstVisibleItem = firstVisibleItem;
                this.totalItemCount = totalItemCount;
                this.visibleItemCount = visibleItemCount;
            }
        });

        // The first page of the starting tab is loaded with its loading flag false, so an error
        // here keeps the page at 1.
        if(selectedTab == 0)
            loadBatting();
        else if (selectedTab == 1)
            loadBowling();
        else if (selectedTab == 2)
            loadAllrounder();

        // Whichever tab was chosen gets the white pill with black text. This overrides the grey
        // pill and white text set in the switch above.
        Button selectedButton = selectedTab == 1 ? bowlingButton : selectedTab == 2 ? allrounderButton : battingButton;
        selectedButton.setBackgroundResource(R.drawable.white_pill);
        selectedButton.setTextColor(getResources().getColor(R.color.black));

        battingButton.setOnClickListener(this);
        bowlingButton.setOnClickListener(this);
        allrounderButton.setOnClickListener(this);

        return view;

    }

    /**
     * Sends one request for batting page battingPage. The response is appended to playerLists[0]
     * even if another tab is selected by the time it arrives.
     */
    public void loadBatting(){

        // category is appended directly after baseUrl, then gender, type, play and page as query
        // parameters.
        String baseUrl = CipherClient.PlayerRankingFrag_get_batsman();

        // The progress bar is shared by all three tabs. It is hidden only by a non-empty response
        // or by an error while attached, so an empty response array leaves it visible and leaves
        // loadingFlags[0] as it was.
        progressBar.setVisibility(View.VISIBLE);

        JsonArrayRequest request = new JsonArrayRequest(baseUrl + category
                + "&gender=" + gender + "&type=" + type + "&play=batting&page=" + battingPage,
                new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // The listener is declared with a raw type, so the response arrives as Object and
                // is cast to the JSONArray that JsonArrayRequest produces.
                JSONArray responseArray = ( JSONArray ) response;
                if(responseArray.length() > 0) {
                    // the last element of the response is skipped
                    for (int i = 0; i < responseArray.length() - 1; i++) {

                        // A failing element, for example one missing the "rating" key, is printed
                        // and skipped; the remaining elements are still added.
                        try {
                            JSONObject object = responseArray.getJSONObject(i);
                            playerLists[0].add(new PlayerItem(object.getString("name"), object.getString("team"),
                                    object.getString("rating"), object.getString("flag")));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Clearing the flag lets the next scroll to the bottom request another batting
                    // page. A one-element response adds no rows but still clears it.
                    loadingFlags[0] = false;
                    // Called even when another tab is showing. The adapter reads only the selected
                    // list, so this just refreshes the current rows.
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(RequestError error) {
               // getActivity() is null once the fragment is detached. Then nothing is done, and
               // the flag and page stay as they were.
               if(getActivity() != null) {
                   Toast.makeText(getActivity(), "Internet Error.", Toast.LENGTH_SHORT).show();
                   // Only a scroll-triggered page is rolled back, so the next scroll retries it.
                   // For example, page 3 fails, the page drops to 2, and the next scroll asks for
                   // 3 again.
                   if (loadingFlags[0]) battingPage--;
                   loadingFlags[0] = false;
                   progressBar.setVisibility(View.GONE);
               }
            }
        });

        // Tagged with the list it fills, so a tab click can cancel it before starting that list anew.
        request.tag = playerLists[0];
        // The request runs asynchronously; the listeners above run later, after this method has
        // returned.
        requestQueue.add(request);

    }

    /**
     * Same steps as loadBatting, for list 1, bowlingPage and loadingFlags[1]. It uses the same
     * base URL getter; only the play value and the page differ.
     */
    public void loadBowling(){

        String baseUrl = CipherClient.PlayerRankingFrag_get_batsman();
        progressBar.setVisibility(View.VISIBLE);

        JsonArrayRequest request = new JsonArrayRequest(baseUrl + category
                + "&gender=" + gender + "&type=" + type + "&play=bowling&page=" + bowlingPage,
                new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // Every element except the last becomes a row of playerLists[1], e.g. 11 elements
                // add 10 rows.
                JSONArray responseArray = ( JSONArray ) response;
                if(responseArray.length() > 0) {
                    // the last element of the response is skipped
                    for (int i = 0; i < responseArray.length() - 1; i++) {

                        try {
                            JSONObject object = responseArray.getJSONObject(i);
                            playerLists[1].add(new PlayerItem(object.getString("name"), object.getString("team"),
                                    object.getString("rating"), object.getString("flag")));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Clears the bowling flag so the next scroll to the bottom can request another
                    // bowling page.
                    loadingFlags[1] = false;
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(RequestError error) {
                if(getActivity() != null) {
                    Toast.makeText(getActivity(), "Internet Error", Toast.LENGTH_SHORT).show();
                    // Rolls back only a page that a scroll raised, so the next scroll retries the
                    // same bowling page.
                    if (loadingFlags[1]) bowlingPage--;
                    loadingFlags[1] = false;
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        // Tagged with the list it fills, so a tab click can cancel it before starting that list anew.
        request.tag = playerLists[1];
        requestQueue.add(request);

    }

    /**
     * Same steps as loadBatting, for list 2, allrounderPage and loadingFlags[2], with
     * play=allrounder in the URL.
     */
    public void loadAllrounder(){

        String baseUrl = CipherClient.PlayerRankingFrag_get_batsman();
        progressBar.setVisibility(View.VISIBLE);

        JsonArrayRequest request = new JsonArrayRequest(baseUrl + category
                + "&gender=" + gender + "&type=" + type + "&play=allrounder&page=" + allrounderPage,
                new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                JSONArray responseArray = ( JSONArray ) response;
                if(responseArray.length() > 0) {
                    // the last element of the response is skipped
                    for (int i = 0; i < responseArray.length() - 1; i++) {

                        try {
                            JSONObject object = responseArray.getJSONObject(i);
                            playerLists[2].add(new PlayerItem(object.getString("name"), object.getString("team"),
                                    object.getString("rating"), object.getString("flag")));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Clears the all-rounder flag so the next scroll to the bottom can request
                    // another all-rounder page.
                    loadingFlags[2] = false;
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(RequestError error) {
                if(getActivity() != null) {
                    Toast.makeText(getActivity(), "Please check your internet connection and try again", Toast.LENGTH_SHORT).show();
                    // Rolls back only a page that a scroll raised, so the next scroll retries the
                    // same all-rounder page.
                    if (loadingFlags[2]) allrounderPage--;
                    loadingFlags[2] = false;
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        // Tagged with the list it fills, so a tab click can cancel it before starting that list anew.
        request.tag = playerLists[2];
        requestQueue.add(request);

    }


    /**
     * Each case restyles the three buttons, selects its tab and restarts that tab from page 1.
     * Requests still pending for other tabs are not cancelled and keep appending to their own
     * lists.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.batting_btn:

                // Goes ahead when switching to batting from another tab. If batting is already
                // selected, it reloads unless both the bowling and all-rounder flags are set, e.g.
                // selectedTab 0 with loadingFlags[1] and [2] both true ignores the click.
                if(selectedTab != 0 || !(loadingFlags[1] && loadingFlags[2])) {

                    allrounderButton.setBackgroundResource(R.drawable.grey_pill_unfilled);
                    battingButton.setBackgroundResource(R.drawable.white_pill);
                    bowlingButton.setBackgroundResource(R.drawable.grey_pill_unfilled);

                    battingButton.setTextColor(getResources().getColor(R.color.black));
                    allrounderButton.setTextColor(getResources().getColor(R.color.white));
                    bowlingButton.setTextColor(getResources().getColor(R.color.white));

                    selectedTab = 0;

                    // Cancels requests tagged with the current list before it is replaced.
                    // Otherwise a late response would append an old page to the fresh list,
                    // because the handlers read playerLists[0] when they run.
                    requestQueue.cancelAll(playerLists[0]);
                    // The reload below is not a scroll page, so an error on it must not lower
                    // battingPage below 1.
                    loadingFlags[0] = false;
                    battingPage = 1;
                    playerLists[0] = new ArrayList<>();
                    // Notifying before the reload empties the visible rows at once instead of
                    // showing the old list until the response arrives.
                    adapter.notifyDataSetChanged();

                    loadBatting();

                }

                break;

            case R.id.bowling_btn:

                if(selectedTab != 1 || !(loadingFlags[0] && loadingFlags[2])) {

                    allrounderButton.setBackgroundResource(R.drawable.grey_pill_unfilled);
                    battingButton.setBackgroundResource(R.drawable.grey_pill_unfilled);
                    bowlingButton.setBackgroundResource(R.drawable.white_pill);

                    bowlingButton.setTextColor(getResources().getColor(R.color.black));
                    allrounderButton.setTextColor(getResources().getColor(R.color.white));
                    battingButton.setTextColor(getResources().getColor(R.color.white));

                    selectedTab = 1;

                    // Drops pending bowling pages before the list is replaced, so none of them can
                    // land in the new list.
                    requestQueue.cancelAll(playerLists[1]);
                    loadingFlags[1] = false;
                    bowlingPage = 1;
                    playerLists[1] = new ArrayList<>();
                    adapter.notifyDataSetChanged();

                    loadBowling();

                }

                break;

            case R.id.allrounder_btn:

                if (selectedTab != 2 || !(loadingFlags[0] && loadingFlags[1])) {

                    allrounderButton.setBackgroundResource(R.drawable.white_pill);
                    battingButton.setBackgroundResource(R.drawable.grey_pill_unfilled);
                    bowlingButton.setBackgroundResource(R.drawable.grey_pill_unfilled);

                    allrounderButton.setTextColor(getResources().getColor(R.color.black));
                    battingButton.setTextColor(getResources().getColor(R.color.white));
                    bowlingButton.setTextColor(getResources().getColor(R.color.white));

                    selectedTab = 2;

                    // Drops pending all-rounder pages before the list is replaced, so none of them
                    // can land in the new list.
                    requestQueue.cancelAll(playerLists[2]);
                    loadingFlags[2] = false;
                    allrounderPage = 1;
                    playerLists[2] = new ArrayList<>();
                    adapter.notifyDataSetChanged();

                    loadAllrounder();

                }

                break;

        }

    }

    /**
     * One ranking row holding the response strings as received. flag is an image URI, or blank
     * when there is none.
     */
    public class PlayerItem {

        public String name, team, rating, flag;

        public PlayerItem (String name, String team, String rating, String flag){

            this.name = name;
            this.team = team;
            this.rating = rating;
            this.flag = flag;

        }

    }

    /**
     * Serves rows from playerLists[selectedTab], read on each call. Changing selectedTab and then
     * calling notifyDataSetChanged therefore switches the whole list to another tab.
     */
    public class RankingAdapter extends BaseAdapter {

        public Context context;
        public LayoutInflater inflater;
        /**
         * Rank text of the row most recently built by getView; it is rewritten for every row.
         */
        public String position;

        public RankingAdapter (Context context){

            this.context = context;

            // The inflater is obtained only when a context was given; getView relies on it when it
            // has to inflate a new row.
            if(this.context != null)
                inflater = ( LayoutInflater ) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

        }

        @Override
        public int getCount() {
            // The count follows the selected tab, so it changes when selectedTab changes.
            return playerLists[selectedTab].size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder holder;

            // Views are recycled. A new row is inflated and its child views are cached in a
            // ViewHolder kept as the view's tag, while a reused row takes its holder back from the
            // tag.
            if(view == null){
                view = inflater.inflate(R.layout.player_ranking_list_item, viewGroup, false);
                holder = new ViewHolder();

                holder.container = (LinearLayout)view.findViewById(R.id.item_container);
                holder.nameView = (TextView)view.findViewById(R.id.item_name);
                holder.ratingView = (TextView)view.findViewById(R.id.item_rating);
                holder.teamView = (TextView)view.findViewById(R.id.item_team);
                holder.positionView = (TextView)view.findViewById(R.id.item_position);
                holder.flagView = (SimpleDraweeView)view.findViewById(R.id.item_flag);

                view.setTag(holder);

            } else{

                holder = (ViewHolder)view.getTag();

            }

            // The rank is the 1-based index in the list, e.g. i = 0 shows "1". Pages are appended
            // in order, so this continues across pages.
            position = "" + (i+1);

            holder.nameView.setText(playerLists[selectedTab].get(i).name);
            holder.ratingView.setText(playerLists[selectedTab].get(i).rating);
            holder.teamView.setText(playerLists[selectedTab].get(i).team);

            // A blank or whitespace-only flag sets a null URI. A recycled row would otherwise keep
            // the flag image of the row it showed before.
            if(!playerLists[selectedTab].get(i).flag.trim().equals("")){

                holder.flagView.setImageURI(playerLists[selectedTab].get(i).flag);

            } else {

                holder.flagView.setImageURI((String) null);

            }

            holder.positionView.setText(position);

            // The top row gets its own drawable, other even indices get a fixed ARGB colour and
            // odd indices are transparent, e.g. i = 4 is coloured and i = 5 is clear. Every branch
            // sets a background, so recycled rows never keep an old one.
            if(i == 0){

                holder.container.setBackground(getResources().getDrawable(R.drawable.ranking_first_row_bg));

            } else if ( i%2 == 0){

                holder.container.setBackgroundColor(Color.parseColor("#495B5B5B"));

            } else {

                holder.container.setBackgroundColor(Color.TRANSPARENT);

            }

            return view;

        }

        /**
         * Holds the row's child views so that a recycled row skips the findViewById lookups.
         */
        public class ViewHolder{

            public LinearLayout container;
            public TextView nameView, ratingView, positionView, teamView;
            public SimpleDraweeView flagView;

        }

    }

}
