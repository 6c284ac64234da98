/*
 * Drives the rankings screens under Robolectric against a local HTTP server that StandInServer
 * starts for each test on the port named by the standin.port property. Each test reaches the
 * rankings tab of HomeActivity through rankingsTab, which waits until the progress bar is gone. It
 * clicks an entry with open to get the intent that entry started, builds that screen with start,
 * and finds the list fragment for one format with page. Network replies are handled on the main
 * looper, so waitFor alternates idling that looper with short sleeps until a condition holds.
 * Tests that stop the server check the failure paths: a retry view, toasts and a spinner that
 * still stops.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.HomeActivity;
import com.tallero.cricketline.cricketlive.activity_s.MensTeamRanking;
import com.tallero.cricketline.cricketlive.activity_s.PlayerRankings;
import com.tallero.cricketline.cricketlive.activity_s.WomensTeamRanking;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RankingsTest {

    /**
     * Read once per test instance; 18765 when the standin.port property is unset, and reused when
     * a test restarts the server.
     */
    private final int port = Integer.getInteger("standin.port", 18765);
    private StandInServer server;

    @Before
    public void startServer() {
        // Started before every test so the first request of each screen is answered; the failure
        // tests stop it themselves.
        server = StandInServer.start(port);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls at most 100 times, roughly five seconds, running whatever the main looper has queued
     * before each 50 ms sleep; the final assert fails the test if the condition still does not
     * hold.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The rankings tab of the home screen, once its request has been answered or has failed. */
    static RankingsHomeFragment rankingsTab() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The idle runs the work queued by the selection, so the fragment is in place before
        // rankingsFragment is read on the next lines.
        home.bottomNavigation.setSelectedItemId(R.id.rankings);
        shadowOf(Looper.getMainLooper()).idle();
        RankingsHomeFragment rankings = (RankingsHomeFragment) home.rankingsFragment;
        // The bar goes away whether the request succeeded or failed, so callers check afterwards
        // which one happened.
        waitFor(() -> rankings.progressBar.getVisibility() == View.GONE);
        return rankings;
    }

    static String text(RankingsHomeFragment rankings, int id) {
        // The id is looked up inside the fragment's own view, so it must belong to the rankings
        // layout; an id that is not a TextView fails the cast.
        return ((TextView) rankings.view.findViewById(id)).getText().toString();
    }

    static Intent open(RankingsHomeFragment rankings, int id) {
        rankings.view.findViewById(id).performClick();
        // Robolectric records the started intent instead of launching anything, so the caller gets
        // the intent, or null when the click started nothing, and builds the screen itself with
        // start.
        return shadowOf(rankings.getActivity()).getNextStartedActivity();
    }

    static void toggle(RankingsHomeFragment rankings, int id) {
        rankings.view.findViewById(id).performClick();
        // Advancing the main looper's clock by 700 ms lets the expand or collapse that the click
        // set off finish before the caller checks visibility.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    static <T extends FragmentActivity> T start(Class<T> screen, Intent intent) {
        // A click that opened some other screen fails here instead of building the wrong activity;
        // a null intent or one without a component throws NullPointerException.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type, String format) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Matches on the fragment's "type" argument; String.valueOf turns a missing one into
            // "null", which is how the women's team list with no type is found, while a fragment
            // of the right type with no arguments at all throws.
            if (type.isInstance(f) && String.valueOf(f.getArguments().getString("type")).equals(format)) return type.cast(f);
        }
        throw new AssertionError("no " + format + " page");
    }

    @Test
    public void rankingsHomeRetriesThenShowsTheToppersInSectionsThatOpenAndClose() throws InterruptedException {
        // Stopped before the tab opens, so the first request fails: the retry view and the
        // "Internet Error" toast show and the men's section stays hidden.
        server.stop();
        RankingsHomeFragment rankings = rankingsTab();
        assertEquals(View.VISIBLE, rankings.retryView.getVisibility());
        assertTrue(ShadowToast.showedToast("Internet Error"));
        assertEquals(View.GONE, rankings.animateMen.getVisibility());

        // Restarted on the same port; the retry click sends the request again and the tab fills
        // with the top teams and players.
        server = StandInServer.start(port);
        rankings.retryView.performClick();
        waitFor(() -> text(rankings, R.id.top_odi_teamname).equals("Australia"));
        assertEquals("Rating: 165", text(rankings, R.id.top_teamrating_women));
        assertEquals("Pakistan", text(rankings, R.id.odi_bowler_country));
        assertEquals("R. Patel", text(rankings, R.id.allrounder_t20_women_name));
        assertEquals(View.GONE, rankings.progressBar.getVisibility());

        // The men's section needs 700 ms more to finish appearing; after that both sections are
        // fully shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(View.VISIBLE, rankings.animateMen.getVisibility());
        assertEquals(1f, rankings.womenRankingsLayout.getAlpha(), 0.01f);
        // Each dropdown toggles only its own section: men close, women close, then the other men's
        // button reopens men at full alpha.
        toggle(rankings, R.id.mens_dropdown);
        assertEquals(View.GONE, rankings.animateMen.getVisibility());
        toggle(rankings, R.id.womens_dropdown_button);
        assertEquals(View.GONE, rankings.animateWomen.getVisibility());
        toggle(rankings, R.id.mens_dropdown_button);
        assertEquals(View.VISIBLE, rankings.animateMen.getVisibility());
        assertEquals(1f, rankings.menRankingsLayout.getAlpha(), 0.01f);
    }

    @Test
    public void teamToppersOpenTheRankedTeams() throws InterruptedException {
        RankingsHomeFragment rankings = rankingsTab();
        // The ODI team topper opens MensTeamRanking on its second tab, index 1, with T20 as the
        // third.
        MensTeamRanking men = start(MensTeamRanking.class, open(rankings, R.id.team_odi));
        assertEquals(1, men.viewPager.getCurrentItem());
        TabLayout tabs = men.findViewById(R.id.mens_team_ranking_tab_layout);
        assertEquals("T20", tabs.getTabAt(2).getText().toString());
        TeamRankingFragment odi = page(men, TeamRankingFragment.class, "odi");
        // ODI comes back with four teams, Australia first.
        waitFor(() -> odi.teams.size() == 4);
        assertEquals("Australia", odi.teams.get(0).optString("name"));

        WomensTeamRanking women = start(WomensTeamRanking.class, open(rankings, R.id.women_team_viewall_btn));
        // The women's view-all gives its list fragment no type argument, so page finds it by the
        // format "null".
        TeamRankingFragment list = page(women, TeamRankingFragment.class, "null");
        waitFor(() -> list.teams.size() == 4);
    }

    @Test
    public void playerToppersOpenTheChosenListThatPagesOnScroll() throws InterruptedException {
        RankingsHomeFragment rankings = rankingsTab();
        // The ODI bowler topper opens the men's player screen on its ODI page with bowling chosen,
        // shown by black text on the bowling button and white on batting.
        PlayerRankings men = start(PlayerRankings.class, open(rankings, R.id.odi_bowler));
        assertEquals("Men's Player Rankings", ((TextView) men.findViewById(R.id.heading_player_ranking)).getText().toString());
        assertEquals(1, men.viewPager.getCurrentItem());
        PlayerRankingFragment odi = page(men, PlayerRankingFragment.class, "odi");
        assertEquals(Color.BLACK, odi.bowlingButton.getCurrentTextColor());
        assertEquals(Color.WHITE, odi.battingButton.getCurrentTextColor());
        ListView list = odi.playerList;
        waitFor(() -> list.getCount() == 4);
        assertEquals("S. Taylor", odi.playerLists[1].get(0).name);

        // Scrolling to the end of the list asks for page 2.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        // The listener is read from ListView's private mOnScrollListener field; first visible row
        // 0 with 4 of 4 rows visible, followed by the idle state, is the end-of-list case, and
        // page 2 brings two more rows, 4 to 6.
        scroll.onScroll(list, 0, 4, 4);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.getCount() == 6);
        assertEquals(2, odi.bowlingPage);

        // Batting swaps in its own three rows and turns its button text black.
        odi.battingButton.performClick();
        waitFor(() -> list.getCount() == 3);
        assertEquals(Color.BLACK, odi.battingButton.getCurrentTextColor());

        // The women's T20 view-all opens the same activity with a women's heading, two tabs, T20
        // at index 1 and a batting button labelled BATSWOMAN.
        PlayerRankings women = start(PlayerRankings.class, open(rankings, R.id.women_playert20_viewall_btn));
        assertEquals("Women's Player Rankings", ((TextView) women.findViewById(R.id.heading_player_ranking)).getText().toString());
        assertEquals(2, ((TabLayout) women.findViewById(R.id.player_ranking_tab_layout)).getTabCount());
        assertEquals(1, women.viewPager.getCurrentItem());
        assertEquals("BATSWOMAN", page(women, PlayerRankingFragment.class, "t20").battingButton.getText().toString());
    }

    @Test
    public void playerListTabsStartAfreshAndAFailedLoadStopsTheSpinner() throws InterruptedException {
        PlayerRankings men = start(PlayerRankings.class, open(rankingsTab(), R.id.odi_bowler));
        PlayerRankingFragment odi = page(men, PlayerRankingFragment.class, "odi");
        ListView list = odi.playerList;
        waitFor(() -> list.getCount() == 4);

        // the bowling tab again while page 2 is on its way: page 1 alone, once
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScroll(list, 0, 4, 4);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        odi.bowlingButton.performClick();
        waitFor(() -> odi.progressBar.getVisibility() == View.GONE);
        // About half a second of further idling gives a late page 2 reply time to land, so the
        // counts below would catch rows appended after the restart.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(4, odi.playerLists[1].size());
        assertEquals("S. Taylor", odi.playerLists[1].get(0).name);
        assertEquals(1, odi.bowlingPage);

        // another tab while rows show: the list can lay its rows out again at once
        odi.battingButton.performClick();
        // Widening by one pixel makes this layout differ from the last, so the ListView really
        // lays its rows out again while the batting rows replace the bowling ones.
        list.layout(0, 0, list.getWidth() + 1, list.getHeight());
        waitFor(() -> list.getCount() == 3);

        // With the server down the all-rounder load fails; the spinner must still go away and the
        // connection toast appear.
        server.stop();
        odi.allrounderButton.performClick();
        waitFor(() -> odi.progressBar.getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast("Please check your internet connection and try again"));
    }
}
