/*
 * Listener that copies rate and session values from a data snapshot into a LiveMatchFragment, then
 * asks the fragment to refresh its session UI. Each key is read only if it is present, so an
 * absent key leaves the fragment's earlier value in place.
 */
package unnamed;

public class MatchRatesListener implements ResponseListener {

    public final LiveMatchFragment fragment;

    public MatchRatesListener(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(JsonNode entries) {
        try {
            // Any exception in this block is swallowed, which skips the remaining fields and the
            // UI update.
            if (entries.hasChild("r"))
                fragment.bhavLeft = entries.child("r").getValue().toString();
            if (entries.hasChild("r2"))
                fragment.bhavRight = entries.child("r2").getValue().toString();
            if (entries.hasChild("sn"))
                fragment.sessionLeft = entries.child("sn").getValue().toString();
            // The sn2 key is stored in overRight.
            if (entries.hasChild("sn2"))
                fragment.overRight = entries.child("sn2").getValue().toString();
            if (entries.hasChild("s_mi"))
                fragment.sessionExtraMin = entries.child("s_mi").getValue().toString();
            if (entries.hasChild("s_mx"))
                fragment.sessionExtraMax = entries.child("s_mx").getValue().toString();
            if (entries.hasChild("s_o"))
                fragment.sessionExtraOpen = entries.child("s_o").getValue().toString();

            // The team-two and draw rates are read only when the fragment's teamCount is exactly
            // 1. For any other count those fields keep their old values.
            if (fragment.teamCount == 1) {
                if (entries.hasChild("rT"))
                    fragment.bhavTeam2Left = entries.child("rT").getValue().toString();
                if (entries.hasChild("rT2"))
                    fragment.bhavTeam2Right = entries.child("rT2").getValue().toString();
                if (entries.hasChild("rD"))
                    fragment.bhavDrawLeft = entries.child("rD").getValue().toString();
                if (entries.hasChild("rD2"))
                    fragment.bhavDrawRight = entries.child("rD2").getValue().toString();
            }

            // The refresh runs only after every read above succeeds.
            LiveMatchFragment.updateSessionUi(fragment);
        } catch (Exception e) {

        }
    }

    /**
     * Cancellation is ignored, so the fragment keeps the values it last received.
     */
    @Override
    public void onCancelled(ResponseError error) {

    }
}
