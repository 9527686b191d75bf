/*
 * Forwards a CompoundButton's checked change to one shared callback and adds the fixed source id
 * given at construction, so one binding can serve several buttons and still tell which of them
 * changed.
 */
package callback;

import android.widget.CompoundButton;

/** A binding's checked-change listener: hands the change to the binding with the listener's id. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public interface CheckedChangeCallback {
        void onCheckedChanged(int sourceId, CompoundButton button, boolean checked);
    }

    private final CheckedChangeCallback callback;
    private final int sourceId;

    public CheckedChangeListener(CheckedChangeCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        callback.onCheckedChanged(sourceId, button, checked);
    }
}
