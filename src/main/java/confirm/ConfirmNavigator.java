package confirm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import app.binding.ListItemBinding;
import app.dialog.WindowUtils;

import co.caldefen.loadowner.R;

/**
 * Info dialog (fragment_info) with up to three lines: title, subTitle and subTitle2 (the phone
 * book's import result: added, badly formatted and already-added counts). Its first button closes
 * the dialog, the second closes the screen.
 */
public class ConfirmNavigator extends AppCompatDialogFragment {
    public String title;
    public String subTitle;
    public String subTitle2;
    public ListItemBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_info, null, false);
        binding.setItemViewModel(new ConfirmViewModel(title, subTitle, subTitle2));
        binding.setModel(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        }
        return dialog;
    }
}
