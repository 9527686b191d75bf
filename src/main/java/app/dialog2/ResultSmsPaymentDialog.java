/*
 * Builds a one-button result card from a data-bound layout and wraps it in a platform AlertDialog.
 * onCreateDialog writes title, subtitle, message and buttonText into four text views and sets
 * iconResId as the image.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.ResultCardBinding;
import app.dialog.WindowUtils;
import co.caldefen.loadowner.R;

/**
 * onCreateDialog reads all fields only once, so assign them before it runs.
 */
public class ResultSmsPaymentDialog extends androidx.appcompat.app.AppCompatDialogFragment {
    public View.OnClickListener onConfirmClickListener;
    public ResultCardBinding binding;
    public String subtitle;
    public String message;
    public String title;
    /**
     * A drawable resource id passed to setImageResource. As an int field it is 0 until assigned.
     */
    public int iconResId;
    public String buttonText;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        binding = (ResultCardBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_result_sms_payment_dialog, null, false, null);
        // Nothing here dismisses the dialog, so the listener must close it when that is wanted.
        binding.button.setOnClickListener(onConfirmClickListener);
        binding.titleText.setText(title);
        // buttonText goes into footerText, not onto the button that carries the listener.
        binding.footerText.setText(buttonText);
        binding.subtitleText.setText(subtitle);
        binding.detailText.setText(message);
        binding.image.setImageResource(iconResId);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(0, dialog.getWindow());
        }
        return dialog;
    }
}
