/*
 * Builds JSON requests whose method follows the body, and turns the response bytes into a
 * JSONObject or an error response.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request for a JSON object: GET without a body, POST with one.
 */
public class JsonObjectRequest extends JsonRequest<JSONObject> {
    public JsonObjectRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        // A null body gives method 0 and no body; any other body gives method 1 and sends the
        // body's text.
        super(body == null ? 0 : 1, url, body == null ? null : body.toString(), listener, errorListener);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            return new Response<JSONObject>(new JSONObject(new String(networkResponse.data, AdManager.getCharset(networkResponse.headers, "utf-8"))), AdManager.parseCacheHeaders(networkResponse));
        } catch (UnsupportedEncodingException | JSONException cause) {
            // A bad charset or unparseable text becomes an error Response instead of an exception.
            return new Response<JSONObject>(new RequestError(cause));
        }
    }
}
