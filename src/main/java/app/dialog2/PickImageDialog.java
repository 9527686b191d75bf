/*
 * Builds a dialog from a data-bound layout in which two labels act as buttons. labelFirst runs the
 * caller's onCancelClickListener and labelSecond runs onConfirmClickListener. onCreateDialog reads
 * both listeners once and wraps the view in a platform AlertDialog.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.TwoLabelBinding;
import app.dialog.WindowUtils;
import co.caldefen.loadowner.R;

public class PickImageDialog extends DialogFragment {
    public View.OnClickListener onConfirmClickListener;
    public View.OnClickListener onCancelClickListener;
    public TwoLabelBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Adds nothing to the superclass; the dialog itself is built only in onCreateDialog.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = (TwoLabelBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_pick_image_dialog, null, false, null);
        binding.refreshState();
        // Nothing here dismisses the dialog, so each listener must close it when that is wanted. A
        // null listener leaves its label with no action.
        binding.labelFirst.setOnClickListener(onCancelClickListener);
        binding.labelSecond.setOnClickListener(onConfirmClickListener);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(0, dialog.getWindow());
        }
        return dialog;
    }
}
