// Stand-in for Facebook Audience Network (an ad service, not rebuilt): ads never fill.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }

    /**
     * Always false here. The real call checks the current process.
     */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
