/*
 * Produces an Integer color for each frame from keyframes holding integer colors. A set value
 * callback gets the first chance to supply the result. Otherwise the progress, clamped to 0..1,
 * and both endpoint colors are passed to n1_2.f.
 */
package app.animation2;

import app.animation.keyframe.Keyframe;
import app.animation.keyframe.LottieValueCallback;

import com.onesignal.n1_2;

import java.util.List;

import utils.MathUtils;

public final class ColorKeyframeAnimation extends KeyframeAnimation {
    public final int getColorValue(Keyframe<Integer> keyframe, float f) {
        // Both endpoints are required; a keyframe missing either throws instead of yielding a
        // color.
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
        // Progress is clamped to 0..1 only on this path; the callback above receives f unclamped.
        return n1_2.f(MathUtils.clamp(f, 0.0f, 1.0f), ((Integer) keyframe.startValue).intValue(), ((Integer) keyframe.endValue).intValue());
    }

    public ColorKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValueInternal(Keyframe keyframe, float f) {
        return Integer.valueOf(getColorValue(keyframe, f));
    }
}
