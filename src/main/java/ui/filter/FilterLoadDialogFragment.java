/*
 * Shows a status filter dialog with two check boxes, published and waiting rejected, that work as
 * a pair: checking one unchecks the other. The dialog opens with the box for the current
 * statusFilter ticked. When it is dismissed without being cancelled, the ticked status is handed
 * to the parent LoadsFragment.
 */
package ui.filter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.RejectedPublishedBinding;
import app.dialog.WindowUtils;
import app.notpublished.LoadsFragment;
import co.caldefen.loadowner.R;

public class FilterLoadDialogFragment extends DialogFragment {

    public Context context;
    public String statusFilter = "published";
    public RejectedPublishedBinding binding;

    public FilterLoadDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the dialog and inflating its layout, since onCreateDialog runs after
        // attach.
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_filter_load_dialog, null, false, null);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null)
            WindowUtils.setWindowBackgroundColor(0, dialog.getWindow());
        binding.setFilter(this);
        // Any other statusFilter value opens the dialog with both boxes clear.
        switch (statusFilter) {
            case "published":
                binding.publishedCheckBox.setChecked(true);
                break;
            case "waiting rejected":
                binding.waitingRejectedCheckBox.setChecked(true);
                break;
        }

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Boxes are matched by view tag. Unchecking a box does nothing, so both can end up clear; only
     * checking a box clears the other one.
     */
    public void onStatusChecked(CompoundButton compoundButton, boolean isChecked){
        if (compoundButton.getTag().equals("tag_waiting_rejected")){
            if (!isChecked) return;
            binding.publishedCheckBox.setChecked(false);
        } else if (compoundButton.getTag().equals("tag_published")){
            if (!isChecked) return;
            binding.waitingRejectedCheckBox.setChecked(false);
        }
    }

    /** Set when the dialog is cancelled (back or outside): then the choice is not applied. */
    public boolean cancelled;

    @Override
    public void onCancel(DialogInterface dialog) {
        cancelled = true;
        super.onCancel(dialog);
    }

    /** The apply button dismisses the dialog: the checked status goes to the list that showed it. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Published wins if both boxes are ticked. With neither ticked, chosen is null and nothing
        // is applied.
        String chosen = binding.publishedCheckBox.isChecked() ? "published"
                : binding.waitingRejectedCheckBox.isChecked() ? "waiting rejected" : null;
        // A cancel reaches onCancel before the dismissal, so the flag is already set here. The
        // choice is also dropped when the parent is not a LoadsFragment.
        if (!cancelled && chosen != null && getParentFragment() instanceof LoadsFragment) {
            ((LoadsFragment) getParentFragment()).applyStatusFilter(chosen);
        }
    }
}
