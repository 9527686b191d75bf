/*
 * Builds a dialog from a data-bound layout that is handed the fragment itself. The caller's
 * onConfirmClickListener goes on applyButton, and the view is wrapped in a platform AlertDialog
 * with a transparent window background.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.FilterBinding;
import co.caldefen.loadowner.R;

/**
 * Only the confirm action comes from the caller. Set onConfirmClickListener before onCreateDialog runs.
 */
public final class DeleteLoadDialog extends DialogFragment {

    public interface DeleteLoadListener {
        /** Called with the status chosen in the dialog: successful, unsuccessful or cancel. */
        void deleteLoad(String reason);
    }

    /**
     * No method of this class calls deleteLoad on this listener.
     */
    public DeleteLoadListener listener;
    public FilterBinding binding;
    public View.OnClickListener onConfirmClickListener;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // dialog is created.
        binding = (FilterBinding) DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.fragment_delete_load, null, false, null);

        binding.setFilter(this);

        binding.applyButton.setOnClickListener(onConfirmClickListener);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // ColorDrawable(0) is a fully transparent color, so only the inflated layout's own
            // background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }
}
