/*
 * Shows match fixtures in one RecyclerView under three tabs (by date, by series, by teams), each
 * with its own list, adapter and request URL. The date and series tabs page in both directions.
 * loadDatePage and loadSeriesPage add a loading placeholder row and queue a JSON request. On
 * response they replace the placeholder with header and item rows, move the min/max page bounds,
 * and call maybeLoadDate or maybeLoadSeries to fetch again while the list edge is still on screen.
 * The tab buttons and the scroll listener start these loads, and currentFragment records which tab
 * is showing. onPause cancels the requests tagged with the activity, and the saved-state methods
 * carry lists and bounds across recreation.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallero.cricketline.cricketlive.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FixtureFragment  extends Fragment {

  /**
   * Field initializers run in order, so the three URL fields below are built from this value and
   * must stay declared after it.
   */
  public String base_url= CipherClient.FixtureFragment_base_url();

  public RecyclerView recyclerView;
  /**
   * Selected tab: 0 is date, 1 is series, 2 is teams. The button clicks set it, and the scroll
   * listener and maybeLoad methods read it to choose which list to page.
   */
  public int currentFragment =0;
  /**
   * Index of the current date placeholder row. The response removes the row at this index and
   * inserts the new rows starting at the same place.
   */
  public int dateAddAfter=0;
  public boolean dateLoading=false;
  public boolean dateStartLoaded=false;
  /**
   * onCreate appends the type and "&page=" to this URL, and each request then appends its page
   * number, e.g. "...&page=-1".
   */
  public String date_url=base_url+"?wise=date&type=";
  public ArrayList<FixtureItem> dateItems=new ArrayList<>();
  public Button dateButton;
  /**
   * Page bounds: scrolling down requests max*Next and scrolling up requests min*Next. An empty
   * page moves a bound to 100000 or -100000, beyond the ±99999 guard in the load methods, so that
   * direction stops fetching.
   */
  public int maxDateNext=0;
  public int maxSeriesNext=0;
  public int minDateNext=0;
  public int minSeriesNext=0;
  public Button seriesButton;
  public int seriesAddAfter=0;
  public ArrayList<SeriesItem> seriesItems=new ArrayList<>();
  public boolean seriesLoading=false;
  public boolean seriesStartLoaded=false;
  public String series_url=base_url+"?wise=series&type=";
  public String teams_url=base_url+"?wise=teams&type=";
  public Button teamsButton;
  public ArrayList<TeamItem> teamsItems=new ArrayList<>();
  public boolean teamsLoaded=false;
  public RequestQueue requestQueue;

  public SeriesWiseAdapter seriesAdapter;
  public DateWiseAdapter dateAdapter;
  public TeamWiseAdapter teamsAdapter;
  public boolean adsVisibility;
  public String type=null;

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    isUserVisible = isVisibleToUser;
    if (!isResumed()) {
      //fragment still not ready
      return;
    }
    if (isUserVisible) {
      triggerSelectedTab();
    }
  }

  /**
   * Pages beyond ±99999 are refused. This is the guard that the 100000 and -100000 bounds rely on
   * to stop paging.
   */
  public void loadDatePage(final int page){
    if(page>99999||page<-99999){
      return;
    }
    // A page is fetched only when it is not strictly between the bounds. With min -1 and max 1,
    // page 0 is skipped while pages 1 and -1 go through. The first call, with both bounds at 0,
    // lets page 0 through.
    if(minDateNext>=page||page>=maxDateNext){
      // At most one date request runs at a time. Both listeners clear this flag, and so does
      // onPause.
      if(!dateLoading){
        dateLoading=true;
        // Pages 0 and up append the placeholder at the end. Negative pages put it at index 0, so
        // earlier dates appear above the current rows.
        if(page>=0) {
          dateItems.add(new FixtureItem());
          dateAdapter.insertItem(dateItems.size() - 1);
          dateAddAfter=dateItems.size()-1;
        }
        else{
          dateItems.add(0,new FixtureItem());
          dateAdapter.insertItem(0);
          dateAddAfter=0;
        }
        Request dateRequest = new JsonObjectRequest(date_url + page,
            null, new Response.Listener(){
          @Override
          public void onResponse(Object response) {
            JSONObject resp =(JSONObject)response;
            boolean notStartPage = page != 0;

            // The placeholder is removed by index alone, before any parsing, so its slot becomes
            // the insertion point.
            if(dateItems!=null&&dateItems.size()>dateAddAfter){
              Log.d("matcher",dateItems.toString()+"    and "+dateAddAfter);
              dateItems.remove(dateAddAfter);
              dateAdapter.removeItem(dateAddAfter);
            }

            // min is the running insertion index. Each header and match goes in at min and min
            // advances, so rows keep the response's key order. Example: placeholder at 10, one
            // date with two matches gives header 10, matches 11 and 12, min 13, and
            // notifyItemRangeInserted(10, 3).
            int min=dateAddAfter;
            int scrollPosition=0;
            int added=0;
            // Set to true for any page other than 0, so only the start page scrolls to a focused
            // match.
            boolean foundNonVoid=notStartPage;
            boolean scrollToFound=false;
            JSONObject inner_jsonObject;
            JSONArray internal_array;
            for (Iterator<String> iter = resp.keys(); iter.hasNext();) {
              try {
                String i_date = iter.next();
                inner_jsonObject = resp.getJSONObject(i_date);
                // A date header is added only when that date has at least one tournament entry.
                if(inner_jsonObject.length()>0){
                  dateItems.add(min, new FixtureItem(i_date));
                  ++min;
                }
                for (Iterator<String> iter2 = inner_jsonObject.keys(); iter2.hasNext();) {
                  String i_tournament = iter2.next();
                  internal_array = inner_jsonObject.getJSONArray(i_tournament);
                  for (int j = 0; j < internal_array.length(); j++) {
                    JSONObject i_object = internal_array.getJSONObject(j); // Temp Variable as JSONObject
                    // Every field is read with getString. A missing key throws JSONException, and
                    // the catch below drops the rest of that date while rows already inserted
                    // stay.
                    dateItems.add(min++, new FixtureItem(i_object.getString("match_number"), i_object.getString("t20"),
                        i_object.getString("result"),i_object.getString("status"), i_object.getString("test"),
                        i_object.getString("odi"), i_tournament, i_object.getString("international"),
                        i_object.getString("league"), i_object.getString("venue"), i_object.getString("women"),
                        i_object.getString("domestic"), i_object.getString("id"), i_object.getString("men"),
                        i_object.getString("date_time"), i_object.getString("team1"), i_object.getString("team2"),
                        i_object.getString("team1_flag"), i_object.getString("team2_flag"),
                        i_object.getString("f_key"), i_object.getString("t1_short_name"), i_object.getString("t2_short_name")));
                    ++added;
                    // The first match whose focusFlag is "1" picks the scroll target. scrollPosition
                    // is set to min-2, the row just before that match.
                    if(foundNonVoid==false&&dateItems.get(min-1).focusFlag.trim().equals("1")){
                      scrollPosition=min-2;
                      scrollToFound=true;
                      foundNonVoid=true;
                    }
                  }
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
            // Bounds move only in the direction of the page just loaded. Page 0 with matches sets
            // max to 1 and min to -1, page 2 sets max to 3, and page -2 sets min to -3.
            if(added!=0){
              if(page>=0){
                maxDateNext=page+1;
              }
              if(page<=0){
                minDateNext=page-1; // When scrolling up
              }
            }
            else{
              if(page>0) {
                maxDateNext=100000;
              }
              if(page==0){
                maxDateNext=100000;
                minDateNext=-100000;
              }
              if(page<0){
                minDateNext=-100000;
              }
            }
            // Flags are cleared before maybeLoadDate runs, so a chained load is not blocked by
            // dateLoading.
            dateStartLoaded=true;
            dateLoading=false;
            dateAdapter.notifyItemRangeInserted(dateAddAfter,min-dateAddAfter);
            if(scrollToFound&&recyclerView!=null&&recyclerView.getLayoutManager()!=null){
              ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(scrollPosition,0);
            }
            // Chains the next page while the list's bottom or top edge is still visible, which
            // fills a short screen without any scrolling.
            maybeLoadDate();
          }
        }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(RequestError error) {
            // On error the placeholder row is dropped and the busy flag cleared, so a later scroll
            // can retry the same page with a new placeholder.
            if(dateItems.size()>dateAddAfter&&dateItems.get(dateAddAfter).isLoading){
              dateItems.remove(dateAddAfter);
              dateAdapter.removeItem(dateAddAfter);
            }
            dateLoading=false;
          }
        });
        // Tagged with the activity so that requestQueue.cancelAll in onPause can find it.
        dateRequest.tag = getActivity();
        requestQueue.add(dateRequest);
      }
    }
  }

  /**
   * Same paging scheme as loadDatePage, using the series bounds and flags. The response maps a
   * tournament name to an array of series, and there is no scroll-to step.
   */
  public void loadSeriesPage(final int page){
    if(page>99999||page<-99999){
      return;
    }
    if(minSeriesNext>=page||page>=maxSeriesNext){
      if(!seriesLoading){
        seriesLoading=true;
        if(page>=0){
          seriesItems.add(new SeriesItem());
          seriesAdapter.insertItem(seriesItems.size()-1);
          seriesAddAfter=seriesItems.size()-1;
        }
        else{
          seriesItems.add(0,new SeriesItem());
          seriesAdapter.insertItem(0);
          seriesAddAfter=0;
        }
        Request seriesListRequest = new JsonObjectRequest(series_url+page, null,new Response.Listener(){
          @Override
          public void onResponse(Object response) {
            JSONObject resp =(JSONObject)response;

            if(seriesItems!=null&&seriesItems.size()>seriesAddAfter){
              Log.d("matcher",seriesItems.toString()+"    and "+seriesAddAfter);
              seriesItems.remove(seriesAddAfter);
              seriesAdapter.removeItem(seriesAddAfter);
            }

            int min=seriesAddAfter;
            int added=0;
            for (Iterator<String> iter = resp.keys(); iter.hasNext();) {
              String i_tournament = iter.next();
              JSONArray internal_array;
              try {
                internal_array = resp.getJSONArray(i_tournament);
                // A tournament header is added only for a non-empty array, so an empty array adds
                // no rows.
                if(internal_array.length()>0){
                  seriesItems.add(min, new SeriesItem(i_tournament));
                  ++min;
                  for (int j=0;j< internal_array.length();j++) {
                    JSONObject i_object=internal_array.getJSONObject(j); // Temp Variable as JSONObject to avoid confusions
                    // The header plus its series take consecutive slots. Example: placeholder at 0
                    // and two series give rows 0, 1 and 2, then min is 3.
                    seriesItems.add(min,new SeriesItem(i_object.getString("id"), i_object.getString("series_name"),
                        i_object.getString("time_period")));
                    ++added;
                    ++min;
                  }
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }

            if(added!=0){
              if(page>=0){
                maxSeriesNext=page+1;
              }
              if(page<=0){
                minSeriesNext=page-1; // When scrolling up
              }
            }
            else{
              if(page>0){
                maxSeriesNext=100000;
              }
              if(page==0){
                maxSeriesNext=100000;
                minSeriesNext=-100000;
              }
              if(page<0){
                minSeriesNext=-100000;
              }
            }
            seriesLoading=false;
            seriesAdapter.notifyItemRangeInserted(seriesAddAfter,min-seriesAddAfter);
            // Unlike the date path, seriesStartLoaded is set after the chained call. The chained
            // call reads only the series list, the bounds and seriesLoading.
            maybeLoadSeries();
            seriesStartLoaded=true;
          }
        }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(RequestError error) {
            if(seriesItems.size()>seriesAddAfter&&seriesItems.get(seriesAddAfter).isLoading){
              seriesItems.remove(seriesAddAfter);
              seriesAdapter.removeItem(seriesAddAfter);
            }
            seriesLoading=false;
          }
        });
        seriesListRequest.tag = getActivity();
        requestQueue.add(seriesListRequest);
      }
    }
  }

  @Override
  public void onPause(){
    super.onPause();
    // The loading flags are reset here so that the next visit can start new requests after the
    // cancelled ones.
    requestQueue.cancelAll(getActivity());
    dateLoading=false;
    seriesLoading=false;
    // Placeholders can sit at either end, because negative pages insert at index 0. Both ends of
    // all three lists are checked so no loading row survives the pause.
    if(dateItems.size()>0&&dateItems.get(0).isLoading) {
      dateItems.remove(0);
    }
    if(dateItems.size()>0&&dateItems.get(dateItems.size()-1).isLoading) {
      dateItems.remove(dateItems.size()-1);
    }
    if(seriesItems.size()>0&&seriesItems.get(0).isLoading) {
      seriesItems.remove(0);
    }
    if(seriesItems.size()>0&&seriesItems.get(seriesItems.size()-1).isLoading) {
      seriesItems.remove(seriesItems.size()-1);
    }
    if(teamsItems.size()>0&&teamsItems.get(0).isLoading) {
      teamsItems.remove(0);
    }
    if(teamsItems.size()>0&&teamsItems.get(teamsItems.size()-1).isLoading) {
      teamsItems.remove(teamsItems.size()-1);
    }
    seriesAdapter.notifyDataSetChanged();
    dateAdapter.notifyDataSetChanged();
    teamsAdapter.notifyDataSetChanged();
  }

  @Override
  public void onViewStateRestored(Bundle savedState) {
    super.onViewStateRestored(savedState);
    if (savedState != null && savedState.containsKey("minSeriesNext")) {

      currentFragment=savedState.getInt("currentFragment");
      minSeriesNext = savedState.getInt("minSeriesNext");
      maxSeriesNext = savedState.getInt("maxSeriesNext");
      minDateNext = savedState.getInt("minDateNext");
      maxDateNext = savedState.getInt("maxDateNext");

      dateStartLoaded = savedState.getBoolean("dateStartLoaded",false);
      seriesStartLoaded = savedState.getBoolean("seriesStartLoaded",false);

      dateAddAfter = savedState.getInt("dateAddAfter");
      seriesAddAfter = savedState.getInt("seriesAddAfter");

      teamsLoaded= savedState.getBoolean("teamsLoaded",false);

      // A list is replaced only when the current one is empty. The restored list loses any loading
      // rows at its ends, and a new adapter wraps it.
      if(seriesItems==null||seriesItems.size()==0) {
        seriesItems = savedState.getParcelableArrayList("series");
        if(seriesItems!=null&&seriesItems.size()!=0&&seriesItems.get(seriesItems.size() - 1).isLoading) {
          seriesItems.remove(seriesItems.size() - 1);
        }
        if(seriesItems!=null&&seriesItems.size()!=0&&seriesItems.get(0).isLoading) {
          seriesItems.remove(0);
        }
        seriesAdapter = new SeriesWiseAdapter(seriesItems,adsVisibility);
      }

      if(dateItems==null||dateItems.size()==0) {
        dateItems = savedState.getParcelableArrayList("date");
        if(dateItems!=null&&dateItems.size()!=0&&dateItems.get(dateItems.size() - 1).isLoading) {
          dateItems.remove(dateItems.size() - 1);
        }
        if(dateItems!=null&&dateItems.size()!=0&&dateItems.get(0).isLoading) {
          dateItems.remove(0);
        }
        dateAdapter = new DateWiseAdapter(dateItems,adsVisibility);
      }

      if(teamsItems==null||teamsItems.size()==0) {
        teamsItems = savedState.getParcelableArrayList("teams");
        if(teamsItems!=null&&teamsItems.size()!=0&&teamsItems.get(teamsItems.size() - 1).isLoading) {
          teamsItems.remove(teamsItems.size() - 1);
        }
        if(teamsItems!=null&&teamsItems.size()!=0&&teamsItems.get(0).isLoading) {
          teamsItems.remove(0);
        }
        teamsAdapter = new TeamWiseAdapter(teamsItems,adsVisibility);
      }
    }
  }

  public boolean isUserVisible=false;

  /**
   * Reuses the click handlers through callOnClick, so the tab's button styles, adapter and first
   * load are applied again. Values other than 0, 1 and 2 do nothing.
   */
  public void triggerSelectedTab(){
    if(currentFragment==1) {
      seriesButton.callOnClick();
    }
    else if(currentFragment==0) {
      dateButton.callOnClick();
    }
    else if(currentFragment==2) {
      teamsButton.callOnClick();
    }
  }

  /**
   * An empty list always asks for page 0. Otherwise a page is chosen only when the date tab is
   * showing: the last row fully visible picks maxDateNext, else the first row visible picks
   * minDateNext, else nothing. loadDatePage then applies the bound check.
   */
  public void maybeLoadDate(){
    int page;
    if(dateItems.size()==0){
      page=0;
    }
    else if(recyclerView!=null&&recyclerView.getLayoutManager()!=null&&currentFragment==0){
      if(((LinearLayoutManager)recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition()>=dateItems.size()-1) {
        page=maxDateNext;
      }
      else if(((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition()==0){
        page=minDateNext;
      }
      else{
        return;
      }
    }
    else{
      return;
    }
    loadDatePage(page);
  }

  /**
   * The bottom check calls loadSeriesPage directly, and the top check still runs after it. Because
   * the first call sets seriesLoading, a second call in the same pass queues nothing. When the
   * first row is not visible, the method returns after the bottom check.
   */
  public void maybeLoadSeries() {
    int page;
    if(seriesItems.size()==0){
      page=0;
    }
    else if(recyclerView!=null&&recyclerView.getLayoutManager()!=null&&currentFragment==1){
      if(((LinearLayoutManager)recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition()>=seriesItems.size()-1) {
        loadSeriesPage(maxSeriesNext);
      }
      if(((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition()==0){
        page =minSeriesNext;
      }
      else{
        return;
      }
    }
    else{
      return;
    }
    loadSeriesPage(page);
  }

  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    this.type="all";
    if(bundle != null) {
      type = bundle.getString("type");
      adsVisibility = bundle.getBoolean("adsVisibility");
    }

    this.date_url+=this.type;
    this.date_url+="&page=";
    this.teams_url+=this.type;
    this.teams_url+="&page=";
    this.series_url+=this.type;
    this.series_url+="&page=";
    requestQueue = AdManager.getRequestQueue(getActivity());
    // Each adapter is given the list field that the load methods change. Those methods report
    // their changes through insertItem, removeItem and the notify calls.
    seriesAdapter = new SeriesWiseAdapter(this.seriesItems,adsVisibility);
    dateAdapter = new DateWiseAdapter(this.dateItems,adsVisibility);
    teamsAdapter = new TeamWiseAdapter(this.teamsItems,adsVisibility);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
    View layout = inflater.inflate(R.layout.fragment_fixture, container, false);
    AdManager.initialize(getActivity(),"YOUR_PLACEMENT_ID");

    dateButton = (Button) layout.findViewById(R.id.date_wise_button);
    seriesButton = (Button) layout.findViewById(R.id.series_wise_button);
    teamsButton = (Button) layout.findViewById(R.id.team_wise_button);

    dateButton.setBackgroundResource(R.drawable.white_pill);
    dateButton.setTextColor(getResources().getColor(R.color.black));

    recyclerView = (RecyclerView) layout.findViewById(R.id.fixtures_recycler_view);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(dateAdapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy){
        // Runs on every scroll event. Within 3 rows of the end it asks for the next page, and
        // loadDatePage's busy flag and bounds drop the repeats. The teams tab (2) is not paged.
        if((layoutManager.getItemCount()<=3+(layoutManager.findLastVisibleItemPosition()))){
          if(currentFragment==0) {
            try {
              loadDatePage(maxDateNext);
            } catch (NoSuchElementException e) {
              loadDatePage(0);
            }
          }
          else if(currentFragment==1) {
            try {
              loadSeriesPage(maxSeriesNext);
            } catch (NoSuchElementException e) {
              loadSeriesPage(0);
            }
          }
          Log.d("scrolled","scrolled");
        }
        // Independent of the check above, so a short list can ask for both the next and the
        // previous page in one event. The busy flag lets only the first one through.
        if(layoutManager.findFirstVisibleItemPosition()<3){
          if(currentFragment==0) {
            try {
              loadDatePage(minDateNext);
            } catch (NoSuchElementException e) {
              loadDatePage(0);
            }
          }
          else if(currentFragment==1) {
            try {
              loadSeriesPage(minSeriesNext);
            } catch (NoSuchElementException e) {
              loadSeriesPage(0);
            }
          }
        }
      }
    });

    seriesButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        seriesButton.setBackgroundResource(R.drawable.white_pill);
        teamsButton.setBackgroundResource(R.drawable.grey_pill_unfilled);
        dateButton.setBackgroundResource(R.drawable.grey_pill_unfilled);
        seriesButton.setTextColor(getResources().getColor(R.color.black));
        dateButton.setTextColor(getResources().getColor(R.color.white));
        teamsButton.setTextColor(getResources().getColor(R.color.white));
        // The adapter is swapped only when it differs, so a repeated click from triggerSelectedTab
        // does not reset the list.
        if(recyclerView.getAdapter()!=seriesAdapter){
          recyclerView.setAdapter(seriesAdapter);
        }
        currentFragment=1;
        // The first visit loads page 0. Later visits check the list edges and may continue paging.
        if (!seriesStartLoaded) {
          loadSeriesPage(0);
        } else {
          maybeLoadSeries();
        }
      }
    });

    teamsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        teamsButton.setBackgroundResource(R.drawable.white_pill);
        dateButton.setBackgroundResource(R.drawable.grey_pill_unfilled);
        seriesButton.setBackgroundResource(R.drawable.grey_pill_unfilled);
        teamsButton.setTextColor(getResources().getColor(R.color.black));
        dateButton.setTextColor(getResources().getColor(R.color.white));
        seriesButton.setTextColor(getResources().getColor(R.color.white));
        if(recyclerView.getAdapter()!=teamsAdapter){
          recyclerView.setAdapter(teamsAdapter);
        }
        // The teams list has no paging. It is fetched once, as page 0, with a placeholder inserted
        // first, and this repeats on each click until teamsLoaded is set, unless a placeholder
        // already waits for an answer.
        if (!teamsLoaded && teamsItems.isEmpty()) {
          teamsItems.add(new TeamItem());
          teamsAdapter.insertItem(0);
          // The teams endpoint returns a JSON array and is always asked for page 0. Both listeners
          // get this fragment.
          Request teamsRequest = new JsonArrayRequest(teams_url+"0",
              new TeamsSuccessListener(FixtureFragment.this), new TeamsErrorListener(FixtureFragment.this));
          teamsRequest.tag = getActivity();
          requestQueue.add(teamsRequest);
        }
        currentFragment=2;
      }
    });

    dateButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dateButton.setBackgroundResource(R.drawable.white_pill);
        teamsButton.setBackgroundResource(R.drawable.grey_pill_unfilled);
        seriesButton.setBackgroundResource(R.drawable.grey_pill_unfilled);
        dateButton.setTextColor(getResources().getColor(R.color.black));
        seriesButton.setTextColor(getResources().getColor(R.color.white));
        teamsButton.setTextColor(getResources().getColor(R.color.white));
        if(recyclerView.getAdapter()!=dateAdapter){
          recyclerView.setAdapter(dateAdapter);
        }
        currentFragment=0;
        // Same rule as the series tab: page 0 on the first visit, then an edge check on later
        // visits.
        if(!dateStartLoaded) {
          loadDatePage(0);
        } else {
          maybeLoadDate();
        }
      }
    });
    return layout;
  }

  @Override
  public void onResume(){
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState){
    // Also, if any of these lists is full, don't save it
    if(teamsItems.size()>250||dateItems.size()>180||seriesItems.size()>250){}
    else{
      // The keys are written only under the size limits above. onViewStateRestored checks
      // "minSeriesNext" to tell whether this block ran.
      savedInstanceState.putInt("minSeriesNext",minSeriesNext);
      savedInstanceState.putInt("maxSeriesNext",maxSeriesNext);
      savedInstanceState.putInt("minDateNext",minDateNext);
      savedInstanceState.putInt("maxDateNext",maxDateNext);
      savedInstanceState.putBoolean("dateStartLoaded",dateStartLoaded);
      savedInstanceState.putBoolean("seriesStartLoaded",seriesStartLoaded);
      savedInstanceState.putInt("dateAddAfter",dateAddAfter);
      savedInstanceState.putInt("seriesAddAfter",seriesAddAfter);
      savedInstanceState.putInt("currentFragment",currentFragment);
      savedInstanceState.putParcelableArrayList("series", seriesItems);
      savedInstanceState.putParcelableArrayList("date", dateItems);
      savedInstanceState.putParcelableArrayList("teams", teamsItems);
      savedInstanceState.putBoolean("teamsLoaded",teamsLoaded);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Covers the case where setUserVisibleHint arrived before the fragment was resumed and
    // returned early.
    if(isUserVisible) {
      triggerSelectedTab();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
  }

}
