/*
 * Shows a cricket match scorecard as an expandable list, with one header group per innings and a
 * trailing group that inflates native_ad_view. The data is a JSON tree read under
 * "scorecards/<matchId>". refresh registers listener for one read; it is triggered by a swipe or
 * by the fragment becoming visible. The listener's onDataChange hands the tree to parseScorecard,
 * which rebuilds the four InningsGroup slots in group and then notifies ScorecardAdapter. The
 * adapter derives every group and child row from group and isParsed alone, by position arithmetic,
 * so group is the state shared between parsing and display. onActivityCreated must run before
 * refresh, since it creates refreshLayout, the query and listener; onPause detaches listener
 * again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallero.cricketline.cricketlive.MyApplication;
import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.NewLiveMatchActivity;

import java.util.ArrayList;

/**
 * The row and holder classes below are non-static inner classes, so each instance is tied to this
 * fragment and can read group, isParsed and getActivity().
 */
public class ScorecardFragment extends Fragment {
    /**
     * Set in onActivityCreated: AdConfig.databaseUrl, or the application's own database URL when
     * that value is "no_url".
     */
    public String url;

    /**
     * Its spinner stays on from refresh until the listener gets data or an error, and
     * setUserVisibleHint checks it so a second request is not started while one is pending.
     */
    public SwipeRefreshLayout refreshLayout;

    public ExpandableListView expandableListView;

    public ScorecardAdapter scorecardAdapter;

    /**
     * One slot per innings, up to four, indexed by tid in parseScorecard. A slot counts as filled
     * only when both teamName and batsmen are non-empty; getGroupCount and getGroupType rely on
     * this. Slots start with empty strings and lists rather than null, so the adapter's equals("")
     * and size() checks work before any data arrives.
     */
    public InningsGroup[] group = {
            new InningsGroup(new ArrayList<BatsmanRow>(), new ArrayList<BowlerRow>(),"","","",""),
            new InningsGroup(new ArrayList<BatsmanRow>(), new ArrayList<BowlerRow>(),"","","",""),
            new InningsGroup(new ArrayList<BatsmanRow>(), new ArrayList<BowlerRow>(),"","","",""),
            new InningsGroup(new ArrayList<BatsmanRow>(), new ArrayList<BowlerRow>(),"","","","")};

    /**
     * Position of the open group, or -1 before any group has been expanded; the expand listener
     * uses it to keep at most one group open.
     */
    public int expandedGroup = -1;

    /**
     * Query for this match's scorecard, built once in onActivityCreated; it is null before that,
     * which onPause checks.
     */
    public DataQuery scorecardDataFetcher;

    /**
     * Receives the result of each single read: data goes to parseScorecard, and both the data and
     * the error path stop the spinner.
     */
    public ResponseListener listener;

    /**
     * Copied from NewLiveMatchActivity.key when the activity is created; it names the child node
     * read under "scorecards".
     */
    public String matchId;

    /**
     * False until the first response reaches parseScorecard. The placeholder group shows "Loading"
     * while it is false, and "Scorecard not available" once it is true and the first innings still
     * has no batsmen.
     */
    public boolean isParsed = false;

    /**
     * Needs onActivityCreated to have run first, since refreshLayout and scorecardDataFetcher are
     * null until then.
     */
    public void refresh() {

        refreshLayout.setRefreshing(true);

        // register a read of the scorecard whose result goes to listener
        scorecardDataFetcher.addListenerForSingleValueEvent(listener);

    }


    /**
     * Scratch values for the innings being parsed. parseScorecard gives batting and bowling new
     * lists for each innings and then stores them in group[tid], so no two slots share a list.
     */
    public String teamName = "";
    public ArrayList<BatsmanRow> batting = new ArrayList<>();
    public ArrayList<BowlerRow> bowling = new ArrayList<>();

    /**
     * One batting line. Row 0 of each innings' list is a header built with the six-argument
     * constructor, whose strings ("B", "4s", "SR") fill the same columns as the numbers.
     */
    public class BatsmanRow {
        public String batsmanName;

        public String balls;
        public String fours;
        public String runs;
        public String sixes;
        public String dismissal = "";

