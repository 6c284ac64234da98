package unnamed;

/**
 * Keeps queued requests and dispatches them.
 */
public interface RequestHandler {
    void addRequest(QueuedRequest request);

    /**
     * QueuedRequest.dispatch by itself only clears the request's queued flag.
     */
    void dispatchPending(QueuedRequest request);
}
