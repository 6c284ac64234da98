/*
 * Inflates the tab's layout and wires its point-tables entry. A tap starts PointTableActivity and
 * passes along whether ads are shown.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.HomeActivity;
import com.tallero.cricketline.cricketlive.activity_s.PointTableActivity;

/**
 * The fourth tab: opens the point tables.
 */
public class MoreFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        view.findViewById(R.id.more_point_tables).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PointTableActivity.class);
                // HomeActivity.showAds is read at click time, not when the view is created. A
                // change made after the tab opened still reaches the new activity under
                // "adsVisibility".
                intent.putExtra("adsVisibility", HomeActivity.showAds);
                startActivity(intent);
            }
        });
        return view;
    }
}
