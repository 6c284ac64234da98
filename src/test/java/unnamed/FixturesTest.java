/*
 * Robolectric tests of the fixtures screen inside HomeActivity and of TeamMatchesActivity. setUp
 * starts a StandInServer, opens HomeActivity, selects the fixtures item and waits for the pager's
 * first page, which it keeps as allTab. Tests then press buttons and tabs and wait on the
 * fragments' loading flags and item lists. They lay out RecyclerView rows, click them and check
 * the intent the host starts. The last test stops and restarts the server to show that failed
 * loads can be tried again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.HomeActivity;
import com.tallero.cricketline.cricketlive.activity_s.NewLiveMatchActivity;
import com.tallero.cricketline.cricketlive.activity_s.SeriesActivity;
import com.tallero.cricketline.cricketlive.activity_s.TeamMatchesActivity;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FixturesTest {
    private StandInServer server;
    private HomeActivity host;
    private FixturesFragment fixtures;
    private FixtureFragment allTab;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(Integer.getInteger("standin.port", 18765));
        host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        host.bottomNavigation.setSelectedItemId(R.id.fixtures);
        fixtures = (FixturesFragment) host.fixturesFragment;
        // The fixtures fragment and its first pager page appear only after the navigation change
        // is handled, so both are awaited before use.
        await(() -> fixtures.isAdded() && tab(0) != null);
        allTab = tab(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Up to 200 rounds of idling and sleeping 100 ms, about twenty seconds, before the final
        // assert.
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(done.call());
    }

    private FixtureFragment tab(int position) {
        // The tag has the form "android:switcher:<pager id>:<position>", which
        // FragmentPagerAdapter gives its pages. It returns null until the pager has created that
        // page.
        return (FixtureFragment) fixtures.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.fixtures_viewpager + ":" + position);
    }

    /** The row view at an adapter position, laid out by the list. */
    private static View row(final RecyclerView list, final int position) throws Exception {
        // A view holder exists only for positions the RecyclerView has laid out and bound, so this
        // waits for one.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Intent next() {
        // Each call takes the next started intent off the shadow's queue, so each click's intent
        // is read once.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void sevenCategoryTabsEachLoadTheirType() throws Exception {
        TabLayout tabs = fixtures.tabLayout;
        assertEquals(7, tabs.getTabCount());
        assertEquals("INTERNATIONAL", tabs.getTabAt(1).getText().toString());
        assertEquals("TEST", tabs.getTabAt(6).getText().toString());
        tabs.getTabAt(3).select();
        final FixtureFragment t20 = tab(3);
        assertEquals("t20", t20.type);
        // dateStartLoaded marks the first date page as done, and dateLoading is true while a
        // request is out. Both must hold before the items are counted.
        await(() -> t20.dateStartLoaded && !t20.dateLoading);
        assertEquals(2, t20.dateItems.size()); // the t20 page 0 alone: one header, one match
    }

    @Test
    public void dateWisePagesShowHeadersAndCardsThatOpenTheMatch() throws Exception {
        // Pages load one after another, so the wait needs both the full count and no request in
        // flight.
        await(() -> allTab.dateItems.size() == 7 && !allTab.dateLoading);
        // pages -1, 0 and 1 in date order, each a header and its matches
        assertEquals("2024/03/04", allTab.dateItems.get(0).startDate);
        assertEquals("m1", allTab.dateItems.get(3).key);
        assertEquals("2030/01/01", allTab.dateItems.get(5).startDate);
        RecyclerView list = allTab.recyclerView;
        // Row 2 is a date header. Its text is upper-case weekday, day and month.
        assertEquals("SUN, 10 MAR", text(row(list, 2), R.id.date_in_upcoming_view));
        View card = row(list, 1);
        assertEquals("1st Test TEST", text(card, R.id.match_name_in_view));
        card.performClick();
        Intent match = next();
        assertEquals(NewLiveMatchActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("m3", match.getStringExtra("key"));
        assertEquals(1, match.getExtras().get("type")); // an int: 1 (Test) shows the draw rates
        assertEquals("SL", match.getStringExtra("team1"));
        row(list, 4).performClick(); // blank key
        // A card with a blank key shows this toast and starts no activity.
        assertEquals("Match unavailable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seriesRowsOpenTheSeries() throws Exception {
        allTab.seriesButton.performClick();
        // Four series items. Row 0 is the International group header and row 1 is the Tri-Nation
        // Series row.
        await(() -> allTab.seriesStartLoaded && !allTab.seriesLoading && allTab.seriesItems.size() == 4);
        RecyclerView list = allTab.recyclerView;
        assertEquals("International", text(row(list, 0), R.id.series_group_in_view));
        row(list, 1).performClick();
        Intent series = next();
        assertEquals(SeriesActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("101", series.getStringExtra("id"));
        assertEquals("Tri-Nation Series", series.getStringExtra("name"));
    }

    @Test
    public void teamRowsOpenTheTeamsMatches() throws Exception {
        allTab.teamsButton.performClick();
        // teamsLoaded turns true once the team list arrives. Row 0 is Pakistan, with id "1".
        await(() -> allTab.teamsLoaded);
        View pakistan = row(allTab.recyclerView, 0);
        assertEquals("Pakistan", text(pakistan, R.id.team_name_in_row));
        pakistan.performClick();
        Intent team = next();
        assertEquals(TeamMatchesActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("1", team.getStringExtra("id"));
        assertEquals("Pakistan", team.getStringExtra("team"));
    }

    @Test
    public void teamMatchesPagesThatTeamsMatches() throws Exception {
        Intent intent = new Intent().putExtra("id", "1").putExtra("team", "Pakistan").putExtra("adsVisibility", false);
        final TeamMatchesActivity activity = Robolectric.buildActivity(TeamMatchesActivity.class, intent).setup().get();
        // Waiting until page 1 is loaded and nothing is still requested means paging has stopped
        // at the empty page.
        await(() -> activity.loadedPages.contains(1) && activity.requestedPages.isEmpty());
        assertEquals(3, activity.matches.size()); // page 0: a header and two matches; page 1 is empty
        assertEquals("Pakistan", ((TextView) activity.findViewById(R.id.team_name_in_team_matches_bar)).getText());
        View card = row(activity.recyclerView, 1);
        assertEquals("Pakistan", text(card, R.id.team1_name_in_view));
        card.performClick();
        assertEquals("m1", shadowOf(activity).getNextStartedActivity().getStringExtra("key"));
    }

    @Test
    public void failedPagesLeaveNoLoadingRowAndLoadOnTheNextTry() throws Exception {
        // The port is kept so the server can come back on the same address.
        int port = Integer.getInteger("standin.port", 18765);
        await(() -> allTab.dateItems.size() == 7 && !allTab.dateLoading);
        server.stop();
        allTab.seriesButton.performClick();
        // With the server down, the series load ends with no items, so no loading row is left in
        // the list.
        await(() -> !allTab.seriesLoading);
        assertEquals(0, allTab.seriesItems.size());
        // After a restart, a second click must load the series from the start: seriesStartLoaded,
        // and four items.
        server = StandInServer.start(port);
        allTab.seriesButton.performClick();
        await(() -> allTab.seriesStartLoaded && !allTab.seriesLoading && allTab.seriesItems.size() == 4);

        server.stop();
        // Selecting tab 3 while the server is down makes the t20 page's first load fail.
        fixtures.tabLayout.getTabAt(3).select();
        final FixtureFragment t20 = tab(3);
        await(() -> !t20.dateLoading);
        assertEquals(0, t20.dateItems.size());
        Intent intent = new Intent().putExtra("id", "1").putExtra("team", "Pakistan").putExtra("adsVisibility", false);
        final TeamMatchesActivity team = Robolectric.buildActivity(TeamMatchesActivity.class, intent).setup().get();
        // The failed request still leaves requestedPages, so the empty wait ends and matches stays
        // at 0.
        await(() -> team.requestedPages.isEmpty());
        assertEquals(0, team.matches.size());
        server = StandInServer.start(port);
        // The date button asks for the t20 dates again, and two items match the good case in the
        // first test.
        t20.dateButton.performClick();
        await(() -> t20.dateStartLoaded && !t20.dateLoading);
        assertEquals(2, t20.dateItems.size());
        // loadPage(0) retries the first page directly. It must end loaded and hold three items, as
        // in the earlier test.
        team.loadPage(0);
        await(() -> team.loadedPages.contains(0) && team.requestedPages.isEmpty());
        assertEquals(3, team.matches.size());
    }
}
