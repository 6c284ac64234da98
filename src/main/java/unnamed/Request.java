package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Base class for all network requests.
 *
 * @param <T> The type of parsed response this request expects.
 */
public abstract class Request<T> implements Comparable {

    /**
     * Default encoding for POST or PUT parameters. See
     * {@link #getBodyContentType()}.
     */
    private static final String DEFAULT_PARAMS_ENCODING = "UTF-8";
    /**
     * An event log tracing the lifetime of this request; for debugging.
     */
    public final RequestLog.MarkerLog eventLog =
            RequestLog.MarkerLog.ENABLED ? new RequestLog.MarkerLog() : null;
    /**
     * Lock to guard state which can be mutated after a request is added to the
     * queue.
     */
    public final Object lock = new Object();

    /**
     * Hash of the URL's host, fixed at construction. It is 0 when the URL is null or empty, or
     * when the parsed URI has no host.
     */
    public final int urlHashCode;
    /**
     * The request method type.
     */
    public final int method;

    /**
     * Also the base of getIdentifier(), so requests with the same URL and method share an
     * identifier.
     */
    public final String url;
    /**
     * Whether or not responses to this request should be cached.
     */
    public boolean shouldCache = true;
    /**
     * The current state of the canceled handling for the request.
     */
    public boolean canceled = false;
    /**
     * Whether a response has been delivered for this request.
     */
    public boolean delivered = false;
    /**
     * The marker to flag request (default is false).
     */
    public boolean flagged = false;
    /**
     * The request error listener.
     */
    public Response.ErrorListener errorListener;
    /**
     * Determines the next retry policy for the request.
     */
    public DefaultRetryPolicy retryPolicy;

    /**
     * When set, finish(String) hands this request back to the queue; when null, finishing only
     * does logging.
     */
    public RequestQueue requestQueue;
    /**
     * Null until setCacheEntry() is called.
     */
    public Cache.Entry cacheEntry = null;
    /**
     * Internal tag or details provided by the user.
     */
    public Object tag;

    /**
     * Guarded by lock. Readers copy it under the lock and must be able to cast it to
     * CacheDispatcher.WaitingRequestManager.
     */
    public FinishListener finishListener;

    /**
     * the unique request's sequence.
     */
    public Integer sequence;

    /**
     * Creates a new request with the given method and URL.
     *
     * @param method        A value that indicates the type of HTTP method.
     * @param url           The URL of the request.
     * @param errorListener An {@link Response.ErrorListener} to receive any error that occurs
     *                      during the request.
     */
    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
        // Every request gets its own retry policy instance, so retry state is never shared between
        // requests.
        retryPolicy = new DefaultRetryPolicy();

