/*
 * Shows the two teams' squads as two swipeable tabs, each backed by a TeamSquadFragment built in
 * onCreate and titled with a team name from the intent. Both fragments receive the same arguments,
 * which hold the match status. The tab bar and the pager are linked in both directions, and the
 * "position" extra picks which tab opens first.
 */
package com.tallero.cricketline.cricketlive.activity_s;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.tallero.cricketline.cricketlive.R;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.TeamSquadFragment;

public class TeamSquadActivity extends AppCompatActivity {
    /**
     * Created once in onCreate and handed out by the pager adapter for positions 0 and 1.
     */
    public TeamSquadFragment team1SquadFragment, team2SquadFragment;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TeamSquadPagerAdapter pagerAdapter;
    public String team1Name,team2Name, status, initialTab;

    public void back_button(View view) {
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_squad);

        team1Name = getIntent().getExtras().getString("team1");
        team2Name = getIntent().getExtras().getString("team2");
        status = getIntent().getExtras().getString("status");
        // Required, because the comparison at the end of onCreate calls equals on it, so a missing
        // "position" extra throws.
        initialTab = getIntent().getExtras().getString("position");
        getIntent().getExtras().getBoolean("adsVisibility");

        team1SquadFragment = new TeamSquadFragment();
        team2SquadFragment = new TeamSquadFragment();

        Bundle args = new Bundle();
        args.putString("status", status);
        team1SquadFragment.setArguments(args);
        // The same Bundle instance is set on both fragments.
        team2SquadFragment.setArguments(args);

        tabLayout = findViewById(R.id.team_squad_tab_layout);
        viewPager = findViewById(R.id.pager);
        pagerAdapter = new TeamSquadPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Add tabs to TabLayout
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        // Set up ViewPager listener
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // "1" opens team1's page; any other value opens team2's.
        if (initialTab.equals("1"))
            viewPager.setCurrentItem(0);
        else
            viewPager.setCurrentItem(1);
    }
    /**
     * Serves the two prebuilt fragments instead of creating new ones; FragmentPagerAdapter asks
     * for an item only when its fragment is not already in the FragmentManager.
     */
    public class TeamSquadPagerAdapter extends FragmentPagerAdapter {

        public TeamSquadPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 maps to team2.
            if (position == 0) {
                return team1SquadFragment;
            } else {
                return team2SquadFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return team1Name;
            } else {
                return team2Name;
            }
        }
    }

}
