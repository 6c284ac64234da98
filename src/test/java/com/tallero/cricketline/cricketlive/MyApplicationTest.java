/*
 * Robolectric tests of MyApplication. The first checks that the series and teams lookup
 * preferences are seeded but existing entries are kept. The second checks how the database URL is
 * chosen. The third checks the 30-second gap between interstitials, read from the "last_ad" time
 * in the "extras" preferences.
 */
package com.tallero.cricketline.cricketlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.idik.lib.cipher.so.CipherClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * Robolectric creates the manifest's application anew for each test, so each test starts from
     * fresh preferences.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void seedsLookupsUnlessAlreadySeeded() {
        assertEquals("Australia v Pakistan in UAE, 2018", app.getSeriesPreferences().getString("0", null));
        assertTrue(app.getTeamsPreferences().getAll().size() > 10);
        // Clearing the cached field makes the getter read the store again. The store now holds
        // only "0", so the test expects that value kept and no seeded "1".
        app.seriesPreferences = null;
        app.getSharedPreferences("series", Context.MODE_PRIVATE).edit().clear().putString("0", "kept").apply();
        assertEquals("kept", app.getSeriesPreferences().getString("0", null));
        assertFalse(app.getSeriesPreferences().contains("1"));
        app.teamsPreferences = null;
        // The teams store keeps its seeded entries here, and the value written under "0_name" must
        // survive the getter.
        app.getSharedPreferences("teams", Context.MODE_PRIVATE).edit().putString("0_name", "Bharat").apply();
        assertEquals("Bharat", app.getTeamsPreferences().getString("0_name", null));
    }

    @Test
    public void keepsTestingDatabaseUrlElseBuildsItFromTwoParts() {
        // Before onCreate runs again, the URL is the single-part value.
        assertEquals(CipherClient.MyApplication_dbUrl(), app.getDatabaseUrl());
        app.databaseUrl = "http://elsewhere";
        app.onCreate();
        String url = app.getDatabaseUrl();
        assertTrue(url, url.startsWith(CipherClient.MyApplication_dbUrl_part1()) && url.endsWith(CipherClient.MyApplication_dbUrl_part2()));
        // The prefix and suffix are cut off and the middle is parsed; for example, part1 + "7" +
        // part2 gives 7, which has to lie between 2 and 10.
        int n = Integer.parseInt(url.substring(CipherClient.MyApplication_dbUrl_part1().length(), url.length() - CipherClient.MyApplication_dbUrl_part2().length()));
        assertTrue(n >= 2 && n <= 10);
        // With the field null, the getter builds the URL again from the same prefix.
        app.databaseUrl = null;
        assertTrue(app.getDatabaseUrl().startsWith(CipherClient.MyApplication_dbUrl_part1()));
    }

    @Test
    public void allowsInterstitialOnlyThirtySecondsAfterTheLastAd() {
        SharedPreferences extras = app.getSharedPreferences("extras", Context.MODE_PRIVATE);
        assertTrue(app.shouldShowInterstitial());
        app.saveLastAdTime();
        assertFalse(app.shouldShowInterstitial());
        // This pattern is the one the test expects saveLastAdTime to store, written in the default
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A time 31 s ago is just past the 30 s gap, so an interstitial is allowed again.
        extras.edit().putString("last_ad", format.format(new Date(System.currentTimeMillis() - 31000))).apply();
        assertTrue(app.shouldShowInterstitial());
        // A stored time that cannot be parsed does not block an interstitial.
        extras.edit().putString("last_ad", "not a time").apply();
        assertTrue(app.shouldShowInterstitial());
    }
}
