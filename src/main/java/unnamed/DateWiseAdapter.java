/*
 * Shows a mixed list of fixture entries in a RecyclerView, rendering each as a date header, a
 * loading placeholder or a match card depending on its flags. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder formats times
 * and dates and fills the views. The list is held by reference, so callers change it and then
 * report the change through insertItem or removeItem. Tapping a match that has a key opens the
 * live match screen with the fixture's details and may show a loaded interstitial ad.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.NewLiveMatchActivity;
import com.facebook.ads.InterstitialAd;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DateWiseAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_DATE = 2;
    private static final int VIEW_TYPE_LOADING = 3;
    public ArrayList<FixtureItem> items;
    /**
     * Passed on to the live match screen as the adsVisibility extra; the interstitial shown on
     * click does not check it.
     */
    public boolean adsVisible;

    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView seriesName,matchName,matchTime, venue,team1Name, team2Name, matchResult;
        public SimpleDraweeView team1Logo, team2Logo;
        public Context context;

        public MatchViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            seriesName = (TextView) itemView.findViewById(R.id.series_name_in_view);
            matchName = (TextView) itemView.findViewById(R.id.match_name_in_view);
            matchTime = (TextView) itemView.findViewById(R.id.time_match_in_view);
            venue = (TextView) itemView.findViewById(R.id.venue_match_in_view);
            team1Name = (TextView) itemView.findViewById(R.id.team1_name_in_view);
            team2Name = (TextView) itemView.findViewById(R.id.team2_name_in_view);
            matchResult = (TextView) itemView.findViewById(R.id.match_result_in_view);
            team1Logo = (SimpleDraweeView) itemView.findViewById(R.id.team1_logo_in_view);
            team2Logo = (SimpleDraweeView) itemView.findViewById(R.id.team2_logo_in_view);
            this.itemView = itemView;

        }
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public DateViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.date_in_upcoming_view);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Keeps the caller's list without copying, so later changes to that list are what the adapter
     * shows.
     */
    public DateWiseAdapter(ArrayList<FixtureItem> items, boolean adsVisible) {
        this.items = items;
        this.adsVisible=adsVisible;
    }

    /**
     * Only notifies RecyclerView; the caller must already have inserted the entry into items at
     * this position.
     */
    public void insertItem(int position) {
        notifyItemInserted(position);
    }

    /**
     * Only notifies RecyclerView; the caller must already have removed the entry from items at
     * this position.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {

        // The date flag is checked first, so an entry flagged as both date and loading shows as a
        // date header.
        if(this.items.get(position).isDate){
            return VIEW_TYPE_DATE;
        }else if(this.items.get(position).isLoading){
            return VIEW_TYPE_LOADING;
        }else {
            return VIEW_TYPE_ITEM;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a view type outside the three codes, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.match_upcoming_view, parent, false);
            vh = new MatchViewHolder(view);
        } else if(viewType == VIEW_TYPE_DATE){
            View view = inflater.inflate(R.layout.date_upcoming_view, parent, false);
            vh = new DateViewHolder(view);
        }else if(viewType == VIEW_TYPE_LOADING){
            View view = inflater.inflate(R.layout.loading_item, parent, false);
            vh = new LoadingViewHolder(view);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final FixtureItem item = items.get(position);

        if(holder instanceof  MatchViewHolder){

            String match_date_time = item.startDate;
            String timeText = match_date_time;
            // Start times are read as yyyy-MM-dd HH:mm:ss and shown as 12-hour time, so a 14:05:00
            // start shows as 02:05 PM. Both formats use the device's default time zone and locale.
            SimpleDateFormat matchDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat matchTimeFormat = new SimpleDateFormat("hh:mm a");
            // If parsing fails, the raw start string is shown unchanged.
            try {
                Date date = matchDateTimeFormat.parse(match_date_time);
                timeText = matchTimeFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A blank or whitespace-only result hides the result line. Visibility is set both ways
            // because holders are recycled from other rows.
            if(item.result.trim().equals("")){
                ((MatchViewHolder) holder).matchResult.setVisibility(View.GONE);
            }else{
                ((MatchViewHolder) holder).matchResult.setVisibility(View.VISIBLE);
            }

            ((MatchViewHolder) holder).seriesName.setText(item.seriesName);
            ((MatchViewHolder) holder).matchName.setText(item.matchTitle + " "+ item.getMatchType());
            ((MatchViewHolder) holder).matchTime.setText(timeText);
            ((MatchViewHolder) holder).venue.setText(item.venue);
            ((MatchViewHolder) holder).team1Name.setText(item.team1Full);
            ((MatchViewHolder) holder).team2Name.setText(item.team2Full);
            ((MatchViewHolder) holder).matchResult.setText(item.result);
            ((MatchViewHolder) holder).team1Logo.setImageURI(item.team1Logo);
            ((MatchViewHolder) holder).team2Logo.setImageURI(item.team2Logo);
            ((MatchViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A blank key means there is no live match to open, so only a short toast
                    // appears.
                    if(item.key.trim().equals("")){
                        Toast.makeText(((MatchViewHolder) holder).context, "Match unavailable", Toast.LENGTH_SHORT).show();
                    }else{
                        ((MatchViewHolder) holder).context.startActivity(new Intent(((MatchViewHolder) holder).context,NewLiveMatchActivity.class).putExtra("key", item.key).putExtra("type", item.getTypeCode())
                                .putExtra("team1", item.team1).putExtra("team2", item.team2).putExtra("team1_full", item.team1Full).putExtra("team2_full",item.team2Full)
                                .putExtra("flag1",item.team1Logo).putExtra("flag2",item.team2Logo).putExtra("status",item.status).putExtra("adsVisibility",adsVisible));

                        // The interstitial is shown only after the activity starts, and only when
                        // one exists, has loaded and is not invalidated. Otherwise the click just
                        // opens the match.
                        InterstitialAd interstitialAd = AdManager.interstitialAd;
                        if(interstitialAd==null || !interstitialAd.isAdLoaded()){
                            return;
                        }
                        if(AdManager.interstitialAd.isAdInvalidated()){
                            return;
                        }
                        if (AdManager.interstitialAd.isAdLoaded()) {
                            AdManager.interstitialAd.show();
                            AdManager.logClick(((MatchViewHolder) holder).context,"YOUR_PLACEMENT_ID");
                            // Show the ad
                        }
                    }
                    Log.d("clicked", "yasss");
                }
            });

        }else if(holder instanceof DateViewHolder){

            // Header dates arrive as yyyy/MM/dd and show as a short weekday, the day and a short
            // month, upper-cased. On a parse error, the raw string is upper-cased instead.
            String start_date = item.startDate;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("EEE, d MMM");
            try {
                Date date = dateFormat.parse(item.startDate);
                start_date = dateFormat2.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            ((DateViewHolder) holder).dateText.setText(start_date.toUpperCase());
        }


    }

    @Override
    public int getItemCount() {
        // Counts every entry, headers and loading rows included, since each occupies one position.
        return items.size();
    }
}
