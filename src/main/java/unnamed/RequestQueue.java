/*
 * Accepts requests, tracks them until they finish and routes each one to a cache or network
 * priority queue. A shared set of in-flight requests supports cancellation by filter or by tag.
 * finish removes a request from that set and tells the registered listeners. Responses are
 * delivered through an executor bound to the main thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {

    public final Set<Request<?>> currentRequests = new HashSet<>();
    public final PriorityBlockingQueue<Request<?>> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> networkQueue = new PriorityBlockingQueue<>();
    public final Cache cache;
    public final Network network;
    public final ResponseDelivery delivery;
    public final NetworkDispatcher[] dispatchers;
    public CacheDispatcher cacheDispatcher;
    public final List<RequestFinishedListener> finishedListeners = new ArrayList<>();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();

    public interface RequestFilter {
        boolean matches(Request<?> request);
    }

    /**
     * The filter and cancel run on every tracked request while the set is locked, so add and
     * finish on other threads wait until this ends.
     */
    public void cancelAll(RequestFilter filter) {
        synchronized (this.currentRequests) {

            Iterator<Request<?>> it = this.currentRequests.iterator();
            while (it.hasNext()) {
                Request<?> request = it.next();
                if (filter.matches(request)) {
                    request.cancel();
                }
            }
        }
    }

    public RequestQueue(Cache cache, Network network) {
        this.cache = cache;
        this.network = network;
        // Four network dispatcher slots are allocated here, and every slot starts out null.
        this.dispatchers = new NetworkDispatcher[4];
        this.delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    }

    public <T> Request<T> add(Request<T> request) {
        request.requestQueue = this;

        synchronized (this.currentRequests) {
            this.currentRequests.add(request);
        }

        // An atomic counter hands out sequence numbers starting at 1, so concurrent adds never
        // share a number.
        request.sequence = this.sequenceGenerator.incrementAndGet();
        request.addMarker("add-to-queue");
        // Requests that opt out of caching skip the cache queue and go straight to the network
        // queue.
        if (!request.shouldCache) {
            this.networkQueue.add(request);
            return request;
        } else {
            this.cacheQueue.add(request);
            return request;
        }
    }



    public <T> void finish(Request<T> request) {

        synchronized (this.currentRequests) {
            this.currentRequests.remove(request);
        }

        // Listeners run synchronously on the finishing thread while the listener list is locked.
        synchronized (this.finishedListeners) {
            Iterator<RequestFinishedListener> it = this.finishedListeners.iterator();
            while (it.hasNext()) {
                it.next().onRequestFinished(request);
            }
        }

    }

    public void cancelAll(final Object tag) {
        if (tag == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        } else {
            this.cancelAll(new RequestQueue.RequestFilter() {
                public boolean matches(Request<?> request) {
                    // Tags are compared by reference, so only the same tag object matches, not an
                    // equal string.
                    return request.tag == tag;
                }
            });
        }
    }

    public interface RequestFinishedListener<T> {
        void onRequestFinished(Request<T> request);
    }

}
