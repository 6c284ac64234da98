/*
 * Robolectric tests that open NewLiveMatchActivity with the extras a home card passes, then poll
 * the main looper until the match info, live and scorecard pages show what the server holds. Each
 * test runs against a StandInServer started in startServer and stopped in stopServer. open()
 * builds and sets up the activity, and fragment() finds a page among the attached fragments.
 * await() idles the looper and sleeps until a condition holds. put() writes JSON over HTTP PUT
 * under the app's database URL, so a test can change a live value and watch the screen follow it.
 */
package com.tallero.cricketline.cricketlive.activity_s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallero.cricketline.cricketlive.MyApplication;
import com.tallero.cricketline.cricketlive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import unnamed.LiveMatchFragment;
import unnamed.MatchInfoFragment;
import unnamed.ScorecardFragment;

@RunWith(RobolectricTestRunner.class)
public class NewLiveMatchActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Integer.getInteger returns 18765 when the standin.port system property is unset or not a
        // number.
        server = StandInServer.start(Integer.getInteger("standin.port", 18765));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The extras HomeFragment puts. */
    private static Intent intent(String key, int type, String status) {
        // Every call builds the same Pakistan-versus-Australia card with empty flags and ads
        // hidden, and only key, type and status vary. type goes in as an int and status as a
        // string.
        return new Intent(RuntimeEnvironment.getApplication(), NewLiveMatchActivity.class)
                .putExtra("key", key).putExtra("type", type).putExtra("team1", "PAK").putExtra("team2", "AUS")
                .putExtra("flag1", "").putExtra("flag2", "").putExtra("team1_full", "Pakistan")
                .putExtra("team2_full", "Australia").putExtra("status", status).putExtra("adsVisibility", false);
    }

    private static NewLiveMatchActivity open(String key, int type, String status) {
        // setup() runs create, start, resume and visible, so the pager and its first pages exist
        // when this returns.
        return Robolectric.buildActivity(NewLiveMatchActivity.class, intent(key, type, status)).setup().get();
    }

    private static <F extends Fragment> F fragment(NewLiveMatchActivity activity, Class<F> type) {
        // Only fragments the manager holds right now are searched, so a page must be created, for
        // example by setCurrentItem, before it can be found.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of idling and sleeping 25 ms, about five seconds, so callbacks posted
        // from network threads reach the UI. The final assertTrue fails the test if the condition
        // never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Throws if the id is missing from root or is not a TextView, which fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsOpenOnInfoOrLiveAndInfoRowsShow() throws Exception {
        // Status "0" opens on tab 0, the info page. The last line of this test shows that status
        // "1" opens on tab 1.
        NewLiveMatchActivity activity = open("m1", 0, "0");
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("MATCH INFO LIVE MATCH SCORECARD", activity.tabLayout.getTabAt(0).getText() + " "
                + activity.tabLayout.getTabAt(1).getText() + " " + activity.tabLayout.getTabAt(2).getText());
        MatchInfoFragment info = fragment(activity, MatchInfoFragment.class);
        // The info adapter is set only after the server data arrives, so rows can be read only
        // after this wait.
        await(() -> info.adapter != null);
        assertEquals("PAK", text(info.getView(), R.id.team1_name_short));
        assertEquals(5, info.adapter.getCount());
        // Row 2 of the five info rows is the venue. A null convertView makes the adapter inflate a
        // fresh row.
        View row = info.adapter.getView(2, null, info.infoList);
        assertEquals("Venue Gaddafi Stadium, Lahore", text(row, R.id.title) + " " + text(row, R.id.detail));
        assertEquals(View.GONE, info.progressBar.getVisibility());

        // Back from this screen starts HomeActivity, as the next started intent shows.
        activity.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, open("m1", 0, "1").viewPager.getCurrentItem());
    }

    @Test
    public void liveValuesFollowTheServerAndChangedBallIsSpoken() throws Exception {
        NewLiveMatchActivity activity = open("m1", 0, "1");
        LiveMatchFragment live = fragment(activity, LiveMatchFragment.class);
        View v = live.getView();
        // Score, bowler and the left rate may come in separate callbacks, so the wait checks all
        // three together.
        await(() -> text(v, R.id.score).equals("95/3") && text(v, R.id.bowler).startsWith("Shaheen")
                && text(v, R.id.bhavLeft).equals("55"));
        assertEquals("PAKISTAN VS AUSTRALIA, 1ST T20I", text(v, R.id.match_title));
        // The current rate follows from 95 runs in 11.2 overs, which is 68 balls: 95 / 68 × 6 ≈
        // 8.38.
        assertEquals("11.2 OVERS 8.38 4", text(v, R.id.overs) + " " + text(v, R.id.crr) + " " + text(v, R.id.ball));
        // A strike rate of 142.86 is what 40 runs off 28 balls gives: 40 / 28 × 100.
        assertEquals("T Head * 40 142.86", text(v, R.id.player1) + " " + text(v, R.id.player1_run) + " " + text(v, R.id.player1_sr));
        assertEquals("G Maxwell 120.00", text(v, R.id.player2) + " " + text(v, R.id.player2_sr));
        // The shadow TextToSpeech records every utterance, and the Hindi phrase for the loaded
        // ball must be among them.
        assertTrue(shadowOf(live.tts).getSpokenTextList().contains("और ये चोका"));

        // Each toggle writes to the "speech" preferences. Because the default passed to getBoolean
        // is true, a false result proves the value was written and the key is not simply missing.
        SharedPreferences speech = activity.getSharedPreferences("speech", Context.MODE_PRIVATE);
        ((CompoundButton) v.findViewById(R.id.langToggle)).setChecked(false);
        ((CompoundButton) v.findViewById(R.id.sessionUpdateSpeechSwitch)).setChecked(false);
        assertFalse(speech.getBoolean("lang", true));
        assertFalse(speech.getBoolean("sessionSpeechOn", true));
        CompoundButton ballSpeech = v.findViewById(R.id.ballUpdateSpeechSwitch);
        ballSpeech.setChecked(false);
        // Turning ball speech off must both store false and clear the fragment's ballSpeechOn
        // flag. The check fails if either one is still true.
        assertFalse(speech.getBoolean("ballUpdateSpeechOn", true) || live.ballSpeechOn);
        ballSpeech.setChecked(true);
        // After the language toggle is off and ball speech is back on, the speaker is set to
        // English.
        assertEquals(Locale.ENGLISH, shadowOf(live.tts).getCurrentLanguage());

        // Changes only the ball value of match m1 on the server. The fragment's listener must show
        // it without a reload.
        put(activity, "sV1/m1/p1/br", "\"6\"");
        await(() -> text(v, R.id.ball).equals("6"));
        assertEquals("Six Runs", shadowOf(live.tts).getLastSpokenText());
        // These values fit a 20-over chase after 68 balls: 120 − 68 = 52 balls left, and 84 / 52 ×
        // 6 ≈ 9.69 runs per over.
        assertEquals("Need 84 runs on 52 balls. 9.69", text(v, R.id.need) + " " + text(v, R.id.rr));

        // balls bowled not known: the session still moves on
        put(activity, "sV1/m1/p1/tb", "\"\"");
        // An empty balls value leaves totalBalls empty instead of keeping the old count, and that
        // is the state the session update below must cope with.
        await(() -> live.totalBalls.isEmpty());
        put(activity, "sV1/m1/p0/sn", "\"140\"");
        await(() -> text(v, R.id.sessionLeft).equals("140"));
        // previousSession follows the last session value shown, so it now holds the 140 just
        // written.
        assertEquals("140", live.previousSession);
    }

    @Test
    public void scorecardShowsInningsGroupsOrNotAvailable() throws Exception {
        // Match m3 opens with type 1 and status "2". The draw-rate layout is checked as visible
        // once its left value has arrived.
        NewLiveMatchActivity activity = open("m3", 1, "2");
        View live = fragment(activity, LiveMatchFragment.class).getView();
        await(() -> text(live, R.id.bhavDrawLeft).equals("12"));
        assertEquals(View.VISIBLE, live.findViewById(R.id.bhavDrawLayout).getVisibility());

        // The scorecard page exists only once the pager moves to index 2, so fragment() can find
        // it only after this call.
        activity.viewPager.setCurrentItem(2);
        ScorecardFragment card = fragment(activity, ScorecardFragment.class);
        // isParsed turns true once parsing ends, whether the result is innings groups or the
        // single not-available group.
        await(() -> card.isParsed);
        ScorecardFragment.ScorecardAdapter adapter = card.scorecardAdapter;
        assertEquals(5, adapter.getGroupCount());
        // Group 3, which holds England's innings, is expected to be expanded without any click.
        assertTrue(card.expandableListView.isGroupExpanded(3));
        View group = adapter.getGroupView(3, true, null, card.expandableListView);
        assertEquals("England Total: 291/6 (85.3)", text(group, R.id.team_name) + " " + text(group, R.id.team_total));
        // Child 2 of group 3 is a batting row. A strike rate of 50.00 with 75 runs means 150
        // balls: 75 / 150 × 100.
        View batsman = adapter.getChildView(3, 2, false, null, card.expandableListView);
        assertEquals("J Root 75 50.00", text(batsman, R.id.player_name) + " " + text(batsman, R.id.runs_overs)
                + " " + text(batsman, R.id.strikerate_economy));
        // Child 11, read with isLastChild true, uses the wicket layout, which shows the batsman's
        // name and the score when he fell.
        View wicket = adapter.getChildView(3, 11, true, null, card.expandableListView);
        assertEquals("O Pope 1-250", text(wicket, R.id.batsman_name_wicket) + " " + text(wicket, R.id.score_wicket));

        // Upcoming match m2 has status "0", so its scorecard holds one group with the
        // not-available text.
        NewLiveMatchActivity upcoming = open("m2", 0, "0");
        upcoming.viewPager.setCurrentItem(2);
        ScorecardFragment none = fragment(upcoming, ScorecardFragment.class);
        await(() -> none.isParsed);
        View only = none.scorecardAdapter.getGroupView(0, false, null, none.expandableListView);
        assertEquals("Scorecard not available", text(only, R.id.team_name));

        // Only create() runs before the pager moves to the scorecard. The rest of the lifecycle
        // then runs with that page first, and the looper is idled to let its work finish.
        ActivityController<NewLiveMatchActivity> straightToCard = Robolectric.buildActivity(NewLiveMatchActivity.class, intent("m1", 0, "1")).create();
        straightToCard.get().viewPager.setCurrentItem(2);
        straightToCard.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // BowlerRow is an inner class and needs an enclosing ScorecardFragment. With the zero
        // figures given, economy reads "-" instead of a computed rate.
        assertEquals("-", card.new BowlerRow("N Lyon", "0", "0", "4", "0").economy);
    }

    /**
     * PUTs the UTF-8 JSON body to the database URL plus "/" + path + ".json". The test fails
     * unless the server answers 200.
     */
    private static void put(NewLiveMatchActivity activity, String path, String json) throws IOException {
        String db = ((MyApplication) activity.getApplication()).getDatabaseUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(db + "/" + path + ".json").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
