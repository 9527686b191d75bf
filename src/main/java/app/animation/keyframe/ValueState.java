package app.animation.keyframe;

/**
 * A mutable object for keeping track of any state that might be necessary to compute a value in
 * {@link LottieValueCallback#getValue(ValueState)}.
 *
 * @param <T> The type of the animated value.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class ValueState<T> {
  // The current keyframe's progress.
  public float progress;
  // The current keyframe's start value.
  public T startValue;
  // The current keyframe's end value.
  public T endValue;

  // applyValueCallback overwrites all three fields on each call, so one instance is reused for
  // every callback.
  public ValueState() {
  }
}
