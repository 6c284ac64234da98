/*
 * Shows seven fixture lists, one per cricket category, as pages of a ViewPager under a TabLayout.
 * onCreateView builds the adapter on the child fragment manager, adds one tab per page titled by
 * getPageTitle, then links the two controls both ways. Swipes select the matching tab, and tab
 * taps move the pager. On either path, the page being shown gets setUserVisibleHint(true) and the
 * page whose tab is left gets false. Each page's fragment is fetched through pageAt so the hint
 * lands on the instance the pager actually displays. Every page is a FixtureFragment whose
 * arguments carry a category string and the HomeActivity.showAds flag.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.HomeActivity;
import com.google.android.material.tabs.TabLayout;

 public class FixturesFragment extends Fragment {

    /**
     * These three are null until onCreateView runs, and the listeners below rely on them.
     */
    public FixturesPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fixtureView = inflater.inflate(R.layout.fragment_fixtures_home, container, false);

        tabLayout = (TabLayout) fixtureView
                .findViewById(R.id.fixtures_tab_layout);
        viewPager = (ViewPager) fixtureView.findViewById(R.id.fixtures_viewpager);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        pagerAdapter = new FixturesPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Tabs are added in page order, so tab index i always refers to page i. For example, tab 3
        // is "T20" and shows the "t20" page.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab newTab = tabLayout.newTab();
            newTab.setText(pagerAdapter.getPageTitle(i));
            tabLayout.addTab(newTab);
        }

        // Selects the tab for the page a swipe lands on. That selection then reaches the
        // OnTabSelectedListener below, so a swipe also triggers the visibility hints.
        TabLayout.TabLayoutOnPageChangeListener tabLayoutOnPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(tabLayoutOnPageChangeListener);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Marks the newly shown page visible. The previous page is cleared through
                // onTabUnselected when the tab selection follows.
                pageAt(position).setUserVisibleHint(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Registered after the tabs exist, so the automatic selection of the first added tab does
        // not reach this listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                pageAt(tab.getPosition()).setUserVisibleHint(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When the selection came from a swipe, the pager is already on this position, so
                // only the hint below has an effect.
                viewPager.setCurrentItem(tab.getPosition());
                pageAt(tab.getPosition()).setUserVisibleHint(true);
            }
        });

        return fixtureView;
    }

    /**
     * The pager's own fragment at position (getItem would build a new, unattached one); one the
     * pager has not made yet is added under the tag that the pager looks it up by.
     */
    public Fragment pageAt(int position) {
        // FragmentPagerAdapter batches fragment transactions between startUpdate and finishUpdate,
        // and commits them in finishUpdate. Without this bracket, a newly created page would stay
        // uncommitted.
        pagerAdapter.startUpdate(viewPager);
        Fragment fragment = (Fragment) pagerAdapter.instantiateItem(viewPager, position);
        pagerAdapter.finishUpdate(viewPager);
        return fragment;
    }

    public class FixturesPagerAdapter extends FragmentPagerAdapter {
        public FixturesPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Each call builds a fresh fragment, which the pager caches under its own tag. Positions
         * outside 0 to 6 return null.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new FixtureFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "all");
                    // The ads flag is copied when the page is created, so later changes to
                    // HomeActivity.showAds do not reach a page that already exists.
                    bundle.putBoolean("adsVisibility", HomeActivity.showAds);
                    fragment.setArguments(bundle);
                    break;
                case 1:
                    fragment = new FixtureFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", "international");
                    bundle1.putBoolean("adsVisibility", HomeActivity.showAds);
                    fragment.setArguments(bundle1);
                    break;
                case 2:
                    fragment = new FixtureFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("type", "odi");
                    bundle2.putBoolean("adsVisibility", HomeActivity.showAds);
                    fragment.setArguments(bundle2);
                    break;
                case 3:
                    fragment = new FixtureFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("type", "t20");
                    bundle3.putBoolean("adsVisibility", HomeActivity.showAds);
                    fragment.setArguments(bundle3);
                    break;
                case 4:
                    fragment = new FixtureFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("type", "league");
                    bundle4.putBoolean("adsVisibility", HomeActivity.showAds);
                    fragment.setArguments(bundle4);
                    break;
                case 5:
                    fragment = new FixtureFragment();
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("type", "women");
                    bundle5.putBoolean("adsVisibility", HomeActivity.showAds);
                    fragment.setArguments(bundle5);
                    break;
                case 6:
                    fragment = new FixtureFragment();
                    Bundle bundle6 = new Bundle();
                    bundle6.putString("type", "test");
                    bundle6.putBoolean("adsVisibility", HomeActivity.showAds);
                    fragment.setArguments(bundle6);
                    break;

            }
            return fragment;
        }

        /**
         * Must match the cases in getItem and getPageTitle. A larger count yields null
         * fragments and empty titles.
         */
        @Override
        public int getCount() {
            return 7;
        }

        /**
         * Titles follow the same position order as getItem. For example, position 2 gives the
         * "ODI" tab for the "odi" page.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "ALL";
                case 1:
                    return "INTERNATIONAL";
                case 2:
                    return "ODI";
                case 3:
                    return "T20";
                case 4:
                    return "LEAGUE";
                case 5:
                    return "WOMEN";
                case 6:
                    return "TEST";
            }
            // Any position outside 0 to 6 gets an empty title.
            return "";
        }
    }
}
