/*
 * Returns the response body as text, decoded with the charset that AdManager reads from the
 * headers (with "utf-8" passed as the default), together with cache metadata parsed from the
 * response.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * A GET request whose response is the body as it came, as a String.
 */
public class StringRequest extends Request<String> {
    public final Response.Listener<String> listener;

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(0, url, errorListener);
        this.listener = listener;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            return new Response<String>(new String(networkResponse.data, AdManager.getCharset(networkResponse.headers, "utf-8")), AdManager.parseCacheHeaders(networkResponse));
        } catch (UnsupportedEncodingException cause) {
            // An unknown charset name becomes a failed Response that wraps the exception, rather
            // than an exception thrown to the caller.
            return new Response<String>(new RequestError(cause));
        }
    }

    @Override
    public void deliverResponse(String response) {
        // With a null listener, the response is dropped without notice.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
