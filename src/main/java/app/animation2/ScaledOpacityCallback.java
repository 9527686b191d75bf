/*
 * Wraps another value callback and multiplies each Float it returns by 2.55, passing a null result
 * through unchanged.
 */
package app.animation2;

import app.animation.keyframe.FrameInfo;
import app.animation.keyframe.LottieValueCallback;

// Scales the wrapped callback's opacity (0-100) to an alpha value (0-255).
public final class ScaledOpacityCallback extends LottieValueCallback {
    public final LottieValueCallback delegate;

    public ScaledOpacityCallback(LottieValueCallback delegate) {
        super(0);
        this.delegate = delegate;
    }

    @Override
    public final Object getValue(FrameInfo frameInfo) {
        // Example: a delegate value of 40 becomes 102.
        Float value = (Float) delegate.getValue(frameInfo);
        return value == null ? null : Float.valueOf(value.floatValue() * 2.55F);
    }
}
