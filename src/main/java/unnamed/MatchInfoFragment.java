/*
 * Shows a match's teams, flags and a list of info rows. onCreateView copies the team names, flag
 * URLs and match key from static fields of NewLiveMatchActivity, fills the header views, shows the
 * progress bar, and queues a JSON request for the match's info record. The response and error
 * listeners receive this fragment. setupAdapter binds a MatchInfoAdapter that reads the titles and
 * details lists directly. Those lists are not filled in this class: they must be set before
 * setupAdapter, and details must have at least as many entries as titles.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallero.cricketline.cricketlive.MyApplication;
import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.NewLiveMatchActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class MatchInfoFragment extends Fragment {
    public ListView infoList;
    public String team1Short;
    public String team2Short;
    public String team1Full;
    public String team2Full;
    public String matchId;
    public String team1FlagUrl;
    public String team2FlagUrl;

    public ArrayList<String> titles;
    public ArrayList<String> details;
    public MatchInfoAdapter adapter;

    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_matchinfo, container, false);
        // These are static values, so the header shows whatever the activity last stored when this
        // view was created.
        team1Short = NewLiveMatchActivity.team1;
        team2Short = NewLiveMatchActivity.team2;
        team1Full = NewLiveMatchActivity.team1Full;
        team2Full = NewLiveMatchActivity.team2Full;
        team1FlagUrl = NewLiveMatchActivity.flag1;
        team2FlagUrl = NewLiveMatchActivity.flag2;
        matchId = NewLiveMatchActivity.key;

        infoList = (ListView) v.findViewById(R.id.info_list);

        progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        ((TextView) v.findViewById(R.id.team1_name_short)).setText(team1Short);
        ((TextView) v.findViewById(R.id.team2_name_short)).setText(team2Short);

        ((TextView) v.findViewById(R.id.team1_name_full)).setText(team1Full);
        ((TextView) v.findViewById(R.id.team2_name_full)).setText(team2Full);

        ((SimpleDraweeView) v.findViewById(R.id.team1_flag)).setImageURI(Uri.parse(team1FlagUrl));
        ((SimpleDraweeView) v.findViewById(R.id.team2_flag)).setImageURI(Uri.parse(team2FlagUrl));

        // For a match key of "123", this builds the database URL followed by "/info/123.json".
        String matchInfoUrl = ((MyApplication) getActivity().getApplication()).getDatabaseUrl() + "/info/" + matchId + ".json";
        JsonObjectRequest infoRequest = new JsonObjectRequest
                (matchInfoUrl, null,
                        new MatchInfoResponseListener(this),
                        new MatchInfoErrorListener(this));
        // Sent through the shared AdManager request queue. The result is delivered only to the two
        // listeners built above.
        AdManager.getInstance(getActivity()).addToRequestQueue(infoRequest);

        return v;
    }

    /**
     * Must run after titles and details are assigned, because the adapter reads their sizes and
     * entries as soon as the list draws.
     */
    public void setupAdapter() {
        adapter = new MatchInfoAdapter(getActivity());
        infoList.setAdapter(adapter);
    }

    public class MatchInfoAdapter extends BaseAdapter{
        public Context context;
        public LayoutInflater inflater;

        public MatchInfoAdapter(Context context) {
            this.context = context;
            // The inflater is obtained only for a non-null context, and getView needs it to
            // inflate new rows.
            if(context!=null)
                inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The row count comes from titles alone, so each row i also reads details.get(i).
            return titles.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows have no backing item objects, and every row reports id 0.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // A new row inflates its layout and stores its three views in a holder in the view's
            // tag. A recycled row reuses that holder instead of looking the views up again.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.info_list_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.container = (LinearLayout)convertView.findViewById(R.id.info_container);
                viewHolder.title=(TextView) convertView.findViewById(R.id.title);
                viewHolder.detail=(TextView)convertView.findViewById(R.id.detail);
                convertView.setTag(viewHolder);
            }
            else {
                viewHolder = (ViewHolder)convertView.getTag();
            }

            // Even rows get a partly transparent tint. Odd rows are reset to transparent
            // explicitly, because a recycled view may still carry the tint from an even position.
            if (position % 2 == 0) {
                viewHolder.container.setBackgroundColor(Color.parseColor("#495B5B5B"));
            }
            else {
                viewHolder.container.setBackgroundColor(Color.TRANSPARENT);
            }
            viewHolder.title.setText(titles.get(position));
            viewHolder.detail.setText(details.get(position));

            return convertView;
        }

        public class ViewHolder {
            public LinearLayout container;
            public TextView detail;
            public TextView title;
        }
    }
}
