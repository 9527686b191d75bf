/*
 * Shows a draft for confirmation. onCreateDialog takes the DraftResultItem from the fragment
 * arguments under "draft_item", adds one text row per vehicle and puts the destination and loading
 * cities into two labels. The caller's listeners go on the two buttons, and the view is wrapped in
 * a platform AlertDialog. requireContext and requireActivity throw when the fragment is detached,
 * so the dialog must be created while it is attached.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.binding.ButtonPanelBinding;
import app.dialog.WindowUtils;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.DraftResultItem;
import co.caldefen.loadowner.data.network.response.Vehicle;

public class DeleteDraftDialog extends androidx.appcompat.app.AppCompatDialogFragment {
    public ButtonPanelBinding binding;
    public View.OnClickListener onConfirmClickListener;
    public View.OnClickListener onCancelClickListener;
    /**
     * May be set directly, but onCreateDialog overwrites it whenever arguments exist. It becomes
     * null if the arguments lack "draft_item".
     */
    public DraftResultItem draftItem;
    public static final int DEFAULT_CODE = 0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = (ButtonPanelBinding) DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.fragment_delete_draft_dialog, null, false, null);
        // firstButton runs onConfirmClickListener and secondButton runs onCancelClickListener.
        // Both are read only here, so changing them after the dialog is built has no effect.
        binding.firstButton.setOnClickListener(onConfirmClickListener);
        binding.secondButton.setOnClickListener(onCancelClickListener);
        // Loaded once and shared by every vehicle row below.
        Typeface myCustomFont = androidx.core.content.res.ResourcesCompat.getFont(requireContext(), R.font.iran_yekan_mobile_bold);

        Bundle args = getArguments();

        if (args != null) {
            draftItem = args.getParcelable("draft_item");
        }

        // This one LayoutParams instance is given to every row, so each row is sized to its own
        // text in both directions.
        WindowManager.LayoutParams params =
                new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
        // Adds one row per vehicle to buttonContainer. A null or empty list adds none, and each onCreateDialog
        // call starts from a fresh binding, so rows never double.
        if (draftItem != null && draftItem.getVehicle() != null) {
            for (Vehicle item : draftItem.getVehicle()) {
                TextView textView = new TextView(requireActivity());
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_circle_point, 0);
                textView.setCompoundDrawablePadding(12);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setTextSize(12f);
                textView.setTypeface(myCustomFont);
                textView.setLayoutParams(params);
                // %S upper-cases its argument, so vehicle "truck" with barbar "b1" shows as "TRUCK
                // - B1". A null part prints as "NULL".
                textView.setText(String.format("%S - %S", item.getVehicle(), item.getBarbar()));
                binding.buttonContainer.addView(textView);
            }
        }

        if (draftItem != null) {
            // firstLabel gets the destination city and secondLabel gets the loading city. With no
            // draftItem, both keep their layout text.
            binding.firstLabel.setText(draftItem.getDestinationCity());
            binding.secondLabel.setText(draftItem.getLoadingCity());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(0, dialog.getWindow());
        }

        return dialog;
    }
}
