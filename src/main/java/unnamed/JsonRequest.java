package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * A request with an optional JSON body whose parsed response goes to a listener.
 *
 * @param <T> The type of the parsed response.
 */
public abstract class JsonRequest<T> extends Request<T> {
    public final Response.Listener<T> listener;
    public final String requestBody;

    public JsonRequest(int method, String url, String requestBody, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    /**
     * Null when there is no body, so Network writes none and sends no Content-Type. Every Java
     * platform has UTF-8, so the catch is not expected to run; if it did, the body would be
     * dropped.
     */
    @Override
    public byte[] getBody() {
        try {
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
