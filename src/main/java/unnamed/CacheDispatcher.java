package unnamed;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

/**
 * Takes requests from the cache queue: a fresh cache entry is delivered, anything else moves on
 * to the network queue. While one request for an identifier is on the network, the others with
 * the same identifier wait for its response.
 */
public class CacheDispatcher extends Thread {
    public final BlockingQueue<Request<?>> cacheQueue;
    public final BlockingQueue<Request<?>> networkQueue;
    public final Cache cache;
    public final ResponseDelivery delivery;
    public final WaitingRequestManager waitingRequestManager = new WaitingRequestManager();

    public CacheDispatcher(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue,
                           Cache cache, ResponseDelivery delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            try {
                // take blocks until a request arrives, and an interrupt ends this thread.
                processRequest(cacheQueue.take());
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void processRequest(Request<?> request) throws InterruptedException {
        request.addMarker("cache-queue-take");
        // A request canceled before its turn is finished here and never reaches the cache or the
        // network.
        if (request.isCanceled()) {
            request.finish("cache-discard-canceled");
            return;
        }
        Cache.Entry entry = cache.get(request.getIdentifier());
        if (entry == null || entry.isExpired()) {
            request.addMarker(entry == null ? "cache-miss" : "cache-hit-expired");
            // An expired entry is still attached to the request, and a miss attaches null.
            request.setCacheEntry(entry);
            // Only the first request for an identifier goes out; later ones wait until its
            // response comes back.
            if (!waitingRequestManager.maybeAddToWaitingRequests(request)) {
                networkQueue.put(request);
            }
            return;
        }
        request.addMarker("cache-hit");
        // A fresh hit is parsed as an HTTP 200 built from the cached data and headers.
        delivery.postResponse(request, request.parseNetworkResponse(new NetworkResponse(HttpURLConnection.HTTP_OK, entry.data, entry.responseHeaders)));
    }

    public class WaitingRequestManager implements Request.FinishListener {
        /**
         * Requests waiting by identifier; the key is present while one of them is on the network.
         */
        public final Map<String, List<Request<?>>> waitingRequests = new HashMap<>();

        /**
         * A usable response goes to every waiting request; otherwise the next one goes out.
         */
        public synchronized void onResponseReceived(Request<?> request, Response<?> response) {
            // Without a usable cache entry the waiters cannot share this response, so the next
            // waiter is sent instead.
            if (response.cacheEntry == null || response.cacheEntry.isExpired()) {
                onNoUsableResponseReceived(request);
                return;
            }
            // Removing the key also clears the in-flight mark, so the next request for it goes to
            // the network again.
            List<Request<?>> waiting = waitingRequests.remove(request.getIdentifier());
            if (waiting != null) {
                for (Request<?> next : waiting) {
                    delivery.postResponse(next, response);
                }
            }
        }

        public synchronized void onNoUsableResponseReceived(Request<?> request) {
            String key = request.getIdentifier();
            List<Request<?>> waiting = waitingRequests.remove(key);
            if (waiting != null && !waiting.isEmpty()) {
                // The key is put back, so requests arriving in the meantime still wait behind this
                // one.
                Request<?> next = waiting.remove(0);
                waitingRequests.put(key, waiting);
                // The listener is set before queuing, so this request's response is reported here
                // as well.
                next.setFinishListener(this);
                networkQueue.add(next);
            }
        }

        /**
         * Returns true when the request was parked behind one already on the network.
         */
        public synchronized boolean maybeAddToWaitingRequests(Request<?> request) {
            String key = request.getIdentifier();
            // The key's presence marks a request in flight. An empty list means one is out with
            // nobody waiting.
            if (waitingRequests.containsKey(key)) {
                waitingRequests.get(key).add(request);
                request.addMarker("waiting-for-response");
                return true;
            }
            // The first request registers the key and this listener, then goes to the network.
            waitingRequests.put(key, new ArrayList<Request<?>>());
            request.setFinishListener(this);
            return false;
        }
    }
}
