/*
 * Sets up the app process and holds small shared lookups used elsewhere. On creation it checks two
 * credentials fetched from CipherClient, initializes a component container with them, then starts
 * image loading, ad and event logging libraries, and may rebuild the database URL field with a
 * random number from 2 to 10 placed between two fetched parts. Two lazily opened preference stores
 * map short codes to series names and to team name, short code and flag URL triples, and seed
 * their defaults when a marker key is missing. A separate "extras" store keeps the last ad time so
 * a later call can tell whether a fixed interval has passed, and the bucket URL is read once from
 * a "bucket" store and cached.
 */
package com.tallero.cricketline.cricketlive;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.common.internal.Preconditions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import net.idik.lib.cipher.so.CipherClient;

import unnamed.ComponentContainer;
import unnamed.ComponentOptions;

/**
 * As an Application subclass this object lives for the whole process, so its fields act as
 * process-wide caches for the preference handles, the database URL and the bucket URL.
 */
public class MyApplication extends Application {

    /**
     * Cached handle to the "series" store; it stays null until getSeriesPreferences first runs, so
     * other code should go through that getter rather than read this field directly.
     */
    public SharedPreferences seriesPreferences;
    /**
     * Cached handle to the "teams" store; like seriesPreferences it is null until its getter runs
     * once and is then reused for every later call.
     */
    public SharedPreferences teamsPreferences;
    /**
     * Set from CipherClient when the object is constructed, before onCreate runs; onCreate may
     * then replace it with a randomized URL, and getDatabaseUrl rebuilds it whenever it is null or
     * empty.
     */
    public String databaseUrl = CipherClient.MyApplication_dbUrl();

    /**
     * Opens the "series" store on the first call and caches it. Seeding checks only key "0": if
     * that key exists nothing is written, even when other keys are missing, and if "0" is ever
     * removed every default below is written again on the next call that finds the field null.
     */
    public SharedPreferences getSeriesPreferences() {
        if (seriesPreferences != null) {
            return seriesPreferences;
        }
        seriesPreferences = getSharedPreferences("series", MODE_PRIVATE);
        if (!seriesPreferences.contains("0")) {
            //Load initial maps
            SharedPreferences.Editor editor = seriesPreferences.edit();
            // Keys run 0 to 9 and then A to N, one character per series; values are display names,
            // and some keep a trailing space exactly as written here, so lookups that compare
            // names must allow for it.
            editor.putString("0", "Australia v Pakistan in UAE, 2018");
            editor.putString("1", "Afghanistan Premier League 2018");
            editor.putString("2", "England tour of Sri Lanka 2018");
            editor.putString("3", "West Indies Tour of India, 2018");
            editor.putString("4", "Zimbabwe tour of Bangladesh, 2018");
            editor.putString("5", "United Arab Emirates v Australia Only T20I, 2018 ");
            editor.putString("6", "Deodhar Trophy, 2018-19 ");
            editor.putString("7", "Pakistan Women vs Australia Women in Malaysia, 2018 ");
            editor.putString("8", "The Ford Trophy 2018 ");
            editor.putString("9", "The Ford Trophy 2018");
            editor.putString("A", "Pakistan v New Zealand in UAE, 2018 ");
            editor.putString("B", "South Africa tour of Australia, 2018 ");
            editor.putString("C", "ICC Womens World T20 2018");
            editor.putString("D", "Mzansi Super League 2018 ");
            editor.putString("E", "India tour of Australia, 2018-19 ");
            editor.putString("F", "T10 League 2018 ");
            editor.putString("G", "Windies tour of Bangladesh, 2018 ");
            editor.putString("H", "Womens Big Bash League 2018-19");
            editor.putString("I", "Bangladesh Premier League 2019");
            editor.putString("J", "Sri Lanka tour of New Zealand, 2018-19 ");
            editor.putString("K", "Big Bash League 2018-19 ");
            editor.putString("L", "Pakistan National T20 Cup");
            editor.putString("M", "Super Smash 2018-19 ");
            editor.putString("N", "Pakistan tour of South Africa, 2018-19 ");
            // apply updates the in-memory store at once and writes to disk in the background, so
            // the preferences returned just below already contain these values.
            editor.apply();
        }
        return seriesPreferences;
    }

