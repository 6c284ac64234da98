// Stand-in for Facebook Audience Network (an ad service, not rebuilt): ads never fill.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends BaseAd {
    /**
     * Both arguments are ignored here, unlike Audience Network.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }
}