        /*
         * Cache the hash code of the URL's host.
         */
        int defaultHash = 0;
        // TextUtils.isEmpty also covers a null URL, so a null URL keeps the hash at 0 instead of
        // failing in Uri.parse.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String host = uri.getHost();
                // A relative URL such as "/path" has no host, and its hash stays 0.
                defaultHash = host == null ? 0 : host.hashCode();
            }
        }
        urlHashCode = defaultHash;
    }

    /**
     * Returns the identifier string for this request. By default the identifier is the request's
     * URL, preceded by the request's method type unless that is GET or deprecated.
     */
    public String getIdentifier() {
        String identifier = url; // shortcut for GET with no additional modification.
        // With any other method the method number becomes a prefix. For example, method 1 with URL
        // u gives "1-u".
        if (method != 0 && method != -1) {
            // The method isn't GET or deprecated. Prepend the string representation of the method
            // type to the URL so calls of different types to the same URL don't collide.
            StringBuilder builder = new StringBuilder().append(Integer.toString(method))
                    .append('-')
                    .append(url);

            identifier = builder.toString();
        }
        return identifier;
    }

    /**
     * Equal priorities fall back to sequence, so the lower sequence sorts first. Different
     * priorities put the higher ordinal first. Because sequence is an Integer, it must be set on
     * both requests before they are compared.
     */
    @Override
    public int compareTo(Object o) {
        Request other = (Request) o;
        Priority left = getPriority();
        Priority right = other.getPriority();

        // higher priority is first
        return left == right ?
                this.sequence - other.sequence :
                right.ordinal() - left.ordinal();
    }

    @Override
    public String toString() {

        StringBuilder hashCodeBuilder = new StringBuilder()
                .append("0x")
                .append(Integer.toHexString(urlHashCode));

        // "[X] " marks a canceled request. isCanceled() reads the flag under the lock.
        return (isCanceled() ? "[X] " : "[ ] ") +
                url + " " +
                hashCodeBuilder.toString() + " " +
                getPriority() + " " +
                sequence;
    }

    public int getUrlHashCode() {
        return urlHashCode;
    }

    /**
     * Get error response for a request parse.
     *
     * @param error the request error details
     * @return the specific error response or itself
     */
    public RequestError parseNetworkError(RequestError error) {
        return error;
    }

    /**
     * Returns the body content type for the request data.
     *
     * @return the request body content type string.
     */
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=" + DEFAULT_PARAMS_ENCODING;
    }

    /**
     * Returns the priority of the request to determine on which order the
     * requests will run. By default the priority is
     * {@link Priority#NORMAL normal}.
     *
     * @return the request priority value
     */
    public Priority getPriority() {
        return Priority.NORMAL;
    }

    /**
     * Associate the cache entry with this request.
     *
     * @param entry {@link Cache.Entry} entry
     * @return This request object to allow for chaining.
     */
    public Request<?> setCacheEntry(Cache.Entry entry) {
        this.cacheEntry = entry;
        return this;
    }

    /**
     * Parse the networking response for this request.
     *
     * @param response the response to parse
     * @return the parsed response
     */
    public abstract Response<T> parseNetworkResponse(NetworkResponse response);

    /**
     * Mark this request as canceled. No callback will be delivered.
     */
    public void cancel() {
        // The listener is cleared under the same lock that deliverError() reads it with. Any
        // delivery that starts after cancel() therefore finds null and reports nothing.
        synchronized (lock) {
            this.canceled = true;
            this.errorListener = null;
        }
    }

    /**
     * Deliver the specific error if the response is not successful.
     *
     * @param error to be delivered
     */
    public void deliverError(RequestError error) {
        Response.ErrorListener listener;
        synchronized (lock) {
            // The listener is copied under the lock and called outside it, so the callback never
            // runs while holding the lock.
            listener = errorListener;
        }

        if (listener != null) {
            listener.onErrorResponse(error);
        }
    }

    /**
     * Delivers the parsed response.
     *
     * @param response the parsed response
     */
    public abstract void deliverResponse(T response);

    /**
     * Adds an event to this request's event log; for debugging.
     *
     * @param message source of the log
     */
    public void addMarker(String message) {
        // eventLog is null when logging is disabled, so the flag must be checked before touching
        // it.
        if (RequestLog.MarkerLog.ENABLED) {
            eventLog.add(message, Thread.currentThread().getId());
        }
    }

    public void setFinishListener(FinishListener listener) {
        synchronized (lock) {
            finishListener = listener;
        }
    }

    /**
     * Notifies the queue that this request has finished and, when enabled, dumps the event log.
     */
    public void finish(final String tag) {
        if (requestQueue != null) {
            requestQueue.finish(this);
        }
        if (RequestLog.MarkerLog.ENABLED) {

            final long threadId = Thread.currentThread().getId();
            // Off the main thread, logging is posted to the main looper. threadId is captured
            // first, so the log still records the thread that finished. The return keeps the log
            // from being written twice.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        eventLog.add(tag, threadId);
                        eventLog.finish(Request.this.toString());
                    }
                });
                return;
            }

            eventLog.add(tag, threadId);
            eventLog.finish(toString());
        }
    }

    /**
     * Notifies the finish listener that a response was received.
     */
    public void notifyListenerResponseReceived(final Response<?> response) {
        FinishListener listener;
        synchronized (lock) {
            listener = finishListener;
        }
        // The cast requires the listener to be a CacheDispatcher.WaitingRequestManager. Any other
        // FinishListener throws ClassCastException here.
        if (listener != null) {
            ((CacheDispatcher.WaitingRequestManager) listener).onResponseReceived(this, response);
        }
    }

    /**
     * Notifies the finish listener that no usable response was received.
     */
    public void notifyListenerResponseNotUsable() {
        FinishListener finishListener;
        synchronized (lock) {
            finishListener = this.finishListener;
        }
        // The same cast rule applies as in notifyListenerResponseReceived.
        if (finishListener != null) {
            ((CacheDispatcher.WaitingRequestManager) finishListener).onNoUsableResponseReceived(this);
        }
    }

    /**
     * Returns true if this request has been canceled.
     *
     * @return the canceled state of the request.
     */
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    /**
     * Returns true if this request has had a response delivered for it.
     *
     * @return the delivery state of the request.
     */
    public boolean isDelivered() {
        synchronized (lock) {
            return delivered;
        }
    }

    /**
     * By default there is no body. Subclasses that send data override this.
     */
    public byte[] getBody() {
        return null;
    }

    /**
     * Marks that a response has been delivered for this request.
     */
    public void markDelivered() {
        synchronized (lock) {
            this.delivered = true;
        }
    }

    @Deprecated
    public byte[] getBodyLegacy() {
        return null;
    }

    public final boolean shouldCache() {
        return shouldCache;
    }

    /**
     * A marker type with no methods; callers cast it to its concrete type.
     */
    public static interface FinishListener {

    }

    /**
     * Priority values. Requests will be processed from higher priorities to
     * lower priorities in FIFO order.
     */
    public static enum Priority {
        /**
         * Ordinal order runs from lowest to highest, and compareTo relies on it. Reordering the
         * constants changes queue order.
         */
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }
}
