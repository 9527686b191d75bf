/*
 * Drives a keyframed value from a progress number. setProgress clamps the progress into the
 * keyframes' range, asks the keyframe provider whether the value changed, and notifies the
 * registered listeners. The constructor picks a provider by keyframe count: none, exactly one, or
 * several. getValue turns progress into a linear fraction within the current keyframe. It returns
 * cachedValue when no value callback is set and the provider reports the same keyframe and
 * fraction as last time; otherwise it calls the subclass's getValueInternal or getSplitValue.
 * startProgress and endProgress are read from the provider once and then kept.
 */
package app.animation2;

import android.animation.TimeInterpolator;

import app.animation.keyframe.Keyframe;
import app.animation.keyframe.LottieValueCallback;
import app.attribution.SectionTracer;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {
    /**
     * Set through setValueCallback. While it is non-null, getValue never consults the cache and
     * always recomputes.
     */
    public LottieValueCallback valueCallback;
    /**
     * Holds AnimationListener instances, called in insertion order by notifyListeners.
     */
    public final ArrayList listeners = new ArrayList(1);
    /**
     * When true, getLinearProgress reports 0 whatever the progress is.
     */
    public boolean discrete = false;
    public float progress = 0.0f;
    /**
     * Last result of getValue, returned again while the provider reports an unchanged keyframe and
     * fraction.
     */
    public A cachedValue = null;
    /**
     * -1 means not read yet; setProgress loads it from the provider on first use and never
     * refreshes it.
     */
    public float startProgress = -1.0f;
    /**
     * -1 means not read yet; getEndProgress loads it on its first call and keeps it.
     */
    public float endProgress = -1.0f;
    public final KeyframeProvider<K> keyframes;

    /**
     * Used for an empty keyframe list. Because getCurrentKeyframe and isCachedProgress throw,
     * getValue on an empty animation throws instead of returning a value. setProgress returns
     * before touching it.
     */
    public static final class EmptyKeyframeProvider<T> implements KeyframeProvider<T> {
        @Override
        public final float getEndProgress() {
            return 1.0f;
        }

        @Override
        public final boolean isCachedProgress(float f) {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public final boolean isValueChanged(float f) {
            return false;
        }

        @Override
        public final float getStartProgress() {
            return 0.0f;
        }

        @Override
        public final Keyframe<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public final boolean isEmpty() {
            return true;
        }
    }

    /**
     * Hides keyframe lookup so the animation behaves the same for zero, one or many keyframes.
     */
    public interface KeyframeProvider<T> {
        float getEndProgress();

        Keyframe<T> getCurrentKeyframe();

        float getStartProgress();

        /**
         * Returns true when the progress and current keyframe match the previous call; otherwise
         * it records them, so the query itself updates the cache.
         */
        boolean isCachedProgress(float progress);

        boolean isEmpty();

        // Returns whether listeners should be told about the new progress.
        boolean isValueChanged(float progress);
    }

    /**
     * Tracks the keyframe whose range holds the latest progress. currentKeyframe moves only when
     * progress leaves that keyframe's [start, end) range.
     */
    public static final class MultiKeyframeProvider<T> implements KeyframeProvider<T> {
        public final List<? extends Keyframe<T>> keyframes;
        /**
         * Together with cachedProgress, this is the pair recorded by isCachedProgress; null with
         * -1 means nothing has been recorded yet.
         */
        public Keyframe<T> cachedKeyframe = null;
        public float cachedProgress = -1.0f;
        public Keyframe<T> currentKeyframe;

        public MultiKeyframeProvider(List<? extends Keyframe<T>> list) {
            this.keyframes = list;
            // findKeyframe runs while currentKeyframe is still null, so its skip test excludes
            // nothing and the keyframe holding progress 0 is chosen.
            this.currentKeyframe = findKeyframe(0.0f);
        }

        @Override
        public final float getEndProgress() {
            List<? extends Keyframe<T>> list = this.keyframes;
            // Uses the last keyframe's end here and the first keyframe's start below, so the list
            // must be in time order for these to bound the range.
            return list.get(list.size() - 1).getEndProgress();
        }

        @Override
        public final float getStartProgress() {
            return this.keyframes.get(0).getStartProgress();
        }

        @Override
        public final boolean isValueChanged(float progress) {
            Keyframe<T> keyframe = this.currentKeyframe;
            // While progress stays inside the current range, a change is reported only if the
            // keyframe has interpolators. Leaving the range picks a new keyframe and always
            // reports a change.
            if (progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress()) {
                return !this.currentKeyframe.hasNoInterpolators();
            }
            this.currentKeyframe = findKeyframe(progress);
            return true;
        }

        @Override
        public final boolean isCachedProgress(float progress) {
            Keyframe<T> keyframe = this.cachedKeyframe;
            Keyframe<T> keyframe2 = this.currentKeyframe;
            // Example: if the last call recorded keyframe K at fraction 0.5, a second call with K
            // and 0.5 returns true; 0.6 returns false and records 0.6.
            if (keyframe == keyframe2 && this.cachedProgress == progress) {
                return true;
            }
            this.cachedKeyframe = keyframe2;
            this.cachedProgress = progress;
            return false;
        }

        @Override
        public final Keyframe<T> getCurrentKeyframe() {
            return this.currentKeyframe;
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }

        /**
         * Checks the last keyframe first, since any progress at or after its start belongs to it.
         * It then scans the middle keyframes backwards and falls back to the first. Example: with
         * ranges [0,10), [10,20), [20,30), progress 15 fails the last check, index 1 matches and
         * is returned; progress -5 falls through to index 0.
         */
        public final Keyframe<T> findKeyframe(float progress) {
            List<? extends Keyframe<T>> list = this.keyframes;
            Keyframe<T> keyframe = list.get(list.size() - 1);
            if (progress >= keyframe.getStartProgress()) {
                return keyframe;
            }
            for (int size = this.keyframes.size() - 2; size >= 1; size--) {
                Keyframe<T> keyframe2 = this.keyframes.get(size);
                // Skips currentKeyframe, because isValueChanged only calls this after progress has
                // left that keyframe's range.
                if (this.currentKeyframe != keyframe2 && progress >= keyframe2.getStartProgress() && progress < keyframe2.getEndProgress()) {
                    return keyframe2;
                }
            }
            return this.keyframes.get(0);
        }
    }

    /**
     * Uses only the first keyframe of the list. isValueChanged ignores progress, so every new
     * progress notifies unless the keyframe has no interpolators.
     */
    public static final class SingleKeyframeProvider<T> implements KeyframeProvider<T> {
        public final Keyframe<T> keyframe;
        /**
         * Last progress seen by isCachedProgress; -1 means none yet.
         */
        public float cachedProgress = -1.0f;

        public SingleKeyframeProvider(List<? extends Keyframe<T>> list) {
            this.keyframe = list.get(0);
        }

        @Override
        public final float getEndProgress() {
            return this.keyframe.getEndProgress();
        }

        @Override
        public final float getStartProgress() {
            return this.keyframe.getStartProgress();
        }

        @Override
        public final boolean isValueChanged(float f) {
            return !this.keyframe.hasNoInterpolators();
        }

        @Override
        public final boolean isCachedProgress(float progress) {
            if (this.cachedProgress == progress) {
                return true;
            }
            this.cachedProgress = progress;
            return false;
        }

        @Override
        public final Keyframe<T> getCurrentKeyframe() {
            return this.keyframe;
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }
    }

    public interface AnimationListener {
        void onValueChanged();
    }

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> list) {
        this.keyframes = list.isEmpty() ? new EmptyKeyframeProvider<>() : list.size() == 1 ? new SingleKeyframeProvider<>(list) : new MultiKeyframeProvider<>(list);
    }

    /**
     * Clamps f into [startProgress, getEndProgress()], returns early when the result equals the
     * current progress, and notifies only when the provider reports a change. Example: with range
     * 0.2 to 0.8, f = 0.9 becomes 0.8; a later call with 0.95 also clamps to 0.8 and returns
     * early.
     */
    public void setProgress(float f) {
        // An empty provider has no range, so progress and listeners are left untouched.
        if (this.keyframes.isEmpty()) {
            return;
        }
        if (this.startProgress == -1.0f) {
            this.startProgress = this.keyframes.getStartProgress();
        }
        float f2 = this.startProgress;
        if (f < f2) {
            if (f2 == -1.0f) {
                this.startProgress = this.keyframes.getStartProgress();
            }
            f = this.startProgress;
        } else if (f > getEndProgress()) {
            f = getEndProgress();
        }
        if (f == this.progress) {
            return;
        }
        this.progress = f;
        if (this.keyframes.isValueChanged(f)) {
            notifyListeners();
        }
    }

    /**
     * Clears secondaryPool on the callback being replaced, then points the new callback's
     * secondaryPool at this animation; passing null just detaches the old one.
     */
    public final void setValueCallback(LottieValueCallback lottieValueCallback) {
        LottieValueCallback lottieValueCallback2 = this.valueCallback;
        if (lottieValueCallback2 != null) {
            lottieValueCallback2.secondaryPool = null;
        }
        this.valueCallback = lottieValueCallback;
        if (lottieValueCallback != null) {
            lottieValueCallback.secondaryPool = this;
        }
    }

    public final void addUpdateListener(AnimationListener animationListener) {
        this.listeners.add(animationListener);
    }

    public final Keyframe<K> getCurrentKeyframe() {
        Keyframe<K> currentKeyframe = this.keyframes.getCurrentKeyframe();
        SectionTracer.endSection();
        return currentKeyframe;
    }

    /**
     * Caches the provider's end on first call, so later reads never consult the provider again.
     */
    public float getEndProgress() {
        if (this.endProgress == -1.0f) {
            this.endProgress = this.keyframes.getEndProgress();
        }
        return this.endProgress;
    }

    /**
     * Feeds the linear fraction through the current keyframe's start interpolator; a null keyframe
     * or one without interpolators gives 0.
     */
    public final float getInterpolatedProgress() {
        Keyframe<K> currentKeyframe = getCurrentKeyframe();
        if (currentKeyframe != null && !currentKeyframe.hasNoInterpolators()) {
            return currentKeyframe.startInterpolator.getInterpolation(getLinearProgress());
        }
        return 0.0f;
    }

    /**
     * Returns the fraction of the current keyframe covered by progress. Example: a keyframe from
     * 10 to 20 with progress 15 gives (15-10)/(20-10) = 0.5. Discrete animations and keyframes
     * without interpolators give 0.
     */
    public final float getLinearProgress() {
        if (this.discrete) {
            return 0.0f;
        }
        Keyframe<K> currentKeyframe = getCurrentKeyframe();
        if (currentKeyframe.hasNoInterpolators()) {
            return 0.0f;
        }
        return (this.progress - currentKeyframe.getStartProgress()) / (currentKeyframe.getEndProgress() - currentKeyframe.getStartProgress());
    }

    public A getValue() {
        float linearProgress = getLinearProgress();
        if (this.valueCallback == null && this.keyframes.isCachedProgress(linearProgress)) {
            return this.cachedValue;
        }
        Keyframe<K> currentKeyframe = getCurrentKeyframe();
        TimeInterpolator timeInterpolator = currentKeyframe.xInterpolator;
        // Keyframes with both x and y interpolators take the split path, which gets a separately
        // eased fraction per axis. All others use getValueInternal with the start interpolator's
        // result.
        A splitValue = (timeInterpolator == null || currentKeyframe.yInterpolator == null) ? getValueInternal(currentKeyframe, getInterpolatedProgress()) : getSplitValue(currentKeyframe, linearProgress, timeInterpolator.getInterpolation(linearProgress), currentKeyframe.yInterpolator.getInterpolation(linearProgress));
        this.cachedValue = splitValue;
        return splitValue;
    }

    public abstract A getValueInternal(Keyframe<K> keyframe, float progress);

    /**
     * getValue calls this for any keyframe that has both x and y interpolators, so subclasses
     * whose keyframes carry them must override it.
     */
    public A getSplitValue(Keyframe<K> keyframe, float f, float f2, float f3) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }
}
