/*
 * Drives a RecyclerView from a list of PointsTableRow, where each row's type picks both the view
 * created and how it is bound. LOADING rows get a bare ProgressBar and GROUP rows get the heading
 * layout. COLUMNS and TEAM rows share the row layout, filled by bindColumns, which
 * PointTableAdapter also uses.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallero.cricketline.cricketlive.R;

import java.util.ArrayList;

/** The point table tab's rows: a spinner while loading, then group headings, column headers and teams. */
public class PointsTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The seven column views in display order. bindColumns pairs texts[i] with COLUMN_IDS[i].
     */
    public static final int[] COLUMN_IDS = {R.id.points_team, R.id.points_played, R.id.points_won, R.id.points_lost,
            R.id.points_no_result, R.id.points_points, R.id.points_net_run_rate};
    public final ArrayList<PointsTableRow> rows;

    public PointsTableAdapter(ArrayList<PointsTableRow> rows) {
        this.rows = rows;
    }

    /** Fills a points_table_row with its seven column texts. */
    public static void bindColumns(View row, String... texts) {
        // Loops over the ids, not the texts. Fewer than seven texts throws
        // ArrayIndexOutOfBoundsException, and extra texts are ignored.
        for (int i = 0; i < COLUMN_IDS.length; i++) {
            ((TextView) row.findViewById(COLUMN_IDS[i])).setText(texts[i]);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row's type is used as the view type, so RecyclerView only recycles a view into a row
        // of the same type.
        return rows.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LOADING gets a new ProgressBar and GROUP inflates the heading. Every other type inflates
        // the row layout.
        View view = viewType == PointsTableRow.LOADING ? new ProgressBar(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(viewType == PointsTableRow.GROUP
                ? R.layout.points_table_heading : R.layout.points_table_row, parent, false);
        // An empty anonymous holder that caches nothing. Binding looks up its views through
        // itemView each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PointsTableRow row = rows.get(position);
        // A GROUP row casts its root view straight to TextView, so the heading layout's root must
        // be one.
        if (row.type == PointsTableRow.GROUP) {
            ((TextView) holder.itemView).setText(row.groupName);
        } else if (row.type == PointsTableRow.COLUMNS) {
            bindColumns(holder.itemView, "Team", "P", "W", "L", "NR", "Pts", "NRR");
        } else if (row.type == PointsTableRow.TEAM) {
            bindColumns(holder.itemView, row.teamName, row.played, row.won, row.lost, row.noResult, row.points, row.netRunRate);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
