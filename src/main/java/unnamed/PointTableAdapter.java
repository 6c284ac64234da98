/*
 * Feeds a list from seven parallel arrays, with a column-header row at position 0 ahead of the
 * teams. Position p therefore maps to array index p - 1. Both kinds of row go through
 * PointsTableAdapter.bindColumns in the order team, played, won, lost, no result, points, net run
 * rate.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tallero.cricketline.cricketlive.R;

/** PointTableInnerActivity's table: a column-header row, then one row per team from the parallel arrays. */
public class PointTableAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Parallel by index: entry i of every array belongs to the same team. An array shorter than
     * teams throws when that team's row is drawn.
     */
    public final String[] teams, draws, matches, points, losses, netRunRates, wins;

    public PointTableAdapter(Context context, String[] teams, String[] draws, String[] matches, String[] points,
                             String[] losses, String[] netRunRates, String[] wins) {
        this.context = context;
        this.teams = teams;
        this.draws = draws;
        this.matches = matches;
        this.points = points;
        this.losses = losses;
        this.netRunRates = netRunRates;
        this.wins = wins;
    }

    @Override
    public int getCount() {
        // One extra row for the header. With zero teams the list shows only the header.
        return teams.length + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the header and has no item.
        return position == 0 ? null : teams[position - 1];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused as is. The header and the teams share one layout, and all
        // seven columns are rewritten on each call.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.points_table_row, parent, false);
        }
        int i = position - 1;
        if (i < 0) {
            PointsTableAdapter.bindColumns(view, "Team", "P", "W", "L", "NR", "Pts", "NRR");
        } else {
            // The draws array fills the NR column.
            PointsTableAdapter.bindColumns(view, teams[i], matches[i], wins[i], losses[i], draws[i], points[i], netRunRates[i]);
        }
        return view;
    }
}
