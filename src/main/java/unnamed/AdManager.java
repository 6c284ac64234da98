package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.Map;

/**
 * The app's ads and its one request queue.
 */
public class AdManager {
    public static AdManager instance;
    /**
     * The shared interstitial, replaced by each initialize().
     */
    public static InterstitialAd interstitialAd;
    public static AdView banner;

    public final RequestQueue requestQueue;

    /**
     * Creates the queue and starts its cache dispatcher and one network dispatcher per slot.
     */
    public AdManager(Context context) {
        requestQueue = new RequestQueue(new Cache(), new Network());
        // All dispatchers share the queue's cache, network and delivery objects, so a response
        // reaches callers the same way whichever dispatcher handles it.
        requestQueue.cacheDispatcher = new CacheDispatcher(requestQueue.cacheQueue, requestQueue.networkQueue,
                requestQueue.cache, requestQueue.delivery);
        requestQueue.cacheDispatcher.start();
        // RequestQueue fixes the number of network dispatchers through the length of dispatchers,
        // and each slot gets its own started thread.
        for (int i = 0; i < requestQueue.dispatchers.length; i++) {
            requestQueue.dispatchers[i] = new NetworkDispatcher(requestQueue.networkQueue, requestQueue.network,
                    requestQueue.cache, requestQueue.delivery);
            requestQueue.dispatchers[i].start();
        }
    }

    /**
     * Only the application context is kept, so the singleton never holds an activity alive. Later
     * calls ignore the context they pass.
     */
    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context.getApplicationContext());
        }
        return instance;
    }

    public static RequestQueue getRequestQueue(Context context) {
        return getInstance(context).requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    /**
     * The charset named in the Content-Type header, else the given default.
     */
    public static String getCharset(Map<String, String> headers, String defaultCharset) {
        // A null header map is treated as having no Content-Type.
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                // For example, "text/html; charset=UTF-8" gives "UTF-8". Only the name is matched
                // case-insensitively, and a parameter with a second '=' is skipped.
                String[] pair = param.trim().split("=");
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }

    /**
     * The cache entry for a response from its Cache-Control header: null for no-cache or
     * no-store, else kept for max-age seconds (expired at once without one).
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        long maxAge = 0;
        String cacheControl = response.headers == null ? null : response.headers.get("Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                // no-cache or no-store anywhere in the header wins, even when it comes after a
                // max-age.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                }
                if (token.startsWith("max-age=")) {
                    try {
                        // substring(8) drops the "max-age=" prefix. A later max-age overrides an
                        // earlier one, and an unparsable one counts as 0.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (NumberFormatException e) {
                        maxAge = 0;
                    }
                }
            }
        }
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.responseHeaders = response.headers;
        // For example, max-age=60 gives now + 60000 ms. A ttl of 0 is already in the past, so such
        // an entry is expired at once.
        entry.ttl = maxAge > 0 ? System.currentTimeMillis() + maxAge * 1000 : 0;
        return entry;
    }

    /**
     * Creates the interstitial for this placement and starts loading it.
     */
    public static void initialize(Activity activity, String placementId) {
        interstitialAd = new InterstitialAd(activity, placementId);
        // This only starts loading; nothing here shows the ad.
        interstitialAd.loadAd();
    }

    public static void logClick(Context context, String placementId) {
        Log.i("AdManager", "ad click: " + placementId);
    }

    /**
     * Puts a banner for this placement on the activity, in place of the previous one, and loads it.
     */
    public static void showBanner(Activity activity, String placementId) {
        // A null activity leaves the current banner in place.
        if (activity == null) {
            return;
        }
        // The old banner is detached from its parent and destroyed before the static field takes
        // the new one.
        if (banner != null) {
            if (banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            banner.destroy();
        }
        banner = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
        // addContentView adds the banner on top of the activity's existing content, full width and
        // as tall as its content.
        activity.addContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        banner.loadAd();
    }

    /**
     * The value with each deferred value ({".sv": name}) replaced by the value of that name in
     * values, a Long or a Boolean, keeping its priority. A name values lacks stays deferred.
     */
    public static Expression resolveDeferredValues(Expression value, Map<?, ?> values) {
        if (value instanceof DeferredValueNode) {
            DeferredValueNode deferred = (DeferredValueNode) value;
            // deferredValues maps ".sv" to the name looked up in values.
            Object resolved = values.get(deferred.deferredValues.get(".sv"));
            if (resolved instanceof Long) {
                return new LongNode((Long) resolved, deferred.priority);
            }
            // An absent value, or one that is neither Long nor Boolean, leaves the node deferred.
            return resolved instanceof Boolean ? new BooleanValue((Boolean) resolved, deferred.priority) : value;
        }
        // Any other node is rebuilt child by child. Each put's return value is kept, and a
        // resolved child that is empty drops out.
        Expression result = value;
        for (Child child : value) {
            result = result.put(child.key, resolveDeferredValues(child.node, values));
        }
        return result;
    }
}
