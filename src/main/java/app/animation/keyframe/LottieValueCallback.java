/*
 * Supplies the value for an animated property. The state field holds a ValueState unless mode 1
 * was passed, in which case it and both pool fields hold ObjectPool instances. applyValueCallback
 * casts state to ValueState, so it needs a callback that was not built with mode 1. release casts
 * pool1 to ObjectPool, so it needs mode 1.
 */
package app.animation.keyframe;

import pools.ObjectPool;

import java.util.Objects;

@SuppressWarnings({"WeakerAccess", "NullableProblems"})
public class LottieValueCallback {
  public final Object state;

  @SuppressWarnings("unused")
  public Object pool1;
  public Object pool2;

  public LottieValueCallback(int mode) {
    if (mode != 1) {
      state = new ValueState<>();
      pool1 = null;
      return;
    }
    state = new ObjectPool();
    pool2 = new ObjectPool();
    pool1 = new ObjectPool();
  }

  public LottieValueCallback(Object obj) {
    state = new ValueState<>();
    pool1 = obj;
  }

  /**
   * Override this to compute the value from the current keyframe state.
   */
  public Object getValue(ValueState valueState) {
    // The base version returns the fixed value passed to the Object constructor.
    return pool1;
  }

  public final Object applyValueCallback(
      float linearKeyframeProgress,
      float interpolatedKeyframeProgress,
      Object startValue,
      Object endValue,
      float linearCurrentKeyframeProgress,
      float interpolatedCurrentKeyframeProgress,
      float overallProgress) {
    final ValueState state = (ValueState) this.state;
    Objects.requireNonNull(state);
    state.startValue = startValue;
    state.endValue = endValue;
    // Only the interpolated progress of the current keyframe is stored; the other progress
    // arguments are ignored.
    state.progress = interpolatedCurrentKeyframeProgress;
    return getValue(state);

  }

  public final void release() {
    ((ObjectPool) pool1).release();
  }
}