    /**
     * Uses the same lazy open-and-seed pattern as getSeriesPreferences, keyed on "0_name". Each
     * team code X has three entries, X_name, X_short and X_flag, so a reader builds keys by
     * appending one of those suffixes to the code.
     */
    public SharedPreferences getTeamsPreferences() {
        if (teamsPreferences != null) {
            return teamsPreferences;
        }
        teamsPreferences = getSharedPreferences("teams", MODE_PRIVATE);
        if (!teamsPreferences.contains("0_name")) {
            //Load initial maps
            SharedPreferences.Editor editor = teamsPreferences.edit();
            // Codes are decimal numbers, two-character codes beginning with 1, uppercase letters
            // and lowercase letters. Preference keys are case sensitive, so "A_name" and "a_name"
            // are two separate teams.
            editor.putString("0_name", "India");
            editor.putString("0_short", "IND");
            // Each flag value is the same base string that getBucketUrl falls back to, followed by
            // the team name with its spaces removed and a .png suffix; for example "Sri Lanka"
            // becomes SriLanka.png.
            editor.putString("0_flag", "https://storage.googleapis.com/ce_flags/v1/India.png");
            editor.putString("1_name", "Pakistan");
            editor.putString("1_short", "PAK");
            editor.putString("1_flag", "https://storage.googleapis.com/ce_flags/v1/Pakistan.png");
            editor.putString("2_name", "Australia");
            editor.putString("2_short", "AUS");
            editor.putString("2_flag", "https://storage.googleapis.com/ce_flags/v1/Australia.png");
            editor.putString("3_name", "Kabul Zwanan");
            editor.putString("3_short", "KZ");
            editor.putString("3_flag", "https://storage.googleapis.com/ce_flags/v1/KabulZwanan.png");
            editor.putString("4_name", "Kandahar Knights");
            editor.putString("4_short", "KK");
            editor.putString("4_flag", "https://storage.googleapis.com/ce_flags/v1/KandaharKnights.png");
            editor.putString("5_name", "Sri Lanka");
            editor.putString("5_short", "SL");
            editor.putString("5_flag", "https://storage.googleapis.com/ce_flags/v1/SriLanka.png");
            editor.putString("6_name", "England");
            editor.putString("6_short", "ENG");
            editor.putString("6_flag", "https://storage.googleapis.com/ce_flags/v1/England.png");
            editor.putString("7_name", "Nangarhar Leopards");
            editor.putString("7_short", "NL");
            editor.putString("7_flag", "https://storage.googleapis.com/ce_flags/v1/NangarharLeopards.png");
            editor.putString("8_name", "Paktia Royals");
            editor.putString("8_short", "PR");
            editor.putString("8_flag", "https://storage.googleapis.com/ce_flags/v1/PaktiaRoyals.png");
            editor.putString("9_name", "Balkh Legends");
            editor.putString("9_short", "BL");
            editor.putString("9_flag", "https://storage.googleapis.com/ce_flags/v1/BalkhLegends.png");
            editor.putString("10_name", "Sydney Thunder Women");
            editor.putString("10_short", "SYTW");
            editor.putString("10_flag", "https://storage.googleapis.com/ce_flags/v1/SydneyThunderWomen.png");
            editor.putString("11_name", "Brisbane Heat ");
            editor.putString("11_short", "BRH");
            editor.putString("11_flag", "https://storage.googleapis.com/ce_flags/v1/BrisbaneHeat.png");
            editor.putString("12_name", "Adelaide Strikers");
            editor.putString("12_short", "ADS");
            editor.putString("12_flag", "https://storage.googleapis.com/ce_flags/v1/AdelaideStrikers.png");
            editor.putString("13_name", "Melbourne Renegades");
            editor.putString("13_short", "MLR");
            editor.putString("13_flag", "https://storage.googleapis.com/ce_flags/v1/MelbourneRenegades.png");
            editor.putString("14_name", "Perth Scorchers");
            editor.putString("14_short", "PRS");
            editor.putString("14_flag", "https://storage.googleapis.com/ce_flags/v1/PerthScorchers.png");
            // The numeric codes jump from 14 to 19, so a reader walking codes in order must handle
            // gaps rather than stop at the first missing one.
            editor.putString("19_name", "Lahore Whites");
            editor.putString("19_short", "LW");
            editor.putString("19_flag", "https://storage.googleapis.com/ce_flags/v1/LahoreWhites.png");
            editor.putString("1A_name", "Peshawar Region");
            editor.putString("1A_short", "PR");
            editor.putString("1A_flag", "https://storage.googleapis.com/ce_flags/v1/PeshawarRegion.png");
            editor.putString("1B_name", "Lahore Blues");
            editor.putString("1B_short", "LB");
            editor.putString("1B_flag", "https://storage.googleapis.com/ce_flags/v1/LahoreBlues.png");
            editor.putString("1C_name", "Federally Administered Tribal Areas");
            editor.putString("1C_short", "FATA");
            editor.putString("1C_flag", "https://storage.googleapis.com/ce_flags/v1/FederallyAdministeredTribalAreas.png");
            editor.putString("1F_name", "Sydney Thunder");
            editor.putString("1F_short", "SYT");
            editor.putString("1F_flag", "https://storage.googleapis.com/ce_flags/v1/SydneyThunder.png");
            editor.putString("1G_name", "Melbourne Stars");
            editor.putString("1G_short", "MLS");
            editor.putString("1G_flag", "https://storage.googleapis.com/ce_flags/v1/MelbourneStars.png");
            editor.putString("1H_name", "Karachi Whites");
            editor.putString("1H_short", "KW");
            editor.putString("1H_flag", "https://storage.googleapis.com/ce_flags/v1/KarachiWhites.png");
            editor.putString("1I_name", "Islamabad Region");
            editor.putString("1I_short", "IR");
            editor.putString("1I_flag", "https://storage.googleapis.com/ce_flags/v1/IslamabadRegion.png");
            editor.putString("1J_name", "Rawalpindi Region");
            editor.putString("1J_short", "RPR");
            editor.putString("1J_flag", "https://storage.googleapis.com/ce_flags/v1/RawalpindiRegion.png");
            editor.putString("1K_name", "Multan Region ");
            editor.putString("1K_short", "MR");
            editor.putString("1K_flag", "https://storage.googleapis.com/ce_flags/v1/MultanRegion.png");
            editor.putString("1L_name", "Sydney Sixers");
            editor.putString("1L_short", "SYS");
            editor.putString("1L_flag", "https://storage.googleapis.com/ce_flags/v1/SydneySixers.png");
            editor.putString("1M_name", "Hobart Hurricanes");
            editor.putString("1M_short", "HBH");
            editor.putString("1M_flag", "https://storage.googleapis.com/ce_flags/v1/HobartHurricanes.png");
            editor.putString("1N_name", "Chennai Super Kings");
            editor.putString("1N_short", "CSK");
            editor.putString("1N_flag", "https://storage.googleapis.com/ce_flags/v1/ChennaiSuperKings.png");
            editor.putString("1O_name", "Delhi Capitals");
            editor.putString("1O_short", "DC");
            editor.putString("1O_flag", "https://storage.googleapis.com/ce_flags/v1/DelhiCapitals.png");
            editor.putString("1P_name", "Kings XI Punjab");
            editor.putString("1P_short", "KXIP");
            editor.putString("1P_flag", "https://storage.googleapis.com/ce_flags/v1/KingsXIPunjab.png");
            editor.putString("1Q_name", "Kolkata Knight Riders");
            editor.putString("1Q_short", "KKR");
            editor.putString("1Q_flag", "https://storage.googleapis.com/ce_flags/v1/KolkataKnightRiders.png");
            editor.putString("1R_name", "Mumbai Indians");
            editor.putString("1R_short", "MI");
            editor.putString("1R_flag", "https://storage.googleapis.com/ce_flags/v1/MumbaiIndians.png");
            editor.putString("1S_name", "Rajasthan Royals");
            editor.putString("1S_short", "RR");
            editor.putString("1S_flag", "https://storage.googleapis.com/ce_flags/v1/RajasthanRoyals.png");
            editor.putString("1T_name", "Royal Challengers Bangalore");
            editor.putString("1T_short", "RCB");
            editor.putString("1T_flag", "https://storage.googleapis.com/ce_flags/v1/RoyalChallengersBangalore.png");
            editor.putString("1U_name", "Sunrisers Hyderabad");
            editor.putString("1U_short", "SRH");
            editor.putString("1U_flag", "https://storage.googleapis.com/ce_flags/v1/SunrisersHyderabad.png");
            editor.putString("A_name", "Paktia Royals");
            editor.putString("A_short", "PR");
            editor.putString("A_flag", "https://storage.googleapis.com/ce_flags/v1/PaktiaRoyals.png");
            editor.putString("B_name", "Paktia Panthers");
            editor.putString("B_short", "PP");
            editor.putString("B_flag", "https://storage.googleapis.com/ce_flags/v1/PaktiaPanthers.png");
            editor.putString("C_name", "Kandahar Kings");
            editor.putString("C_short", "KK");
            editor.putString("C_flag", "https://storage.googleapis.com/ce_flags/v1/KandaharKings.png");
            editor.putString("D_name", "Windies");
            editor.putString("D_short", "WI");
            editor.putString("D_flag", "https://storage.googleapis.com/ce_flags/v1/Windies.png");
            editor.putString("E_name", "West Indies");
            editor.putString("E_short", "WI");
            editor.putString("E_flag", "https://storage.googleapis.com/ce_flags/v1/WestIndies.png");
            editor.putString("F_name", "Bangladesh");
            editor.putString("F_short", "BAN");
            editor.putString("F_flag", "https://storage.googleapis.com/ce_flags/v1/Bangladesh.png");
            editor.putString("G_name", "Zimbabwe");
            editor.putString("G_short", "ZIM");
            editor.putString("G_flag", "https://storage.googleapis.com/ce_flags/v1/Zimbabwe.png");
            editor.putString("H_name", "United Arab Emirates");
            editor.putString("H_short", "UAE");
            editor.putString("H_flag", "https://storage.googleapis.com/ce_flags/v1/UnitedArabEmirates.png");
            editor.putString("I_name", "India A");
            editor.putString("I_short", "INDA");
            editor.putString("I_flag", "https://storage.googleapis.com/ce_flags/v1/IndiaA.png");
            editor.putString("J_name", "India B");
            editor.putString("J_short", "INDB");
            editor.putString("J_flag", "https://storage.googleapis.com/ce_flags/v1/IndiaB.png");
            editor.putString("K_name", "India C");
            editor.putString("K_short", "INDC");
            editor.putString("K_flag", "https://storage.googleapis.com/ce_flags/v1/IndiaC.png");
            editor.putString("L_name", "Pakistan Women");
            editor.putString("L_short", "PAKW");
            editor.putString("L_flag", "https://storage.googleapis.com/ce_flags/v1/PakistanWomen.png");
            editor.putString("M_name", "Australia Women");
            editor.putString("M_short", "AUSW");
            editor.putString("M_flag", "https://storage.googleapis.com/ce_flags/v1/AustraliaWomen.png");
            editor.putString("N_name", "Northern Knights");
            editor.putString("N_short", "NK");
            editor.putString("N_flag", "https://storage.googleapis.com/ce_flags/v1/NorthernKnights.png");
            editor.putString("O_name", "Otago");
            editor.putString("O_short", "OTG");
            editor.putString("O_flag", "https://storage.googleapis.com/ce_flags/v1/Otago.png");
            editor.putString("P_name", "Central Districts");
            editor.putString("P_short", "CD");
            editor.putString("P_flag", "https://storage.googleapis.com/ce_flags/v1/CentralDistricts.png");
            editor.putString("Q_name", "Canterbury");
            editor.putString("Q_short", "CAN");
            editor.putString("Q_flag", "https://storage.googleapis.com/ce_flags/v1/Canterbury.png");
            editor.putString("R_name", "Auckland");
            editor.putString("R_short", "AKL");
            editor.putString("R_flag", "https://storage.googleapis.com/ce_flags/v1/Auckland.png");
            editor.putString("S_name", "Wellington");
            editor.putString("S_short", "WEL");
            editor.putString("S_flag", "https://storage.googleapis.com/ce_flags/v1/Wellington.png");
            editor.putString("T_name", "New Zealand");
            editor.putString("T_short", "NZ");
            editor.putString("T_flag", "https://storage.googleapis.com/ce_flags/v1/NewZealand.png");
            editor.putString("U_name", "South Africa");
            editor.putString("U_short", "SA");
            editor.putString("U_flag", "https://storage.googleapis.com/ce_flags/v1/SouthAfrica.png");
            editor.putString("V_name", "India Women");
            editor.putString("V_short", "INDW");
            editor.putString("V_flag", "https://storage.googleapis.com/ce_flags/v1/IndiaWomen.png");
            editor.putString("W_name", "New Zealand Women");
            editor.putString("W_short", "NZW");
            editor.putString("W_flag", "https://storage.googleapis.com/ce_flags/v1/NewZealandWomen.png");
            editor.putString("X_name", "Windies Women");
            editor.putString("X_short", "WIW");
            editor.putString("X_flag", "https://storage.googleapis.com/ce_flags/v1/WindiesWomen.png");
            editor.putString("Y_name", "Bangladesh Women");
            editor.putString("Y_short", "BANW");
            editor.putString("Y_flag", "https://storage.googleapis.com/ce_flags/v1/BangladeshWomen.png");
            editor.putString("Z_name", "England Women");
            editor.putString("Z_short", "ENG W");
            editor.putString("Z_flag", "https://storage.googleapis.com/ce_flags/v1/EnglandWomen.png");
            editor.putString("a_name", "Ireland Women");
            editor.putString("a_short", "IREW");
            editor.putString("a_flag", "https://storage.googleapis.com/ce_flags/v1/IrelandWomen.png");
            editor.putString("b_name", "Sri Lanka Women");
            editor.putString("b_short", "SLW");
            editor.putString("b_flag", "https://storage.googleapis.com/ce_flags/v1/SriLankaWomen.png");
            editor.putString("c_name", "South Africa Women");
            editor.putString("c_short", "RSAW");
            editor.putString("c_flag", "https://storage.googleapis.com/ce_flags/v1/SouthAfricaWomen.png");
            editor.putString("d_name", "Cape Town Blitz");
            editor.putString("d_short", "CTB");
            editor.putString("d_flag", "https://storage.googleapis.com/ce_flags/v1/CapeTownBlitz.png");
            editor.putString("e_name", "Tshwane Spartans");
            editor.putString("e_short", "TS");
            editor.putString("e_flag", "https://storage.googleapis.com/ce_flags/v1/TshwaneSpartans.png");
            editor.putString("f_name", "Jozi Stars");
            editor.putString("f_short", "JS");
            editor.putString("f_flag", "https://storage.googleapis.com/ce_flags/v1/JoziStars.png");
            editor.putString("g_name", "Nelson Mandela Bay Giants");
            editor.putString("g_short", "NMBG");
            editor.putString("g_flag", "https://storage.googleapis.com/ce_flags/v1/NelsonMandelaBayGiants.png");
            editor.putString("h_name", "Durban Heat");
            editor.putString("h_short", "DH");
            editor.putString("h_flag", "https://storage.googleapis.com/ce_flags/v1/DurbanHeat.png");
            editor.putString("i_name", "Paarl Rocks");
            editor.putString("i_short", "PR");
            editor.putString("i_flag", "https://storage.googleapis.com/ce_flags/v1/PaarlRocks.png");
            editor.putString("j_name", "Sindhis vs Rajputs");
            editor.putString("j_short", "SIND");
            editor.putString("j_flag", "https://storage.googleapis.com/ce_flags/v1/SindhisvsRajputs.png");
            editor.putString("k_name", "Sindhis ");
            editor.putString("k_short", "SIND");
            editor.putString("k_flag", "https://storage.googleapis.com/ce_flags/v1/Sindhis.png");
            editor.putString("l_name", "Rajputs");
            editor.putString("l_short", "RJP");
            editor.putString("l_flag", "https://storage.googleapis.com/ce_flags/v1/Rajputs.png");
            editor.putString("m_name", "Kerala Knights");
            editor.putString("m_short", "KKS");
            editor.putString("m_flag", "https://storage.googleapis.com/ce_flags/v1/KeralaKnights.png");
            editor.putString("n_name", "Pakhtoons");
            editor.putString("n_short", "PAKHT");
            editor.putString("n_flag", "https://storage.googleapis.com/ce_flags/v1/Pakhtoons.png");
            editor.putString("o_name", "Bengal Tigers");
            editor.putString("o_short", "BTS");
            editor.putString("o_flag", "https://storage.googleapis.com/ce_flags/v1/BengalTigers.png");
            editor.putString("p_name", "Northern Warriors");
            editor.putString("p_short", "NW");
            editor.putString("p_flag", "https://storage.googleapis.com/ce_flags/v1/NorthernWarriors.png");
            editor.putString("q_name", "Maratha Arabians");
            editor.putString("q_short", "MA");
            editor.putString("q_flag", "https://storage.googleapis.com/ce_flags/v1/MarathaArabians.png");
            editor.putString("r_name", "Punjabi Legends");
            editor.putString("r_short", "PL");
            editor.putString("r_flag", "https://storage.googleapis.com/ce_flags/v1/PunjabiLegends.png");
            editor.putString("s_name", "Kerala Kings");
            editor.putString("s_short", "KK");
            editor.putString("s_flag", "https://storage.googleapis.com/ce_flags/v1/KeralaKings.png");
            editor.putString("t_name", "Perth Scorchers Women");
            editor.putString("t_short", "PRSW");
            editor.putString("t_flag", "https://storage.googleapis.com/ce_flags/v1/PerthScorchersWomen.png");
            // All triples go out in one apply, so a reader of this store sees either none of the
            // seeded teams or every one of them, never a code with only part of its three keys.
            editor.apply();
        }
        return teamsPreferences;
    }

