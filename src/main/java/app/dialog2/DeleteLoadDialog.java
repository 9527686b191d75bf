package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.LoadStatusBaseBinding;
import co.caldefen.loadowner.R;

/**
 * Only the confirm action comes from the caller. Set onConfirmClickListener before n0 runs.
 */
public final class DeleteLoadDialog extends DialogFragment {

    public interface DeleteLoadListener {
    }

    public DeleteLoadListener listener;
    public LoadStatusBaseBinding binding;
    public View.OnClickListener onConfirmClickListener;

    @Override
    public final Dialog n0() {
        binding = (LoadStatusBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(q()), R.layout.fragment_delete_load, null, false, null);

        // Hands the fragment itself to the layout binding.
        binding.setHandler(this);

        binding.confirmButton.setOnClickListener(onConfirmClickListener);
        AlertDialog.Builder builder = new AlertDialog.Builder(q());
        builder.setView(binding.v);
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // Color 0 is fully transparent, so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }
}
