/*
 * Sends a request with HttpURLConnection and reads the status, headers and body into a
 * NetworkResponse. It loops so that a socket timeout can be tried again. Each pass opens a fresh
 * connection whose timeout comes from the request's retry policy. After a timeout the loop can
 * only end if retry throws, so the policy decides how many attempts are made. The connection is
 * disconnected in finally on every pass.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Runs a request over HttpURLConnection. A timeout is retried as the request's retry policy
 * allows; any other failure, or a status outside 2xx, becomes a RequestError.
 */
public class Network {
    /**
     * HTTP methods by the request's method code.
     */
    public static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE"};

    public NetworkResponse performRequest(Request<?> request) throws RequestError {
        // Left only by returning a 2xx response or by throwing. A socket timeout goes round again.
        while (true) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.url).openConnection();
                // Read on every pass, so a policy that changes its timeout inside retry has the
                // new value applied to the next attempt.
                int timeout = request.retryPolicy.getCurrentTimeout();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setUseCaches(false);
                // request.method indexes METHODS: 0 gives GET, 1 gives POST. A code outside 0..6
                // throws ArrayIndexOutOfBoundsException, which no catch here handles.
                connection.setRequestMethod(METHODS[request.method]);
                byte[] body = request.getBody();
                // With a null body no Content-Type is set and no output stream is opened.
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                }
                int statusCode = connection.getResponseCode();
                // A case-insensitive map, so "content-type" and "Content-Type" find the same
                // entry. Only the first value of a repeated header is kept.
                Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    // getHeaderFields lists the status line under a null key, and this check skips
                    // it.
                    if (header.getKey() != null && !header.getValue().isEmpty()) {
                        headers.put(header.getKey(), header.getValue().get(0));
                    }
                }
                // From 400 up the body is on the error stream, and getInputStream would throw
                // there. A null error stream becomes an empty body.
                InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
                NetworkResponse response = new NetworkResponse(statusCode, in == null ? new byte[0] : readAll(in), headers);
                // Any status outside 200..299, such as 304 or 404, is thrown with its full
                // response attached. The error then still carries the status, body and headers.
                if (statusCode < 200 || statusCode > 299) {
                    throw new RequestError(response);
                }
                return response;
            } catch (SocketTimeoutException e) {
                // The marker is added only if retry returns, which means another attempt follows.
                request.retryPolicy.retry(new RequestError(e));
                request.addMarker("socket-timeout-retry");
            } catch (IOException e) {
                // SocketTimeoutException is an IOException, so its catch must come first. Every
                // other I/O failure ends at once without a retry.
                throw new RequestError(e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * Reads the stream to its end in 4096-byte chunks and closes it in finally, even when a read
     * throws.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        try {
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        return bytes.toByteArray();
    }
}
