// Stand-in for Facebook Audience Network (an ad service, not rebuilt): ads never fill.
// A banner view that stays empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Does nothing and calls no listener. The real view requests an ad.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
