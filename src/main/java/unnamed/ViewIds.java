package unnamed;

import com.tallero.cricketline.cricketlive.R;

/**
 * The keys transitions tag views with.
 */
public final class ViewIds {
    /**
     * A constant alias of the generated id, so both name one tag key.
     */
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
}
