/*
 * Supports view transitions: the alpha methods keep a view's pre-transition alpha in a view tag so
 * that transition alpha is applied on top of it, and the matrix methods build the mapping between
 * a view's local coordinates and those of its topmost View ancestor by walking the parent chain.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public class ViewTransitionHelper {
    public float getTransitionAlpha(View v) {
        // For example, a saved 0.5 and a current 0.25 give a transition alpha of 0.5; with nothing
        // saved, the raw alpha is returned.
        Float savedAlpha = (Float) v.getTag(ViewIds.save_non_transition_alpha);
        float alpha = v.getAlpha();
        return savedAlpha != null ? alpha / savedAlpha : alpha;
    }

    public void saveTransitionAlpha(View v) {
        // Only the first save counts, so repeated calls keep the original alpha.
        if (v.getTag(ViewIds.save_non_transition_alpha) == null) {
            v.setTag(ViewIds.save_non_transition_alpha, Float.valueOf(v.getAlpha()));
        }
    }

    public void clearSavedAlpha(View v) {
        // The saved alpha stays in place while the view is not VISIBLE.
        if (v.getVisibility() == View.VISIBLE) {
            v.setTag(ViewIds.save_non_transition_alpha, null);
        }
    }

    public void setTransitionAlpha(View v, float alpha) {
        Float savedAlpha = (Float) v.getTag(ViewIds.save_non_transition_alpha);
        if (savedAlpha != null) {
            v.setAlpha(savedAlpha * alpha);
        } else {
            v.setAlpha(alpha);
        }
    }

    public void setBounds(View v, int left, int top, int right, int bottom) {
        v.setLeft(left);
        v.setTop(top);
        v.setRight(right);
        v.setBottom(bottom);
    }

    public void prependParentMatrix(View v, Matrix matrix) {
        // Recursing first makes the ancestors' transforms outermost, so the result maps local
        // points through this view's matrix, offset and each parent's scroll up to the topmost
        // ancestor.
        ViewParent p = v.getParent();
        if (p instanceof View) {
            View vp = (View) p;
            prependParentMatrix(vp, matrix);
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        matrix.preTranslate(v.getLeft(), v.getTop());
        Matrix m = v.getMatrix();
        if (!m.isIdentity()) {
            matrix.preConcat(m);
        }
    }

    public void appendParentMatrix(View v, Matrix matrix) {
        ViewParent p = v.getParent();
        if (p instanceof View) {
            View vp = (View) p;
            appendParentMatrix(vp, matrix);
            matrix.postTranslate(vp.getScrollX(), vp.getScrollY());
        }
        // Applies the same steps inverted with post-operations, giving the mapping from ancestor
        // to local coordinates; a view matrix that cannot be inverted is skipped.
        matrix.postTranslate(-v.getLeft(), -v.getTop());
        Matrix m = v.getMatrix();
        if (!m.isIdentity()) {
            Matrix inverse = new Matrix();
            if (m.invert(inverse)) {
                matrix.postConcat(inverse);
            }
        }
    }
}
