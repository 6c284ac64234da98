/*
 * Sets the fragment's refresh indicator to GONE when its slide-out animation ends, so it no longer
 * takes up space; the start and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the refresh indicator once it has slid out.
 */
public class SlideAnimationListener implements Animation.AnimationListener {
    public final HomeFragment fragment;

    public SlideAnimationListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.refreshIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
