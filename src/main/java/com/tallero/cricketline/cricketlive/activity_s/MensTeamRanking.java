/*
 * Shows team rankings in three swipeable pages, Test, ODI and T20, each backed by its own
 * TeamRankingFragment. onCreate first copies category, gender, type, play and adsVisibility from
 * the launching intent into fields. It then builds the three fragments and the pager adapter, and
 * adds one tab per page using the adapter's titles. Swipes and tab taps are linked by listeners in
 * both directions. getItem copies those fields into each fragment's arguments along with that
 * page's fixed format, so the fields must be set before the pager asks for pages. The intent's
 * type value chooses the page that opens first.
 */
package com.tallero.cricketline.cricketlive.activity_s;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tallero.cricketline.cricketlive.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.TeamRankingFragment;

public class MensTeamRanking extends AppCompatActivity {
    public ViewPager viewPager;
    public TeamRankingPagerAdapter adapter;
    /**
     * Each is created once in onCreate and handed back by getItem, so the adapter reuses these
     * instances instead of building new ones on every call.
     */
    public TeamRankingFragment testFragment, odiFragment, t20Fragment;
    public String category, gender, type, play;
    /**
     * Starts as true and is replaced only when the intent carries extras; getBoolean yields false
     * when the key is absent.
     */
    public boolean adsVisibility=true;
    /**
     * Has the View-parameter signature of a click handler and simply closes this activity.
     */
    public void back_button(View v)
    {
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, the four strings stay null and adsVisibility keeps its default of true.
        if (getIntent().getExtras()!=null)
        {
            category=getIntent().getExtras().getString("category");
            gender=getIntent().getExtras().getString("gender");
            type=getIntent().getExtras().getString("type");
            play=getIntent().getExtras().getString("play");
            adsVisibility=getIntent().getExtras().getBoolean("adsVisibility");
        }
        setContentView(R.layout.activity_mens_team_ranking);

        // The fragments must exist before the adapter is attached, because getItem calls
        // setArguments on these fields.
        testFragment=new TeamRankingFragment();
        odiFragment=new TeamRankingFragment();
        t20Fragment=new TeamRankingFragment();

        viewPager=findViewById(R.id.mens_team_ranking_pager);
        adapter=new TeamRankingPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        TabLayout tabLayout=findViewById(R.id.mens_team_ranking_tab_layout);
        // Tabs are added by hand rather than with setupWithViewPager, so their count and text come
        // from getCount and getPageTitle, giving TEST, ODI and T20.
        for(int i=0; i<adapter.getCount(); i++){
            TabLayout.Tab tab=tabLayout.newTab();
            tab.setText(adapter.getPageTitle(i));
            tabLayout.addTab(tab);
        }

        // Moves the tab selection to follow swipes; the listener below handles the other
        // direction.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Selecting a tab moves the pager to the same index; unselecting or reselecting a tab
        // needs no action.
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

        // Maps the format to a page index: test is 0, odi is 1 and t20 is 2. Any other string sets
        // no page, so the pager stays on its default first page.
        if (type.equals("test")){
            viewPager.setCurrentItem(0);
        }else if(type.equals("odi")){
            viewPager.setCurrentItem(1);
        }else if (type.equals("t20")){
            viewPager.setCurrentItem(2);
        }
    }
    public class TeamRankingPagerAdapter extends FragmentPagerAdapter {

        public TeamRankingPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }



        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int i) {
            // Each case builds a new bundle from the shared fields plus a fixed format. For
            // example, page 1 always gets type odi, whatever type the activity was opened with. An
            // index outside 0 to 2 returns null.
            Fragment fragment = null;
            Bundle data = new Bundle();
            switch (i){
                case 0:
                    data.putString("category",category);
                    data.putString("gender",gender);
                    data.putString("type","test");
                    data.putString("play",play);
                    data.putBoolean("adsVisibility",adsVisibility);
                    testFragment.setArguments(data);
                    fragment = testFragment;
                    break;
                case 1:
                    data.putString("category",category);
                    data.putString("gender",gender);
                    data.putString("type","odi");
                    data.putString("play",play);
                    data.putBoolean("adsVisibility",adsVisibility);
                    odiFragment.setArguments(data);
                    fragment = odiFragment;
                    break;
                case 2:
                    data.putString("category",category);
                    data.putString("gender",gender);
                    data.putString("type","t20");
                    data.putString("play",play);
                    data.putBoolean("adsVisibility",adsVisibility);
                    t20Fragment.setArguments(data);
                    fragment = t20Fragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles use the same index order as getItem and the tab-selection mapping in
            // onCreate.
            String title = null;
            switch (position){
                case 0:title = "TEST";
                    break;
                case 1:title="ODI";
                    break;
                case 2:title="T20";
                    break;

            }
            return title;
        }
    }
}
