/*
 * Handles a login result for the verify-code screen. It logs the result under the fragment's class
 * name and then closes the progress dialog.
 */
package app.login.callbacks;

import android.util.Log;

import co.caldefen.loadowner.ui.login.VerifyCodeFragment;

import progress.ProgressDialog;

import io.reactivex.functions.Consumer;

public final class VerifyLoginObserver implements Consumer {
    public final VerifyCodeFragment fragment;
    public final ProgressDialog progressDialog;

    public VerifyLoginObserver(VerifyCodeFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void accept(Object result) {
        VerifyCodeFragment fragment = this.fragment;
        ProgressDialog progressDialog = this.progressDialog;
        int tag = VerifyCodeFragment.TAG;
        Log.d(fragment.getClass().getName(), "login: " + result);
        // dismiss is called only when isAdded reports the dialog as added, so a result that
        // arrives after the dialog is gone only logs.
        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
    }
}
