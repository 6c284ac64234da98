// Stand-in for Facebook Audience Network (an ad service, not rebuilt): ads never fill.
package com.facebook.ads;

public enum AdSize {
    /**
     * Only this size here; the real SDK also has 90 and 250 heights.
     */
    BANNER_HEIGHT_50
}
