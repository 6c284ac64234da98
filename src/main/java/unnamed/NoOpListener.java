/*
 * An error listener that ignores every error; the adapter passed to the constructor is not kept.
 */
package unnamed;

public class NoOpListener implements Response.ErrorListener {
    public NoOpListener(final androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter) {
    }

    @Override
    public void onErrorResponse(final RequestError requestError) {

    }
}
