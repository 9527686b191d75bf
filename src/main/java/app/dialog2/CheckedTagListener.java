/*
 * Keeps one checkbox's text color and its tag's entry in SubmitRateDialog.selectedPoints in step
 * with the box's checked state.
 */
package app.dialog2;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class CheckedTagListener implements CompoundButton.OnCheckedChangeListener {
    public final SubmitRateDialog dialog;
    public final CheckBox checkBox;

    public CheckedTagListener(SubmitRateDialog dialog, CheckBox checkBox) {
        this.dialog = dialog;
        this.checkBox = checkBox;
    }

    // Highlights the box and keeps its tag in the selection while checked.
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            checkBox.setTextColor(Color.parseColor("#5757F7"));
            // The tag comes from the button that fired the event, while the color goes to the
            // stored checkBox, so both must be the same view. A null tag throws here, because
            // toString is called on it.
            dialog.selectedPoints.add(compoundButton.getTag().toString());
        } else {
            checkBox.setTextColor(Color.parseColor("#000000"));
            dialog.selectedPoints.remove(compoundButton.getTag().toString());
        }
    }
}
