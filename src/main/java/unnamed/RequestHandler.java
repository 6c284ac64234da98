package unnamed;

/**
 * Keeps queued requests and dispatches them.
 */
public interface RequestHandler {
    void addRequest(ServiceContext request);

    void dispatchPending(ServiceContext request);
}
