/*
 * RecyclerView adapter over a TeamItem list that the caller owns and changes. Items with isLoading
 * set use the loading layout and bind nothing. Every other item shows its name and flag, and a
 * click on it starts TeamMatchesActivity with the team's id, its name and the adsVisible flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.TeamMatchesActivity;

import java.util.ArrayList;

/** The team-wise fixtures list: team rows (each opens TeamMatchesActivity) and a loading row. */
public class TeamWiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_TEAM = 1;
    /**
     * The two values only need to differ, because onCreateViewHolder gives any type other than
     * VIEW_TYPE_TEAM the loading layout.
     */
    private static final int VIEW_TYPE_LOADING = 3;
    public ArrayList<TeamItem> items;
    public boolean adsVisible;

    public TeamWiseAdapter(ArrayList<TeamItem> items, boolean adsVisible) {
        this.items = items;
        this.adsVisible = adsVisible;
    }

    /**
     * This method only notifies the view. The caller must already have put the item at position
     * into items, since getItemCount reads items.size().
     */
    public void insertItem(int position) {
        notifyItemInserted(position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isLoading ? VIEW_TYPE_LOADING : VIEW_TYPE_TEAM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == VIEW_TYPE_TEAM ? R.layout.team_wise_item : R.layout.loading_item;
        // The anonymous subclass exists because RecyclerView.ViewHolder is abstract. It holds only
        // the row view, and child views are looked up on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TeamItem item = items.get(position);
        // A loading row has no text or image to fill.
        if (item.isLoading) {
            return;
        }
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.team_name_in_row)).setText(item.name);
        ((SimpleDraweeView) view.findViewById(R.id.team_flag_in_row)).setImageURI(item.flag);
        // The listener is set again on every bind and captures this position's item, so a recycled
        // view opens the team it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // The receiving screen reads the extras "id", "team" and "adsVisibility".
                // adsVisible is read from the field when the click happens.
                context.startActivity(new Intent(context, TeamMatchesActivity.class).putExtra("id", item.id)
                        .putExtra("team", item.name).putExtra("adsVisibility", adsVisible));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
