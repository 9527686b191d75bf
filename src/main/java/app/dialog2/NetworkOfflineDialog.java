/*
 * Builds a retry dialog from a data-bound layout and puts the caller's listener on btnReload. The
 * window background is made transparent, and a DismissOnBackKeyListener lets the back key close
 * the dialog.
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

import app.binding.AbstractReloadBinding;
import co.caldefen.loadowner.R;

/**
 * Only the reload action comes from the caller. Set onRetryClickListener before onCreateDialog runs.
 */
public final class NetworkOfflineDialog extends AppCompatDialogFragment {
    public AbstractReloadBinding binding;
    public View.OnClickListener onRetryClickListener;


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = (AbstractReloadBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_network_offline, null, false, null);

        binding.setOnReload();

        binding.btnReload.setOnClickListener(onRetryClickListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Installed on the dialog just created, so the listener dismisses exactly this dialog when
        // back is released. It returns true there, which stops the default back handling.
        dialog.setOnKeyListener(new DismissOnBackKeyListener(dialog));
        return dialog;
    }


    /**
     * Declares no members. DEFAULTS below is one instance shared through the class.
     */
    public static final class NetworkOfflineDefaults {
    }

    public static final NetworkOfflineDefaults DEFAULTS = new NetworkOfflineDefaults();
}
