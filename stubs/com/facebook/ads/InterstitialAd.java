// Stand-in for Facebook Audience Network (an ad service, not rebuilt): ads never fill.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends BaseAd {
    /**
     * Both arguments are ignored here, unlike Audience Network.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        return false;
    }
}
