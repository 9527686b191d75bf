/*
 * Keeps five animations for a drop-shadow effect: color, opacity, angle, distance and blur. It
 * registers itself as their listener and hands each one to the layer. Any change marks the shadow
 * dirty and is forwarded to the outer callback. applyShadow rebuilds the Paint's shadow layer only
 * while dirty. The setters swap value callbacks per property, and opacity callbacks are wrapped to
 * rescale their values.
 */
package app.animation2;

import android.graphics.Color;
import android.graphics.Paint;

import animatable.AnimatableColorValue;
import animatable.AnimatableFloatValue;

import app.animation.keyframe.LottieValueCallback;

import layer.BaseLayer;

import model.DropShadowEffect;

public final class DropShadowAnimation implements BaseKeyframeAnimation.AnimationListener {
    public final FloatKeyframeAnimation angleAnimation;
    public final FloatKeyframeAnimation blurAnimation;
    public final BaseKeyframeAnimation.AnimationListener callback;
    public final ColorKeyframeAnimation colorAnimation;
    /**
     * Starts true so the first applyShadow call always sets the shadow layer.
     */
    public boolean dirty = true;
    public final FloatKeyframeAnimation distanceAnimation;
    public final FloatKeyframeAnimation opacityAnimation;

    /**
     * The casts require the effect's values to create ColorKeyframeAnimation and
     * FloatKeyframeAnimation instances; any other type throws ClassCastException.
     */
    public DropShadowAnimation(BaseKeyframeAnimation.AnimationListener animationListener, BaseLayer layer, DropShadowEffect effect) {
        this.callback = animationListener;
        BaseKeyframeAnimation<Integer, Integer> color = ((AnimatableColorValue) effect.color).createAnimation();
        this.colorAnimation = (ColorKeyframeAnimation) color;
        color.addUpdateListener(this);
        layer.addAnimation(color);
        BaseKeyframeAnimation<Float, Float> opacity = ((AnimatableFloatValue) effect.opacity).createAnimation();
        this.opacityAnimation = (FloatKeyframeAnimation) opacity;
        opacity.addUpdateListener(this);
        layer.addAnimation(opacity);
        BaseKeyframeAnimation<Float, Float> angle = ((AnimatableFloatValue) effect.angle).createAnimation();
        this.angleAnimation = (FloatKeyframeAnimation) angle;
        angle.addUpdateListener(this);
        layer.addAnimation(angle);
        BaseKeyframeAnimation<Float, Float> distance = ((AnimatableFloatValue) effect.distance).createAnimation();
        this.distanceAnimation = (FloatKeyframeAnimation) distance;
        distance.addUpdateListener(this);
        layer.addAnimation(distance);
        BaseKeyframeAnimation<Float, Float> blur = ((AnimatableFloatValue) effect.blur).createAnimation();
        this.blurAnimation = (FloatKeyframeAnimation) blur;
        blur.addUpdateListener(this);
        layer.addAnimation(blur);
    }

    /**
     * Converts the angle from degrees to radians and turns distance into an offset: dx =
     * sin(angle)·distance and dy = cos(angle+π)·distance, which is −cos(angle)·distance. With
     * Android's y axis growing downward, 0° points the shadow up. Example: angle 90, distance 10
     * gives dx 10 and dy about 0. The rounded opacity becomes the alpha, and the color supplies
     * red, green and blue.
     */
    public final void applyShadow(Paint paint) {
        if (!this.dirty) {
            return;
        }
        this.dirty = false;
        double floatValue = ((Float) this.angleAnimation.getValue()).floatValue();
        Double.isNaN(floatValue);
        Double.isNaN(floatValue);
        double d2 = floatValue * 0.017453292519943295d;
        float floatValue2 = ((Float) this.distanceAnimation.getValue()).floatValue();
        float sin = ((float) Math.sin(d2)) * floatValue2;
        float cos = ((float) Math.cos(d2 + 3.141592653589793d)) * floatValue2;
        int intValue = ((Integer) this.colorAnimation.getValue()).intValue();
        paint.setShadowLayer(((Float) this.blurAnimation.getValue()).floatValue(), sin, cos, Color.argb(Math.round(((Float) this.opacityAnimation.getValue()).floatValue()), Color.red(intValue), Color.green(intValue), Color.blue(intValue)));
    }

    @Override
    public final void onValueChanged() {
        this.dirty = true;
        this.callback.onValueChanged();
    }

    public final void setColorCallback(LottieValueCallback valueCallback) {
        this.colorAnimation.setValueCallback(valueCallback);
    }

    public final void setAngleCallback(LottieValueCallback valueCallback) {
        this.angleAnimation.setValueCallback(valueCallback);
    }

    public final void setDistanceCallback(LottieValueCallback valueCallback) {
        this.distanceAnimation.setValueCallback(valueCallback);
    }

    /**
     * Null clears the callback. Otherwise the user callback is wrapped so its values are
     * multiplied by 2.55 before applyShadow rounds them into an alpha.
     */
    public final void setOpacityCallback(LottieValueCallback valueCallback) {
        if (valueCallback == null) {
            this.opacityAnimation.setValueCallback(null);
            return;
        }
        this.opacityAnimation.setValueCallback(new ScaledOpacityCallback(valueCallback));
    }

    public final void setBlurCallback(LottieValueCallback valueCallback) {
        this.blurAnimation.setValueCallback(valueCallback);
    }
}
