/*
 * Shows a load for confirmation. onCreateDialog takes a ResultLoadItem from the fragment arguments
 * under "load_item" and writes its destination, loading city and vehicle into three text views.
 * closeButton runs onConfirmClickListener and yesButton runs onCancelClickListener. The layout is
 * wrapped in a platform AlertDialog.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.BaseDialogBinding;
import app.dialog.WindowUtils;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResultLoadItem;

/**
 * Fields are read once in onCreateDialog. Set listeners before it runs.
 */
public class DeleteRejectLoadDialog extends androidx.appcompat.app.AppCompatDialogFragment {
    public View.OnClickListener onConfirmClickListener;
    public View.OnClickListener onCancelClickListener;
    public ResultLoadItem loadItem;
    public BaseDialogBinding binding;
    public static final int DEFAULT_CODE = 0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = (BaseDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.fragment_delete_reject_load_dialog, null, false, null);
        binding.closeButton.setOnClickListener(onConfirmClickListener);
        binding.yesButton.setOnClickListener(onCancelClickListener);

        Bundle args = getArguments();
        if (args != null) {
            // Replaces any loadItem set directly whenever arguments exist. It becomes null if
            // "load_item" is missing, and then the three texts stay as the layout defines them.
            loadItem = args.getParcelable("load_item");
        }

        if (loadItem != null) {
            binding.destinationText.setText(loadItem.getDestinationCity());
            binding.originText.setText(loadItem.getLoadingCity());
            // %S upper-cases both parts inside the parentheses, so vehicle "van" with barbar "b2"
            // gives "(VAN - B2)".
            binding.vehicleText.setText(String.format("(%S - %S)", loadItem.getVehicle(), loadItem.getBarbar()));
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
