/*
 * Passes touches on a slide image to the adapter's touch handler. Actions 0, 1 and 2 (down, up and
 * move) each call onTouched once, and every other action is ignored. Whenever it returns, it
 * returns false, so the touch is not consumed and the view still handles it, including its click
 * listener.
 */
package ui.slider;

import android.view.MotionEvent;
import android.view.View;

import checks.Preconditions;

import listeners.ItemTouchListener;

public final class SliderTouchListener implements View.OnTouchListener {
    public final SliderPagerAdapter adapter;

    public SliderTouchListener(SliderPagerAdapter sliderPagerAdapter) {
        this.adapter = sliderPagerAdapter;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Checks that the motion event is not null before its action is read.
        Preconditions.checkExpressionValueIsNotNull(motionEvent, "event");
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return false;
                }
                ItemTouchListener touchListener = this.adapter.touchHandler;
                // The handler is read at event time, and each of the three branches makes the same
                // check. If the handler is null then, the touch throws NullPointerException
                // instead of being ignored.
                if (touchListener != null) {
                    touchListener.onTouched();
                } else {
                    Preconditions.throwNpe();
                    throw null;
                }
            } else {
                ItemTouchListener touchListener = this.adapter.touchHandler;
                if (touchListener != null) {
                    touchListener.onTouched();
                } else {
                    Preconditions.throwNpe();
                    throw null;
                }
            }
        } else {
            ItemTouchListener touchListener = this.adapter.touchHandler;
            if (touchListener != null) {
                touchListener.onTouched();
            } else {
                Preconditions.throwNpe();
                throw null;
            }
        }
        return false;
    }
}
