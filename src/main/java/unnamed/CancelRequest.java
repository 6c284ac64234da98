package unnamed;

/**
 * Passes the cancellation error to the listener of the registration.
 */
public class CancelRequest implements Command {
    public final EventRegistration owner;
    public final Path request;
    public final ResponseError key;

    /**
     * The key comes before the request here, which is the reverse of the field order.
     */
    public CancelRequest(EventRegistration owner, ResponseError key, Path request) {
        this.owner = owner;
        this.request = request;
        this.key = key;
    }

    /**
     * owner must be a ValueListenerRegistration, because any other EventRegistration makes this cast
     * throw ClassCastException.
     */
    @Override
    public void execute() {
        ((ValueListenerRegistration) owner).listener.onCancelled(key);
    }

    @Override
    public String toString() {
        return request + ":CANCEL";
    }
}
