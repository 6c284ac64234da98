package unnamed;

/**
 * The value a piece of work gave.
 */
public class CallbackResult<T> {
    /**
     * The value is held as given, null included.
     */
    public final T value;

    public CallbackResult(T value) {
        this.value = value;
    }
}
