/*
 * Runs the app's main screen. It shows a pulsing splash for four seconds, then reveals a bottom
 * navigation bar that swaps four tab fragments in one container, sometimes showing an interstitial
 * ad on a tab change. onCreate also recreates a local link table, loads remote-config defaults
 * from a bundled XML, and starts UpdateCheckTask, which reads two JSON feeds off the main thread.
 * When the task finishes, it picks an update link and shows an update dialog if a listed entry for
 * this package has a higher version code. onResume compares today with a stored expiry date to set
 * the static showAds flag that gates interstitials.
 */
package com.tallero.cricketline.cricketlive.activity_s;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tallero.cricketline.cricketlive.MyApplication;
import com.tallero.cricketline.cricketlive.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.AdConfig;
import unnamed.AdJsonLoader;
import unnamed.AdManager;
import unnamed.AppDatabaseHelper;
import unnamed.AppInfo;
import unnamed.ComponentContainer;
import unnamed.ConfigDefaults;
import unnamed.ConfigValueStore;
import unnamed.FixturesFragment;
import unnamed.HomeFragment;
import unnamed.LinkItem;
import unnamed.MoreFragment;
import unnamed.NotNowClickListener;
import unnamed.RankingsHomeFragment;
import unnamed.RemoteConfigClient;
import unnamed.RemoteConfigComponent;
import unnamed.RemoteConfigSettings;
import unnamed.UpdateClickListener;
import unnamed.UpdateJsonLoader;

public class HomeActivity extends AppCompatActivity {
    /**
     * Static, so every instance shares it. onResume writes it and showInterstitialAd reads it; it
     * starts true, so ads are allowed until a resume decides otherwise.
     */
    public static boolean showAds = true;
    /**
     * Version code stored by the last completed update check, or -1 if none was stored. Whenever
     * it differs from the running version, UpdateCheckTask shows and later dismisses a progress
     * dialog.
     */
    public int savedVersionCode;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public Dialog updateDialog;
    public String appDescription, appSize;
    public ProgressDialog progressDialog;

    public FrameLayout mainContainer;
    public LinearLayout splashLayout;
    public BottomNavigationView bottomNavigation;
    /**
     * Taken when the activity object is built, before onCreate runs. Every tab transaction below
     * goes through this manager.
     */
    public final FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * The fragment now shown. selectTab hides it in the same transaction that shows the chosen
     * tab, so it must be non-null once onCreate has added the live tab.
     */
    public Fragment currentFragment;
    /**
     * Created eagerly because it is the first tab shown. The rankings, fixtures and more tabs stay
     * null until selectTab first picks them.
     */
    public Fragment liveFragment = new HomeFragment();
    public Fragment rankingsFragment;
    public Fragment fixturesFragment;
    public Fragment moreFragment;
    /**
     * Set once the splash has been faded out or skipped. hideSplash checks it so the fade runs at
     * most once, and onSaveInstanceState stores its negation as "animate".
     */
    public boolean splashDone = false;
    /**
     * Always 0, 1 or 2, because showInterstitialAd advances it modulo 3. An ad is only considered
     * on the call that brings it back to 0.
     */
    public int adCounter = 0;

    /**
     * Version code of the installed package, compared with latestVersionCode from the update feed.
     * It stays 0 if the package lookup fails.
     */
    public int versionCode;
    /**
     * Key names obtained from CipherClient in onCreate. loadUpdateList and UpdateCheckTask use
     * them to look up the array and fields in the JSON feeds.
     */
    public String appLinkKey,
            appIdKey,
            accountNameKey,
            appNameKey,
            packageKey,
            versionCodeKey,
            descriptionKey,
            sizeKey,
            firebaseLinkIdKey,
            firebaseLinkKey;
    public int latestVersionCode;
    /**
     * Filled by UpdateCheckTask.doInBackground and read in onPostExecute. Both lists are only
     * appended to, never cleared.
     */
    public ArrayList<AppInfo> appList = new ArrayList<>();
    public ArrayList<LinkItem> updateList = new ArrayList<>();
    public AppDatabaseHelper dbHelper;
    public RemoteConfigClient remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views pick it up.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The DatabaseHelper table is dropped and recreated with two text columns on every
        // creation. Rows from an earlier run are discarded and the table starts empty.
        dbHelper = new AppDatabaseHelper(HomeActivity.this);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.execSQL("DROP TABLE IF EXISTS DatabaseHelper");
        database.execSQL("create table DatabaseHelper (Link_ID TEXT,Firebase_Link TEXT)");
        database.close();

        prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        // The -1 default marks that no update check has yet stored a version code, so it cannot
        // equal any real version.
        savedVersionCode = prefs.getInt("check_versionCode1", -1);
        prefsEditor = prefs.edit();

        // Each call returns a key string for the JSON feeds. These keys must be set before
        // UpdateCheckTask starts below, because its background thread reads them.
        appLinkKey = CipherClient.Update_App_Link_User();
        CipherClient.App_Firebase_Link();
        appIdKey = CipherClient.Update_App_ID();
        accountNameKey = CipherClient.Update_App_AccountName();
        appNameKey = CipherClient.Update_App_Name();
        packageKey = CipherClient.Update_App_Package();
        versionCodeKey = CipherClient.Update_App_VersionCode();
        descriptionKey = CipherClient.Update_App_Description();
        sizeKey = CipherClient.Update_App_Size();
        firebaseLinkIdKey = CipherClient.Firebase_Link_ID();
        this.firebaseLinkKey = CipherClient.Firebase_Firebase_Link();

        PackageManager pm = getPackageManager();
        // If the lookup throws, packageInfo stays null: versionCode keeps 0 and
        // AdConfig.currentVersionCode keeps whatever value it already had.
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            versionCode = packageInfo.versionCode;
            AdConfig.currentVersionCode = versionCode;
        }
        // The update check is started unless AdConfig.updateShowState already holds "update_show".
        // Because equals is called on it, that field must not be null here.
        if (!AdConfig.updateShowState.equals("update_show")) {
            new UpdateCheckTask().execute();
        }
        AdManager.initialize(this, "YOUR_FACEBOOK_PLACEMENT_ID");

        mainContainer = findViewById(R.id.main_container);
        splashLayout = findViewById(R.id.splash_animation);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        // The day of the month as text, "1" through "31" with no leading zero, picks the icon for
        // menu item 1 (fixtures). For example, the 7th gives "7" and so fix_07. Every possible day
        // has a branch.
        String date = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        if (date.contentEquals("1")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_01));
        } else if (date.contentEquals("2")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_02));
        } else if (date.contentEquals("3")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_03));
        } else if (date.contentEquals("4")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_04));
        } else if (date.contentEquals("5")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_05));
        } else if (date.contentEquals("6")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_06));
        } else if (date.contentEquals("7")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_07));
        } else if (date.contentEquals("8")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_08));
        } else if (date.contentEquals("9")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_09));
        } else if (date.contentEquals("10")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_10));
        } else if (date.contentEquals("11")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_11));
        } else if (date.contentEquals("12")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_12));
        } else if (date.contentEquals("13")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_13));
        } else if (date.contentEquals("14")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_14));
        } else if (date.contentEquals("15")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_15));
        } else if (date.contentEquals("16")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_16));
        } else if (date.contentEquals("17")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_17));
        } else if (date.contentEquals("18")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_18));
        } else if (date.contentEquals("19")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_19));
        } else if (date.contentEquals("20")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_20));
        } else if (date.contentEquals("21")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_21));
        } else if (date.contentEquals("22")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_22));
        } else if (date.contentEquals("23")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_23));
        } else if (date.contentEquals("24")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_24));
        } else if (date.contentEquals("25")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_25));
        } else if (date.contentEquals("26")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_26));
        } else if (date.contentEquals("27")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_27));
        } else if (date.contentEquals("28")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_28));
        } else if (date.contentEquals("29")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_29));
        } else if (date.contentEquals("30")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_30));
        } else if (date.contentEquals("31")) {
            bottomNavigation.getMenu().getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.fix_31));
        }
        ((MyApplication) HomeActivity.this.getApplication()).getDatabaseUrl();
        try {
            PackageInfo packageInfo2 = getPackageManager().getPackageInfo(getPackageName(), 0);
            int version2 = packageInfo2.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The container must be initialized before its RemoteConfigComponent is looked up.
        // create() returns the client whose settings, context and defaultsStore are used below.
        ComponentContainer container = ComponentContainer.getInstance();
        container.initialize();
        remoteConfig = container.components.get(RemoteConfigComponent.class).create();
        FirebaseAnalytics.getInstance(this);

        remoteConfig.settings.setConfigSettings(new RemoteConfigSettings.Builder()
                .developerModeEnabled(false)
                .build());

        // Load the remote config defaults from the bundled XML resource
        Context context = remoteConfig.context;
        // Collects key/value pairs from the defaults XML by walking pull-parser events. START_TAG
        // remembers the tag name, TEXT stores the text into key or value, and the END_TAG of
        // "entry" commits the pair. For example, <entry><key>a</key><value>b</value></entry>
        // yields a -> b.
        Map<String, String> defaultsMap = new HashMap<>();
        XmlResourceParser xml = null;
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String currentTag = null;
                String key = null;
                String value = null;
                while (eventType != XmlResourceParser.END_DOCUMENT) {
                    if (eventType == XmlResourceParser.START_TAG) {
                        currentTag = xml.getName();
                    } else if (eventType == XmlResourceParser.END_TAG) {
                        // An entry is added only when both its key and value were seen. Both are
                        // then reset, so an entry missing a tag cannot reuse text from the one
                        // before it.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaultsMap.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            value = null;
                            key = null;
                        }
                        // Every end tag clears currentTag, so text that appears between tags is
                        // never stored as a key or value.
                        currentTag = null;
                    } else if (eventType == XmlResourceParser.TEXT && currentTag != null) {
                        // Text directly inside any tag other than key or value is logged and
                        // dropped. A repeated key or value tag inside one entry overwrites the
                        // earlier text, and a repeated key across entries replaces the earlier
                        // pair in the map.
                        switch (currentTag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                    eventType = xml.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        } finally {
            // The parser is closed in finally, whether the walk ended normally or by an exception.
            if (xml != null) {
                xml.close();
            }
        }
        // The collected map, possibly empty, replaces the defaults both in memory and through put.
        // A JSONException here is logged and onCreate carries on.
        try {
            ConfigDefaults.Builder defaultsBuilder = ConfigDefaults.newBuilder();
            defaultsBuilder.replaceConfigsWith(defaultsMap);
            ConfigDefaults defaults = defaultsBuilder.build();
            ConfigValueStore defaultsStore = remoteConfig.defaultsStore;
            defaultsStore.updateInMemory(defaults);
            defaultsStore.put(defaults, false);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
        }

        // The live tab is added with tag "1" and made current right away, so selectTab always has
        // a fragment to hide.
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.main_container, liveFragment, "1");
        transaction.commit();
        currentFragment = liveFragment;

        // If selectTab throws, the exception is printed and false is returned, which tells the bar
        // not to mark the item as selected.
        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        try {
                            selectTab(item.getItemId());
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                });

        // Each fragment the manager lists at this point, such as ones restored with the saved
        // state, is removed in its own transaction.
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
            removeTransaction.remove(fragment);
            removeTransaction.commit();
        }

        // On a fresh start the splash runs. After recreation, the saved "animate" flag decides,
        // and it is true only if the splash had not finished. The saved tab id is reselected
        // through the bar, so selectTab is called for it.
        boolean animate = true;
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("selected")) {
                bottomNavigation.setSelectedItemId(savedInstanceState.getInt("selected"));
            }
            if (savedInstanceState.containsKey("animate")) {
                animate = savedInstanceState.getBoolean("animate");
            }
        }

        if (animate) {
            // Alpha pulses from 1.0 down to 0.3 and back, 900 ms each way, with no end. It keeps
            // going until hideSplash fades the layout out after 4000 ms.
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.3f);
            animation.setDuration(900);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            splashLayout.startAnimation(animation);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideSplash(true);
                }
            }, 4000);
        } else {
            // With no splash, the content is shown at full alpha at once. splashDone is set so
            // that the pending-free hideSplash does nothing if called later.
            splashLayout.setVisibility(View.GONE);
            bottomNavigation.setVisibility(View.VISIBLE);
            mainContainer.setVisibility(View.VISIBLE);
            bottomNavigation.setAlpha(1.0f);
            mainContainer.setAlpha(1.0f);
            splashDone = true;
        }
    }

    /**
     * Shows the fragment for a bottom-navigation id. It hides currentFragment and shows the target
     * in one transaction, first creating and adding the target with tag "4", "3" or "5" if it does
     * not exist yet. Switching to live, rankings or fixtures calls showInterstitialAd; switching
     * to more never does. An unknown id changes nothing.
     */
    public void selectTab(int tabId) {
        FragmentTransaction transaction;
        switch (tabId) {
            case R.id.liveMatches:
                // Reselecting the live tab commits nothing and does not advance the ad counter.
                if (currentFragment != liveFragment) {
                    transaction = fragmentManager.beginTransaction();
                    transaction.hide(currentFragment);
                    transaction.show(liveFragment);
                    transaction.commit();
                    currentFragment = liveFragment;
                    showInterstitialAd();
                }
                break;
            case R.id.rankings:
                // On the first visit, the new fragment is added, the current one is hidden and the
                // new one is shown, all in a single commit.
                if (rankingsFragment == null) {
                    rankingsFragment = new RankingsHomeFragment();

                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.main_container, rankingsFragment, "4");
                } else {
                    // Reselecting the current tab returns before any transaction or ad check.
                    if (currentFragment == rankingsFragment) {
                        currentFragment = rankingsFragment;
                        return;
                    }

                    transaction = fragmentManager.beginTransaction();
                }
                transaction.hide(currentFragment);
                transaction.show(rankingsFragment);
                transaction.commit();
                showInterstitialAd();
                currentFragment = rankingsFragment;
                break;
            case R.id.fixtures:

                if (fixturesFragment == null) {
                    fixturesFragment = new FixturesFragment();

                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.main_container, fixturesFragment, "3");
                } else {
                    if (currentFragment == fixturesFragment) {
                        currentFragment = fixturesFragment;
                        return;
                    }

                    transaction = fragmentManager.beginTransaction();
                }
                transaction.hide(currentFragment);
                transaction.show(fixturesFragment);
                transaction.commit();
                showInterstitialAd();
                currentFragment = fixturesFragment;
                break;

            case R.id.more:
                // On the first visit, more is added and shown in one transaction. Reselecting it
                // commits nothing, and currentFragment is set in every case.
                if (moreFragment == null) {
                    moreFragment = new MoreFragment();

                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.main_container, moreFragment, "5");
                    transaction.hide(currentFragment);
                    transaction.show(moreFragment);
                    transaction.commit();
                } else if (currentFragment != moreFragment) {
                    transaction = fragmentManager.beginTransaction();
                    transaction.hide(currentFragment);
                    transaction.show(moreFragment);
                    transaction.commit();
                }
                currentFragment = moreFragment;
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // check if payment is done

        SharedPreferences prefs = getSharedPreferences("payment", MODE_PRIVATE);

        prefs.getBoolean("logged_in", false);


        // Today's date is formatted as yyyy-MM-dd, the same pattern used to parse both values
        // below. A missing expiry falls back to "0000-00-00".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String aaj = formatter.format(date);


        String expiry_date = prefs.getString("expiry_date", "0000-00-00");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date1 = null;
        Date date2 = null;
        Log.e("TAG", "onResume: AAJ " + aaj);
        Log.e("TAG", "onResume: Expiry " + expiry_date);
        // Empty strings are replaced by the zero date so that both parses see the expected
        // pattern.
        if (aaj.equals(""))
            aaj = "0000-00-00";
        if (expiry_date.equals(""))
            expiry_date = "0000-00-00";
        try {
            // SimpleDateFormat is lenient by default, so "0000-00-00" parses to a date far in the
            // past rather than failing. With no stored expiry, today is after it and ads are
            // turned on.
            date1 = sdf.parse(aaj);
            date2 = sdf.parse(expiry_date);
            Log.e("TAG", "onResume: AAJ " + date1);
            Log.e("TAG", "onResume: Expiry " + date2);
            // True means today is strictly after the expiry, so the plan has lapsed and ads are
            // on. On the expiry day itself after() is false, so ads stay off until the next day.
            boolean plan_active = date1.after(date2);
            if (plan_active) {
                Log.e("TAG", "onResume: Expired");
                showAds = true;
            } else {
                Log.e("TAG", "onResume: Active");
                showAds = false;
            }

            // AdManager is initialized again on every resume while ads are on. A ParseException
            // skips all of this and leaves showAds at its previous value.
            if (showAds)
                AdManager.initialize(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors that take the activity as a parameter. The nested task uses them to reach
     * its fields.
     */
    public static int getSavedVersionCode(HomeActivity homeActivity) {
        return homeActivity.savedVersionCode;
    }

    public static void startUpdateLoad(HomeActivity homeActivity) {
        homeActivity.loadUpdateList();
    }

    public static boolean isNetworkAvailable(HomeActivity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // True only when there is an active network that reports itself connected. No active
        // network gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static SharedPreferences.Editor getPrefsEditor(HomeActivity homeActivity) {
        return homeActivity.prefsEditor;
    }

    /**
     * Reads the ad JSON feed and appends one LinkItem per element of the array under appLinkKey,
     * storing that element's firebaseLinkKey string. It is called from the background thread
     * through UpdateCheckTask. A null or empty feed, or no array under the key, adds nothing.
     */
    public final void loadUpdateList() {
        JSONObject jsonObject = AdJsonLoader.load();
        if (jsonObject != null && jsonObject.length() > 0) {
            try {
                JSONArray jsonArray = null;
                try {
                    jsonArray = jsonObject.getJSONArray(appLinkKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        LinkItem linkItem = new LinkItem();
                        JSONObject appObject = jsonArray.getJSONObject(i);
                        // The link-id key must be present. If it is missing, getString throws and
                        // the catch below ends the whole loop, keeping only the items added before
                        // it.
                        appObject.getString(firebaseLinkIdKey);
                        String firebase_link = appObject.getString(firebaseLinkKey);

                        linkItem.setLink(firebase_link);
                        updateList.add(linkItem);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An inner task, so it reads and writes the activity's fields directly. doInBackground fills
     * updateList and appList off the main thread, and onPostExecute consumes them on the main
     * thread after the work is done.
     */
    public class UpdateCheckTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The progress dialog appears only when the running version differs from the saved
            // one. onPostExecute dismisses it under the same test, so both rely on the two codes
            // not changing in between.
            if (AdConfig.currentVersionCode != savedVersionCode) {
                progressDialog = new ProgressDialog(HomeActivity.this);
                progressDialog.setMessage("Checking for updates");
                progressDialog.show();
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The ad feed is loaded first into updateList, then the update feed into appList.
            HomeActivity.startUpdateLoad(HomeActivity.this);
            JSONObject jsonObject = UpdateJsonLoader.load();
            if (jsonObject != null && jsonObject.length() > 0) {
                try {
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = jsonObject.getJSONArray(appLinkKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {

                            AppInfo appInfo = new AppInfo();
                            JSONObject appObject = jsonArray.getJSONObject(i);
                            // These three keys must be present. A missing one throws, and the
                            // outer catch ends the loop, keeping the entries added before it.
                            appObject.getString(appIdKey);
                            appObject.getString(accountNameKey);
                            appObject.getString(appNameKey);
                            String packageName = appObject.getString(packageKey);
                            // The version code is kept as text and parsed in onPostExecute with
                            // Integer.parseInt, which throws NumberFormatException on non-numeric
                            // text.
                            String appVersionCode = appObject.getString(versionCodeKey);
                            String description = appObject.getString(descriptionKey);
                            String size = appObject.getString(sizeKey);

                            appInfo.setPackageName(packageName);
                            appInfo.setVersionCode(appVersionCode);
                            appInfo.setDescription(description);
                            appInfo.setSize(size);

                            appList.add(appInfo);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A screen that was closed or recreated meanwhile has no window left for the dialogs.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (AdConfig.currentVersionCode != savedVersionCode) {
                progressDialog.dismiss();
            }

            // After shuffling, the loop overwrites AdConfig.updateLink with each link in turn, so
            // it ends as the last one, which is random. An empty list leaves the value untouched.
            Collections.shuffle(updateList);

            for (int i = 0; i < updateList.size(); i++) {
                AdConfig.updateLink = updateList.get(i).getLink();
            }

            // Scans for entries whose package name matches this app's, ignoring case. Each match
            // stores its version under "check_versionCode1", which becomes savedVersionCode on the
            // next launch. Once that matches the running version, the progress dialog is skipped.
            for (int i = 0; i < appList.size(); i++) {
                if (getApplicationContext().getPackageName().equalsIgnoreCase(appList.get(i).getPackageName())) {
                    latestVersionCode = Integer.parseInt(appList.get(i).getVersionCode());
                    getPrefsEditor(HomeActivity.this).putInt("check_versionCode1", Integer.parseInt(appList.get(i).getVersionCode()));
                    getPrefsEditor(HomeActivity.this).apply();
                    appSize = appList.get(i).getSize();
                    appDescription = appList.get(i).getDescription();

                    // The dialog opens only when the installed version is strictly older. For
                    // example, installed 5 with feed 7 opens it, while feed 5 does not. If several
                    // entries match, each newer one opens its own dialog and updateDialog keeps
                    // the last.
                    if (versionCode < latestVersionCode) {
                        updateDialog = new Dialog(HomeActivity.this);
                        updateDialog.setContentView(R.layout.update_dialog);
                        // Not cancelable, so it closes only through the two buttons. Their
                        // listeners receive the activity.
                        updateDialog.setCancelable(false);
                        final TextView tvUpdateTitle, tvAppSize, tvAppDescription;
                        final LinearLayout llClickUpdate, llClickNotThanks;
                        tvUpdateTitle = updateDialog.findViewById(R.id.tv_UpdateTitle);
                        tvAppSize = updateDialog.findViewById(R.id.tv_AppSize);
                        tvAppDescription = updateDialog.findViewById(R.id.tv_AppDescription);
                        llClickNotThanks = updateDialog.findViewById(R.id.ll_clickNOTHANKS);
                        llClickUpdate = updateDialog.findViewById(R.id.ll_clickUPDATE);

                        tvUpdateTitle.setText("Update " + getResources().getString(R.string.app_name));
                        tvAppSize.setText("App size: " + appSize);
                        tvAppDescription.setText(appDescription);
                        llClickUpdate.setOnClickListener(new UpdateClickListener(HomeActivity.this));
                        llClickNotThanks.setOnClickListener(new NotNowClickListener(HomeActivity.this));

                        updateDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Does its work at most once per instance, guarded by splashDone. With animate false, only the
     * flag is set and the views are left as they are.
     */
    public void hideSplash(boolean animate) {
        if (!splashDone) {
            splashDone = true;

            if (splashLayout != null && mainContainer != null && bottomNavigation != null) {
                if (animate) {
                    // Fades the splash out over 200 ms. When that ends, the splash is removed from
                    // layout and the content and bar are made visible and faded to full alpha over
                    // 200 ms.
                    splashLayout.animate().alpha(0.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            splashLayout.setVisibility(View.GONE);
                            bottomNavigation.setVisibility(View.VISIBLE);
                            mainContainer.setVisibility(View.VISIBLE);
                            bottomNavigation.animate().alpha(1.0f).setDuration(200);
                            mainContainer.animate().alpha(1.0f).setDuration(200);
                        }
                    });
                }
            }
        }
    }

    public void showInterstitialAd() {
        // Pre-increment, then modulo 3, steps 0 to 1, 1 to 2 and 2 to 0. So the counter returns to
        // 0 on every third call, and the later % 3 check means adCounter == 0. The counter
        // advances even when ads are off.
        adCounter = (++adCounter) % 3;
        // An ad needs all of these: showAds on, a MyApplication instance that allows an
        // interstitial, the counter at 0, and a loaded ad that is not invalidated. Otherwise the
        // call does nothing.
        if (getApplication() != null && getApplication() instanceof MyApplication && showAds) {
            if (((MyApplication) getApplication()).shouldShowInterstitial() && adCounter % 3 == 0) {
                if (AdManager.interstitialAd != null && AdManager.interstitialAd.isAdLoaded()) {
                    if (AdManager.interstitialAd.isAdInvalidated()) {
                        return;
                    }
                    if (AdManager.interstitialAd.isAdLoaded()) {
                        AdManager.interstitialAd.show();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always asks first. The dialog is not cancelable, so only
        // its buttons close it.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getResources().getString(R.string.exit_title));
        alertDialog.setMessage(getResources().getString(R.string.exit_description));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishes this activity and every activity below it in the same task.
                finishAffinity();
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The selected tab id and whether the splash still has to run are stored before super is
        // called. onCreate reads both keys after recreation.
        outState.putInt("selected", bottomNavigation.getSelectedItemId());
        outState.putBoolean("animate", !splashDone);
        super.onSaveInstanceState(outState);
    }
}
