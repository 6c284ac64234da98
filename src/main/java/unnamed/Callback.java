/*
 * A single-method listener that receives a CallbackResult typed by T.
 */
package unnamed;

public interface Callback<T> {
    void onResult(CallbackResult<T> result);
}
