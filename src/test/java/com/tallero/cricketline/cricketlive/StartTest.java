/*
 * Robolectric tests of the start flow: consent, the splash and tabs, the exit dialog, ad expiry,
 * the update dialog and remote config defaults. Before each test the local data server is started
 * and AdConfig.updateShowState and FileStore.instances are reset, so static state from an earlier
 * test does not carry over. The idle helper advances the main looper and sleeps a little, so
 * replies from background threads get posted and run.
 */
package com.tallero.cricketline.cricketlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tallero.cricketline.cricketlive.activity_s.HomeActivity;
import com.tallero.cricketline.cricketlive.activity_s.PointTableActivity;
import com.tallero.cricketline.cricketlive.splash.PrivacyActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import net.idik.lib.cipher.so.CipherClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.StandInServer;
import unnamed.AdConfig;
import unnamed.FileStore;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Started fresh for each test and stopped after it.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start(Integer.getInteger("standin.port", 18765));
        AdConfig.updateShowState = "";
        FileStore.instances.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * idle(n) advances about n × 100 ms of looper time and sleeps n × 20 ms of real time.
     */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void consentIsAskedOnceThenHomeOpensStraightAway() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // The privacy text opens the policy link in a view intent.
        privacy.privacyText.performClick();
        Intent policy = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(CipherClient.Common_Variable_pp(), policy.getDataString());

        // Without the box ticked, the button starts nothing.
        privacy.letsGoButton.performClick();
        assertNull(shadowOf(privacy).getNextStartedActivity());
        privacy.termsCheckBox.setChecked(true);
        privacy.letsGoButton.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());

        // Once consent is stored, a new PrivacyActivity finishes without binding its views, which
        // leaves termsCheckBox null, and goes straight to HomeActivity.
        PrivacyActivity again = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertNull(again.termsCheckBox);
        assertTrue(again.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsTabsAfterTheSplashAndAsksBeforeExit() throws Exception {
        server.stop(); // no live data: the splash stays its 4 s
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.splashLayout.getVisibility());
        // 45 rounds give 4.5 s of looper time, just past the 4 s splash.
        idle(45);
        assertEquals(View.GONE, home.splashLayout.getVisibility());
        assertEquals(View.VISIBLE, home.bottomNavigation.getVisibility());
        assertNotNull(home.fragmentManager.findFragmentByTag("1"));

        // Fixtures is selected first so that its fragment exists and can be checked as hidden
        // after the switch to rankings.
        home.bottomNavigation.setSelectedItemId(R.id.fixtures);
        home.bottomNavigation.setSelectedItemId(R.id.rankings);
        idle(2);
        assertTrue(home.rankingsFragment.isVisible());
        assertTrue(home.fixturesFragment.isHidden());
        assertNotNull(home.fragmentManager.findFragmentByTag("3"));

        // Back opens a confirm dialog. The negative button closes it and keeps the activity
        // running.
        home.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.exit_title), shadowOf(exit).getTitle().toString());
        assertEquals(home.getString(R.string.yes), exit.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(1);
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void adsFollowTheStoredExpiryDate() {
        Context context = RuntimeEnvironment.getApplication();
        // 86400000 ms is 24 h, so the expiry date is tomorrow, formatted as yyyy-MM-dd.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        context.getSharedPreferences("payment", Context.MODE_PRIVATE).edit().putString("expiry_date", tomorrow).apply();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // showAds is static and set again on each setup: a future expiry turns ads off and a past
        // date turns them on.
        assertFalse(HomeActivity.showAds);
        context.getSharedPreferences("payment", Context.MODE_PRIVATE).edit().putString("expiry_date", "2020-01-01").apply();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(HomeActivity.showAds);
    }

    @Test
    public void updateDialogOffersTheNewerVersionAndNotNowStopsTheCheck() throws Exception {
        // The paused executor holds background tasks until runAll, so the first update check
        // finishes after its activity is destroyed.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        HomeActivity closed = Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy().get();
        background.runAll(); // the check ends after its screen has closed
        idle(2);
        // A destroyed activity gets no update dialog.
        assertNull(closed.updateDialog);
        // This restores the default executor for the activities that follow.
        ShadowPausedAsyncTask.reset();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The loop polls for at most 100 rounds, about 10 s of looper time, until the check shows
        // its dialog.
        for (int i = 0; i < 100 && home.updateDialog == null; i++) {
            idle(1);
        }
        Dialog dialog = home.updateDialog;
        assertEquals("Update " + home.getString(R.string.app_name), ((TextView) dialog.findViewById(R.id.tv_UpdateTitle)).getText().toString());
        // The size text comes from the server's sample data.
        assertEquals("App size: 6.1 MB", ((TextView) dialog.findViewById(R.id.tv_AppSize)).getText().toString());
        // UPDATE closes the dialog and opens the store link.
        dialog.findViewById(R.id.ll_clickUPDATE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.tallero.cricketline.cricketlive", shadowOf(home).getNextStartedActivity().getDataString());

        HomeActivity second = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 100 && second.updateDialog == null; i++) {
            idle(1);
        }
        // After NOT NOW, a third HomeActivity idles 30 rounds and shows no dialog, so the choice
        // stays in effect.
        second.updateDialog.findViewById(R.id.ll_clickNOTHANKS).performClick();
        assertFalse(second.updateDialog.isShowing());
        HomeActivity third = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(30);
        assertNull(third.updateDialog);
    }

    @Test
    public void remoteConfigDefaultsAreStoredAndMoreOpensPointTables() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The defaults stored in memory hold "show_ads" as "true".
        assertEquals("true", home.remoteConfig.defaultsStore.inMemory.configs.getString("show_ads"));
        // The defaults are also written to the app's private files.
        assertTrue(home.openFileInput("remote_config_defaults.json").available() > 0);

        home.bottomNavigation.setSelectedItemId(R.id.more);
        idle(2);
        home.moreFragment.getView().findViewById(R.id.more_point_tables).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PointTableActivity.class.getName(), intent.getComponent().getClassName());
        // The point tables screen receives the ads flag as the "adsVisibility" extra.
        assertTrue(intent.hasExtra("adsVisibility"));
    }
}
