package unnamed;

/**
 * Passes the cancellation error to the listener of the registration.
 */
public class CancelRequest implements Command {
    public final ServiceContext owner;
    public final Path2 request;
    public final ResponseError key;

    /**
     * The key comes before the request here, which is the reverse of the field order.
     */
    public CancelRequest(ServiceContext owner, ResponseError key, Path2 request) {
        this.owner = owner;
        this.request = request;
        this.key = key;
    }

    /**
     * owner must be a ValueListenerRegistration, because any other ServiceContext makes this cast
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
