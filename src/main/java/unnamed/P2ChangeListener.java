/*
 * Copies live match fields from a changed data snapshot into a LiveMatchFragment, then refreshes
 * its comment display. Each known child key that is present overwrites one string on the fragment.
 * A key that is absent leaves the earlier value in place, so partial updates keep the rest.
 */
package unnamed;

public class P2ChangeListener implements ResponseListener {
    public final LiveMatchFragment fragment;

    @Override
    public void onDataChange(JsonNode entries) {
        try {

            // If a child's getValue() gives null, the toString call throws and control jumps to
            // the catch, which skips every later field and the UI refresh.
            if (entries.hasChild("c"))
                fragment.comment1 = entries.child("c").getValue().toString();

            if (entries.hasChild("rt"))
                fragment.rateTeam = entries.child("rt").getValue().toString();

            if (entries.hasChild("st"))
                fragment.scoreLabel = entries.child("st").getValue().toString();

            if (entries.hasChild("so"))
                fragment.sessionOvers = entries.child("so").getValue().toString();

            if (entries.hasChild("c2"))
                fragment.comment2 = entries.child("c2").getValue().toString();

            if (entries.hasChild("i"))
                fragment.inningsNo = entries.child("i").getValue().toString();

            if (entries.hasChild("lw"))
                fragment.lastWicket = entries.child("lw").getValue().toString();

            if (entries.hasChild("p1"))
                fragment.batsman1Name = entries.child("p1").getValue().toString();

            if (entries.hasChild("p2"))
                fragment.batsman2Name = entries.child("p2").getValue().toString();

            if (entries.hasChild("b"))
                fragment.bowler = entries.child("b").getValue().toString();

            if (entries.hasChild("pp"))
                fragment.powerPlay = entries.child("pp").getValue().toString();

            // The second team's rate is read only when teamCount is 1; with any other count, rt2
            // is ignored even when it is present.
            if (fragment.teamCount == 1) {
                if (entries.hasChild("rt2"))
                    fragment.rateTeam2 = entries.child("rt2").getValue().toString();
            }

            // The refresh runs only after every field has been copied, so it sees the whole update
            // at once.
            LiveMatchFragment.updateCommentUi(fragment);


        } catch (Exception ignored) {

        }


    }

    /**
     * A cancelled listen leaves the fragment's fields as they were.
     */
    @Override
    public void onCancelled(ResponseError error) {

    }

    public P2ChangeListener(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }
}
