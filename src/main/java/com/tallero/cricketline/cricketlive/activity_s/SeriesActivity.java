/*
 * Shows one series as three tabs: matches, squads and point table. onCreate reads the series id,
 * display name, ad flag and an optional starting tab from the intent, then attaches the pager and
 * links the tabs to it. Each page's fragment receives the same series id and ad flag as its
 * arguments, so the fields must be set before the adapter is attached.
 */
package com.tallero.cricketline.cricketlive.activity_s;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.tallero.cricketline.cricketlive.R;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.PointsTableFragment;
import unnamed.SeriesMatchesFragment;
import unnamed.SquadsFragment;

public class SeriesActivity extends AppCompatActivity {
    public String seriesId;
    public boolean adsVisibility;
    public ViewPager viewPager;
    public void back_button(View v)
    {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);
        if (getIntent().getExtras()!=null)
        {
            // Without extras, adsVisibility keeps its default of false.
            adsVisibility=getIntent().getExtras().getBoolean("adsVisibility");
        }
        Bundle bundle = getIntent().getExtras();
        seriesId = bundle.getString("id");

        TabLayout tabLayout = findViewById(R.id.series_tab_layout);
        TextView seriesNameBar = findViewById(R.id.series_name_bar);
        seriesNameBar.setText(bundle.getString("name"));

        viewPager = findViewById(R.id.series_viewpager);
        // With three pages, a limit of 3 keeps all of them alive once created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new SeriesPagerAdapter(getSupportFragmentManager()));
        // Builds the tabs from getPageTitle and links tab selection and swiping in both
        // directions.
        tabLayout.setupWithViewPager(viewPager);

        // The optional tab index picks the opening page: 0 is matches, 1 is squads and 2 is point
        // table. Without this key, the pager starts on matches.
        if (bundle.containsKey("tab")){
            viewPager.setCurrentItem(bundle.getInt("tab"));
        }

    }

    public class SeriesPagerAdapter extends FragmentPagerAdapter {

        public SeriesPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 or 1 falls through to POINT TABLE, which matches the
            // default branch in getItem.
            String title = null;
            switch (position){
                case 0:
                    title = "MATCHES";
                    break;
                case 1:
                    title = "SQUADS";
                    break;
                default:
                    title = "POINT TABLE";
            }
            return title;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Every page gets an identical bundle, and only the fragment class differs. Because of
            // the default branch, fragment is never null when setArguments runs.
            Bundle data_frag = new Bundle();
            data_frag.putString("id", seriesId);
            data_frag.putBoolean("adsVisibility",adsVisibility);
            switch (position){
                case 0:
                    fragment = new SeriesMatchesFragment();
                    break;
                case 1:
                    fragment = new SquadsFragment();
                    break;
                default:
                    fragment = new PointsTableFragment();
            }
                fragment.setArguments(data_frag);
            return fragment;
        }
    }
}
