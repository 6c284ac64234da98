/*
 * Feeds a RecyclerView from a list of FixtureItem entries, each shown as a date header, a loading
 * row or a match card. getItemViewType picks the row kind from the item's flags,
 * onCreateViewHolder inflates the layout for that kind, and onBindViewHolder fills it from the
 * same list position. The list is held by reference, so entries the caller adds or removes show up
 * once the adapter is notified. Tapping a match card opens the live match screen with the item's
 * details and the showAds flag.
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
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * View type for date header rows; match rows use 1 and loading rows use 2, written as literals
	 * in getItemViewType and onCreateViewHolder.
	 */
	public static int TYPE_DATE = 0;
	/**
	 * Shared with the caller, not copied; adapter positions index straight into it.
	 */
	public final ArrayList<FixtureItem> matches;
	/**
	 * Passed on to the match screen as the adsVisibility extra on each card tap.
	 */
	public boolean showAds;

	/**
	 * Looks up the card's subviews once per inflated view so that binding does not repeat
	 * findViewById; context is kept for the toast and startActivity in the click handler.
	 */
	public class MatchViewHolder extends RecyclerView.ViewHolder {
		public Context context;
		public TextView seriesName;
		public TextView matchName;
		public TextView timeText;
		public TextView venueText;
		public TextView team1Name;
		public TextView team2Name;
		public TextView resultText;
		public SimpleDraweeView team1Logo;
		public SimpleDraweeView team2Logo;
		public View rootView;

		public MatchViewHolder(View view) {
			super(view);
			this.context = view.getContext();
			this.seriesName = (TextView) view.findViewById(R.id.series_name_in_view);
			this.matchName = (TextView) view.findViewById(R.id.match_name_in_view);
			this.timeText = (TextView) view.findViewById(R.id.time_match_in_view);
			this.venueText = (TextView) view.findViewById(R.id.venue_match_in_view);
			this.team1Name = (TextView) view.findViewById(R.id.team1_name_in_view);
			this.team2Name = (TextView) view.findViewById(R.id.team2_name_in_view);
			this.resultText = (TextView) view.findViewById(R.id.match_result_in_view);
			this.team1Logo = (SimpleDraweeView) view.findViewById(R.id.team1_logo_in_view);
			this.team2Logo = (SimpleDraweeView) view.findViewById(R.id.team2_logo_in_view);
			this.rootView = view;
		}
	}

	public class LoadingViewHolder extends RecyclerView.ViewHolder {
		public LoadingViewHolder(View itemView) {
			super(itemView);
		}
	}

	public class DateViewHolder extends RecyclerView.ViewHolder {
		public TextView dateText;

		public DateViewHolder(View view) {
			super(view);
			this.dateText = (TextView) view.findViewById(R.id.date_in_upcoming_view);
		}
	}

	public MatchListAdapter(ArrayList<FixtureItem> matches, boolean showAds) {
		this.matches = matches;
		this.showAds = showAds;
	}

	@Override
	public int getItemViewType(int position) {
		// The date header flag wins if both flags are set; an item with neither flag is a match
		// card (type 1).
		if (this.matches.get(position).isDateHeader) {
			return TYPE_DATE;
		}
		if (this.matches.get(position).isLoading) {
			return 2;
		}
		return 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Any type other than 1 or TYPE_DATE falls through to the loading layout, which covers
		// type 2.
		if (viewType == 1) {
			view = inflater.inflate(R.layout.match_upcoming_view, parent, false);
			return new MatchViewHolder(view);
		} else if (viewType == TYPE_DATE) {
			view = inflater.inflate(R.layout.date_upcoming_view, parent, false);
			return new DateViewHolder(view);
		} else {
			view = inflater.inflate(R.layout.loading_item, parent, false);
			return new LoadingViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final FixtureItem item = this.matches.get(position);
		if (holder instanceof MatchViewHolder) {
			// If dateTime does not parse, the raw string is shown instead; a value with time
			// 19:30:00 is shown as 07:30 PM under an English default locale.
			String timeString = item.dateTime;
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
				timeString = sdf.format(dateFormat.parse(timeString));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// A blank result hides the result line, though its text is still set below; result
			// must not be null, since trim is called on it.
			if (item.result.trim().equals("")) {
				((MatchViewHolder) holder).resultText.setVisibility(View.GONE);
			} else {
				((MatchViewHolder) holder).resultText.setVisibility(View.VISIBLE);
			}
			((MatchViewHolder) holder).seriesName.setText(item.seriesName);
			((MatchViewHolder) holder).matchName.setText(item.matchTitle + " " + item.getMatchType());
			((MatchViewHolder) holder).venueText.setText(item.venue);
			((MatchViewHolder) holder).timeText.setText(timeString);
			((MatchViewHolder) holder).team1Name.setText(item.team1Full);
			((MatchViewHolder) holder).team2Name.setText(item.team2Full);
			((MatchViewHolder) holder).team1Logo.setImageURI(item.team1Flag);
			((MatchViewHolder) holder).resultText.setText(item.result);
			((MatchViewHolder) holder).team2Logo.setImageURI(item.team2Flag);
			((MatchViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
				// A new listener is attached on every bind and captures this position's item, so a
				// recycled card opens the match it now shows.
				@Override
				public void onClick(View v) {
					// A blank match key shows a short toast instead of opening the
					// match screen. Otherwise the item's fields and showAds are passed as extras.
					if (item.matchKey.trim().equals("")) {
						Toast.makeText(((MatchViewHolder) holder).context, "Match unavailable", Toast.LENGTH_SHORT).show();
					} else {
						((MatchViewHolder) holder).context.startActivity(new Intent(((MatchViewHolder) holder).context, NewLiveMatchActivity.class).putExtra("key", item.matchKey).putExtra("type", item.getTypeCode()).putExtra("team1", item.team1).putExtra("team2", item.team2).putExtra("team1_full", item.team1Full).putExtra("team2_full", item.team2Full).putExtra("flag1", item.team1Flag).putExtra("flag2", item.team2Flag).putExtra("status", item.status).putExtra("adsVisibility", MatchListAdapter.this.showAds));
					}
					// Logged on every tap, whether the match screen opened or the toast was shown.
					Log.d("clicked", "yasss");
				}
			});
		} else if (holder instanceof DateViewHolder) {
			((DateViewHolder) holder).dateText.setText(item.dateTime);
		}
	}

	@Override
	public int getItemCount() {
		// Counts header and loading rows as well as matches, since they all share one list.
		return this.matches.size();
	}
}
