package logout;

import android.app.Activity;

import app.dialog.LogoutDialogFragment;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.ui.login.LoginActivity;

import io.reactivex.functions.Consumer;

import prefs.AppPrefs;

import progress.ProgressDialog;

import session.Session;

/**
 * Success of the logout request: the stored token and user are removed (so the HTTP client stops
 * sending the token and the Session is empty), both dialogs close and login replaces the task.
 */
public final class LogoutSuccessConsumer implements Consumer<Object> {
    public final LogoutDialogFragment handler;
    public final ProgressDialog progressDialog;

    public LogoutSuccessConsumer(LogoutDialogFragment handler, ProgressDialog progressDialog) {
        this.handler = handler;
        this.progressDialog = progressDialog;
    }

    @Override
    public void accept(Object result) {
        AppPrefs.editor().remove("token").remove("user").apply();
        LoadOwnerApplication.loadSessionToken();
        Session.load();
        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        if (handler.isAdded()) {
            handler.dismiss();
        }
        Activity activity = handler.activity;
        LoginActivity.start(activity);
        activity.finish();
    }
}
