/*
 * Shows a title, a message and up to two buttons in a data-bound layout wrapped by a platform
 * AlertDialog. onCreateDialog copies the public fields into the views and attaches the two
 * listeners to btnFirst and btnSecond. showConfirmButton decides whether btnSecond is visible.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import app.binding.DualButtonBinding2;
import app.dialog.WindowUtils;
import co.caldefen.loadowner.R;

/**
 * onCreateDialog reads these fields only once, so assign them before it runs. Later changes do not reach a
 * dialog that is already shown.
 */
public class AuthenticationDialog extends AppCompatDialogFragment {

    public DualButtonBinding2 binding;
    public String title;
    public String message;
    public String confirmText;
    public View.OnClickListener onCancelClickListener;
    public View.OnClickListener onConfirmClickListener;
    /**
     * Defaults to false, so the confirm button stays hidden unless the caller sets this field.
     */
    public boolean showConfirmButton = false;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = (DualButtonBinding2) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_authentication_dialog, null, false, null);

        if (!showConfirmButton) {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so btnFirst does
            // not move. An invisible view takes no touches, so onConfirmClickListener cannot fire
            // while the button is hidden, even though it is still attached below.
            binding.btnSecond.setVisibility(View.INVISIBLE);
        } else {
            binding.btnSecond.setVisibility(View.VISIBLE);
        }

        binding.btnFirst.setOnClickListener(onCancelClickListener);
        binding.btnSecond.setOnClickListener(onConfirmClickListener);
        binding.btnSecond.setText(confirmText);
        binding.labelFirst.setText(title);
        binding.labelSecond.setText(message);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(0, dialog.getWindow());
        }
        return dialog;
    }
}
