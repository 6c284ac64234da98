package unnamed;

import androidx.fragment.app.Fragment;

import com.facebook.ads.InterstitialAd;

/**
 * Small shared helpers; the rankings screens show their interstitial through here.
 */
public final class StringUtils {

    /**
     * Private constructor: the class only holds static helpers.
     */
    private StringUtils() {
    }

    /** Shows the loaded interstitial over the screen that the fragment has just opened. */
    public static void showInterstitial(InterstitialAd ad, Fragment fragment, String placementId) {
        // Only ad.show() runs here; fragment and placementId are not read.
        ad.show();
    }
}