    /**
     * Runs once per process, after attachBaseContext. The two credential checks come before
     * ComponentContainer.initialize, so an empty id or key stops start-up instead of creating a
     * container with missing settings.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        String applicationId = CipherClient.MyApplication_setApplicationId();
        String apiKey = CipherClient.MyApplication_setApiKey();
        // This local databaseUrl is the one passed into ComponentOptions; it is a separate
        // variable from the field of the same name, which is handled further down.
        String databaseUrl = CipherClient.MyApplication_dbUrl_setDatabaseUrl();

        // Preconditions.checkNotEmpty throws with the given message when the string is null or
        // empty and otherwise returns it unchanged, so a failure here ends onCreate and the
        // process start with it.
        String checkedApplicationId = Preconditions.checkNotEmpty(applicationId, "ApplicationId must be set.");
        String checkedApiKey = Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.");
        // ComponentOptions takes the application id, the API key and the database URL by position;
        // the four arguments after them are passed as null.
        ComponentContainer.initialize(this, new ComponentOptions(checkedApplicationId, checkedApiKey, databaseUrl, null, null, null, null));

        // Fresco must be initialized before any of its image views are inflated, which is why this
        // happens at process start rather than in a screen.
        Fresco.initialize(this);
        AudienceNetworkAds.initialize(this);
        AppEventsLogger.activateApp(this);
        // nextInt(9) returns 0 to 8, so randomNumber ranges from 2 to 10. For example, 0 gives 2 and 8
        // gives 10.
        int randomNumber = new Random().nextInt(9) + 2;
        // The field is replaced only when it does not contain the substring "testing". With
        // randomNumber 4, for example, the new value is part1 followed by "4" and then part2.
        if (!this.databaseUrl.contains("testing")) {
            this.databaseUrl = CipherClient.MyApplication_dbUrl_part1() + randomNumber + CipherClient.MyApplication_dbUrl_part2();
        }

        AudienceNetworkAds.isInAdsProcess(this);
    }

    /**
     * Returns the field unchanged when it is non-empty. When it is null or empty it picks a number
     * from 2 to 10 and builds part1, number, part2; for example 7 yields part1 + "7" + part2. The
     * inner null check short-circuits, so contains is never called on null.
     */
    public String getDatabaseUrl() {
        if (databaseUrl == null || databaseUrl.length() < 1) {
            int randomNumber = new Random().nextInt(9) + 2;
            if (databaseUrl == null || !databaseUrl.contains("testing")) {
                databaseUrl = CipherClient.MyApplication_dbUrl_part1() + randomNumber + CipherClient.MyApplication_dbUrl_part2();
            }
        }
        return databaseUrl;
    }


