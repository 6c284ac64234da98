package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Listens to the live screen's native ad. Nothing on the live screen holds an ad view, so a
 * loaded ad is only logged, as is a failed one.
 */
public class LiveMatchNativeAdListener implements NativeAdListener {
    public final LiveMatchFragment fragment;

    public LiveMatchNativeAdListener(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the message reaches the log, at debug level; the ad and the error code are not kept.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d(fragment.logTag, "native ad: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(fragment.logTag, "native ad loaded");
    }

    /**
     * Clicks, impressions and media downloads need no handling, as nothing on the screen shows the
     * ad.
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
