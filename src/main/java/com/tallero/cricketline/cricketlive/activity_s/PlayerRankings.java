/*
 * Shows player rankings in swipeable format pages whose number depends on gender. Men get Test,
 * ODI and T20; any other gender gets ODI and T20. onCreate reads the intent extras into fields
 * before creating the adapter, because getCount, getItem and getPageTitle all branch on gender.
 * Tabs are added by hand from the adapter's titles and linked to the pager by two listeners. The
 * gender and type from the intent then set the heading and the starting page.
 */
package com.tallero.cricketline.cricketlive.activity_s;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tallero.cricketline.cricketlive.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.PlayerRankingFragment;

public class PlayerRankings extends AppCompatActivity {
    public ViewPager viewPager;
    public PlayerRankingPagerAdapter adapter;
    public String category, gender, type, play;
    /**
     * Starts as true but is always replaced here by the intent's value, which is false when the
     * key is absent.
     */
    public boolean adsVisibility=true;
    public void back_button(View v)
    {
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category=getIntent().getExtras().getString("category");
        gender=getIntent().getExtras().getString("gender");
        type=getIntent().getExtras().getString("type");
        play=getIntent().getExtras().getString("play");
        adsVisibility=getIntent().getExtras().getBoolean("adsVisibility");
        setContentView(R.layout.activity_player_rankings);
        // Its text is set further down, only for the genders men and women.
        TextView heading=findViewById(R.id.heading_player_ranking);

        TabLayout tabLayout=findViewById(R.id.player_ranking_tab_layout);

        viewPager=findViewById(R.id.player_ranking_pager);
        adapter=new PlayerRankingPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Adds one tab per page: three for men and two for any other gender.
        for(int i=0; i<adapter.getCount(); i++){
            TabLayout.Tab tab=tabLayout.newTab();
            tab.setText(adapter.getPageTitle(i));
            tabLayout.addTab(tab);
        }
        // Moves the tab selection to follow swipes; the listener below moves the pager when a tab
        // is tapped.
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

        // Page indexes depend on gender. For men, test is 0, odi is 1 and t20 is 2. For women, odi
        // is 0 and t20 is 1, so type test sets no page. A gender other than these two gets two
        // pages but no heading and no starting page.
        if (gender.equals("men")){
            heading.setText("Men's Player Rankings");
            if (type.equals("test")){
                viewPager.setCurrentItem(0);
            }else if(type.equals("odi")){
                viewPager.setCurrentItem(1);
            }else if (type.equals("t20")){
                viewPager.setCurrentItem(2);
            }
        }else if (gender.equals("women")){
            heading.setText("Women's Player Rankings");
            if (type.equals("odi")){
                viewPager.setCurrentItem(0);
            }else if (type.equals("t20")){
                viewPager.setCurrentItem(1);
            }
        }
    }
    public class PlayerRankingPagerAdapter extends FragmentPagerAdapter {

        public PlayerRankingPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            // Only the exact string men gives 3; every other value, including women, gives 2.
            if (gender.equals("men")){
                return 3;
            }else
                return 2;
        }

        @Override
        public Fragment getItem(int i) {
            // Builds a new PlayerRankingFragment on each call. An index outside the gender's range
            // returns null before the shared code below runs.
            Fragment fragment=null;
            Bundle data = new Bundle();
            if (gender.equals("men")){
                switch (i){
                    case 0:
                        fragment=new PlayerRankingFragment();
                        data.putString("category",category);
                        data.putString("gender",gender);
                        data.putString("type","test");
                        break;
                    case 1:
                        fragment=new PlayerRankingFragment();
                        data.putString("category",category);
                        data.putString("gender",gender);
                        data.putString("type","odi");
                        break;
                    case 2:
                        fragment=new PlayerRankingFragment();
                        data.putString("category",category);
                        data.putString("gender",gender);
                        data.putString("type","t20");
                        break;
                    default:
                        return null;
                }
            }else {
                switch (i){
                    case 0:
                        fragment=new PlayerRankingFragment();
                        data.putString("category",category);
                        data.putString("gender",gender);
                        data.putString("type","odi");
                        break;
                    case 1:
                        fragment=new PlayerRankingFragment();
                        data.putString("category",category);
                        data.putString("gender",gender);
                        data.putString("type","t20");
                        break;
                    default:
                        return null;
                }
            }

            // Reached only after a case has assigned the fragment, because each default branch
            // returns early; this adds the fields common to every page.
            data.putString("play",play);
            data.putBoolean("adsVisibility",adsVisibility);
            fragment.setArguments(data);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            // The titles follow the same gender-dependent index order as getItem and the
            // starting-page mapping in onCreate.
            if (gender.equals("men")){
                switch (position){
                    case 0 :title = "TEST";
                        break;
                    case 1:title="ODI";
                        break;
                    case 2:title="T20";
                        break;
                }
            }else {
                switch (position){
                    case 0:title="ODI";
                        break;
                    case 1:title="T20";
                        break;
                }
            }

            return title;
        }
    }
}
