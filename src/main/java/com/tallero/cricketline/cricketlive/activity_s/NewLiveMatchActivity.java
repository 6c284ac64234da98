/*
 * Hosts one match's screen as three tabs: match info, live match and scorecard. onCreate copies
 * the match details from the intent into static fields on this class and then attaches the pager.
 * The adapter creates each fragment without arguments, so this activity keeps the details only in
 * those static fields. The match status picks the page that opens first. Pressing back closes this
 * screen and starts HomeActivity.
 */
package com.tallero.cricketline.cricketlive.activity_s;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tallero.cricketline.cricketlive.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.LiveMatchFragment;
import unnamed.MatchInfoFragment;
import unnamed.ScorecardFragment;

public class NewLiveMatchActivity extends AppCompatActivity {
    /**
     * These are static, so each new launch overwrites the previous match's values for every reader
     * of the class.
     */
    public static String key, team1, team2, flag1, flag2,status,matchTitle,team1Full,team2Full;
    public static int type;
    public static boolean adsVisibility;
    public TabLayout tabLayout;
    public LiveMatchPagerAdapter adapter;
    public ViewPager viewPager;
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this,HomeActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        key = getIntent().getExtras().getString("key");
        type = getIntent().getExtras().getInt("type");
        team1 = getIntent().getExtras().getString("team1");
        team2 = getIntent().getExtras().getString("team2");
        team1Full = getIntent().getExtras().getString("team1_full");
        team2Full = getIntent().getExtras().getString("team2_full");
        flag1 = getIntent().getExtras().getString("flag1");
        flag2 = getIntent().getExtras().getString("flag2");
        // Joins the two full names; for example, team1_full "Team A" and team2_full "Team B" give
        // "Team A vs Team B".
        matchTitle = team1Full+" vs "+team2Full;
        status=getIntent().getExtras().getString("status");
        adsVisibility=getIntent().getExtras().getBoolean("adsVisibility");
        setContentView(R.layout.activity_new_live_match);
        tabLayout=findViewById(R.id.tabLayout);
        viewPager=findViewById(R.id.viewPager);
        adapter=new LiveMatchPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page alive once it is created, so
        // switching tabs does not rebuild the fragments.
        viewPager.setOffscreenPageLimit(3);
        // Builds the tabs from getPageTitle and links tab selection and swiping in both
        // directions.
        tabLayout.setupWithViewPager(viewPager);
        // A status of exactly "0" opens match info; any other status opens the live match page at
        // index 1.
        if (status.equals("0")){
            viewPager.setCurrentItem(0);
        }else {
            viewPager.setCurrentItem(1);
        }
    }
    public class LiveMatchPagerAdapter extends FragmentPagerAdapter {

        public LiveMatchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns a new fragment on each call, in the same index order as getPageTitle; other
            // indexes give null.
            Fragment fragment = null;
            switch (position){
                case 0:
                    fragment = new MatchInfoFragment();
                    break;

                case 1:
                    fragment = new LiveMatchFragment();
                    break;

                case 2:
                    fragment = new ScorecardFragment();
                    break;
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            switch (position){
                case 0:
                    title = "MATCH INFO";
                    break;

                case 1:
                    title = "LIVE MATCH";
                    break;

                case 2:
                    title = "SCORECARD";
            }
            return title;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
