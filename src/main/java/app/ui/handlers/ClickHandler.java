package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog's close button: kind 3 (the rate dialog's close button) dismisses the target dialog.
 * Kinds other than 3 do nothing.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((DialogFragment) target).dismiss();
        }
    }
}
