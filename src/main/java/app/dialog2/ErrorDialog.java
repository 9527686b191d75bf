/*
 * Builds a retry dialog from a data-bound layout and wraps it in a platform AlertDialog with a
 * transparent window background. onCreateDialog attaches the caller's listener to reloadButton.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import app.binding.RetryBinding;
import co.caldefen.loadowner.R;

/**
 * Only the reload action comes from the caller. Set onRetryClickListener before onCreateDialog runs, since it
 * is read once.
 */
public final class ErrorDialog extends AppCompatDialogFragment {
    public RetryBinding binding;
    public View.OnClickListener onRetryClickListener;


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = (RetryBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_error, null, false, null);

        binding.reset();


        // Nothing here closes the dialog on reload, so the listener must dismiss it if the dialog
        // should go away. A null listener leaves the button with no action.
        binding.reloadButton.setOnClickListener(onRetryClickListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // Color 0 is fully transparent, so the window shows only the layout's own background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    /**
     * Declares no members. DEFAULTS below is one instance shared through the class.
     */
    public static final class ErrorDialogDefaults {
    }

    public static final ErrorDialog.ErrorDialogDefaults DEFAULTS = new ErrorDialog.ErrorDialogDefaults();
}
