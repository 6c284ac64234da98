package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Listens to the rankings tab's native ad. The tab holds no ad view, so a loaded ad is only
 * logged, as is a failed one.
 */
public class RankingsNativeAdListener implements NativeAdListener {
    public final RankingsHomeFragment fragment;

    public RankingsNativeAdListener(RankingsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The error is only logged; nothing on screen changes.
        Log.d("RankingsHomeFragment", "native ad: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("RankingsHomeFragment", "native ad loaded");
    }

    /**
     * Clicks, impressions and media downloads need no action here.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
