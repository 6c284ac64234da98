// Stand-in for Facebook Audience Network (an ad service, not rebuilt): ads never fill.
// A load reports NO_FILL to the listener on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class BaseAd implements Ad {
    AdListener listener;
    boolean destroyed;

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onError(BaseAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return true;
    }
}
