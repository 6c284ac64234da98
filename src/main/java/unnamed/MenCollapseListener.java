package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the collapse of the men's rankings: once faded out, the section takes no room.
 */
public class MenCollapseListener extends AnimatorListenerAdapter {
    public final RankingsHomeFragment fragment;

    public MenCollapseListener(RankingsHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Also runs when the animation is cancelled, so a cancelled collapse still ends with the
     * section gone.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.animateMen.setVisibility(View.GONE);
    }
}
