/*
 * Robolectric tests of the home screen's expandable list in HomeActivity. Each test starts a
 * StandInServer and an activity controller, then polls a text dump of the list until expected text
 * shows. Tests write match changes over HTTP PUT and check how cards and group headers react. Some
 * tests destroy the controller and call open() again to check what lasts across a restart.
 * tearDown pauses, stops and destroys whichever controller is current, then stops the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.HomeActivity;
import com.tallero.cricketline.cricketlive.activity_s.NewLiveMatchActivity;
import com.tallero.cricketline.cricketlive.activity_s.SeriesActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The PUT helper builds its URLs from this, so it must be the same port the server was started
     * on.
     */
    private final int port = Integer.getInteger("standin.port", 18765);
    private StandInServer server;
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    @Before
    public void setUp() {
        server = StandInServer.start(port);
        open();
    }

    private void open() {
        // open() replaces controller and activity. A test that reopens must shut down the old
        // controller itself, because tearDown handles only the latest one.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    private ExpandableListView list() {
        return activity.findViewById(R.id.home_expnadable_list_view);
    }

    /** Lays the list out and returns the texts it shows, "|" after each. */
    private String screen() {
        ExpandableListView list = list();
        // The list is measured and laid out at exactly 720 × 4000 so that its rows exist as
        // children. Without layout, an AdapterView has no child views to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        StringBuilder texts = new StringBuilder();
        collect(list, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden subtrees are skipped, so collapsed or gone rows add nothing. Each text is
        // followed by "|".
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView)
            texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    private void idle() throws InterruptedException {
        // Moves the looper clock 100 ms, which runs delayed tasks such as timers, then sleeps 50
        // ms so network threads can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }

    /**
     * Up to 100 rounds of dumping the screen and idling. The last dump is returned so callers can
     * check more text from the same moment.
     */
    private String await(String text) throws InterruptedException {
        for (int i = 0; i < 100 && !screen().contains(text); i++)
            idle();
        String shown = screen();
        assertTrue(text + " not in " + shown, shown.contains(text));
        return shown;
    }

    /** The list row that shows the text. */
    private View row(String text) {
        ExpandableListView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            collect(list.getChildAt(i), texts);
            // Wrapping both sides in "|" matches a whole text, so "Squads" cannot match a longer
            // text that contains it. Only rows laid out as children are searched.
            if (("|" + texts).contains("|" + text + "|"))
                return list.getChildAt(i);
        }
        throw new AssertionError(text);
    }

    private void put(String path, String json) throws Exception {
        // Paths are relative to /testing/liveMatches2 on the local server, not to the app's
        // database URL.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/testing/liveMatches2/" + path + ".json").openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        // Closing the stream ends the request body before the response code is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes("UTF-8"));
        }
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void listShowsServerMatchesAndTheirChanges() throws Exception {
        String shown = await("84 runs needed in 52 balls");
        assertTrue(shown, shown.contains("Tri-Nation Series|") && shown.contains("PAK|178-6|20.0|AUS|95-3*|11.2|")
                && shown.contains("Australia|1.45|1.50|") && shown.contains("England|Ireland|")
                && shown.contains("England won by 4 wickets|") && shown.contains("Test Championship|"));
        assertEquals("Ireland", activity.getSharedPreferences("teams", Context.MODE_PRIVATE).getString("15_name", null));
        // Scores use the form "runs,wickets,overs". Against a target of 179, one more than PAK's
        // 178, 120 runs after 14 overs (84 balls) leaves 179 − 120 = 59 runs and 120 − 84 = 36
        // balls.
        put("m1/k", "\"120,4,14.0\"");
        await("59 runs needed in 36 balls");
    }

    @Test
    public void matchWithoutSeriesShowsAndAFailedTeamLookupWaitsBeforeItsRetry() throws Exception {
        await("84 runs needed in 52 balls");
        // m4 carries "0" in field b, yet it is expected in the list, showing its score from j as
        // 150-2.
        put("m4", "{\"a\":\"2024-03-12 09:00\",\"b\":\"0\",\"c\":\"2\",\"d\":\"1\",\"j\":\"150,2,18.0\",\"n\":4}");
        controller.pause().stop().destroy();
        open(); // groups open as the list first loads
        await("IND|150-2");

        List<String> asked = new ArrayList<>();
        // Counts finished requests for team 77, whose lookup is the one expected to fail in this
        // test.
        RequestQueue.RequestFinishedListener<Object> counter = request -> {
            if (request.url.contains("/teams/77"))
                asked.add(request.url);
        };
        RequestQueue queue = AdManager.getRequestQueue(activity);
        synchronized (queue.finishedListeners) {
            queue.finishedListeners.add(counter);
        }
        put("m5", "{\"a\":\"2024-03-12 09:00\",\"b\":\"77\",\"c\":\"2\",\"d\":\"1\",\"n\":4}");
        // Twenty rounds of 100 ms looper time plus a 50 ms sleep give the queue about three
        // seconds. Exactly one request means the failed lookup was not repeated in that time.
        for (int i = 0; i < 20; i++)
            idle();
        synchronized (queue.finishedListeners) {
            queue.finishedListeners.remove(counter);
        }
        assertEquals(1, asked.size());
    }

    @Test
    public void cardOpensTheMatch() throws Exception {
        await("84 runs needed in 52 balls");
        // The card's intent must carry short and full team names, type as an int and status as a
        // string.
        row("84 runs needed in 52 balls").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewLiveMatchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("m1", intent.getStringExtra("key"));
        assertEquals(0, intent.getIntExtra("type", -1));
        assertEquals("PAK", intent.getStringExtra("team1"));
        assertEquals("Australia", intent.getStringExtra("team2_full"));
        assertEquals("1", intent.getStringExtra("status"));
    }

    @Test
    public void seriesGroupCollapsesAndStaysCollapsed() throws Exception {
        await("84 runs needed in 52 balls");
        View header = row("Tri-Nation Series");
        // Clicking the header at its list position toggles the group as a tap would, and the match
        // card drops out of the laid-out rows.
        list().performItemClick(header, list().getPositionForView(header), 0);
        assertFalse(screen().contains("84 runs needed"));
        // After the reopen the group must still be collapsed, so its state outlives the activity.
        // Clicking the header once more expands it.
        controller.pause().stop().destroy();
        open();
        String shown = await("England won by 4 wickets");
        assertTrue(shown, shown.contains("Tri-Nation Series|") && !shown.contains("84 runs needed"));
        header = row("Tri-Nation Series");
        list().performItemClick(header, list().getPositionForView(header), 0);
        await("84 runs needed in 52 balls");
    }

    @Test
    public void currentSeriesOpensSeriesTabs() throws Exception {
        await("Current Series");
        // Squads in the Current Series row opens SeriesActivity on tab 1, the squads tab.
        row("Squads").findViewById(R.id.squads_textview).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeriesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("id"));
        assertEquals(1, intent.getIntExtra("tab", -1));
        // Loading the series list stores a load time above 0 in the "series_list" preferences.
        assertTrue(activity.getSharedPreferences("series_list", Context.MODE_PRIVATE).getLong("load_time", 0) > 0);
    }

    @Test
    public void upcomingCountsDownAndRefreshIndicatorSlidesAway() throws Exception {
        await("Starts in: ");
        // The start time is written in GMT as "yyyy-MM-dd HH:mm", two hours ahead. Minutes drop
        // the seconds, so the countdown reads 01:5x:xx.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        put("m2/a", "\"" + format.format(System.currentTimeMillis() + 2 * 3600 * 1000) + "\"");
        // The regex takes the hh:mm:ss after "Starts in: ". The digits are fixed-width, so
        // compareTo orders the times correctly as text.
        String before = await("Starts in: 01:5").replaceAll("(?s).*Starts in: (\\d\\d:\\d\\d:\\d\\d).*", "$1");
        // Waiting 1.5 s makes sure at least one whole second passes, so the later countdown must
        // be smaller.
        Thread.sleep(1500);
        idle();
        String after = await("Starts in: 01:5").replaceAll("(?s).*Starts in: (\\d\\d:\\d\\d:\\d\\d).*", "$1");
        assertTrue(before + " " + after, after.compareTo(before) < 0);
        // A pause and resume shows the refresh indicator. It must then hide by itself within 50
        // idle rounds.
        controller.pause().resume();
        View indicator = activity.findViewById(R.id.home_refresh_indicator);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        for (int i = 0; i < 50 && indicator.getVisibility() == View.VISIBLE; i++)
            idle();
        assertEquals(View.GONE, indicator.getVisibility());
    }
}
