/*
 * Float property that maps an animated fraction to a point along a Path and writes that point
 * through another PointF property on the same target.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

public class PathAnimatorProperty<T> extends Property<T, Float> {
    public final Property<T, PointF> targetProperty;
    public final PathMeasure pathMeasure;
    public final float pathLength;
    public final float[] position = new float[2];
    public final PointF point = new PointF();
    public float fraction;

    public PathAnimatorProperty(Property<T, PointF> targetProperty, Path path) {
        super(Float.class, targetProperty.getName());
        this.targetProperty = targetProperty;
        // The path is measured once here with forceClosed false, and pathLength stays fixed for
        // the life of this property.
        pathMeasure = new PathMeasure(path, false);
        pathLength = pathMeasure.getLength();
    }

    @Override
    public Float get(T object) {
        return fraction;
    }

    @Override
    public void set(T object, Float value) {
        fraction = value;

        // The fraction is scaled by the length, so on a 200-unit path a value of 0.25 asks for the
        // position 50 units in. The tangent is not needed, so null is passed for it.
        pathMeasure.getPosTan(value * pathLength, position, null);
        point.x = position[0];
        point.y = position[1];

        // The same PointF is reused on every call, so the target property receives one object that
        // is updated in place.
        targetProperty.set(object, point);
    }
}
