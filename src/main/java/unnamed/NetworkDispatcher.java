/*
 * A worker thread that blocks on the shared queue and handles one request at a time. A cancelled
 * request is dropped; any other is fetched through Network, parsed by the request's own parser,
 * cached if it asks to be, and handed to the delivery. Every path ends by telling the request's
 * listener whether a usable response arrived.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

/**
 * Takes requests from the network queue, runs them, parses the answers and posts the results.
 */
public class NetworkDispatcher extends Thread {
    /**
     * Shared with the code that enqueues requests; take blocks while it is empty.
     */
    public final BlockingQueue<Request<?>> queue;
    public final Network network;
    public final Cache cache;
    public final ResponseDelivery delivery;

    public NetworkDispatcher(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            Request<?> request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                // Interrupting the thread while it waits on the queue ends run. An interrupt
                // during processRequest is not checked.
                return;
            }
            processRequest(request);
        }
    }

    public void processRequest(Request<?> request) {
        request.addMarker("network-queue-take");
        // A request cancelled while it sat in the queue is finished here without any network use.
        if (request.isCanceled()) {
            request.finish("network-discard-cancelled");
            request.notifyListenerResponseNotUsable();
            return;
        }
        try {
            NetworkResponse networkResponse = network.performRequest(request);
            request.addMarker("network-http-complete");
            Response<?> response = request.parseNetworkResponse(networkResponse);
            request.addMarker("network-parse-complete");
            // Written only when the request allows caching and its parser produced an entry, keyed
            // by getIdentifier.
            if (request.shouldCache() && response.cacheEntry != null) {
                cache.put(request.getIdentifier(), response.cacheEntry);
                request.addMarker("network-cache-written");
            }
            // Marked delivered before the response is posted.
            request.markDelivered();
            delivery.postResponse(request, response);
            request.notifyListenerResponseReceived(response);
        } catch (RequestError e) {
            // A RequestError goes through the request's own parseNetworkError before it is posted.
            delivery.postError(request, request.parseNetworkError(e));
            request.notifyListenerResponseNotUsable();
        } catch (Exception e) {
            delivery.postError(request, new RequestError(e));
            request.notifyListenerResponseNotUsable();
        }
    }
}
