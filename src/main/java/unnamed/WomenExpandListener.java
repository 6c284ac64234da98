package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the expansion of the women's rankings with the section shown. It takes the place of the
 * collapse listener, so a finished expansion is never hidden again.
 */
public class WomenExpandListener extends AnimatorListenerAdapter {
    public final RankingsHomeFragment fragment;

    public WomenExpandListener(RankingsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The expansion always ends VISIBLE, whatever state a collapse left behind.
        fragment.animateWomen.setVisibility(View.VISIBLE);
    }
}
