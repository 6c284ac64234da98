/*
 * Checks that ViewTransitionHelper's two parent matrices undo each other for a child laid out at
 * (30, 40) inside its parent: appendParentMatrix maps a point into the child's own coordinates and
 * prependParentMatrix maps it back.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewTransitionHelperTest {

    @Test
    public void parentMatricesMapBetweenTheWindowAndTheView() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        parent.addView(child);
        parent.layout(0, 0, 200, 200);
        child.layout(30, 40, 80, 90);
        ViewTransitionHelper helper = new ViewTransitionHelper();

        Matrix toLocal = new Matrix();
        helper.appendParentMatrix(child, toLocal);
        float[] point = {35, 50};
        toLocal.mapPoints(point);
        // The child's left and top are 30 and 40, so (35, 50) becomes (5, 10); the second matrix
        // below then restores (35, 50).
        assertArrayEquals(new float[]{5, 10}, point, 0.01f);

        Matrix toGlobal = new Matrix();
        helper.prependParentMatrix(child, toGlobal);
        toGlobal.mapPoints(point);
        assertArrayEquals(new float[]{35, 50}, point, 0.01f);
    }
}
