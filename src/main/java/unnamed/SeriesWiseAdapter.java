/*
 * Shows SeriesItem rows in a RecyclerView, choosing one of three layouts for each item: a heading,
 * a series row or a loading row. The item list is shared by reference, so callers change it
 * themselves and then call insertItem or removeItem to update the view.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.SeriesActivity;

import java.util.ArrayList;

/** The series-wise fixtures list: group headers, series rows (each opens SeriesActivity) and a loading row. */
public class SeriesWiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_SERIES = 1;
    private static final int VIEW_TYPE_HEADER = 2;
    private static final int VIEW_TYPE_LOADING = 3;
    public ArrayList<SeriesItem> items;
    /**
     * Only passed on to SeriesActivity as adsVisibility; this adapter shows no ads itself.
     */
    public boolean adsVisible;

    public SeriesWiseAdapter(ArrayList<SeriesItem> items, boolean adsVisible) {
        this.items = items;
        this.adsVisible = adsVisible;
    }

    /**
     * Only notifies the view. The caller must already have added the item to items at this
     * position, or the view and the list will disagree.
     */
    public void insertItem(int position) {
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        SeriesItem item = items.get(position);
        // isLoading is checked first, so an item with both flags set is treated as a loading row.
        return item.isLoading ? VIEW_TYPE_LOADING : item.isHeader ? VIEW_TYPE_HEADER : VIEW_TYPE_SERIES;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == VIEW_TYPE_SERIES ? R.layout.series_wise_item
                : viewType == VIEW_TYPE_HEADER ? R.layout.series_wise_header : R.layout.loading_item;
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SeriesItem item = items.get(position);
        View view = holder.itemView;
        // Loading rows are left as inflated. Heading rows and series rows fill different views,
        // matching the layout chosen in onCreateViewHolder.
        if (item.isHeader) {
            ((TextView) view.findViewById(R.id.series_group_in_view)).setText(item.group);
        } else if (!item.isLoading) {
            ((TextView) view.findViewById(R.id.series_name_in_row)).setText(item.seriesName);
            ((TextView) view.findViewById(R.id.series_period_in_row)).setText(item.timePeriod);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    // item is captured as final, so a tap opens the series that was bound here.
                    // Rebinding the holder sets a new listener.
                    context.startActivity(new Intent(context, SeriesActivity.class).putExtra("id", item.id)
                            .putExtra("name", item.seriesName).putExtra("adsVisibility", adsVisible));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
