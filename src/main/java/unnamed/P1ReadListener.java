package unnamed;

import org.json.JSONObject;

/**
 * One-shot read of sV1/<key>/p1 (P1ChangeListener hands each live change here too): s score,
 * w wickets, tb balls bowled, br this ball, to this over, rn runs needed, bl balls left,
 * bs the striker's slot ("p1" or "p2"), and p1r/p1b/p1f/p1s, p2r/p2b/p2f/p2s the two batsmen's
 * runs, balls, fours and sixes. An absent key keeps the earlier value.
 */
public class P1ReadListener implements Response.Listener<JSONObject> {
    public final LiveMatchFragment fragment;

    public P1ReadListener(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject p1) {
        LiveMatchFragment f = fragment;
        try {
            // Each absent key falls back to the current field, so a change carrying only some keys
            // updates just those.
            LiveMatchFragment.setScore(f, p1.optString("s", f.score));
            LiveMatchFragment.setWickets(f, p1.optString("w", f.wickets));
            LiveMatchFragment.setTotalBalls(f, p1.optString("tb", f.totalBalls));
            LiveMatchFragment.setBallResult(f, p1.optString("br", f.ballResult));
            LiveMatchFragment.setThisOver(f, p1.optString("to", f.thisOver));
            LiveMatchFragment.setRunsNeeded(f, p1.optString("rn", f.runsNeeded));
            LiveMatchFragment.setBallsRemaining(f, p1.optString("bl", f.ballsRemaining));
            LiveMatchFragment.setBattingSlot(f, p1.optString("bs", f.battingSlot));
            LiveMatchFragment.setBatsman1Runs(f, p1.optString("p1r", f.batsman1Runs));
            LiveMatchFragment.setBatsman1Balls(f, p1.optString("p1b", f.batsman1Balls));
            LiveMatchFragment.setBatsman1Fours(f, p1.optString("p1f", f.batsman1Fours));
            LiveMatchFragment.setBatsman1Sixes(f, p1.optString("p1s", f.batsman1Sixes));
            LiveMatchFragment.setBatsman2Runs(f, p1.optString("p2r", f.batsman2Runs));
            LiveMatchFragment.setBatsman2Balls(f, p1.optString("p2b", f.batsman2Balls));
            LiveMatchFragment.setBatsman2Fours(f, p1.optString("p2f", f.batsman2Fours));
            LiveMatchFragment.setBatsman2Sixes(f, p1.optString("p2s", f.batsman2Sixes));
            // Reached only when every setter succeeded. If one throws, the fields set before it
            // keep their new values, but the screen is not redrawn until the next update.
            LiveMatchFragment.updateBallUi(f);
        } catch (Exception ignored) {
            // as in P2ChangeListener: a value that does not parse ends this update
        }
    }
}
