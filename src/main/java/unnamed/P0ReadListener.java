package unnamed;

import org.json.JSONObject;

/**
 * One-shot read of sV1/<key>/p0 (the rates and the session), with the keys MatchRatesListener
 * reads; an absent key keeps the earlier value.
 */
public class P0ReadListener implements Response.Listener<JSONObject> {
    public final LiveMatchFragment fragment;

    public P0ReadListener(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject p0) {
        LiveMatchFragment f = fragment;
        try {
            // optString returns the current field when the key is absent, so a partial object
            // changes only what it carries.
            LiveMatchFragment.setBhavLeft(f, p0.optString("r", f.bhavLeft));
            LiveMatchFragment.setBhavRight(f, p0.optString("r2", f.bhavRight));
            LiveMatchFragment.setSessionLeft(f, p0.optString("sn", f.sessionLeft));
            // sn2 sets overRight, not a session field.
            LiveMatchFragment.setOverRight(f, p0.optString("sn2", f.overRight));
            LiveMatchFragment.setSessionExtraMin(f, p0.optString("s_mi", f.sessionExtraMin));
            LiveMatchFragment.setSessionExtraMax(f, p0.optString("s_mx", f.sessionExtraMax));
            LiveMatchFragment.setSessionExtraOpen(f, p0.optString("s_o", f.sessionExtraOpen));
            LiveMatchFragment.setBhavTeam2Left(f, p0.optString("rT", f.bhavTeam2Left));
            LiveMatchFragment.setBhavTeam2Right(f, p0.optString("rT2", f.bhavTeam2Right));
            LiveMatchFragment.setBhavDrawLeft(f, p0.optString("rD", f.bhavDrawLeft));
            LiveMatchFragment.setBhavDrawRight(f, p0.optString("rD2", f.bhavDrawRight));
            // Runs only if every setter above succeeded. A throw leaves the earlier setters'
            // values in place without a redraw.
            LiveMatchFragment.updateSessionUi(f);
        } catch (Exception ignored) {
            // as in MatchRatesListener: a value that does not parse ends this update
        }
    }
}
