/*
 * Lists series names for PointTableActivity from two parallel arrays, ids and names, matched by
 * position. Tapping a row starts PointTableInnerActivity with that series' id as an int and its
 * name.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.PointTableActivity;
import com.tallero.cricketline.cricketlive.activity_s.PointTableInnerActivity;

/** PointTableActivity's series list; a row opens that series' point table. */
public class SeriesListAdapter extends BaseAdapter {
    public final PointTableActivity activity;
    /**
     * Both arrays must be the same length, because getCount uses ids while getView reads names at
     * the same position.
     */
    public final String[] ids, names;

    public SeriesListAdapter(PointTableActivity activity, String[] ids, String[] names) {
        this.activity = activity;
        this.ids = ids;
        this.names = names;
    }

    @Override
    public int getCount() {
        return ids.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A recycled row is reused, and its text and click listener are replaced on every bind, so
        // the listener always matches the current position.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.series_list_item, parent, false);
        }
        ((TextView) view).setText(names[position]);
        // The id is trimmed before parsing, so " 42" gives 42. A non-numeric id throws
        // NumberFormatException when the row is clicked.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PointTableInnerActivity reads the id with getInt.
                activity.startActivity(new Intent(activity, PointTableInnerActivity.class)
                        .putExtra("series_id", Integer.parseInt(ids[position].trim()))
                        .putExtra("series_name", names[position]));
            }
        });
        return view;
    }
}
