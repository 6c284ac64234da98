package unnamed;

import org.json.JSONObject;

/**
 * One-shot read of sV1/<key>/p2 (comments, players, innings, session label), with the keys
 * P2ChangeListener reads; an absent key keeps the earlier value.
 */
public class P2ReadListener implements Response.Listener<JSONObject> {
    public final LiveMatchFragment fragment;

    public P2ReadListener(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject p2) {
        LiveMatchFragment f = fragment;
        try {
            LiveMatchFragment.setComment1(f, p2.optString("c", f.comment1));
            LiveMatchFragment.setComment2(f, p2.optString("c2", f.comment2));
            LiveMatchFragment.setRateTeam(f, p2.optString("rt", f.rateTeam));
            LiveMatchFragment.setScoreLabel(f, p2.optString("st", f.scoreLabel));
            // Stored without a setter; the screen shows it only through updateCommentUi below.
            f.sessionOvers = p2.optString("so", f.sessionOvers);
            LiveMatchFragment.setInningsNo(f, p2.optString("i", f.inningsNo));
            LiveMatchFragment.setLastWicket(f, p2.optString("lw", f.lastWicket));
            LiveMatchFragment.setBatsman1Name(f, p2.optString("p1", f.batsman1Name));
            LiveMatchFragment.setBatsman2Name(f, p2.optString("p2", f.batsman2Name));
            LiveMatchFragment.setBowler(f, p2.optString("b", f.bowler));
            LiveMatchFragment.setPowerPlay(f, p2.optString("pp", f.powerPlay));
            LiveMatchFragment.setRateTeam2(f, p2.optString("rt2", f.rateTeam2));
            // Skipped if any setter above throws; fields already set keep their new values.
            LiveMatchFragment.updateCommentUi(f);
        } catch (Exception ignored) {
            // as in P2ChangeListener: a value that does not parse ends this update
        }
    }
}
