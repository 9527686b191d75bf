/*
 * Does the same color and selectedPoints bookkeeping on SubmitRateDialog as CheckedTagListener,
 * then writes the whole selection to the debug log after every change.
 */
package app.dialog2;

import android.graphics.Color;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class CheckedTagLogListener implements CompoundButton.OnCheckedChangeListener {
    public final SubmitRateDialog dialog;
    public final CheckBox checkBox;

    public CheckedTagLogListener(SubmitRateDialog dialog, CheckBox checkBox) {
        this.dialog = dialog;
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            checkBox.setTextColor(Color.parseColor("#5757F7"));
            dialog.selectedPoints.add(compoundButton.getTag().toString());
        } else {
            checkBox.setTextColor(Color.parseColor("#000000"));
            dialog.selectedPoints.remove(compoundButton.getTag().toString());
        }
        // Logged after the add or remove, so each debug line shows the selection as it stands
        // after this toggle. A null tag on the button throws before this line is reached.
        Log.d("TAG2345345", "onCreateDialog: " + dialog.selectedPoints);
    }
}
