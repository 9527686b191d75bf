/*
 * Holds one animated segment: its start and end values, the frames it spans and optional
 * interpolators. getStartProgress and getEndProgress turn those frames into fractions of the
 * composition's frame range and cache the results. getEndProgress calls getStartProgress, so
 * asking for the end also caches the start. Without a composition the segment covers the whole
 * range, from 0 to 1.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import animation.Composition;

public class Keyframe<T> {
    /**
     * Float.MIN_VALUE marks a progress that has not been computed yet; a real result equal to it
     * would be computed again on every call.
     */
    public float cachedEndProgress = Float.MIN_VALUE;
    public float cachedStartProgress = Float.MIN_VALUE;
    public final Composition composition;
    public Float endFrame;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final T startValue;
    public T endValue;
    public final float startFrame;
    public final Interpolator startInterpolator;

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (cachedEndProgress == Float.MIN_VALUE) {
            // A null endFrame, as set by the constructor that takes separate x and y
            // interpolators, makes the segment run to the end of the composition.
            if (endFrame == null) {
                cachedEndProgress = 1f;
            } else {
                // Example: composition frames 0 to 100, startFrame 20 and endFrame 50 give a start
                // of 0.2 and an end of 0.2 + 30 / 100 = 0.5.
                cachedEndProgress = getStartProgress() + ((endFrame - startFrame) / (composition.endFrame - composition.startFrame));
            }
        }
        return cachedEndProgress;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (cachedStartProgress == Float.MIN_VALUE) {
            cachedStartProgress =
                    (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return cachedStartProgress;
    }

    /**
     * True only when none of the three interpolators is set.
     */
    public final boolean hasNoInterpolators() {
        return startInterpolator == null && xInterpolator == null &&
                yInterpolator == null;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.d_2.a("Keyframe{startValue=").append(startValue)
                .append(", endValue=").append(endValue)
                .append(", startFrame=").append(startFrame)
                .append(", endFrame=").append(endFrame)
                .append(", interpolator=").append(startInterpolator)
                .append('}').toString();
    }

    /**
     * Static keyframe: the same value at both ends, with no composition, so progress spans 0 to 1.
     */
    public Keyframe(T value) {
        composition = null;
        startValue = value;
        endValue = value;
        startInterpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        startInterpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * The casts are unchecked, so a value of the wrong type fails only where it is later read as
     * T. endFrame starts null but is public and can be assigned later.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        startInterpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        endFrame = null;
    }

    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        startInterpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public float cachedEndValue = -3987645.8f;
    public float cachedStartValue = -3987645.8f;

    public PointF endPathPoint = null, startPathPoint = null;
    public int cachedEndFrame1 = 784923401;

    public int cachedStartFrame1 = 784923401;
}
