/*
 * Reacts to the RatingBar of a SubmitRateDialog. It sets the rating label and enables the submit
 * button only for a nonzero rating. It then asks the dialog for weakness or strength checkboxes,
 * depending on the value.
 */
package app.dialog2;

import android.widget.RatingBar;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final SubmitRateDialog dialog;

    public RatingChangeListener(SubmitRateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Zero means no rating: submit is disabled and dimmed to half opacity, and no checkboxes
        // are requested.
        if (rating == 0.0f) {
            dialog.binding.ratingText.setText("--");
            dialog.binding.submitButton.setEnabled(false);
            dialog.binding.submitButton.setAlpha(0.5f);
            return;
        }
        String label;
        if (rating == 1.0f) {
            label = "خیلی بد";
        } else if (rating == 2.0f) {
            label = "بد";
        } else if (rating == 3.0f) {
            label = "خوب";
        } else {
            label = "خیلی خوب";
        }
        dialog.binding.ratingText.setText(label);
        dialog.binding.submitButton.setEnabled(true);
        dialog.binding.submitButton.setAlpha(1.0f);
        // One or two stars count as a negative rating.
        if (rating == 1.0f || rating == 2.0f) {
            dialog.addWeaknessCheckBoxes();
        } else {
            dialog.addStrengthCheckBoxes();

        }
    }
}
