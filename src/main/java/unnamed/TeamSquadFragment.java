/*
 * Shows a squad list whose shape depends on the "status" argument. When status is "0" the list has
 * 15 plain player rows. Otherwise it has 17 rows, with a "Playing XI" heading at position 0 and an
 * "On Bench" heading at position 12. onCreateView reads the argument before it builds the adapter,
 * and the adapter checks it on every call. Rows carry no data: getItem returns null and every id
 * is 0.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallero.cricketline.cricketlive.R;

public class TeamSquadFragment extends Fragment
{
    public String status;
    public ListView playerList;
    public SquadAdapter squadAdapter;
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View rootView = layoutInflater.inflate(R.layout.fragment_team_squad, viewGroup, false);
        // The arguments must be non-null and contain "status". A missing value makes the adapter's
        // equals calls throw NullPointerException.
        this.status = this.getArguments().getString("status");
        this.playerList = (ListView)rootView.findViewById(R.id.player_list);
        this.squadAdapter = new SquadAdapter(this.getActivity());
        this.playerList.setAdapter(this.squadAdapter);
        return rootView;
    }
    
    public class SquadAdapter extends BaseAdapter
    {
        public LayoutInflater inflater;
        public Context context;
        
        public SquadAdapter(final Context context) {
            this.context = context;
            this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        
        @Override
        public int getViewTypeCount() {
            // ListView needs this count to cover every type getItemViewType returns: only 0 with
            // status "0", otherwise 0 and 1.
            if (TeamSquadFragment.this.status.equals("0")) {
                return 1;
            }
            return 2;
        }
        
        // Rows 0 and 12 are headings (type 1) unless status is "0"; all others are player rows (type 0).
        @Override
        public int getItemViewType(final int n) {
            // Example with a status other than "0": n=12 fails the 1..11 range check and reaches
            // the n == 12 test, which returns 1. n=13 through 16 return 0.
            if (TeamSquadFragment.this.status.equals("0")) {
                return 0;
            }
            if (n == 0) {
                return 1;
            }
            if (n <= 0 || n > 11) {
                return (n == 12) ? 1 : 0;
            }
            return 0;
        }
        
        @Override
        public int getCount() {
            if (TeamSquadFragment.this.status.equals("0")) {
                // The counts are fixed. With headings there are 1 + 11 + 1 + 4 = 17 rows.
                return 15;
            }
            return 17;
        }
        
        @Override
        public Object getItem(final int n) {
            return null;
        }
        
        @Override
        public long getItemId(final int n) {
            return 0L;
        }
        
        @Override
        public View getView(final int n, View view, final ViewGroup viewGroup) {
            final int itemViewType = this.getItemViewType(n);
            ViewHolder viewHolder;
            // ListView recycles views by type, so a passed-in view matches this row's type and its
            // tagged holder can be reused.
            if (view == null) {
                viewHolder = new ViewHolder();
                switch (itemViewType) {
                    // Player rows fill no holder fields, so headingText stays null for them.
                    case 0: {
                        view = this.inflater.inflate(R.layout.team_squad_item, viewGroup, false);
                        break;
                    }
                    case 1: {
                        view = this.inflater.inflate(R.layout.team_squad_heading, viewGroup, false);
                        viewHolder.headingText = (TextView)view.findViewById(R.id.heading_text);
                        break;
                    }
                }
                view.setTag(viewHolder);
            }
            else {
                viewHolder = (ViewHolder)view.getTag();
            }
            // Only the two heading rows get text. Player rows come back unchanged, and with status
            // "0" no row is touched.
            if (!TeamSquadFragment.this.status.equals("0")) {
                if (n == 0) {
                    viewHolder.headingText.setText("Playing XI");
                    return view;
                }
                if (n > 0 && n <= 11) {
                    return view;
                }
                if (n == 12) {
                    viewHolder.headingText.setText("On Bench");
                    return view;
                }
            }
            return view;
        }
    }
    
    /**
     * Holder stored in each row view's tag so later calls skip findViewById. Only heading rows set
     * headingText.
     */
    public class ViewHolder
    {
        public TextView headingText;
    }
}
