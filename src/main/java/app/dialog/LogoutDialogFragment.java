/*
 * Builds an AlertDialog around the fragment_logout_dialog binding, with this fragment as the
 * binding's handler. The activity comes from the constructor or, when the system recreates the
 * fragment with the no-argument constructor, from onAttach. The logout request is held in
 * disposables, which onDestroy clears.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import app.binding.BaseTwoButtonBinding;

import co.caldefen.loadowner.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Asks whether to log out (fragment_logout_dialog). The binding handles both buttons: one
 * dismisses, the other sends the logout request (LogoutDialogBinding), whose success is
 * logout.LogoutSuccessConsumer.
 */
public class LogoutDialogFragment extends AppCompatDialogFragment {
    public Activity activity;
    public BaseTwoButtonBinding binding;
    /** Holds the logout request, so it is dropped with the dialog. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public LogoutDialogFragment() {
    }

    /**
     * Keeps the caller's activity; onAttach leaves a non-null value as it is.
     */
    public LogoutDialogFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        // After recreation the field is null, so the host activity fills it.
        if (activity == null) {
            activity = requireActivity();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // There is no parent because the builder takes the root as the dialog's view, not a
        // container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_logout_dialog, null, false);
        // Set before the dialog shows, so both buttons call into this fragment.
        binding.setHandler(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // A transparent window lets only the layout's own background show behind the content.
            WindowUtils.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any logout request still running when the dialog goes away.
        disposables.clear();
    }
}
