package unnamed;

import net.idik.lib.cipher.so.CipherClient;

/**
 * Process-wide ad settings kept in mutable static fields. privacyPolicyUrl is read once, when the class
 * loads.
 */
public class AdConfig {
    public static String privacyPolicyUrl = CipherClient.Common_Variable_pp();
    // "no_url" means no separate database URL: the screens use MyApplication.getDatabaseUrl()
    public static String databaseUrl = "no_url";
    public static String bannerPlacementId ="YOUR_BANNER_PLACEMENT_ID";
    /**
     * The running app's version code, set by HomeActivity.
     */
    public static int currentVersionCode;
    public static String updateShowState = "";
    public static String interstitialPlacementId ="YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String language;
    public static int launchCount = 0;
    public static String nativePlacementId ="YOUR_NATIVE_PLACEMENT_ID";
    /**
     * The link the update dialog opens, picked by HomeActivity from the link list.
     */
    public static String updateLink = "";
}
