package unnamed;

/**
 * Passes the cancellation error to the listener of the registration.
 */
public class CancelEvent implements Command {
    public final EventRegistration owner;
    public final Path path;
    public final ResponseError error;

    /**
     * The error comes before the path here, which is the reverse of the field order.
     */
    public CancelEvent(EventRegistration owner, ResponseError error, Path path) {
        this.owner = owner;
        this.path = path;
        this.error = error;
    }

    /**
     * owner must be a ValueListenerRegistration, because any other EventRegistration makes this cast
     * throw ClassCastException.
     */
    @Override
    public void execute() {
        ((ValueListenerRegistration) owner).listener.onCancelled(error);
    }

    @Override
    public String toString() {
        // The text is the path's own toString followed by ":CANCEL".
        return path + ":CANCEL";
    }
}
