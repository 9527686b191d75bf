/*
 * Produces Float values from Float keyframes. A set value callback may supply the result.
 * Otherwise the keyframe's endpoints are read once into cached primitive fields and passed with
 * the progress to k0_2.b. getCurrentValue computes from the current keyframe and eased progress
 * without going through the base class's value cache.
 */
package app.animation2;

import android.graphics.PointF;

import androidx.lifecycle.k0_2;

import app.animation.keyframe.Keyframe;
import app.animation.keyframe.LottieValueCallback;

import java.util.List;

import utils.MathUtils;

public final class FloatKeyframeAnimation extends KeyframeAnimation {
    public final float getFloatValue(Keyframe<Float> keyframe, float f) {
        // Both endpoints are required; a keyframe missing either throws.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        LottieValueCallback lottieValueCallback = this.valueCallback;
        if (lottieValueCallback != null) {
            Float value = (Float) lottieValueCallback.computeValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, f, getLinearProgress(), this.progress);
            if (value != null) {
                return value;
            }
        }
        // A cached field that still equals the fixed marker value is loaded from the boxed
        // endpoint, so later calls read the primitive field directly.
        if (keyframe.cachedStartValue == -3.9876458E6f) {
            keyframe.cachedStartValue = keyframe.startValue.floatValue();
        }
        float startValue = keyframe.cachedStartValue;
        if (keyframe.cachedEndValue == -3.9876458E6f) {
            keyframe.cachedEndValue = keyframe.endValue.floatValue();
        }
        float endValue = keyframe.cachedEndValue;
        PointF pointF = MathUtils.POINT;
        return k0_2.b(endValue, startValue, f, startValue);
    }

    public FloatKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValueInternal(Keyframe keyframe, float f) {
        return Float.valueOf(getFloatValue(keyframe, f));
    }

    public final float getCurrentValue() {
        return getFloatValue(getCurrentKeyframe(), getInterpolatedProgress());
    }
}
