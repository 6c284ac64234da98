package unnamed;

/**
 * A value listener registered on a database query.
 */
public class ValueListenerRegistration extends EventRegistration {
    public final ResponseListener listener;

    /**
     * Holds only the listener; the query is not stored here.
     */
    public ValueListenerRegistration(ResponseListener listener) {
        this.listener = listener;
    }
}
