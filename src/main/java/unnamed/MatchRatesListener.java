package unnamed;

public class MatchRatesListener implements ResponseListener {

    public final LiveMatchFragment config;

    public MatchRatesListener(LiveMatchFragment config) {
        this.config = config;
    }

    /**
     * Absent keys leave the earlier field values unchanged.
     */
    @Override
    public void onDataChange(JsonNode success) {
        try {
            // Any exception in this block is swallowed, which skips the remaining fields and the
            // UI update.
            if (success.hasChild("r"))
                config.bhavLeft = success.child("r").getValue().toString();
            if (success.hasChild("r2"))
                config.bhavRight = success.child("r2").getValue().toString();
            if (success.hasChild("sn"))
                config.sessionLeft = success.child("sn").getValue().toString();
            if (success.hasChild("sn2"))
                config.overRight = success.child("sn2").getValue().toString();
            if (success.hasChild("s_mi"))
                config.sessionExtraMin = success.child("s_mi").getValue().toString();
            if (success.hasChild("s_mx"))
                config.sessionExtraMax = success.child("s_mx").getValue().toString();
            if (success.hasChild("s_o"))
                config.sessionExtraOpen = success.child("s_o").getValue().toString();

            // The "rT", "rT2", "rD" and "rD2" fields are read only when teamCount is 1.
            if (config.teamCount == 1) {
                if (success.hasChild("rT"))
                    config.bhavTeam2Left = success.child("rT").getValue().toString();
                if (success.hasChild("rT2"))
                    config.bhavTeam2Right = success.child("rT2").getValue().toString();
                if (success.hasChild("rD"))
                    config.bhavDrawLeft = success.child("rD").getValue().toString();
                if (success.hasChild("rD2"))
                    config.bhavDrawRight = success.child("rD2").getValue().toString();
            }

            // Runs once per change, after all fields have been assigned.
            LiveMatchFragment.updateSessionUi(config);
        } catch (Exception e) {

        }
    }

    @Override
    public void onCancelled(ResponseError error) {

    }
}