        public String strikeRate;
        /**
         * Builds a row from raw scorecard strings and derives strikeRate as runs / balls * 100, to
         * two decimals. For example, 45 runs off 30 balls gives 1.5 * 100, shown as "150.00". The
         * result is "-" if balls is not an integer, if runs does not parse, or if balls is zero
         * (that case throws on purpose to reach the same catch).
         */
        public BatsmanRow(String name, String balls, String fours, String runs, String sixes) {
            batsmanName = name;
            // the name may carry the dismissal on a second line
            String[] splitName = name.split("\n");

            // Without a newline the whole text stays the name and dismissal keeps its default "",
            // which makes getChildView hide the out-status view.
            if (splitName.length > 1) {
                batsmanName = splitName[0];
                dismissal = splitName[1];
            }

            this.balls = balls;
            this.fours = fours;
            this.runs = runs;
            this.sixes = sixes;
            try{
                int ballPlayed = Integer.parseInt(balls);
                double score = Double.parseDouble(runs);

                if (ballPlayed == 0) {
                    throw (new Exception());
                }
                this.strikeRate = String.format("%.2f", (score / ballPlayed) * 100);
            }catch (Exception e){
                strikeRate = "-";
            }
        }
        /**
         * Takes every value as given, with no name split and no computation; parseScorecard uses
         * it only for header rows, so dismissal stays "" and the header shows no out status.
         */
        public BatsmanRow(String name, String balls, String fours, String runs, String sixes, String str){
            batsmanName = name;
            this.balls = balls;
            this.fours = fours;
            this.runs = runs;
            this.sixes = sixes;
            this.strikeRate = str;
        }

    }

    /**
     * One bowling line; as with BatsmanRow, row 0 of each innings' list is a header made with the
     * six-argument constructor.
     */
    public class BowlerRow {
        public String bowlerName;
        public String overs;
        public String maidens;
        public String runs;
        public String wickets;
        public String economy;
        /**
         * The maiden argument comes before overs; parseScorecard passes maiden, overs, run and
         * wickets in that order.
         */
        public BowlerRow(String name, String maiden, String overs, String runs, String wickets) {
            bowlerName = name;
            this.maidens = maiden;
            this.overs = overs;
            this.runs = runs;
            this.wickets = wickets;
            try {
                double over = Double.parseDouble(overs);
                double totalRuns = Double.parseDouble(runs);
                // Overs are written as "overs.balls". Example: "3.4" gives 4 + 3*6 = 22 balls, and
                // 30 runs gives 30*6/22, shown as "8.18". A value that does not parse, or no ball
                // bowled, gives "-".
                int intOver = (int)over;
                // overs are written as "overs.balls"
                int ballsBowled = (int)((over * 10) % 10 + intOver*6);
                // With ballsBowled at 0 this is a double divided by zero, which gives Infinity or
                // NaN rather than an exception; the check on the next line is what turns that case
                // into "-".
                double runsPerOver = (totalRuns*6)/ballsBowled;

                this.economy = ballsBowled == 0 ? "-" : String.format("%2.2f", runsPerOver);
            }
            catch (Exception e) {
                this.economy = "-";
            }

        }
        /**
         * Stores the given economy string unchanged; parseScorecard uses it only for the "Bowler
         * Name" header, so "O" and "R" are never parsed as numbers.
         */
        public BowlerRow(String name, String maiden, String overs, String runs, String wickets, String economy){
            bowlerName = name;
            this.maidens = maiden;
            this.overs = overs;
            this.runs = runs;
            this.wickets = wickets;
            this.economy = economy;
        }
    }

    /**
     * One fall-of-wicket entry. The first entry of each innings' list is the column header, and
     * for later entries score already carries the wicket number, such as "2-45".
     */
    public class WicketRow {
        public String name;
        public String score;
        public String over;
        public WicketRow (String name, String score, String over) {
            this.name = name;
            this.score = score;
            this.over = over;
        }
    }
    /**
     * Everything shown for one innings. batsmen and bowlers start with a header row only when the
     * source had at least one entry, while wickets gets its header whenever its section is read.
     * total, extras and yetToBat are "" when the source has no such key.
     */
    public class InningsGroup{
        public ArrayList<BatsmanRow> batsmen;
        public ArrayList<BowlerRow> bowlers;
        /**
         * Starts empty so getChildrenCount can read its size before any parse; an empty list, or
         * one holding only the header, leaves out the fall-of-wickets section.
         */
        public ArrayList<WicketRow> wickets = new ArrayList<>();
        public String teamName;
        public String extras;
        public String total;
        public String yetToBat;
        public InningsGroup(ArrayList<BatsmanRow> batsmen,ArrayList<BowlerRow> bowlers, String teamName, String extras, String total, String yetToBat){
            this.batsmen = batsmen;
            this.bowlers = bowlers;
            this.teamName = teamName;
            this.extras = extras;
            this.total = total;
            this.yetToBat = yetToBat;
        }
    }
    /**
     * Maps group onto list rows purely by position. getChild and getGroup return null, the ids are
     * 0 and hasStableIds is false, so every row is bound from group each time it is shown.
     */
    public class ScorecardAdapter extends BaseExpandableListAdapter{
        public Context context;
        public LayoutInflater layoutInflater;

