/*
 * Robolectric tests of the app's data client: ApiClient.getInstance(db).getReference(...) gives a
 * DataQuery whose listeners receive JsonNode snapshots of a server path. Tests PUT JSON to the
 * StandInServer, then idle the main looper. The shared listener turns each callback into a
 * "key:child=value ..." string in seen, so the order and content of callbacks can be checked as
 * one list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tallero.cricketline.cricketlive.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DataQueryTest {
    private StandInServer server;
    private String db;
    /**
     * Holds one entry per onDataChange or onCancelled call, in the order they arrive. JUnit makes
     * a new instance for each test, so it starts empty every time.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void start() {
        server = StandInServer.start(Integer.getInteger("standin.port", 18765));
        db = ((MyApplication) RuntimeEnvironment.getApplication()).getDatabaseUrl();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void put(String path, String json) throws Exception {
        // path starts with "/", so the URL is the database base, then the path, then ".json".
        HttpURLConnection c = (HttpURLConnection) new URL(db + path + ".json").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
    }

    /** Runs the main looper until `count` callbacks came, or about two seconds passed. */
    private void await(int count) throws InterruptedException {
        // Returns after 40 rounds without failing. Callers assert on seen, so a missing callback
        // shows up as a shorter list.
        for (int i = 0; i < 40 && seen.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private final ResponseListener listener = new ResponseListener() {
        @Override
        public void onDataChange(JsonNode node) {
            StringBuilder keys = new StringBuilder(node.getKey() + ":");
            for (JsonNode child : node.getChildren())
                keys.append(child.getKey()).append('=').append(child.getValue()).append(' ');
            seen.add(keys.toString().trim());
        }

        @Override
        public void onCancelled(ResponseError error) {
            seen.add(error.getMessage());
        }
    };

    @Test
    public void listenerGetsNodeAndChangesUntilRemoved() throws Exception {
        put("/t/m1", "{\"a\":\"1\"}");
        DataQuery ref = ApiClient.getInstance(db).getReference("t").child("m1");
        ref.addListener(listener);
        // The first callback carries the node's value at the time the listener was added.
        await(1);
        put("/t/m1/b", "2");
        await(2);
        // After removal, the third write must bring no callback: await(3) runs its full two
        // seconds and seen keeps two entries.
        ref.removeListener(listener);
        put("/t/m1/a", "\"3\"");
        await(3);
        assertEquals(Arrays.asList("m1:a=1", "m1:a=1 b=2"), seen);
    }

    @Test
    public void singleReadGivesChildrenInKeyOrder() throws Exception {
        // Children come back as 2, 9, 10, a, b. The numeric keys come first in numeric order and
        // the rest follow as text, so this is neither the write order nor plain string order,
        // which would put 10 before 2.
        put("/t/fow", "{\"10\":1,\"b\":2,\"9\":3,\"a\":4,\"2\":5}");
        ApiClient.getInstance(db).getReference("t/fow").addListenerForSingleValueEvent(listener);
        await(1);
        assertEquals(Arrays.asList("fow:2=5 9=3 10=1 a=4 b=2"), seen);
    }
}
