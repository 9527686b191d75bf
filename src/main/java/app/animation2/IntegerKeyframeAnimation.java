/*
 * Produces Integer values from Integer keyframes with MathUtils.lerp, unless a set value callback
 * supplies the result first. The endpoints are unboxed once into the keyframe's cached fields.
 */
package app.animation2;

import app.animation.keyframe.Keyframe;
import app.animation.keyframe.LottieValueCallback;

import java.util.List;

import utils.MathUtils;

public final class IntegerKeyframeAnimation extends KeyframeAnimation {
    public final int getIntValue(Keyframe<Integer> keyframe, float f) {
        // Both endpoints are required; a keyframe missing either throws.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        LottieValueCallback lottieValueCallback = this.valueCallback;
        if (lottieValueCallback != null) {
            Integer num = (Integer) lottieValueCallback.computeValue(keyframe.startFrame, keyframe.endFrame, (Integer) keyframe.startValue, (Integer) keyframe.endValue, f, getLinearProgress(), this.progress);
            if (num != null) {
                return num.intValue();
            }
        }
        // A cached field that still equals the fixed marker value is loaded from the boxed
        // endpoint, so later calls skip the cast and unboxing.
        if (keyframe.cachedStartFrame == 784923401) {
            keyframe.cachedStartFrame = ((Integer) keyframe.startValue).intValue();
        }
        int i = keyframe.cachedStartFrame;
        if (keyframe.cachedEndFrame == 784923401) {
            keyframe.cachedEndFrame = ((Integer) keyframe.endValue).intValue();
        }
        // f is passed on exactly as received, with no clamping in this method.
        return MathUtils.lerp(i, keyframe.cachedEndFrame, f);
    }

    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValueInternal(Keyframe keyframe, float f) {
        return Integer.valueOf(getIntValue(keyframe, f));
    }
}
