/*
 * Key listener bound to one Dialog at construction that reacts only to the back key.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DismissOnBackKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;

    public DismissOnBackKeyListener(Dialog dialog) {
        this.dialog = dialog;
    }

    // Dismisses the dialog when the back key is released.
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != 4 || event.getAction() != 1) {
            // Returning false leaves other keys, and the back key's press, to the dialog's default
            // handling. Returning true below consumes the release.
            return false;
        }
        dialog.dismiss();
        return true;
    }
}