    /**
     * Saves the current local time as a "yyyy-MM-dd HH:mm:ss" string under "last_ad" in the
     * "extras" store. isInterstitialIntervalElapsed parses the same pattern, so the two must
     * change together, and since seconds are the finest unit kept, any fraction of a second is
     * dropped.
     */
    public void saveLastAdTime() {
        SharedPreferences preferences = getSharedPreferences("extras", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Date d = new Date();
        // Locale.ENGLISH keeps the digits in the formatted string plain ASCII whatever the device
        // language, which lets the parse in isInterstitialIntervalElapsed read them back.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String currentTime = sf.format(d);
        editor.putString("last_ad", currentTime);
        editor.apply();
        Log.d("showAd", "saveLastAdTime: Saved date " + currentTime);
    }

    /**
     * Applies a fixed 30-second interval; true means at least 30 seconds have passed since the
     * saved ad time, or that the saved time could not be parsed.
     */
    public boolean shouldShowInterstitial() {
        return isInterstitialIntervalElapsed(30);
    }

    /**
     * Parses the saved "last_ad" time and compares its age in milliseconds with intervalSeconds
     * times 1000. For example, a saved time of 12:00:00 checked at 12:00:45 gives a diff of 45000,
     * so an interval of 30 returns true and an interval of 60 returns false.
     */
    public boolean isInterstitialIntervalElapsed(int intervalSeconds) {
        SharedPreferences preferences = getSharedPreferences("extras", MODE_PRIVATE);
        // Before saveLastAdTime has ever run, the default string given here is parsed in place of
        // a real time.
        String lastAdTime = preferences.getString("last_ad", "0000-00-00 00:00:00");
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date date1 = sdf.parse(lastAdTime);
            Date date2 = new Date();
            // diff is negative when the saved time is later than the current time, for instance
            // after the device clock is moved back, and the check then returns false for any
            // non-negative interval until the clock passes the saved time.
            long diff = date2.getTime() - date1.getTime();
            Log.d("showAd", "showInterstitial: lastAdTime  is " + lastAdTime + " now is " + date1);
            Log.d("showAd", "showInterstitial: time difference is " + diff);
            return diff >= (1000 * intervalSeconds);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing throws, so a stored value that cannot be read lets the caller
        // go ahead and show an ad.
        return true;
    }

    /**
     * attachBaseContext runs before onCreate, and MultiDex.install has to happen here so classes
     * in secondary dex files can be loaded by the time onCreate starts the libraries.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Cache for getBucketUrl; null until the first call, after which it stays fixed for the life
     * of this object even if the "bucket" store changes later.
     */
    public String bucketUrl;

    /**
     * Reads "url" from the "bucket" store once, falling back to the built-in flag base when the
     * key is absent. That default ends in a slash, so appending a file name such as India.png
     * gives the same address as the flag values seeded in getTeamsPreferences.
     */
    public String getBucketUrl() {
        if (bucketUrl == null) {
            SharedPreferences preferences = getSharedPreferences("bucket", MODE_PRIVATE);
            bucketUrl = preferences.getString("url", "https://storage.googleapis.com/ce_flags/v1/");
        }
        return bucketUrl;
    }


}
