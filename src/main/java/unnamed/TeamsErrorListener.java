package unnamed;

/** Drops FixtureFragment's team loading rows when the teams request fails, so a later click retries. */
public class TeamsErrorListener implements Response.ErrorListener {
    public final FixtureFragment fragment;

    public TeamsErrorListener(FixtureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        // Removes the loading rows. Unlike the success path, teamsLoaded is left as it is.
        fragment.teamsItems.clear();
        fragment.teamsAdapter.notifyDataSetChanged();
    }
}
