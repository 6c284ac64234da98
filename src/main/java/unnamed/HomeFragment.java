package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.tallero.cricketline.cricketlive.MyApplication;
import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.HomeActivity;
import com.tallero.cricketline.cricketlive.activity_s.NewLiveMatchActivity;
import com.tallero.cricketline.cricketlive.activity_s.SeriesActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONObject;

public class HomeFragment extends Fragment {
    public ResponseListener liveMatchesListener;
    public SeriesAdapter adapter;
    public SharedPreferences seriesPrefs;
    public SharedPreferences teamPrefs;
    public ExpandableListView matchListView;
    public LinearLayout refreshIndicator;
    public ProgressBar progressBar;
    public DataQuery liveMatchesRef;
    public String baseUrl;
    public ApiClient database;
    public RequestQueue requestQueue;
    public int pendingRequests;
    /** Runs the retries of failed team and series name requests, a few seconds after the failure. */
    public Handler retryHandler = new Handler();
    public Timer refreshTimer;
    public SparseBooleanArray expandedGroups = new SparseBooleanArray();
    public LinkedHashMap<String, ArrayList<MatchInfo>> groupedMatches = new LinkedHashMap<>();
    public Iterator<JsonNode> matchIterator;
    public long lastLoadTime = 0;
    public boolean dataLoaded = false;
    public ArrayList<Pair<String, String>> seriesList;
    public boolean headerSlidDown = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        AdManager.initialize(getActivity(), "YOUR_PLACEMENT_ID");
        matchListView = rootView.findViewById(R.id.home_expnadable_list_view);
        refreshIndicator = rootView.findViewById(R.id.home_refresh_indicator);
        progressBar = rootView.findViewById(R.id.home_progress);
        adapter = new SeriesAdapter();
        matchListView.setAdapter(adapter);
        matchListView.setDividerHeight(0);
        matchListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // the series info header cannot be collapsed
                if (groupPosition == groupedMatches.keySet().size() * 2)
                    return true;
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (AdManager.interstitialAd != null)
            AdManager.interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refreshTimer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        requestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean matches(Request<?> request) {
                return true;
            }
        });
        retryHandler.removeCallbacksAndMessages(null);
        if (liveMatchesRef != null && liveMatchesListener != null)
            liveMatchesRef.removeListener(liveMatchesListener);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (seriesList == null)
            seriesList = new ArrayList<>();
        if (groupedMatches != null)
            groupedMatches.clear();
        dataLoaded = false;
        baseUrl = ((MyApplication) getActivity().getApplication()).getDatabaseUrl();
        database = ApiClient.getInstance(baseUrl);
        requestQueue = AdManager.getRequestQueue(getActivity());
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        headerSlidDown = false;
        if (!dataLoaded) {
            refreshIndicator.setVisibility(View.GONE);
        } else {
            if (lastLoadTime + 1000 * 60 * 60 * 10 < new Date().getTime()) {
                dataLoaded = false;
                groupedMatches.clear();
                Log.d("imp_abc", groupedMatches.keySet().size() + "");
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.VISIBLE);
            } else
                refreshIndicator.setVisibility(View.VISIBLE);
        }
        seriesPrefs = ((MyApplication) getActivity().getApplication()).getSeriesPreferences();
        teamPrefs = ((MyApplication) getActivity().getApplication()).getTeamsPreferences();
        pendingRequests = 0;
        liveMatchesRef = database.getReference("liveMatches2");
        liveMatchesListener = new LiveMatchesListener(this);
        liveMatchesRef.addListener(liveMatchesListener);
        SharedPreferences seriesListPrefs = getActivity().getSharedPreferences("series_list", Context.MODE_PRIVATE);
        String seriesListUrl = CipherClient.HomeFragment_getLiveSeries_url();
        // the cached series list is refreshed every six hours
        if (seriesListPrefs.getLong("load_time", 0) + 1000 * 60 * 60 * 6 <= new Date().getTime()) {
            JsonArrayRequest seriesListRequest = new JsonArrayRequest(seriesListUrl,
                    new SeriesLoadListener(this, seriesListPrefs),
                    new NoOpErrorListener(this));
            requestQueue.add(seriesListRequest);
        } else if (seriesList.size() == 0) {
            for (Map.Entry<String, ?> entry : seriesListPrefs.getAll().entrySet()) {
                if (!entry.getKey().equals("load_time"))
                    seriesList.add(new Pair<>(entry.getKey(), entry.getValue().toString()));
            }
            if (seriesList.size() != 0) {
                adapter.notifyDataSetChanged();
                matchListView.expandGroup(adapter.getGroupCount() - 1);
            }
        }
    }

    public TeamInfo getTeamInfo(final String key) {
        String name;
        String shortName = "";
        String flag = "";
        if (!teamPrefs.contains(key + "_name")) {
            JsonObjectRequest teamRequest = new JsonObjectRequest(baseUrl + "/teams/" + key + ".json", null,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            JSONObject teamObj = (JSONObject) response;
                            try {
                                String flag;
                                if (teamObj.has("f")) {
                                    flag = teamObj.getString("f");
                                } else
                                    flag = ((MyApplication) getActivity().getApplication()).getBucketUrl()
                                            + teamObj.getString("n").replace(" ", "") + ".png";
                                SharedPreferences.Editor editor = teamPrefs.edit();
                                editor.putString(key + "_name", teamObj.getString("n"));
                                editor.putString(key + "_short", teamObj.getString("s"));
                                editor.putString(key + "_flag", flag);
                                editor.commit();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            if (--pendingRequests == 0)
                                liveMatchesRef.addListenerForSingleValueEvent(liveMatchesListener);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(RequestError error) {
                            retryHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pendingRequests--;
                                    getTeamInfo(key);
                                }
                            }, 5000);
                        }
                    });
            teamRequest.tag = 1;
            pendingRequests++;
            requestQueue.add(teamRequest);
        } else {
            name = teamPrefs.getString(key + "_name", "");
            shortName = teamPrefs.getString(key + "_short", "");
            flag = teamPrefs.getString(key + "_flag", "");
            return new TeamInfo(name, shortName, flag);
        }
        return new TeamInfo("", "", "");
    }

    public String resolveSeriesName(final String seriesKey) {
        if (seriesKey.charAt(0) != '^')
            return "";
        final String sKey = seriesKey.substring(1);
        if (seriesPrefs.contains(sKey))
            return seriesPrefs.getString(sKey, "");
        StringRequest seriesRequest = new StringRequest(baseUrl + "/series/" + sKey + ".json",
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String seriesName = (String) response;
                        SharedPreferences.Editor editor = seriesPrefs.edit();
                        editor.putString(sKey, seriesName.substring(1, seriesName.length() - 1));
                        editor.commit();
                        if (--pendingRequests == 0)
                            liveMatchesRef.addListenerForSingleValueEvent(liveMatchesListener);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(RequestError error) {
                        retryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pendingRequests--;
                                resolveSeriesName("^" + sKey);
                            }
                        }, 5000);
                    }
                });
        seriesRequest.tag = 1;
        pendingRequests++;
        requestQueue.add(seriesRequest);
        return "";
    }

    public void updateMatchList() {
        if (getActivity() != null)
            ((HomeActivity) getActivity()).hideSplash(true);
        ArrayList<MatchInfo> tempList = new ArrayList<>();
        while (matchIterator.hasNext()) {
            JsonNode child = matchIterator.next();
            String key = child.getKey();
            String startDate = "", team1Id = "", team2Id = "", currentInnings = "", statusText = "", timestamp = "",
                    odds1 = "", odds2 = "", favourite = "", inningsData1 = "", inningsData2 = "",
                    inningsData3 = "", inningsData4 = "", matchCode = "", target = "", totalBalls = "",
                    series = "";
            if (child.hasChild("a"))
                startDate = child.child("a").getValue().toString();
            if (child.hasChild("b"))
                team1Id = child.child("b").getValue().toString();
            if (child.hasChild("c"))
                team2Id = child.child("c").getValue().toString();
            if (child.hasChild("d"))
                currentInnings = child.child("d").getValue().toString();
            if (child.hasChild("e"))
                statusText = child.child("e").getValue().toString();
            if (child.hasChild("f"))
                timestamp = child.child("f").getValue().toString();
            if (child.hasChild("g"))
                odds1 = child.child("g").getValue().toString();
            if (child.hasChild("h"))
                odds2 = child.child("h").getValue().toString();
            if (child.hasChild("i"))
                favourite = child.child("i").getValue().toString();
            if (child.hasChild("j"))
                inningsData1 = child.child("j").getValue().toString();
            if (child.hasChild("k"))
                inningsData2 = child.child("k").getValue().toString();
            if (child.hasChild("l"))
                inningsData3 = child.child("l").getValue().toString();
            if (child.hasChild("m"))
                inningsData4 = child.child("m").getValue().toString();
            if (child.hasChild("n"))
                matchCode = child.child("n").getValue().toString();
            if (child.hasChild("o"))
                target = child.child("o").getValue().toString();
            if (child.hasChild("p"))
                totalBalls = child.child("p").getValue().toString();
            if (child.hasChild("q"))
                series = child.child("q").getValue().toString();
            TeamInfo team1Info = getTeamInfo(team1Id);
            TeamInfo team2Info = getTeamInfo(team2Id);
            try {
                int currentDay = Integer.parseInt(matchCode) / 12 + 1;
                String team1Flag = team1Info.flag;
                String team2Flag = team2Info.flag;
                String team1Name = team1Info.name;
                String team2Name = team2Info.name;
                String team1ShortName = team1Info.shortName;
                String team2ShortName = team2Info.shortName;
                String matchName = ScoreUtils.buildTitle(startDate, team1Name, team2Name);
                Date date = ScoreUtils.parseDate(startDate);
                String dateString = null;
                if (date != null)
                    dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                String ballsLimit = totalBalls;
                if (totalBalls.equals("")) {
                    int codeRemainder = Integer.parseInt(matchCode) % 4;
                    if (codeRemainder == 0) {
                        ballsLimit = "120";
                    } else if (codeRemainder == 1) {
                        ballsLimit = "300";
                    }
                }
                String gameTypeStatus = Integer.parseInt(matchCode) % 4 == 2 ? "1" : "0";
                String comment = ScoreUtils.formatStatus(statusText, matchCode, totalBalls);
                String favouriteTeam;
                if (favourite.equals("0"))
                    favouriteTeam = team1Info.name;
                else if (favourite.equals("1"))
                    favouriteTeam = team2Info.name;
                else
                    favouriteTeam = favourite;
                String team1Runs = "";
                String team2Runs = "";
                String team1Balls = "";
                String team2Balls = "";
                String team1Wickets = "";
                String team2Wickets = "";
                String inn1 = "";
                String inn2 = "";
                String inn3 = "";
                String inn4 = "";
                String inn5 = "";
                if (gameTypeStatus.equals("0")) {
                    team1Balls = "" + ScoreUtils.oversToBalls(ScoreUtils.getOvers(inningsData1));
                    team2Balls = "" + ScoreUtils.oversToBalls(ScoreUtils.getOvers(inningsData2));
                    team1Runs = ScoreUtils.getRuns(inningsData1);
                    team2Runs = ScoreUtils.getRuns(inningsData2);
                    team1Wickets = ScoreUtils.getWickets(inningsData1) + "";
                    team2Wickets = ScoreUtils.getWickets(inningsData2) + "";
                    if (target.equals("") && currentInnings.equals("2"))
                        target = "" + (Integer.parseInt(team1Runs) + 1);
                } else {
                    int inning = Integer.parseInt(currentInnings) - 1;
                    if (!inningsData1.equals(""))
                        inn1 = ScoreUtils.getRuns(inningsData1) + (ScoreUtils.getWickets(inningsData1) == 10 ? "" : ("-" + ScoreUtils.getWickets(inningsData1))) + ScoreUtils.getDeclaredMark(inningsData1) + "\n" + ScoreUtils.getOvers(inningsData1);
                    if (!inningsData2.equals(""))
                        inn2 = ScoreUtils.getRuns(inningsData2) + (ScoreUtils.getWickets(inningsData2) == 10 ? "" : ("-" + ScoreUtils.getWickets(inningsData2))) + ScoreUtils.getDeclaredMark(inningsData2) + "\n" + ScoreUtils.getOvers(inningsData2);
                    if (!inningsData3.equals(""))
                        inn3 = ScoreUtils.getRuns(inningsData3) + (ScoreUtils.getWickets(inningsData3) == 10 ? "" : ("-" + ScoreUtils.getWickets(inningsData3))) + ScoreUtils.getDeclaredMark(inningsData3) + "\n" + ScoreUtils.getOvers(inningsData3);
                    if (!inningsData4.equals(""))
                        inn4 = ScoreUtils.getRuns(inningsData4) + (ScoreUtils.getWickets(inningsData4) == 10 ? "" : ("-" + ScoreUtils.getWickets(inningsData4))) + "\n" + ScoreUtils.getOvers(inningsData4);
                    if (inning <= 3) {
                        if (inning > 1) {
                            team1Runs = ScoreUtils.getRuns(inningsData3);
                            team1Wickets = ScoreUtils.getWickets(inningsData3) + "";
                            team1Balls = ScoreUtils.oversToBalls(ScoreUtils.getOvers(inningsData3)) + "";
                        } else if (inning > 0) {
                            team1Runs = ScoreUtils.getRuns(inningsData2);
                            team1Wickets = ScoreUtils.getWickets(inningsData2) + "";
                            team1Balls = ScoreUtils.oversToBalls(ScoreUtils.getOvers(inningsData2)) + "";
                        } else {
                            team1Runs = ScoreUtils.getRuns(inningsData1);
                            team1Wickets = ScoreUtils.getWickets(inningsData1) + "";
                            team1Balls = ScoreUtils.oversToBalls(ScoreUtils.getOvers(inningsData1)) + "";
                        }
                    } else {
                        team1Runs = ScoreUtils.getRuns(inningsData4);
                        team1Wickets = ScoreUtils.getWickets(inningsData4) + "";
                        team1Balls = ScoreUtils.oversToBalls(ScoreUtils.getOvers(inningsData4)) + "";
                    }
                    inn5 = (Integer.parseInt(currentInnings) - 1) + "";
                }
                if (series.startsWith("^")) {
                    series = resolveSeriesName(series);
                } else if (series.startsWith("^")) {
                    series = "";
                } else if (series.startsWith("$")) {
                    String team_1 = team1Name;
                    String team_2 = team2Name;
                    if (series.charAt(1) == '\u0001') {
                        team_1 = team2Name;
                        team_2 = team1Name;
                    }
                    series = team_1 + "'s tour of " + team_2;
                }
                String status = Integer.parseInt(matchCode) % 12 / 4 + "";
                String versus = team1Info.name + " vs " + team2Info.name;
                String timeValue = "" + Math.abs(timestamp.trim().equals("") ? 0 : Integer.parseInt(timestamp));
                MatchInfo match = new MatchInfo(key, team1Balls, team2Balls, matchName, dateString, team1ShortName,
                        team2ShortName, currentInnings, comment, odds1, odds2, favouriteTeam, team1Runs, team2Runs,
                        series, status, team1Flag, team2Flag, team1Name, team2Name, versus, gameTypeStatus, "",
                        team1Wickets, team2Wickets, target, ballsLimit, timeValue, inn1, inn2, inn3, inn4, inn5,
                        currentDay);
                tempList.add(match);
            } catch (Exception e) {
                Log.e("invalid_type_in", key);
                e.printStackTrace();
            }
        }
        // names still being fetched: the list is built again from a fresh read when they arrive
        if (pendingRequests > 0)
            return;
        Collections.sort(tempList);
        if (dataLoaded && !headerSlidDown) {
            headerSlidDown = true;
            try {
                LinearLayout v = refreshIndicator;
                Log.d("sliding_down","home");
                float finalY = -v.getHeight();
                TranslateAnimation anim = new TranslateAnimation(0, 0, 0, finalY);
                anim.setDuration(500);
                anim.setAnimationListener(new SlideAnimationListener(this));
                v.startAnimation(anim);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < tempList.size(); i++) {
            MatchInfo match = tempList.get(i);
            String series = match.series;
            ArrayList<MatchInfo> series_list;
            if (groupedMatches.get(series) != null) {
                series_list = groupedMatches.get(series);
                int j;
                for (j = 0; j < series_list.size(); j++) {
                    if (series_list.get(j).key.equals(match.key)) {
                        series_list.set(j, match);
                        break;
                    }
                }
                if (j == series_list.size()) {
                    series_list.add(match);
                    Collections.sort(series_list);
                }
            } else {
                series_list = new ArrayList<>();
                series_list.add(match);
            }
            groupedMatches.put(series, series_list);
            adapter.notifyDataSetChanged();
        }
        if (!dataLoaded) {
            progressBar.setVisibility(View.GONE);
            int groupCount = (groupedMatches.keySet().size() + 1) / 2;
            if (groupCount > 0) {
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
            for (int i = 0; i < groupedMatches.keySet().size(); i++) {
                expandedGroups.append(i, false);
            }
            int i = 0;
            lastLoadTime = new Date().getTime();
            Object[] seriesArray = groupedMatches.keySet().toArray();
            dataLoaded = true;
            for (i = 0; i < adapter.getGroupCount(); i += 2) {
                int seriesPos = i / 2;
                if (seriesPos >= seriesArray.length)
                    matchListView.expandGroup(i);
                else {
                    String series = (String) seriesArray[seriesPos];
                    if (seriesPrefs.getBoolean(series, true))
                        matchListView.expandGroup(i);
                }
            }
        }
    }

    public void bindMatchCard(SeriesAdapter.MatchHolder matchHolder, final MatchInfo matchInfo) {
        matchHolder.matchData = matchInfo;
        matchHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewLiveMatchActivity.class)
                        .putExtra("key", matchInfo.key)
                        .putExtra("type", Integer.parseInt(matchInfo.type)).putExtra("team1", matchInfo.team1Short)
                        .putExtra("team2", matchInfo.team2Short).putExtra("flag1", matchInfo.team1Flag)
                        .putExtra("flag2", matchInfo.team2Flag).putExtra("team1_full", matchInfo.team1Full)
                        .putExtra("team2_full", matchInfo.team2Full).putExtra("status", matchInfo.status)
                        .putExtra("adsVisibility", HomeActivity.showAds));
                if (AdManager.interstitialAd == null
                        || !AdManager.interstitialAd.isAdLoaded()
                        || AdManager.interstitialAd.isAdInvalidated())
                    return;
                if (AdManager.interstitialAd.isAdLoaded())
                    AdManager.interstitialAd.show();
            }
        });
        matchHolder.team1Logo.setImageURI(matchInfo.team1Flag);
        matchHolder.team2Logo.setImageURI(matchInfo.team2Flag);
        if (matchInfo.comment.startsWith("!"))
            matchHolder.commentView.setText(matchInfo.comment.substring(1));
        else
            matchHolder.commentView.setText(matchInfo.comment);
        matchHolder.matchNameView.setText(matchInfo.matchName);
        if (matchInfo.type.equals("1") || matchInfo.odds1.trim().equals("") || (Double.parseDouble(matchInfo.odds1) == 0 && Double.parseDouble(matchInfo.odds2) == 0))
            matchHolder.oddsLayout.setVisibility(View.GONE);
        else {
            matchHolder.oddsLayout.setVisibility(View.VISIBLE);
            matchHolder.oddsTeamView.setText(matchInfo.oddsTeam);
            matchHolder.blueOddsView.setText(matchInfo.odds1);
            matchHolder.redOddsView.setText(matchInfo.odds2);
        }
        if (matchInfo.status.equals("0")) {
            matchHolder.matchStatusView.setText("Upcoming");
            matchHolder.matchStatusView.setTextColor(getResources().getColor(R.color.white));
            matchHolder.statusContainer.setBackgroundColor(getResources().getColor(R.color.upcomingColor));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                matchHolder.statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_circle, getActivity().getTheme()));
            else
                matchHolder.statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_circle));
            matchHolder.statusContainer.setVisibility(View.VISIBLE);
            matchHolder.liveContainer.setVisibility(View.GONE);
            matchHolder.yetToBatView.setVisibility(View.GONE);
            matchHolder.shortTeam1View.setVisibility(View.GONE);
            matchHolder.shortTeam2View.setVisibility(View.GONE);
            matchHolder.test1Layout.setVisibility(View.GONE);
            matchHolder.test2Layout.setVisibility(View.GONE);
            matchHolder.main1Layout.setVisibility(View.GONE);
            matchHolder.main2Layout.setVisibility(View.GONE);
            matchHolder.fullTeam1View.setVisibility(View.VISIBLE);
            matchHolder.fullTeam2View.setVisibility(View.VISIBLE);
            matchHolder.fullTeam1View.setText(matchInfo.team1Full);
            matchHolder.fullTeam2View.setText(matchInfo.team2Full);
            matchHolder.team1Indicator.setVisibility(View.GONE);
            matchHolder.team2Indicator.setVisibility(View.GONE);
            matchHolder.runRateView.setText("");
            matchHolder.updateCountdown();
            return;
        }
        matchHolder.fullTeam1View.setVisibility(View.GONE);
        matchHolder.fullTeam2View.setVisibility(View.GONE);
        matchHolder.shortTeam1View.setVisibility(View.VISIBLE);
        matchHolder.shortTeam2View.setVisibility(View.VISIBLE);
        matchHolder.shortTeam1View.setText(matchInfo.team1Short);
        matchHolder.shortTeam2View.setText(matchInfo.team2Short);
        if (matchInfo.status.equals("1")) {
            if (matchInfo.comment.startsWith("!")) {
                matchHolder.matchStatusView.setText(matchInfo.comment.substring(1));
                matchHolder.matchStatusView.setTextColor(getResources().getColor(R.color.white));
                matchHolder.statusContainer.setBackground(getResources().getDrawable(R.drawable.red_rounded));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    matchHolder.statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_circle, getActivity().getTheme()));
                else
                    matchHolder.statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_circle));
                matchHolder.statusContainer.setVisibility(View.VISIBLE);
                matchHolder.liveContainer.setVisibility(View.GONE);
            } else {
                matchHolder.statusContainer.setVisibility(View.GONE);
                matchHolder.liveContainer.setVisibility(View.VISIBLE);
            }
        } else {
            matchHolder.matchStatusView.setText("Finished");
            matchHolder.matchStatusView.setTextColor(getResources().getColor(R.color.white));
            matchHolder.statusContainer.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                matchHolder.statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_circle, getActivity().getTheme()));
            else
                matchHolder.statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_circle));
            matchHolder.statusContainer.setVisibility(View.VISIBLE);
            matchHolder.liveContainer.setVisibility(View.GONE);
        }
        if (matchInfo.type.equals("0")) {
            matchHolder.main1Layout.setVisibility(View.VISIBLE);
            matchHolder.test1Layout.setVisibility(View.GONE);
            matchHolder.test2Layout.setVisibility(View.GONE);
            if (matchInfo.currentInnings.equals("1")) {
                if (matchInfo.status.equals("1"))
                    matchHolder.team1Indicator.setVisibility(View.VISIBLE);
                else
                    matchHolder.team1Indicator.setVisibility(View.GONE);
                matchHolder.team2Indicator.setVisibility(View.GONE);
                matchHolder.main2Layout.setVisibility(View.GONE);
                matchHolder.fullTeam2View.setText(matchInfo.team2Full);
                matchHolder.fullTeam2View.setVisibility(View.VISIBLE);
                matchHolder.shortTeam2View.setVisibility(View.GONE);
                matchHolder.yetToBatView.setVisibility(View.VISIBLE);
                matchHolder.main1ScoreView.setText(matchInfo.runs1 + (matchInfo.wickets1.trim().equals("10") ? "" : "-" + matchInfo.wickets1 + "*"));
                matchHolder.main1OverView.setText(ScoreUtils.formatOvers(Integer.parseInt(matchInfo.balls1)));
                if (!matchInfo.balls1.equals("") && !matchInfo.balls1.equals("0")) {
                    try {
                        matchHolder.runRateView.setText("CRR : " + String.format("%.2f", (Float.parseFloat(matchInfo.runs1) / Integer.parseInt(matchInfo.balls1) * 6)));
                    } catch (Exception e) {
                        matchHolder.runRateView.setText("");
                        e.printStackTrace();
                    }
                } else
                    matchHolder.runRateView.setText("");
            } else {
                if (matchInfo.status.equals("1"))
                    matchHolder.team2Indicator.setVisibility(View.VISIBLE);
                else
                    matchHolder.team2Indicator.setVisibility(View.GONE);
                matchHolder.team1Indicator.setVisibility(View.GONE);
                matchHolder.main2Layout.setVisibility(View.VISIBLE);
                matchHolder.yetToBatView.setVisibility(View.GONE);
                matchHolder.main1ScoreView.setText(matchInfo.runs1 + (matchInfo.wickets1.trim().equals("10") ? "" : "-" + matchInfo.wickets1));
                matchHolder.main2ScoreView.setText(matchInfo.runs2 + (matchInfo.wickets2.trim().equals("10") ? "" : "-" + matchInfo.wickets2 + "*"));
                matchHolder.main1OverView.setText(ScoreUtils.formatOvers(Integer.parseInt(matchInfo.balls1)));
                matchHolder.main2OverView.setText(ScoreUtils.formatOvers(Integer.parseInt(matchInfo.balls2)));
                int balls = Integer.parseInt(matchInfo.totalBalls) - Integer.parseInt(matchInfo.balls2);
                int runsNeeded = Integer.parseInt(matchInfo.target) - Integer.parseInt(matchInfo.runs2) - 1;
                if (matchInfo.comment.trim().equals("") || (matchInfo.comment.startsWith("!") && matchInfo.status.equals("1"))) {
                    if (!matchInfo.status.equals("2") && runsNeeded >= 0) {
                        if (balls != 0)
                            matchHolder.commentView.setText((runsNeeded + 1) + " runs needed in " + balls + " balls");
                    } else {
                        matchHolder.runRateView.setText("");
                        int wickets = 10 - Integer.parseInt(matchInfo.wickets2);
                        if (runsNeeded > 0 && (wickets == 0 || balls == 0))
                            matchHolder.commentView.setText(matchInfo.team1Full + " won by " + (runsNeeded) + " runs");
                        else if (runsNeeded == 0 && (wickets == 0 || balls == 0))
                            matchHolder.commentView.setText("Match tied");
                        else if (runsNeeded < 0)
                            matchHolder.commentView.setText(matchInfo.team2Full + " won by " + wickets + " wickets");
                    }
                }
                if (balls == 0 || matchInfo.status.equals("2") || runsNeeded < 0) {
                    matchHolder.runRateView.setText("");
                } else {
                    try {
                        matchHolder.runRateView.setText("RR : " + String.format("%.2f", ((float) runsNeeded + 1) / balls * 6));
                    } catch (Exception e) {
                        matchHolder.runRateView.setText("");
                        e.printStackTrace();
                    }
                }
            }
        }
        if (matchInfo.type.equals("1")) {
            String day = "Day " + matchInfo.day;
            matchHolder.matchNameView.setText(matchInfo.matchName + ", " + day);
            matchHolder.runRateView.setText("");
            if (matchInfo.status.equals("1"))
                matchHolder.runRateView.setText(day);
            matchHolder.yetToBatView.setVisibility(View.GONE);
            int runsDiff;
            if (matchInfo.inningsIndex.equals("0")) {
                if (matchInfo.status.equals("1"))
                    matchHolder.team1Indicator.setVisibility(View.VISIBLE);
                else
                    matchHolder.team1Indicator.setVisibility(View.GONE);
                matchHolder.team2Indicator.setVisibility(View.GONE);
                matchHolder.shortTeam2View.setVisibility(View.GONE);
                matchHolder.fullTeam2View.setVisibility(View.VISIBLE);
                matchHolder.fullTeam2View.setText(matchInfo.team2Full);
                matchHolder.yetToBatView.setVisibility(View.VISIBLE);
                matchHolder.main1Layout.setVisibility(View.VISIBLE);
                matchHolder.main2Layout.setVisibility(View.GONE);
                matchHolder.test1Layout.setVisibility(View.GONE);
                matchHolder.test2Layout.setVisibility(View.GONE);
                String deco = (matchInfo.wickets1.trim().equals("10") || isDeclared(getFirstLine(matchInfo.innings1))) ? "" : "*";
                matchHolder.main1ScoreView.setText(getFirstLine(matchInfo.innings1) + deco);
                matchHolder.main1OverView.setText(getSecondLine(matchInfo.innings1));
            } else if (!matchInfo.inningsIndex.equals("1")) {
                if (matchInfo.inningsIndex.equals("2")) {
                    if (matchInfo.status.equals("1"))
                        matchHolder.team1Indicator.setVisibility(View.VISIBLE);
                    else
                        matchHolder.team1Indicator.setVisibility(View.GONE);
                    matchHolder.team2Indicator.setVisibility(View.GONE);
                    matchHolder.main1Layout.setVisibility(View.VISIBLE);
                    matchHolder.main2Layout.setVisibility(View.VISIBLE);
                    matchHolder.test1Layout.setVisibility(View.VISIBLE);
                    matchHolder.test2Layout.setVisibility(View.GONE);
                    String deco = (matchInfo.wickets1.trim().equals("10") || isDeclared(getFirstLine(matchInfo.innings3))) ? "" : "*";
                    matchHolder.main1ScoreView.setText(getFirstLine(matchInfo.innings3) + deco);
                    matchHolder.main1OverView.setText(getSecondLine(matchInfo.innings3));
                    matchHolder.test1ScoreView.setText(getFirstLine(matchInfo.innings1));
                    matchHolder.test1OverView.setText(getSecondLine(matchInfo.innings1));
                    matchHolder.main2ScoreView.setText(getFirstLine(matchInfo.innings2));
                    matchHolder.main2OverView.setText(getSecondLine(matchInfo.innings2));
                    if (matchInfo.comment.trim().equals("") || (matchInfo.comment.startsWith("!") && matchInfo.status.equals("1"))) {
                        int firstInn = parseLeadingInt(getFirstLine(matchInfo.innings1));
                        int secondInn = parseLeadingInt(getFirstLine(matchInfo.innings2));
                        runsDiff = firstInn + Integer.parseInt(matchInfo.runs1) - secondInn;
                        if (matchInfo.status.equals("2")) {
                            if (runsDiff < 0 && Integer.parseInt(matchInfo.wickets1) == 10)
                                matchHolder.commentView.setText(matchInfo.team2Full + " won by an innings and " + (-runsDiff) + " runs");
                        } else
                            matchHolder.commentView.setText(matchInfo.team1Full + (runsDiff < 0 ? " trail" : " lead") + " by " + Math.abs(runsDiff) + " runs");
                    }
                } else if (matchInfo.inningsIndex.equals("3")) {
                    if (matchInfo.status.equals("1"))
                        matchHolder.team2Indicator.setVisibility(View.VISIBLE);
                    else
                        matchHolder.team2Indicator.setVisibility(View.GONE);
                    matchHolder.team1Indicator.setVisibility(View.GONE);
                    matchHolder.main1Layout.setVisibility(View.VISIBLE);
                    matchHolder.main2Layout.setVisibility(View.VISIBLE);
                    matchHolder.test1Layout.setVisibility(View.GONE);
                    matchHolder.test2Layout.setVisibility(View.VISIBLE);
                    String deco = (matchInfo.wickets1.trim().equals("10") || isDeclared(getFirstLine(matchInfo.innings3))) ? "" : "*";
                    matchHolder.main1ScoreView.setText(getFirstLine(matchInfo.innings1));
                    matchHolder.main1OverView.setText(getSecondLine(matchInfo.innings1));
                    matchHolder.main2ScoreView.setText(getFirstLine(matchInfo.innings3) + deco);
                    matchHolder.main2OverView.setText(getSecondLine(matchInfo.innings3));
                    matchHolder.test2ScoreView.setText(getFirstLine(matchInfo.innings2));
                    matchHolder.test2OverView.setText(getSecondLine(matchInfo.innings2));
                    if (matchInfo.comment.trim().equals("") || (matchInfo.comment.startsWith("!") && matchInfo.status.equals("1"))) {
                        runsDiff = parseLeadingInt(getFirstLine(matchInfo.innings1)) - Integer.parseInt(matchInfo.runs1) - parseLeadingInt(getFirstLine(matchInfo.innings2));
                        if (matchInfo.status.equals("2") && Integer.parseInt(matchInfo.wickets1) == 10) {
                            if (runsDiff > 0)
                                matchHolder.commentView.setText(matchInfo.team1Full + " won by an innings and " + runsDiff + " runs");
                            return;
                        }
                        matchHolder.commentView.setText(matchInfo.team2Full + (runsDiff < 0 ? " lead" : " trail") + " by " + Math.abs(runsDiff) + " runs");
                    }
                } else if (matchInfo.inningsIndex.equals("4")) {
                    if (matchInfo.status.equals("1"))
                        matchHolder.team1Indicator.setVisibility(View.VISIBLE);
                    else
                        matchHolder.team1Indicator.setVisibility(View.GONE);
                    matchHolder.team2Indicator.setVisibility(View.GONE);
                    matchHolder.main1Layout.setVisibility(View.VISIBLE);
                    matchHolder.main2Layout.setVisibility(View.VISIBLE);
                    matchHolder.test1Layout.setVisibility(View.VISIBLE);
                    matchHolder.test2Layout.setVisibility(View.VISIBLE);
                    String deco = (matchInfo.wickets1.trim().equals("10") || isDeclared(getFirstLine(matchInfo.innings4))) ? "" : "*";
                    matchHolder.main1ScoreView.setText(getFirstLine(matchInfo.innings4) + deco);
                    matchHolder.main1OverView.setText(getSecondLine(matchInfo.innings4));
                    matchHolder.test1ScoreView.setText(getFirstLine(matchInfo.innings1));
                    matchHolder.test1OverView.setText(getSecondLine(matchInfo.innings1));
                    matchHolder.main2ScoreView.setText(getFirstLine(matchInfo.innings3));
                    matchHolder.main2OverView.setText(getSecondLine(matchInfo.innings3));
                    matchHolder.test2ScoreView.setText(getFirstLine(matchInfo.innings2));
                    matchHolder.test2OverView.setText(getSecondLine(matchInfo.innings2));
                    if (matchInfo.comment.trim().equals("") || (matchInfo.comment.startsWith("!") && matchInfo.status.equals("1"))) {
                        int firstInn = parseLeadingInt(getFirstLine(matchInfo.innings1));
                        int secondInn = parseLeadingInt(getFirstLine(matchInfo.innings2));
                        int thirdInn = parseLeadingInt(getFirstLine(matchInfo.innings3));
                        int runs = Integer.parseInt(matchInfo.runs1);
                        runsDiff = runs + firstInn - secondInn - thirdInn;
                        if (matchInfo.status.equals("2")) {
                            if (runsDiff > 0)
                                matchHolder.commentView.setText(matchInfo.team1Full + " won by " + (10 - Integer.parseInt(matchInfo.wickets1)) + " wickets");
                            else if (runsDiff == 0 && Integer.parseInt(matchInfo.wickets1) == 10)
                                matchHolder.commentView.setText("Match tied");
                            else if (Integer.parseInt(matchInfo.wickets1) == 10)
                                matchHolder.commentView.setText(matchInfo.team2Full + " won by " + (-runsDiff) + " runs");
                        } else
                            matchHolder.commentView.setText(matchInfo.team1Full + (runsDiff < 0 ? " trail" : " lead") + " by " + Math.abs(runsDiff) + " runs");
                    }
                } else {
                    if (matchInfo.status.equals("1"))
                        matchHolder.team2Indicator.setVisibility(View.VISIBLE);
                    else
                        matchHolder.team2Indicator.setVisibility(View.GONE);
                    matchHolder.team1Indicator.setVisibility(View.GONE);
                    matchHolder.main1Layout.setVisibility(View.VISIBLE);
                    matchHolder.main2Layout.setVisibility(View.VISIBLE);
                    matchHolder.test1Layout.setVisibility(View.VISIBLE);
                    matchHolder.test2Layout.setVisibility(View.VISIBLE);
                    String deco = (matchInfo.wickets1.trim().equals("10") || isDeclared(getFirstLine(matchInfo.innings4))) ? "" : "*";
                    matchHolder.main1ScoreView.setText(getFirstLine(matchInfo.innings3));
                    matchHolder.main1OverView.setText(getSecondLine(matchInfo.innings3));
                    matchHolder.test1ScoreView.setText(getFirstLine(matchInfo.innings1));
                    matchHolder.test1OverView.setText(getSecondLine(matchInfo.innings1));
                    matchHolder.main2ScoreView.setText(getFirstLine(matchInfo.innings4) + deco);
                    matchHolder.main2OverView.setText(getSecondLine(matchInfo.innings4));
                    matchHolder.test2ScoreView.setText(getFirstLine(matchInfo.innings2));
                    matchHolder.test2OverView.setText(getSecondLine(matchInfo.innings2));
                    if (matchInfo.comment.trim().equals("") || (matchInfo.comment.startsWith("!") && matchInfo.status.equals("1"))) {
                        int firstInn = parseLeadingInt(getFirstLine(matchInfo.innings1));
                        runsDiff = parseLeadingInt(getFirstLine(matchInfo.innings3)) + firstInn - Integer.parseInt(matchInfo.runs1) - parseLeadingInt(getFirstLine(matchInfo.innings2));
                        if (matchInfo.status.equals("2")) {
                            if (runsDiff > 0 && Integer.parseInt(matchInfo.wickets1) == 10)
                                matchHolder.commentView.setText(matchInfo.team1Full + " won by " + runsDiff + " runs");
                            else if (runsDiff == 0 && Integer.parseInt(matchInfo.wickets1) == 10)
                                matchHolder.commentView.setText("Match tied");
                            else if (runsDiff < 0)
                                matchHolder.commentView.setText(matchInfo.team2Full + " won by " + (10 - Integer.parseInt(matchInfo.wickets1)) + " wickets");
                        } else
                            matchHolder.commentView.setText(matchInfo.team2Full + (runsDiff >= 0 ? " trail" : " lead") + " by " + Math.abs(runsDiff) + " runs");
                    }
                }
            } else {
                if (matchInfo.status.equals("1"))
                    matchHolder.team2Indicator.setVisibility(View.VISIBLE);
                else
                    matchHolder.team2Indicator.setVisibility(View.GONE);
                matchHolder.team1Indicator.setVisibility(View.GONE);
                matchHolder.main1Layout.setVisibility(View.VISIBLE);
                matchHolder.main2Layout.setVisibility(View.VISIBLE);
                matchHolder.test1Layout.setVisibility(View.GONE);
                matchHolder.test2Layout.setVisibility(View.GONE);
                String deco = (matchInfo.wickets1.trim().equals("10") || isDeclared(getFirstLine(matchInfo.innings2))) ? "" : "*";
                matchHolder.main1ScoreView.setText(getFirstLine(matchInfo.innings1));
                matchHolder.main2ScoreView.setText(getFirstLine(matchInfo.innings2) + deco);
                matchHolder.main1OverView.setText(getSecondLine(matchInfo.innings1));
                matchHolder.main2OverView.setText(getSecondLine(matchInfo.innings2));
                if (matchInfo.comment.trim().equals("") || (matchInfo.comment.startsWith("!") && matchInfo.status.equals("1"))) {
                    runsDiff = parseLeadingInt(getFirstLine(matchInfo.innings1)) - Integer.parseInt(matchInfo.runs1);
                    matchHolder.commentView.setText(matchInfo.team2Full + (runsDiff < 0 ? " lead" : " trail") + " by " + Math.abs(runsDiff) + " runs");
                }
            }
        }
    }

    public final int parseLeadingInt(String line) {
        line = line.trim();
        try {
            String[] split = line.split("-");
            int num = Integer.parseInt(split[0]);
            return num;
        } catch (Exception e) {
        }
        try {
            String[] split = line.split(" ");
            int num = Integer.parseInt(split[0]);
            return num;
        } catch (Exception e) {
        }
        return 0;
    }

    public final String getSecondLine(String text) {
        try {
            String val = text.split("\n")[1] + "";
            return val;
        } catch (Exception e) {
            return "0";
        }
    }

    public final String getFirstLine(String text) {
        return text.split("\n")[0];
    }

    public boolean isDeclared(String text) {
        return text != null && (text.contains("d") || text.contains("!") || text.contains("D"));
    }

    public class SeriesAdapter extends BaseExpandableListAdapter {
        public Handler handler = new Handler();
        public ArrayList<MatchHolder> matchHolders = new ArrayList<>();
        public Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                for (MatchHolder holder : matchHolders)
                    holder.updateCountdown();
            }
        };

        public SeriesAdapter() {
            refreshTimer = new Timer();
            refreshTimer.schedule(new RefreshTask(this), 1000, 1000);
        }

        @Override
        public int getGroupCount() {
            int groupCount = groupedMatches.keySet().size() * 2;
            groupCount += seriesList.size() > 0 ? 1 : 0;
            return groupCount;
        }

        @Override
        public boolean isEmpty() {
            if (groupedMatches == null || groupedMatches.size() == 0)
                return true;
            return false;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            if (getGroupType(groupPosition) == 1)
                return 0;
            if (getGroupType(groupPosition) == 2)
                return seriesList.size() * 2;
            return ((ArrayList<MatchInfo>) getGroup(groupPosition)).size() * 2
                    + (HomeActivity.showAds ? (1 - ((groupPosition / 2) % 2)) * 2 : 0);
        }

        @Override
        public Object getGroup(int groupPosition) {
            if (getGroupType(groupPosition) == 1)
                return "";
            if (getGroupType(groupPosition) == 2)
                return "INFO";
            return groupedMatches.get(groupedMatches.keySet().toArray()[groupPosition / 2]);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            if (getChildType(groupPosition, childPosition) == 0) {
                if (HomeActivity.showAds && groupPosition % 4 == 0 && getChildrenCount(groupPosition) == childPosition + 2)
                    return "";
                return ((ArrayList<MatchInfo>) getGroup(groupPosition)).get(childPosition / 2);
            }
            if (getChildType(groupPosition, childPosition) == 4)
                return seriesList.get(childPosition / 2);
            return "";
        }

        @Override
        public long getGroupId(int groupPosition) {
            Object group = getGroup(groupPosition);
            int id = 0;
            if (group instanceof ArrayList) {
                ArrayList<MatchInfo> list = (ArrayList<MatchInfo>) group;
                if (list.get(0) instanceof MatchInfo)
                    id = list.get(0).series.hashCode();
                else
                    id = group.hashCode();
            } else
                id = group.hashCode();
            return id;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return getChild(groupPosition, childPosition).hashCode();
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            if (getGroupType(groupPosition) == 1) {
                if (convertView == null || !convertView.getTag().equals(1)) {
                    View blank = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.blank, null);
                    blank.setTag(1);
                    return blank;
                }
                return convertView;

            } else if (getGroupType(groupPosition) == 2) {
                if (convertView == null || !convertView.getTag().equals(2)) {
                    View blank = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.home_series_info_header, null);
                    blank.setTag(2);
                    return blank;
                }
                return convertView;

            } else {
                if (convertView == null ||
                        convertView.getTag().equals(1)) {
                    convertView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.home_series_expandable, null);
                    convertView.setTag(new SeriesGroupHolder(convertView));
                }
                SeriesGroupHolder groupHolder = (SeriesGroupHolder) convertView.getTag();
                ArrayList<MatchInfo> matches = (ArrayList<MatchInfo>) getGroup(groupPosition);
                final String seriesId = matches.get(0).series;
                if (isExpanded) {
                    if (!expandedGroups.get(groupPosition)) {
                        float curRot = 180;
                        ObjectAnimator anim = ObjectAnimator.ofFloat(groupHolder.arrowView, View.ROTATION, curRot, curRot + 180);
                        anim.setDuration(100);
                        anim.setInterpolator(new AccelerateInterpolator());
                        anim.start();
                        seriesPrefs.edit().putBoolean(seriesId, isExpanded).apply();
                        groupHolder.liveView.animate()
                                .setDuration(200)
                                .alpha(0);
                    }
                    if (!groupHolder.expanded) {
                        convertView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_grey_top_rounded));
                        if (expandedGroups.get(groupPosition)) {
                            groupHolder.arrowView.setRotation(0);
                            groupHolder.liveView.setAlpha(0);
                        }
                        groupHolder.expanded = isExpanded;
                    }
                } else {
                    if (expandedGroups.get(groupPosition)) {
                        float curRot = 0;
                        ObjectAnimator anim = ObjectAnimator.ofFloat(groupHolder.arrowView, View.ROTATION, curRot, curRot + 180);
                        anim.setDuration(100);
                        anim.setInterpolator(new AccelerateInterpolator());
                        anim.start();
                        if (matches.get(0).status.equals("1"))
                            groupHolder.liveView.animate()
                                    .setDuration(200)
                                    .alpha(1);
                        else
                            groupHolder.liveView.setAlpha(0);
                        seriesPrefs.edit().putBoolean(seriesId, isExpanded).apply();
                    }
                    if (!groupHolder.expanded) {
                        groupHolder.liveView.setAlpha(matches.get(0).status.equals("1") ? 1 : 0);
                    } else {
                        convertView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_grey_rounded));
                        if (!expandedGroups.get(groupPosition)) {
                            groupHolder.arrowView.setRotation(180);
                            groupHolder.liveView.setAlpha(matches.get(0).status.equals("1") ? 1 : 0);
                        }
                        groupHolder.expanded = isExpanded;
                    }
                }
                expandedGroups.put(groupPosition, isExpanded);
                groupHolder.titleView.setText(seriesId);
                return convertView;
            }
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            View childView;
            int type = getChildType(groupPosition, childPosition);
            if (type == 3) {
                childView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ad_unified, null);
                return childView;
            } else if (type == 2) {
                if (convertView == null || !convertView.getTag().equals(2)) {
                    childView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.home_series_footer, null);
                    childView.setTag(2);
                } else
                    childView = convertView;
                return childView;
            } else if (type == 1) {
                if (convertView == null || !convertView.getTag().equals(1)) {
                    childView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.blank_grey, null);
                    childView.setTag(1);
                } else
                    childView = convertView;
                return childView;
            } else if (type == 4) {
                if (convertView == null || !(convertView.getTag() instanceof SeriesCardHolder)) {
                    convertView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.series_info_card, null);
                    convertView.setTag(new SeriesCardHolder(convertView));
                }
                final Pair<String, String> series = seriesList.get(childPosition / 2);
                ((SeriesCardHolder) convertView.getTag()).seriesNameView.setText(series.second);
                ((SeriesCardHolder) convertView.getTag()).seriesContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), SeriesActivity.class)
                                .putExtra("id", series.first)
                                .putExtra("name", series.second)
                                .putExtra("adsVisibility", HomeActivity.showAds));
                    }
                });
                ((SeriesCardHolder) convertView.getTag()).fixturesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), SeriesActivity.class)
                                .putExtra("id", series.first)
                                .putExtra("name", series.second)
                                .putExtra("tab", 0)
                                .putExtra("adsVisibility", HomeActivity.showAds));
                    }
                });
                ((SeriesCardHolder) convertView.getTag()).squadsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), SeriesActivity.class)
                                .putExtra("id", series.first)
                                .putExtra("name", series.second)
                                .putExtra("tab", 1)
                                .putExtra("adsVisibility", HomeActivity.showAds));
                    }
                });
                ((SeriesCardHolder) convertView.getTag()).pointsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), SeriesActivity.class)
                                .putExtra("id", series.first)
                                .putExtra("name", series.second)
                                .putExtra("tab", 2)
                                .putExtra("adsVisibility", HomeActivity.showAds));
                    }
                });
                return convertView;
            } else {
                if (convertView == null || !(convertView.getTag() instanceof MatchHolder)) {
                    convertView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.home_match_card, null);
                    MatchHolder holder = new MatchHolder(convertView);
                    matchHolders.add(holder);
                    convertView.setTag(holder);
                }
                bindMatchCard((MatchHolder) convertView.getTag(), (MatchInfo) getChild(groupPosition, childPosition));
                return convertView;
            }
        }

        @Override
        public int getGroupTypeCount() {
            return 3;
        }

        // even positions hold a series, odd positions a spacer, the last one the series info header
        @Override
        public int getGroupType(int groupPosition) {
            if (groupPosition == groupedMatches.keySet().size() * 2)
                return 2;
            if (groupPosition % 2 == 0)
                return 0;
            return 1;
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            if (getGroupType(groupPosition) == 2) {
                return childPosition % 2 == 0 ? 4 : (childPosition == seriesList.size() * 2 - 1 ? 2 : 1);
            }
            if (childPosition == getChildrenCount(groupPosition) - 1)
                return 2;
            if (HomeActivity.showAds && groupPosition % 4 == 0 && childPosition == getChildrenCount(groupPosition) - 2)
                return 3;
            return childPosition % 2 == 0 ? 0 : 1;
        }

        @Override
        public int getChildTypeCount() {
            return 5;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        @Override
        public void onGroupExpanded(int i) {

        }

        @Override
        public void onGroupCollapsed(int i) {

        }

        @Override
        public long getCombinedChildId(long l, long l1) {
            return 0;
        }

        @Override
        public long getCombinedGroupId(long l) {
            return 0;
        }

        public class SeriesCardHolder {
            public TextView seriesNameView, fixturesView, pointsView, squadsView;
            public LinearLayout seriesContainer;

            public SeriesCardHolder(View view) {
                seriesNameView = view.findViewById(R.id.series_name);
                fixturesView = view.findViewById(R.id.fixtures_textview);
                pointsView = view.findViewById(R.id.points_textview);
                squadsView = view.findViewById(R.id.squads_textview);
                seriesContainer = view.findViewById(R.id.series_name_container);
            }
        }

        public class MatchHolder {
            public LinearLayout test1Layout, test2Layout, main1Layout, main2Layout, liveContainer, statusContainer;
            public RelativeLayout oddsLayout;
            public TextView fullTeam1View, fullTeam2View, shortTeam1View, shortTeam2View,
                    matchNameView, matchStatusView, yetToBatView, commentView, runRateView,
                    test1ScoreView, test2ScoreView, main1ScoreView, main2ScoreView,
                    test1OverView, test2OverView, main1OverView, main2OverView,
                    oddsTeamView, redOddsView, blueOddsView;
            public SimpleDraweeView team1Logo, team2Logo;
            public ImageView statusIcon;
            public View team1Indicator, team2Indicator;
            public MatchInfo matchData;
            public View itemView;

            public void updateCountdown() {
                if (matchData != null && matchData.status.equals("0") && matchData.startTime != null) {
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(simpleDateFormat.parse(matchData.startTime));
                        String contentText = "";
                        long timeinMilis = calendar.getTimeInMillis();
                        Calendar calendar2 = Calendar.getInstance();

                        long todayCalTime = calendar2.getTimeInMillis();

                        long time = timeinMilis - todayCalTime;
                        Log.d("hoo_xyz", "time " + time);
                        if (time > 0) {
                            long seconds = (time / 1000) % 60;
                            long minutes = (time / (1000 * 60)) % 60;
                            long hours = (time / (1000 * 60 * 60)) % 24;
                            long days = TimeUnit.MILLISECONDS.toDays(time);
                            if (days > 1)
                                contentText = days + " days";
                            else if (days == 1 && hours == 0)
                                contentText = "1 day";
                            else if (days == 1 && hours == 1)
                                contentText = "1 day & 1 hour";
                            else if (days > 0 && hours > 1)
                                contentText = days + " day & " + hours + " hours";
                            else if (hours > 0 || minutes > 0 || seconds > 0)
                                contentText = String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
                            SpannableString contentSpan = new SpannableString("Starts in: ");
                            contentSpan.setSpan(new ForegroundColorSpan(Color.BLACK),
                                    0, contentSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            runRateView.setText(contentSpan);
                            contentSpan = new SpannableString(contentText);
                            contentSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#9b2426")),
                                    0, contentSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            contentSpan.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, contentSpan.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            runRateView.append(contentSpan);
                        } else
                            runRateView.setText("");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            public MatchHolder(View view) {
                itemView = view;
                matchNameView = view.findViewById(R.id.match_name);
                liveContainer = view.findViewById(R.id.match_live_container);
                matchStatusView = view.findViewById(R.id.match_status);
                statusContainer = view.findViewById(R.id.match_status_container);
                statusIcon = view.findViewById(R.id.match_status_icon);
                team1Logo = view.findViewById(R.id.team1_logo);
                team2Logo = view.findViewById(R.id.team2_logo);
                fullTeam1View = view.findViewById(R.id.full_team1);
                fullTeam2View = view.findViewById(R.id.full_team2);
                shortTeam1View = view.findViewById(R.id.short_team1);
                shortTeam2View = view.findViewById(R.id.short_team2);
                test1Layout = view.findViewById(R.id.test1_layout);
                test2Layout = view.findViewById(R.id.test2_layout);
                main1Layout = view.findViewById(R.id.main1_layout);
                main2Layout = view.findViewById(R.id.main2_layout);
                test1ScoreView = view.findViewById(R.id.test1_score);
                test2ScoreView = view.findViewById(R.id.test2_score);
                test1OverView = view.findViewById(R.id.test1_over);
                test2OverView = view.findViewById(R.id.test2_over);
                main1ScoreView = view.findViewById(R.id.main1_score);
                main2ScoreView = view.findViewById(R.id.main2_score);
                main1OverView = view.findViewById(R.id.main1_over);
                main2OverView = view.findViewById(R.id.main2_over);
                yetToBatView = view.findViewById(R.id.yet_to_bat);
                commentView = view.findViewById(R.id.comment);
                runRateView = view.findViewById(R.id.run_rate);
                oddsLayout = view.findViewById(R.id.odds_layout);
                oddsTeamView = view.findViewById(R.id.odds_team);
                redOddsView = view.findViewById(R.id.red_odds);
                blueOddsView = view.findViewById(R.id.blue_odds);
                team1Indicator = view.findViewById(R.id.team1_indicator);
                team2Indicator = view.findViewById(R.id.team2_indicator);
            }
        }

        public class SeriesGroupHolder {
            public LinearLayout liveView;
            public TextView titleView;
            public View arrowView;
            public boolean expanded = true;

            public SeriesGroupHolder(View view) {
                titleView = view.findViewById(R.id.series_name);
                arrowView = view.findViewById(R.id.arrow);
                liveView = view.findViewById(R.id.series_live);
            }
        }
    }
}
