package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the collapse of the women's rankings: once faded out, the section takes no room.
 */
public class WomenCollapseListener extends AnimatorListenerAdapter {
    public final RankingsHomeFragment fragment;

    public WomenCollapseListener(RankingsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE, not INVISIBLE, so that once faded the section takes no layout space.
        fragment.animateWomen.setVisibility(View.GONE);
    }
}
