/*
 * Error listener that does nothing; the fragment argument is not kept.
 */
package unnamed;

public class NoOpErrorListener implements Response.ErrorListener {

    public NoOpErrorListener(HomeFragment fragment) {

    }

    @Override
    public void onErrorResponse(RequestError error) {

    }
}
