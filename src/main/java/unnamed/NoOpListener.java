package unnamed;

/**
 * Error listener that ignores every error it receives.
 */
public class NoOpListener implements Response.ErrorListener {
    public NoOpListener(final ItemAdapter adapter) {
    }

    @Override
    public void onEvent(final RequestError requestError) {

    }
}
