/*
 * Shows a dialog fragment whose content is the fragment_progress layout, bound to a
 * NotificationModel that wraps the public message field; onCreateView reads message once, so
 * callers set it before show() and later changes are not displayed.
 */
package progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import app.binding.SingleTextBinding;
import app.notification.NotificationModel;

import co.caldefen.loadowner.R;

/** A waiting dialog with one line of text ({@link #message}) over a running request. */
public class ProgressDialog extends AppCompatDialogFragment {
    public String message;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the dialog, which takes the returned root view as its
        // content.
        SingleTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress, container, false);
        binding.setItem(new NotificationModel(message));
        return binding.getRoot();
    }
}
