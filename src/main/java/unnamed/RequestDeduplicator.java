/*
 * Groups queued requests into lists under request keys, so equal requests are held together and
 * can be dispatched once instead of once per caller. A request whose cache spec is not shared is
 * also filed under a second key built from its method, URL and partition. All three operations
 * lock the same map, and every request passed in is cast to JsonRequest.
 */
package unnamed;

import unnamed.QueuedRequest.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RequestDeduplicator implements RequestHandler {

    /**
     * Each key is the first equal request that arrived while its list was empty, and it stays
     * until the list empties.
     */
    public final HashMap<QueuedRequest, List<QueuedRequest>> requestsByKey = new HashMap<>();

    public static RequestDeduplicator INSTANCE = new RequestDeduplicator();

    public RequestDeduplicator() {
    }

    @Override
    public void addRequest(QueuedRequest request) {

        synchronized (this.requestsByKey) {
            List<QueuedRequest> requests = this.requestsByKey.get(request);
            if (requests == null) {
                requests = new ArrayList<>();
                this.requestsByKey.put(request, requests);
            }

            requests.add(request);

            // An unshared cache spec gets a second entry keyed by method, URL and partition, so
            // the request sits in two lists.
            if (!((JsonRequest) request).cacheSpec.isShared()) {
                Partition partition = Partition.of(((JsonRequest) request).cacheSpec.partitionKey);
                QueuedRequest key = new JsonRequest(
                        ((JsonRequest) request).method,
                        ((JsonRequest) request).url,
                        partition
                );

                List<QueuedRequest> partitionRequests = this.requestsByKey.get(key);
                if (partitionRequests == null) {
                    partitionRequests = new ArrayList<>();
                    this.requestsByKey.put(key, partitionRequests);
                }

                partitionRequests.add(request);
            }

            // Set inside the lock, so the request counts as owned by this handler only once it is
            // filed.
            request.queued = true;
            request.handler = this;
        }
    }

    public final void removeRequest(QueuedRequest request) {
        synchronized (this.requestsByKey) {
            List<QueuedRequest> requests = this.requestsByKey.get(request);
            if (requests != null) {

                for (int i = 0; i < requests.size(); i++) {
                    // Matches by identity rather than equals, so only this exact object leaves the
                    // list even when equal requests share it, and only its first occurrence is
                    // removed.
                    if (requests.get(i) == request) {
                        requests.remove(i);
                        break;
                    }
                }

                // Empty lists are dropped so the map keeps no stale keys.
                if (requests.isEmpty()) {
                    this.requestsByKey.remove(request);
                }
            }

            // Rebuilds the same partition key that addRequest used, so the second entry is cleaned
            // up too.
            if (!((JsonRequest) request).cacheSpec.isShared()) {
                Partition partition = Partition.of(((JsonRequest) request).cacheSpec.partitionKey);
                QueuedRequest key = new JsonRequest(
                        ((JsonRequest) request).method,
                        ((JsonRequest) request).url,
                        partition
                );

                List<QueuedRequest> partitionRequests = this.requestsByKey.get(key);
                if (partitionRequests != null) {

                    for (int i = 0; i < partitionRequests.size(); i++) {
                        if (partitionRequests.get(i) == request) {
                            partitionRequests.remove(i);
                            break;
                        }
                    }

                    if (partitionRequests.isEmpty()) {
                        this.requestsByKey.remove(key);
                    }
                }
            }
        }
    }

    @Override
    public void dispatchPending(QueuedRequest request) {

        synchronized (this.requestsByKey) {
            List<QueuedRequest> requests = this.requestsByKey.get(request);
            if (requests == null || requests.isEmpty()) {
                return;
            }

            // For an unshared spec, only the earliest queued request in the list is dispatched.
            if (!((JsonRequest) request).cacheSpec.isShared()) {
                requests.get(0).dispatch();
                return;
            }

            Set<CacheSpec> dispatched = new HashSet<>();
            // Walks from newest to oldest and dispatches one request per distinct cache spec. For
            // example, specs A, B, A in arrival order dispatch the third entry (A) and then the
            // second (B).
            for (int i = requests.size() - 1; i >= 0; i--) {

                QueuedRequest sameRequest = requests.get(i);
                if (!dispatched.contains(((JsonRequest) sameRequest).cacheSpec)) {
                    dispatched.add(((JsonRequest) sameRequest).cacheSpec);
                    sameRequest.dispatch();
                }
            }
        }
    }

    public static RequestDeduplicator getInstance() {
        return INSTANCE;
    }
}
