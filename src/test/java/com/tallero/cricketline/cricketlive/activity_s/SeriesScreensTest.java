/*
 * Robolectric tests for the series screens: SeriesActivity with its matches, squads and point
 * table tabs, TeamSquadActivity, and the point table list and detail activities. Each test starts
 * a StandInServer and opens an activity from an intent like the one the app sends. It waits by
 * idling the main looper until expected text shows, then reads the visible text or clicks a view
 * found by its text and checks the next started intent. Because texts(), find() and click() walk
 * the view tree, the assertions depend on layout order and visibility, not on view ids.
 */
package com.tallero.cricketline.cricketlive.activity_s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tallero.cricketline.cricketlive.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import unnamed.PointsTableFragment;
import unnamed.SeriesMatchesFragment;
import unnamed.SquadsFragment;

@RunWith(RobolectricTestRunner.class)
public class SeriesScreensTest {
    private StandInServer server;

    @Before
    public void startServer() {
        // standin.port overrides the default port 18765.
        server = StandInServer.start(Integer.getInteger("standin.port", 18765));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass replaces any component already on the intent, so an intent taken from
        // getNextStartedActivity can be started here against the given class.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static SeriesActivity series(String id, int tab) {
        // tab is the page index the activity opens on. The first test checks tabs 2 and 0.
        return start(SeriesActivity.class, new Intent().putExtra("id", id).putExtra("name", "Tri-Nation Series").putExtra("tab", tab));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of moving the looper clock 20 ms and sleeping 20 ms, about four seconds
        // in all. This lets both delayed messages and background responses be handled.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The shown texts under a view, one per line. */
    private static String texts(View v) {
        // Views that are not VISIBLE add nothing, and neither do their children. A TextView
        // returns its own text at once.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        // Children are visited in index order, so the output runs depth-first down the tree, and
        // the point table assertions spell out exactly that order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** Clicks the first view showing this text, or its nearest clickable parent. */
    private static void click(View root, String text) {
        // If no view shows the text, find returns null and the climb below throws, which ends the
        // test.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        // contentEquals accepts any CharSequence, so styled text matches too. The match is exact,
        // not a substring, and unlike texts() this also searches hidden views.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The view of the pager's fragment of this type. */
    private static View page(SeriesActivity a, Class<?> type) {
        // Returns null when no fragment of that type is attached. texts() then throws inside
        // await, which ends the test.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    @Test
    public void seriesOpensOnTheTabFromTheExtrasAndBackCloses() {
        SeriesActivity a = series("101", 2);
        TabLayout tabs = a.findViewById(R.id.series_tab_layout);
        assertEquals("Tri-Nation Series", ((TextView) a.findViewById(R.id.series_name_bar)).getText().toString());
        assertEquals("MATCHES SQUADS POINT TABLE", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        assertEquals(2, a.viewPager.getCurrentItem());
        assertEquals(0, series("101", 0).viewPager.getCurrentItem());
        // Clicking the Back text reaches its nearest clickable parent, and that click must finish
        // the activity.
        click(a.getWindow().getDecorView(), "Back");
        assertTrue(a.isFinishing());
    }

    @Test
    public void seriesMatchesShowDatedCardsAndOpenTheMatch() throws InterruptedException {
        SeriesActivity a = series("101", 0);
        // Matches arrive from the server asynchronously, so the test waits for a team name before
        // it reads the cards.
        await(() -> texts(page(a, SeriesMatchesFragment.class)).contains("Pakistan"));
        String shown = texts(page(a, SeriesMatchesFragment.class));
        // Passing shown as the message prints the whole visible text if the check fails. Each
        // expected string ends in a newline, so it must be a whole TextView's text.
        assertTrue(shown, shown.contains("Sun, 10 Mar 2024\n") && shown.contains("2nd Match T20\n") && shown.contains("Karachi\n"));
        click(page(a, SeriesMatchesFragment.class), "Pakistan");
        Intent match = shadowOf(a).getNextStartedActivity();
        assertEquals(NewLiveMatchActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("m1", match.getStringExtra("key"));
        assertEquals("1", match.getStringExtra("status"));
    }

    @Test
    public void squadsChoiceOpensTeamSquadsOnThatTeam() throws InterruptedException {
        SeriesActivity a = series("101", 1);
        await(() -> texts(page(a, SquadsFragment.class)).contains("Australia"));
        // Clicking Australia starts TeamSquadActivity. With status "1", position "2" opens pager
        // index 1. When the intent is replayed below with status "0" and position "1", it opens
        // index 0.
        click(page(a, SquadsFragment.class), "Australia");
        Intent squad = shadowOf(a).getNextStartedActivity();
        assertEquals(TeamSquadActivity.class.getName(), squad.getComponent().getClassName());
        assertEquals("Pakistan Australia 1 2", squad.getStringExtra("team1") + " " + squad.getStringExtra("team2") + " "
                + squad.getStringExtra("status") + " " + squad.getStringExtra("position"));

        TeamSquadActivity s = start(TeamSquadActivity.class, squad);
        assertEquals(1, s.viewPager.getCurrentItem());
        assertEquals("Australia", s.tabLayout.getTabAt(s.tabLayout.getSelectedTabPosition()).getText().toString());
        // Seventeen rows: row 0 is the Playing XI header and row 12 the On Bench header. That
        // leaves eleven players between them and four after.
        ListAdapter rows = s.team2SquadFragment.playerList.getAdapter();
        assertEquals(17, rows.getCount());
        // A null convertView and parent make the adapter inflate a fresh row, and trim drops the
        // newline that texts() adds.
        assertEquals("Playing XI", texts(rows.getView(0, null, null)).trim());
        assertEquals("On Bench", texts(rows.getView(12, null, null)).trim());
        squad.putExtra("status", "0").putExtra("position", "1");
        s = start(TeamSquadActivity.class, squad);
        assertEquals(0, s.viewPager.getCurrentItem());
        assertEquals(15, s.team1SquadFragment.playerList.getAdapter().getCount());
    }

    @Test
    public void pointTableTabShowsGroupsWithHeadersAndTeams() throws InterruptedException {
        SeriesActivity a = series("101", 2);
        await(() -> texts(page(a, PointsTableFragment.class)).contains("Ireland"));
        // The table is read depth-first: the group title, then a seven-column header and one row
        // per team. A second header and its teams follow, with no title shown before it.
        assertEquals("Group A\nTeam\nP\nW\nL\nNR\nPts\nNRR\nAustralia\n2\n2\n0\n0\n4\n+1.250\nPakistan\n1\n0\n1\n0\n0\n-0.800\n"
                + "Team\nP\nW\nL\nNR\nPts\nNRR\nEngland\n1\n0\n1\n0\n0\n-0.450\nIreland\n0\n0\n0\n0\n0\n0.000\n", texts(page(a, PointsTableFragment.class)));
    }

    @Test
    public void pointTablesListOpensTheChosenSeriesTable() throws InterruptedException {
        PointTableActivity list = start(PointTableActivity.class, new Intent().putExtra("adsVisibility", false));
        await(() -> texts(list.getWindow().getDecorView()).contains("Test Championship"));
        click(list.getWindow().getDecorView(), "Test Championship");
        Intent table = shadowOf(list).getNextStartedActivity();
        // series_id travels as an int extra, unlike the string "id" that SeriesActivity takes. The
        // default 0 would come back only if the extra were missing.
        assertEquals(102, table.getIntExtra("series_id", 0));
        PointTableInnerActivity inner = start(PointTableInnerActivity.class, table);
        assertEquals("Test Championship", inner.getSupportActionBar().getTitle());
        // The list rows load after the activity opens, so the test waits for the last expected
        // team before comparing the full text.
        await(() -> texts(inner.findViewById(R.id.poinTableListView)).contains("Sri Lanka"));
        assertEquals("Team\nP\nW\nL\nNR\nPts\nNRR\nEngland\n1\n1\n0\n0\n12\n0.000\nSri Lanka\n1\n0\n1\n0\n0\n0.000\n",
                texts(inner.findViewById(R.id.poinTableListView)));
    }

    @Test
    public void failedPointTableLoadToastsAndCloses() throws InterruptedException {
        // Series 999 is expected to fail to load. The activity must then toast and finish, and
        // await polls isFinishing until that happens.
        PointTableInnerActivity inner = start(PointTableInnerActivity.class, new Intent().putExtra("series_id", 999).putExtra("series_name", "None"));
        await(inner::isFinishing);
        // The toast text is compared exactly, spelling included.
        assertEquals("Internet Error. Please check your internect connection and try again", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the point table tab cannot load. Its groups stay empty and a
        // toast is expected.
        server.stop();
        SeriesActivity a = series("101", 2);
        PointsTableFragment table = (PointsTableFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PointsTableFragment).findFirst().get();
        await(table.groups::isEmpty);
        assertTrue(ShadowToast.showedToast("Internet Error"));
    }
}
