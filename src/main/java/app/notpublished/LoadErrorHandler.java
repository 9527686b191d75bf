package app.notpublished;

import co.caldefen.loadowner.data.network.response.ResError;

import app.ui.handlers.ErrorCallback;
import app.ui.handlers.ErrorDialogHandler;

public final class LoadErrorHandler implements ErrorCallback {
    public final LoadsFragment fragment;

    public LoadErrorHandler(LoadsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onError(ResError resError) {
        // Errors without a message are ignored; others are shown with the fragment's context,
        // which onAttach sets on attach.
        if (resError.getError() != null) {
            ErrorDialogHandler.showErrorDialog(this.fragment.context, resError.getError());
        }
    }
}
