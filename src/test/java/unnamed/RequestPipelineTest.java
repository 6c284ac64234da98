/*
 * Exercises the app's request queue against a local server started for each test on the
 * standin.port port. It checks that JSON object, JSON array and string requests each reach their
 * own listener on the main thread, and that a failed request reaches the error listener. It also
 * checks that priority decides which request a PriorityBlockingQueue gives up first. Listeners
 * append to got through record, and idleUntil runs the main looper until enough entries have
 * arrived.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RequestPipelineTest {
    private StandInServer server;
    private String base;
    private final List<String> got = new ArrayList<>();

    @Before
    public void setUp() {
        int port = Integer.getInteger("standin.port", 18765);
        server = StandInServer.start(port);
        // Every URL starts with this prefix: the first test writes a JSON document at base.json
        // and then reads its members back at base/obj.json and the like.
        base = "http://127.0.0.1:" + port + "/pipelineTest";
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /** Records a callback, marked when it did not come on the main thread. */
    private void record(Object value) {
        got.add((Looper.myLooper() == Looper.getMainLooper() ? "" : "off-main ") + value);
    }

    /**
     * Asserts nothing itself, so a shortfall after about five seconds shows up as a mismatch in
     * the test's own assertion.
     */
    private void idleUntil(int count) throws InterruptedException {
        for (int i = 0; i < 100 && got.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void jsonObjectArrayAndStringRequestsReachTheirListenersOnTheMainThread() throws Exception {
        // Seeds the server with one document whose three members the requests below read back.
        HttpURLConnection put = (HttpURLConnection) new URL(base + ".json").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write("{\"obj\":{\"n\":\"India\"},\"arr\":[1,2],\"str\":\"Asia Cup\"}".getBytes("utf-8"));
        }
        assertEquals(200, put.getResponseCode());

        RequestQueue queue = AdManager.getRequestQueue(RuntimeEnvironment.getApplication());
        Response.ErrorListener onError = error -> record("error " + error);
        queue.add(new JsonObjectRequest(base + "/obj.json", null, response -> record(response.optString("n")), onError));
        queue.add(new JsonArrayRequest(base + "/arr.json", response -> record(response.length()), onError));
        queue.add(new StringRequest(base + "/str.json", response -> record(response), onError));
        idleUntil(3);

        // Compared as a set because the three requests may finish in any order; the string request
        // yields the raw JSON text with its quotes, the array request its length 2, and any
        // off-main delivery would carry the prefix and fail.
        assertEquals(new HashSet<>(Arrays.asList("India", "2", "\"Asia Cup\"")), new HashSet<>(got));
    }

    @Test
    public void aFailingUrlReachesTheErrorListener() throws Exception {
        server.stop();
        // Cleared so tearDown does not stop it a second time.
        server = null;
        AdManager.getInstance(RuntimeEnvironment.getApplication()).addToRequestQueue(
                new JsonObjectRequest(base + ".json", null, response -> record("response"), error -> record("error")));
        idleUntil(1);

        assertEquals(Arrays.asList("error"), got);
    }

    @Test
    public void aHigherPriorityRequestIsTakenFirst() {
        Request<String> normal = new StringRequest(base + "/a.json", this::record, this::record);
        Request<String> high = new StringRequest(base + "/b.json", this::record, this::record) {
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }
        };
        // Set by hand because no request queue is involved here; normal goes in first yet high
        // comes out first, so priority outranks the sequence number.
        normal.sequence = 1;
        high.sequence = 2;
        PriorityBlockingQueue<Request<?>> queue = new PriorityBlockingQueue<>();
        queue.add(normal);
        queue.add(high);
        assertSame(high, queue.poll());
    }
}
