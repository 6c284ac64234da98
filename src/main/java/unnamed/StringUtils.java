package unnamed;

import androidx.fragment.app.Fragment;

import com.facebook.ads.InterstitialAd;

/**
 * Small shared helpers; the rankings screens show their interstitial through here.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Shows the loaded interstitial over the screen that the fragment has just opened. */
    public static void showInterstitial(InterstitialAd ad, Fragment fragment, String placementId) {
        ad.show();
    }

    /** The length of text (of "null" for null) plus extra: a size to start a builder at. */
    public static int estimateLength(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** prefix followed by text. */
    public static String withPrefix(String prefix, String text) {
        return prefix + text;
    }

    public static StringBuilder concatToBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