        public ScorecardAdapter(Context context){
            this.context = context;
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Nothing reads a child object; getChildView binds rows straight from group.
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {


            return null;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }
        // child rows: batting heading, batsmen, extras/total, yet to bat, bowling heading, bowlers,
        // fall of wickets heading, wickets
        @Override
        public int getChildType(int groupPosition, int childPosition) {

            // With b batting rows and w bowling rows (headers included), the headings sit at 0,
            // b+3 and b+w+4. For b = 3, w = 2 and three wicket rows: 0 Batting, 1-3 batsmen, 4
            // extras/total, 5 yet to bat, 6 Bowling, 7-8 bowlers, 9 Fall Of Wickets, 10-12
            // wickets.
            if(childPosition == 0 || childPosition == group[groupPosition].batsmen.size() + 3)
                return 0;
            if (childPosition == group[groupPosition].batsmen.size() + group[groupPosition].bowlers.size() + 4)
                return 0;
            // Type 3 is the yet-to-bat line at b+2; type 2, just before it at b+1, is the
            // extras/total line.
            if(childPosition == group[groupPosition].batsmen.size() + 2)
                return 3;

            if(childPosition == group[groupPosition].batsmen.size()+ 1)
                return 2;
            // Anything after the fall-of-wickets heading is a wicket row; getChildrenCount keeps
            // positions within the wicket list.
            if(childPosition > group[groupPosition].batsmen.size() + group[groupPosition].bowlers.size() + 4)
                return 4;

            // Batting and bowling rows share type 1 and one layout; getChildView tells them apart
            // by position.
            if (childPosition > 0 && childPosition <= group[groupPosition].batsmen.size())
                return 1;

            if (childPosition > group[groupPosition].batsmen.size()+ 3 && childPosition <= group[groupPosition].batsmen.size() + group[groupPosition].bowlers.size() + 3)
                return 1;
            // Every non-negative position matches one of the cases above, so this is reached only
            // for a negative position.
            return -1;
        }

        @Override
        public int getChildTypeCount() {
            // Covers the five values 0 to 4 that getChildType returns for real rows, so the list
            // recycles a view only into a row of the same type.
            return 5;
        }
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // A recycled convertView is reused as is, so binding relies on the list recycling
            // views only within the type reported here; each case below touches only the holder
            // fields its own layout set.
            int type = getChildType(groupPosition, childPosition);
            ChildHolder holder;
            if (convertView != null && convertView.getTag() instanceof ChildHolder) {
                holder = (ChildHolder) convertView.getTag();


            } else {
                holder = new ChildHolder();

                switch (type) {
                    case 0:
                        convertView = this.layoutInflater.inflate(R.layout.heading_score_card, parent, false);
                        holder.headingText = convertView.findViewById(R.id.scorecard_heading);
                        holder.ballImage = convertView.findViewById(R.id.ball_wicket_image);

                        break;
                    case 1:
                        convertView = this.layoutInflater.inflate(R.layout.player_list_scorecard, parent, false);
                        holder.batsmanName = convertView.findViewById(R.id.player_name);
                        holder.outStatus = convertView.findViewById(R.id.outstatus);
                        holder.runsOvers = convertView.findViewById(R.id.runs_overs);
                        holder.balls = convertView.findViewById(R.id.balls_maidens);
                        holder.fours = convertView.findViewById(R.id.fours_runs);
                        holder.sixes = convertView.findViewById(R.id.sixes_wickets);
                        holder.strikeRate = convertView.findViewById(R.id.strikerate_economy);
                        holder.rowContainer = convertView.findViewById(R.id.player_container);
                        break;
                    case 2:
                        convertView = this.layoutInflater.inflate(R.layout.extra_total_scorecard, parent, false);
                        holder.extrasContainer = convertView.findViewById(R.id.extra_total_container);
                        holder.extrasLabel = convertView.findViewById(R.id.container_name);
                        holder.totalValue = convertView.findViewById(R.id.value);
                        break;
                    case 3:
                        convertView = this.layoutInflater.inflate(R.layout.tobat_fow_scorecard, parent, false);
                        holder.fowContainer = convertView.findViewById(R.id.tobat_fow_container);
                        holder.fowItem = convertView.findViewById(R.id.container_item);
                        break;
                    case 4:
                        convertView = this.layoutInflater.inflate(R.layout.wicket_list_scorecard, parent, false);
                        holder.batsmanName = convertView.findViewById(R.id.batsman_name_wicket);
                        holder.fours = convertView.findViewById(R.id.score_wicket);
                        holder.runsOvers = convertView.findViewById(R.id.over_wicket);
                        // Wicket rows reuse the batsmanName, fours and runsOvers holder fields for
                        // name, score and over; the root view itself takes the row background.
                        holder.rowContainer = (LinearLayout) convertView;
                        break;
                }

                convertView.setTag(holder);
            }
            switch (type){
                case 0:

                    // The heading text and icon are picked by position: 0 is Batting, b+3 is
                    // Bowling, and the only other heading, b+w+4, is Fall Of Wickets.
                    if(childPosition == 0){
                        holder.headingText.setText("Batting");
                        holder.ballImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.home_icon));
                    }else if(childPosition == group[groupPosition].batsmen.size()+3) {
                        holder.headingText.setText("Bowling");
                        holder.ballImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.home_2_svg));
                    }
                    else {
                        holder.headingText.setText("Fall Of Wickets");
                        holder.ballImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_wickets_2));
                    }
                    break;
                case 1:
                    // Positions up to b are batting rows, and childPosition - 1 is the list index,
                    // so position 1 shows the header row.
                    if(childPosition <= group[groupPosition].batsmen.size()) {
                        BatsmanRow row = group[groupPosition].batsmen.get(childPosition - 1);
                        holder.batsmanName.setText(row.batsmanName);
                        holder.runsOvers.setText(row.runs);
                        holder.balls.setText(row.balls);
                        holder.fours.setText(row.fours);
                        holder.sixes.setText(row.sixes);
                        holder.strikeRate.setText(row.strikeRate);
                        // The out-status view is hidden for the header and for any row whose name
                        // had no second line, and shown again on a recycled view when needed.
                        if (row.dismissal.equals("")) {
                            holder.outStatus.setVisibility(View.GONE);
                        } else {
                            holder.outStatus.setVisibility(View.VISIBLE);
                            holder.outStatus.setText(row.dismissal);
                        }
                        // Index 0, the header, gets a flat grey background; later rows alternate,
                        // with even indexes light grey and odd indexes white.
                        if (childPosition - 1 == 0) {
                            holder.rowContainer.setBackgroundColor(Color.parseColor("#efefef"));
                        } else if ((childPosition - 1) % 2 == 0 && childPosition != 0) {
                            holder.rowContainer.setBackground(getActivity().getResources().getDrawable(R.drawable.bottom_rounded_light_grey_grey_background));
                        } else {
                            holder.rowContainer.setBackground(getActivity().getResources().getDrawable(R.drawable.bottom_rounded_white_grey_background));
                        }
                        break;
                    }
                    else if (childPosition <= group[groupPosition].batsmen.size() + group[groupPosition].bowlers.size() + 4) {
                        // The bowler index is childPosition - (b+4); with b = 3, position 7 gives
                        // index 0, the header row.
                        BowlerRow row = group[groupPosition].bowlers.get(childPosition - (group[groupPosition].batsmen.size() + 4));
                        holder.batsmanName.setText(row.bowlerName);
                        holder.runsOvers.setText(row.overs);
                        holder.balls.setText(row.maidens);
                        holder.fours.setText(row.runs);
                        holder.sixes.setText(row.wickets);
                        holder.strikeRate.setText(row.economy);
                        holder.outStatus.setVisibility(View.GONE);
                        if ((childPosition - (group[groupPosition].batsmen.size() + 4)) == 0) {
                            holder.rowContainer.setBackgroundColor(Color.parseColor("#efefef"));
                        } else if ((childPosition - (group[groupPosition].batsmen.size() + 2)) % 2 == 0) {
                            holder.rowContainer.setBackground(getActivity().getResources().getDrawable(R.drawable.bottom_rounded_light_grey_grey_background));
                        } else  {
                            holder.rowContainer.setBackground(getActivity().getResources().getDrawable(R.drawable.bottom_rounded_white_grey_background));
                        }
                    }
                    break;
                case 2:

                    // With no total the whole extras/total row is hidden, even if extras is set.
                    if(group[groupPosition].total.equals("")) {
                        holder.extrasContainer.setVisibility(View.GONE);
                        break;
                    }
                    else{
                        holder.extrasContainer.setVisibility(View.VISIBLE);
                        String lab = "";
                        // When extras is "" the label is empty and only the total shows.
                        lab += group[groupPosition].extras.equals("") ? "" : "Extras: " + group[groupPosition].extras;
                        holder.extrasLabel.setText(lab);
                        String val = "";
                        val += group[groupPosition].total.equals("") ? "" : "Total: " + group[groupPosition].total;
                        holder.totalValue.setText(val);
                        break;
                    }
                case 3:
                    // The yet-to-bat text is set even when the row is hidden, so a recycled view
                    // never keeps text from another innings.
                    if(group[groupPosition].yetToBat.equals(""))
                        holder.fowContainer.setVisibility(View.GONE);
                    else{
                        holder.fowContainer.setVisibility(View.VISIBLE);
                    }
                    holder.fowItem.setText(group[groupPosition].yetToBat);
                    break;
                case 4:
                    // The wicket index is childPosition - w - b - 5. With b = 3 and w = 2,
                    // position 10 gives index 0, the "Batsman Name" header, which gets the flat
                    // grey background.
                    int position = childPosition - group[groupPosition].bowlers.size() - group[groupPosition].batsmen.size() - 5;
                    WicketRow row = group[groupPosition].wickets.get(position);
                    holder.batsmanName.setText(row.name);
                    holder.fours.setText(row.score);
                    holder.runsOvers.setText(row.over);
                    if(position == 0){
                        holder.rowContainer.setBackgroundColor(Color.parseColor("#efefef"));
                    }
                    else if (position % 2 == 0){
                        holder.rowContainer.setBackground(getActivity().getResources().getDrawable(R.drawable.bottom_rounded_light_grey_grey_background));
                    }
                    else{
                        holder.rowContainer.setBackground(getActivity().getResources().getDrawable(R.drawable.bottom_rounded_white_grey_background));
                    }

            }
            return convertView;

        }
        /**
         * One holder type serves all five child layouts; each layout fills only the fields it uses
         * and leaves the rest null.
         */
        public class ChildHolder{
            public TextView batsmanName;
            public TextView outStatus;
            public TextView runsOvers;
            public TextView balls;
            public TextView fours;
            public TextView sixes;
            public TextView strikeRate;
            public LinearLayout rowContainer;
            public ConstraintLayout extrasContainer;
            public TextView extrasLabel;
            public TextView totalValue;
            public TextView fowItem;
            public LinearLayout fowContainer;
            public TextView headingText;
            public ImageView ballImage;
        }
        @Override
        public int getChildrenCount(int groupPosition) {
            // The last group, the trailing native_ad_view group, always gets no children. The
            // check short-circuits before group[groupPosition], so position 4 never indexes the
            // four-slot array. size() > 1 requires at least one batsman besides the header. For
            // example, b = 3, w = 2 and three wicket rows give 3 + 2 + 4 + (3 + 1) = 13. With only
            // the header in wickets, the fall-of-wickets heading and rows are left out.
            if (groupPosition != getGroupCount()-1 && group[groupPosition].batsmen!= null && group[groupPosition].batsmen.size()>1){
                return group[groupPosition].batsmen.size() + group[groupPosition].bowlers.size() + 4 + (group[groupPosition].wickets.size() > 1 ? group[groupPosition].wickets.size() + 1 : 0);
            }
            else
                return 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Nothing reads a group object; getGroupView binds from group directly.
            return null;
        }

        @Override
        public int getGroupCount() {
            // Counts the filled innings plus one, and a later innings counts only when every
            // earlier one is filled. Group 0 is always counted, showing either its innings or the
            // placeholder. Nothing filled or one innings gives 2, two innings give 3, and four
            // give 5; the last position is always a type-1 group.
            if (group[1].teamName.length()!= 0 && group[1].batsmen.size() != 0){
                if (group[2].teamName.length()!= 0 && group[2].batsmen.size() != 0){
                    if (group[3].teamName.length()!= 0 && group[3].batsmen.size() != 0)
                        return 5;
                    return 4;
                }
                return 3;
            }
            return 2;
        }



        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public int getGroupType(int groupPosition){
            int ans;
            // Type 0 is a filled innings header, 1 the native_ad_view layout, and 2 the "Loading"
            // / "Scorecard not available" placeholder. Only position 0 can be the placeholder, and
            // position 4 is always type 1.
            if (groupPosition == 0){
                if (group[0].batsmen.size() != 0 && group[0].teamName.length()!= 0)
                    ans = 0;
                else
                    ans = 2;
            } else if (groupPosition == 1){
                if (group[1].batsmen.size()!= 0 && group[1].teamName.length()!= 0)
                    ans = 0;
                else
                    ans = 1;
            } else if (groupPosition == 2){
                if (group[2].batsmen.size()!= 0 && group[2].teamName.length()!= 0)
                    ans = 0;
                else
                    ans = 1;
            } else if (groupPosition == 3){
                if (group[3].batsmen.size()!= 0 && group[3].teamName.length()!= 0)
                    ans = 0;
                else
                    ans = 1;
            } else{
                ans = 1;
            }

            return ans;
        }

        @Override
        public int getGroupTypeCount() {
            // Matches the three values getGroupType returns, so recycled group views stay within
            // one layout.
            return 3;
        }


        /**
         * Views of the score_card_groupitem layout, used by types 0 and 2; for type 1 they stay
         * null and are never read.
         */
        public class GroupHolder{


            public RelativeLayout container;
            public TextView teamName;
            public TextView teamTotal;
            public ImageView arrow;


        }
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            int type = getGroupType(groupPosition);
            ScorecardAdapter.GroupHolder holder;
            // Only a null convertView is inflated; a recycled one is taken with its tag, relying
            // on the list to recycle within the type from getGroupType. Types 0 and 2 share one
            // layout.
            if (convertView == null) {
                holder = new ScorecardAdapter.GroupHolder();
                switch (type) {
                    case 0:
                    case 2:
                        convertView = this.layoutInflater.inflate(R.layout.score_card_groupitem, parent, false);
                        holder.container = convertView.findViewById(R.id.group_container);
                        holder.teamName = convertView.findViewById(R.id.team_name);
                        holder.teamTotal = convertView.findViewById(R.id.team_total);
                        holder.arrow = convertView.findViewById(R.id.drop_down);
                        break;
                    case 1:
                        convertView = this.layoutInflater.inflate(R.layout.native_ad_view, parent, false);
                        break;

                }
                convertView.setTag(holder);
            } else {
                holder = (ScorecardAdapter.GroupHolder) convertView.getTag();

            }
            // getGroupType runs again here and gives the same value as type above, since group
            // does not change between the two calls.
            switch (getGroupType(groupPosition))
            {
                case 0:
                    holder.teamName.setText(group[groupPosition].teamName);
                    holder.teamTotal.setText(group[groupPosition].total.equals("") ?  "" : "Total: " + group[groupPosition].total);
                    // A group with no children gets no arrow. Otherwise the arrow and the rounded
                    // background show whether the group is open: a top-rounded shape when
                    // expanded, fully rounded when collapsed.
                    if (getChildrenCount(groupPosition) != 0){
                        if(isExpanded) {
                            holder.arrow.setImageResource(R.drawable.arrow_up_white);
                            holder.container.setBackground(getActivity().getResources().getDrawable(R.drawable.dark_grey_top_rounded));
                        }
                        else{
                            holder.arrow.setImageResource(R.drawable.arrow_down_white);
                            holder.container.setBackground(getActivity().getResources().getDrawable(R.drawable.dark_grey_rounded));
                        }
                    }else{
                        holder.arrow.setImageResource(0);
                    }
                    break;
                case 1:
                    break;
                case 2:
                    // Before any response the text is "Loading"; once a response has arrived and
                    // the first innings still has no batsmen, it is "Scorecard not available".
                    // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1), hence the version
                    // check.
                    if(isParsed){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            holder.teamName.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        }
                        holder.container.setBackgroundColor(Color.argb(0,0,0,0));
                        holder.teamName.setTextSize(20);
                        holder.teamName.setText("Scorecard not available");
                    }
                    else{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            holder.teamName.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        }
                        holder.container.setBackgroundColor(Color.argb(0,0,0,0));
                        holder.teamName.setTextSize(20);
                        holder.teamName.setText("Loading");
                    }
                    holder.arrow.setImageResource(0);
                    break;
            }


            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows are display-only, so no child can be selected.
            return false;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only inflates here; view lookups wait for onActivityCreated, which reads them through
        // getView().
        return inflater.inflate(R.layout.fragment_scorecard, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        matchId = NewLiveMatchActivity.key;
        url = AdConfig.databaseUrl;
        // "no_url" in the config means no URL is set, so the URL comes from the application object
        // instead.
        if (url.equals("no_url")){
            url = ((MyApplication)getActivity().getApplication()).getDatabaseUrl();
        }
        expandableListView = getView().findViewById(R.id.expandableListView);
        refreshLayout = getView().findViewById(R.id.scorecard_swipe_refresh_layout);
        // The spinner starts off and this method starts no read; the first one comes from
        // setUserVisibleHint(true) or a swipe.
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }


        });

        // Removes the dividers and the built-in group indicator; getGroupView draws its own arrow.
        expandableListView.setChildDivider(null);
        expandableListView.setDivider(null);
        expandableListView.setGroupIndicator(null);

        // Each refresh reads the whole node at scorecards/<matchId>.
        scorecardDataFetcher  = ApiClient.getInstance(url).getReference("scorecards").child(matchId);

        listener = new ResponseListener() {
            @Override
            public void onDataChange(JsonNode data) {
                // Parsing comes first, so the list is updated before the spinner stops.
                parseScorecard(data);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onCancelled(ResponseError error) {

                // On an error only the spinner stops; group keeps its previous contents and
                // isParsed is unchanged.
                refreshLayout.setRefreshing(false);
            }
        };

        // The adapter's inflater comes from the activity passed in here.
        scorecardAdapter = new ScorecardAdapter(getActivity());

        expandableListView.setAdapter(scorecardAdapter);

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                // Collapses the previously open group so at most one innings is open; expanding
                // the group that is already tracked leaves nothing to collapse.
                if (expandedGroup != -1 && i != expandedGroup){
                    expandableListView.collapseGroup(expandedGroup);
                }
                expandedGroup = i;
            }
        });

    }

    public void parseScorecard(JsonNode scorecard){
        try {

            // Set before anything can throw, so even a response that fails early turns "Loading"
            // into "Scorecard not available".
            isParsed = true;
            // innings are read in order; the first missing or unnamed team ends the list
            for(int tid=0;tid<4;tid++){
                if(!scorecard.hasChild("team" + (tid+1)))
                    break;
                teamName = scorecard.child("team" + (tid+1)).child("teamName").getValue().toString();
                if (teamName.equals(""))
                    break;
                batting = new ArrayList<>();
                bowling = new ArrayList<>();

                // a section that fails to parse is skipped, the others are still read
                try {
                    // Clears the three strings first, so a key missing from this response does not
                    // leave a value from an earlier refresh.
                    group[tid].total = "";
                    group[tid].extras = "";
                    group[tid].yetToBat = "";

                    if (scorecard.child("team" + (tid+1)).hasChild("total"))
                        group[tid].total = scorecard.child("team" + (tid+1)).child("total").getValue().toString();
                    if (scorecard.child("team" + (tid+1)).hasChild("extras")){
                        group[tid].extras = scorecard.child("team" + (tid+1)).child("extras").getValue().toString();
                    }
                    if (scorecard.child("team" + (tid+1)).hasChild("yet_to_bat"))
                        group[tid].yetToBat = scorecard.child("team" + (tid+1)).child("yet_to_bat").getValue().toString();
                    // Wickets are numbered by their order in FOW: fowCount starts at 1 and
                    // prefixes each score, so the second entry with score "45" becomes "2-45". The
                    // header row always goes in first. If any step throws, wickets is not stored
                    // and group[tid].wickets keeps its earlier list.
                    JsonNode fow = scorecard.child("team" + (tid+1)).child("FOW");

                    ArrayList<WicketRow> wickets = new ArrayList<>();
                    WicketRow r = new WicketRow("Batsman Name", "Score", "Over");
                    wickets.add(r);
                    int fowCount = 1;

                    for (JsonNode entry : fow.getChildren()) {

                        String i = entry.getKey().toString();
                        JsonNode fowEntry = fow.child(i);
                        r  = new WicketRow(fowEntry.child("name").getValue().toString(), fowCount + "-" + fowEntry.child("score").getValue().toString(), fowEntry.child("over").getValue().toString());
                        wickets.add(r);
                        fowCount += 1;
                    }

                    group[tid].wickets = wickets;

                } catch (Exception e) {
                }
                // The four cases differ only in the team key, which always equals "team" + (tid +
                // 1); each reads bowlers, then players. A failing entry ends its loop but keeps
                // the rows already added. The header goes in only before the first entry, so a
                // section with no entries leaves an empty list.
                switch (tid) {
                    case 0:
                        try {
                            JsonNode bowlers = scorecard.child("team1").child("bowlers");
                            for (JsonNode s : bowlers.getChildren()) {

                                if (bowling.size()==0){
                                    // The header uses the six-argument constructor, so "O" and "R"
                                    // are not parsed for an economy.
                                    bowling.add(new BowlerRow("Bowler Name","M","O", "R", "W", "ER"));
                                }
                                String index = s.getKey();
                                JsonNode bowler = bowlers.child(index).child("bowler");

                                BowlerRow row = new BowlerRow(bowler.child("bowlerName").getValue().toString(), bowler.child("maiden").getValue().toString(), bowler.child("overs").getValue().toString(),bowler.child("run").getValue().toString(), bowler.child("wickets").getValue().toString());
                                bowling.add(row);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            JsonNode players = scorecard.child("team1").child("players");
                            for (JsonNode s : players.getChildren()) {
                                if (batting.size()==0){
                                    // The six-argument constructor keeps "SR" as given and skips
                                    // the strike-rate computation and name split.
                                    BatsmanRow header = new BatsmanRow("Batsman Name","B","4s", "R", "6s", "SR");
                                    batting.add(header);
                                }
                                String index = s.getKey();
                                JsonNode player = players.child(index).child("player");

                                BatsmanRow row = new BatsmanRow(player.child("playerName").getValue().toString(), player.child("balls").getValue().toString(),player.child("fours").getValue().toString(),player.child("run").getValue().toString(),player.child("sixes").getValue().toString());
                                batting.add(row);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 1:
                        try {
                            JsonNode bowlers = scorecard.child("team2").child("bowlers");
                            for (JsonNode s : bowlers.getChildren()) {
                                if (bowling.size()==0){
                                    BowlerRow header = new BowlerRow("Bowler Name","M","O", "R", "W", "ER");
                                    bowling.add(header);
                                }
                                String index = s.getKey();
                                JsonNode bowler = bowlers.child(index).child("bowler");

                                BowlerRow row = new BowlerRow(bowler.child("bowlerName").getValue().toString(), bowler.child("maiden").getValue().toString(), bowler.child("overs").getValue().toString(),bowler.child("run").getValue().toString(), bowler.child("wickets").getValue().toString());
                                bowling.add(row);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            JsonNode players = scorecard.child("team2").child("players");
                            for (JsonNode s : players.getChildren()) {
                                if (batting.size()==0){
                                    BatsmanRow header = new BatsmanRow("Batsman Name","B","4s", "R", "6s", "SR");
                                    batting.add(header);
                                }
                                String index = s.getKey();
                                JsonNode player = players.child(index).child("player");

                                BatsmanRow row = new BatsmanRow(player.child("playerName").getValue().toString(), player.child("balls").getValue().toString(),player.child("fours").getValue().toString(),player.child("run").getValue().toString(),player.child("sixes").getValue().toString());
                                batting.add(row);
                            }

                        } catch (Exception e) {
                        }
                        break;
                    case 2:
                        try {
                            JsonNode bowlers = scorecard.child("team3").child("bowlers");
                            for (JsonNode s : bowlers.getChildren()) {
                                if (bowling.size()==0){
                                    BowlerRow header = new BowlerRow("Bowler Name","M","O", "R", "W", "ER");
                                    bowling.add(header);
                                }
                                String index = s.getKey();
                                JsonNode bowler = bowlers.child(index).child("bowler");
                                BowlerRow row = new BowlerRow(bowler.child("bowlerName").getValue().toString(), bowler.child("maiden").getValue().toString(), bowler.child("overs").getValue().toString(),bowler.child("run").getValue().toString(), bowler.child("wickets").getValue().toString());
                                bowling.add(row);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            JsonNode players = scorecard.child("team3").child("players");
                            for (JsonNode s : players.getChildren()) {
                                if (batting.size()==0){
                                    BatsmanRow header = new BatsmanRow("Batsman Name","B","4s", "R", "6s", "SR");
                                    batting.add(header);
                                }
                                String index = s.getKey();
                                JsonNode player = players.child(index).child("player");

                                BatsmanRow row = new BatsmanRow(player.child("playerName").getValue().toString(), player.child("balls").getValue().toString(),player.child("fours").getValue().toString(),player.child("run").getValue().toString(),player.child("sixes").getValue().toString());
                                batting.add(row);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 3:
                        try {
                            JsonNode bowlers = scorecard.child("team4").child("bowlers");
                            for (JsonNode s : bowlers.getChildren()) {
                                if (bowling.size()==0){
                                    BowlerRow header = new BowlerRow("Bowler Name","M","O", "R", "W", "ER");
                                    bowling.add(header);
                                }
                                String index = s.getKey();
                                JsonNode bowler = bowlers.child(index).child("bowler");
                                BowlerRow row = new BowlerRow(bowler.child("bowlerName").getValue().toString(), bowler.child("maiden").getValue().toString(), bowler.child("overs").getValue().toString(),bowler.child("run").getValue().toString(), bowler.child("wickets").getValue().toString());
                                bowling.add(row);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            JsonNode players = scorecard.child("team4").child("players");
                            for (JsonNode s : players.getChildren()) {
                                if (batting.size()==0){
                                    BatsmanRow header = new BatsmanRow("Batsman Name","B","4s", "R", "6s", "SR");
                                    batting.add(header);
                                }
                                String index = s.getKey();
                                JsonNode player = players.child(index).child("player");

                                BatsmanRow row = new BatsmanRow(player.child("playerName").getValue().toString(), player.child("balls").getValue().toString(),player.child("fours").getValue().toString(),player.child("run").getValue().toString(),player.child("sixes").getValue().toString());
                                batting.add(row);
                            }
                        } catch (Exception e) {
                        }
                }
                group[tid].batsmen = batting;
                // Both lists are stored even when empty. teamName is set last; together with a
                // non-empty batsmen list it marks the slot filled for the adapter.
                group[tid].bowlers = bowling;

                group[tid].teamName = teamName;

            }
            scorecardAdapter.notifyDataSetChanged();
            // getGroupCount()-2 skips the trailing type-1 group, so the latest filled innings
            // opens: with two innings the count is 3 and group 1 expands. The expand listener then
            // collapses any other open group.
            expandableListView.expandGroup(scorecardAdapter.getGroupCount()-2);

        }
        catch (Exception e){
            // isParsed is already set, so the list is told, and shows what was read so far
            scorecardAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts hidden; refreshLayout is still null here, so this call requests nothing.
        setUserVisibleHint(false);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();
        // Detaches listener when the fragment pauses; the next refresh, from a swipe or a
        // visibility change, registers it again.
        if(scorecardDataFetcher != null){
            if(listener != null)
            {
                scorecardDataFetcher.removeListener(listener);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        // Skips a new request while one is still showing the spinner, so repeated visibility
        // changes do not stack reads. Before onActivityCreated there is no view to refresh yet.
        if(isVisibleToUser && refreshLayout != null && !refreshLayout.isRefreshing()){
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
