/*
 * Turns animation progress into a value read from equally spaced sample values; progress at or
 * past either end returns exactly 0 or 1.
 */
package app.animation;

import android.view.animation.Interpolator;

import androidx.lifecycle.k0_2;

public abstract class PiecewiseInterpolator implements Interpolator {

    public final float step;
    public final float values[];

    /**
     * Initialize with a set of {@code values}. Animator will interpolate between equally spaced
     * values.
     */
    public PiecewiseInterpolator(float values[]) {
        this.values = values;
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float v) {
        if (v >= 1f) {
            return 1f;
        }
        if (v <= 0f) {
            return 0f;
        }
        // With 5 values, step is 0.25, so v = 0.6 gives pos 2 and fraction (0.6 - 0.5) / 0.25 =
        // 0.4; the min keeps pos + 1 inside the array.
        int pos = Math.min((int) (v * (values.length - 1)), values.length - 2);
        return k0_2.b(values[pos + 1], values[pos], (v - (pos * step)) / step, values[pos]);
    }
}
