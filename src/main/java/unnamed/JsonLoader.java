/*
 * Fetches a URL with HttpURLConnection, reads the whole body into memory and parses it as one JSON
 * object. Non-200 statuses, I/O errors and malformed JSON all give null, and the connection is
 * closed on every path.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Reads a JSON object from a URL on the calling thread, which must not be the main one. Any
 * failure gives null.
 */
public class JsonLoader {
    public static JSONObject load(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status but 200, including other 2xx codes, returns null without reading the
            // body; the finally block still disconnects.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The bytes are decoded as UTF-8 whatever charset the server declares.
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            Log.w("JsonLoader", "load " + url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
