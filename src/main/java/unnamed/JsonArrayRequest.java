/*
 * Network request that decodes the response body to text, parses it as a JSON array and returns it
 * with cache metadata, or returns an error response.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequest extends JsonRequest<JSONArray>
{
    public JsonArrayRequest(final String url, final Response.Listener<JSONArray> listener, final Response.ErrorListener errorListener) {
        // Passes method code 0 and a null request body to the parent request.
        super(0, url, null, listener, errorListener);
    }
    
    @Override
    public Response<JSONArray> parseNetworkResponse(final NetworkResponse networkResponse) {
        try {
            // The charset comes from the response headers and defaults to utf-8. An unsupported
            // encoding or a JSON parse failure becomes an error response instead of being thrown.
            return new Response<JSONArray>(new JSONArray(new String(networkResponse.data, AdManager.getCharset(networkResponse.headers, "utf-8"))), AdManager.parseCacheHeaders(networkResponse));
        }
        catch (UnsupportedEncodingException cause) {
            return new Response<JSONArray>(new RequestError(cause));
        }
        catch (JSONException cause2) {
            return new Response<JSONArray>(new RequestError(cause2));
        }
    }
}
