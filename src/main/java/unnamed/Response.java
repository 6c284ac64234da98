package unnamed;

/**
 * The parsed result of a request, or the error that took its place.
 *
 * @param <T> The type of the parsed response.
 */
public class Response<T> {

    /**
     * Called on the main thread with a parsed response.
     */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /**
     * Called on the main thread when a request fails.
     */
    public interface ErrorListener {
        void onErrorResponse(RequestError error);
    }

    public final T result;
    /**
     * Cache metadata for the response; null when it must not be cached.
     */
    public final Cache.Entry cacheEntry;
    public final RequestError error;

    /**
     * Success: error is null; a null cacheEntry means the response is not cached.
     */
    public Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    /**
     * Failure: result and cacheEntry are null, so check isSuccess before reading result.
     */
    public Response(RequestError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    /**
     * Only error decides success; a successful response may still hold a null result.
     */
    public boolean isSuccess() {
        return error == null;
    }
}
