/*
 * Each listener gets its own Stream thread, recorded in streams so removeListener can find and end
 * it; a single read runs on a one-off thread. Both routes go through deliver, which wraps the
 * value in a JsonNode named by the path's last segment and posts it to the main-thread Handler. A
 * Stream folds put and patch events into its own copy of the node with JsonNode.set and delivers
 * the whole copy after each event.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A path in the realtime database. A single read GETs <db>/<path>.json; a listener holds the
 * path's event stream (Accept: text/event-stream, "put"/"patch" events of {"path","data"}),
 * keeps its own copy of the node and gets the whole node after each event. Callbacks run on the
 * main thread.
 */
public class DataQuery {
    private final String dbUrl;
    private final String path;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Locked on itself, since listeners may be added and removed from different threads.
     */
    private final Map<ResponseListener, Stream> streams = new HashMap<>();

    DataQuery(String dbUrl, String path) {
        this.dbUrl = dbUrl;
        this.path = path;
    }

    public DataQuery child(String child) {
        // With path "" and child "scores" the new path is "scores"; from "scores" with "live" it
        // is "scores/live".
        return new DataQuery(dbUrl, path.isEmpty() ? child : path + "/" + child);
    }

    /** The listener gets the node now and again after every change, until removeListener. */
    public ResponseListener addListener(ResponseListener listener) {
        // Registered before start, so a removeListener right after finds the stream and ends it.
        Stream stream = new Stream(listener);
        synchronized (streams) {
            streams.put(listener, stream);
        }
        stream.start();
        return listener;
    }

    public void removeListener(ResponseListener listener) {
        Stream stream;
        synchronized (streams) {
            stream = streams.remove(listener);
        }
        if (stream != null)
            stream.end();
    }

    public void addListenerForSingleValueEvent(final ResponseListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Without the event-stream header the server answers with the node as one JSON
                    // body.
                    HttpURLConnection connection = open(false);
                    StringBuilder body = new StringBuilder();
                    BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                    for (String line; (line = in.readLine()) != null; )
                        body.append(line).append('\n');
                    in.close();
                    // nextValue accepts any JSON value, so a bare number, string or null body is
                    // handled as well as an object.
                    deliver(listener, JsonNode.fromJson(new JSONTokener(body.toString()).nextValue()), null, null);
                } catch (Exception e) {
                    // Any failure, parsing included, goes to onCancelled; with no stream passed it
                    // is always delivered.
                    deliver(listener, null, e, null);
                }
            }
        }).start();
    }

    private HttpURLConnection open(boolean stream) throws IOException {
        // The root path gives <db>.json with no extra slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(dbUrl + (path.isEmpty() ? "" : "/" + path) + ".json").openConnection();
        if (stream)
            connection.setRequestProperty("Accept", "text/event-stream");
        return connection;
    }

    /** Hands the node (or the error) to the listener on the main thread, unless its stream has ended by then. */
    private void deliver(final ResponseListener listener, Object value, final Exception error, final Stream stream) {
        // For "scores/live" the name is "live"; the root has a null name.
        final JsonNode node = new JsonNode(path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1), value);
        main.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the post runs on the main thread, so events queued before end() are
                // dropped too.
                if (stream != null && stream.ended)
                    return;
                if (error == null)
                    listener.onDataChange(node);
                else
                    listener.onCancelled(new ResponseError(error.toString()));
            }
        });
    }

    private class Stream extends Thread {
        final ResponseListener listener;
        volatile boolean ended;
        volatile HttpURLConnection connection;

        Stream(ResponseListener listener) {
            this.listener = listener;
        }

        /** Closes the connection off the calling thread: on some VMs disconnect waits for a read in progress. */
        void end() {
            // Set first, so the read loop stops and any error raised by the disconnect below is
            // not reported.
            ended = true;
            final HttpURLConnection c = connection;
            if (c != null)
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        c.disconnect();
                    }
                }).start();
        }

        @Override
        public void run() {
            // Starts as null and is built up only from the events received.
            Object node = null;
            try {
                connection = open(true);
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                // Holds the last "event:" name; data lines of other events, such as keep-alives,
                // are skipped.
                String event = "";
                // ended is tested before each read; a read blocked when end() runs ends when the
                // connection is closed.
                for (String line; !ended && (line = in.readLine()) != null; ) {
                    if (line.startsWith("event:"))
                        event = line.substring(6).trim();
                    else if (line.startsWith("data:") && (event.equals("put") || event.equals("patch"))) {
                        JSONObject message = new JSONObject(line.substring(5).trim());
                        List<String> at = JsonNode.segments(message.getString("path"));
                        if (event.equals("put"))
                            node = JsonNode.set(node, at, 0, JsonNode.fromJson(message.get("data")));
                        else {
                            // Each key is written under path on its own, so siblings not in data
                            // keep their values: path "/a" with {"b":1} sets only a/b.
                            JSONObject data = message.getJSONObject("data");
                            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                                String key = keys.next();
                                List<String> child = JsonNode.segments(message.getString("path") + "/" + key);
                                node = JsonNode.set(node, child, 0, JsonNode.fromJson(data.get(key)));
                            }
                        }
                        // Every put or patch delivers the whole node, not just the changed part.
                        deliver(listener, node, null, this);
                    } else if (line.startsWith("data:") && event.equals("cancel"))
                        throw new IOException(line.substring(5).trim());
                }
                // A server closing the stream counts as an error; the stream is not reopened.
                if (!ended)
                    throw new IOException("stream closed");
            } catch (Exception e) {
                if (!ended)
                    deliver(listener, null, e, this);
            } finally {
                // Runs on every exit, whether the stream ended, failed or was closed by the
                // server.
                if (connection != null)
                    connection.disconnect();
            }
        }
    }
}
