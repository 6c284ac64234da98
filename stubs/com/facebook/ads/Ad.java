// Stand-in for Facebook Audience Network (an ad service, not rebuilt): ads never fill.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
