/*
 * Shows a single-button message dialog whose text and click handler come from the public fields
 * message and trackListener. A caller must set both before the fragment creates its dialog,
 * because they are read only in onCreateDialog and are not restored from saved state. The inflated
 * layout sits in an AlertDialog with a transparent window background.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.SingleButtonBinding;
import app.dialog.WindowUtils;

import co.caldefen.loadowner.R;

public class TrackingLoadDialog extends DialogFragment {
    public SingleButtonBinding binding;
    public String message;
    public View.OnClickListener trackListener;
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_tracking_load_dialog, null, false, null);
        binding.bindActions();
        // A null message leaves the text view empty.
        binding.messageText.setText(message);
        binding.button.setOnClickListener(trackListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        }
        return dialog;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
