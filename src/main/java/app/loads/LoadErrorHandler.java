package app.loads;

import androidx.annotation.NonNull;

import co.caldefen.loadowner.data.network.response.ResError;

import app.ui.handlers.ErrorCallback;
import app.ui.handlers.ErrorDialogHandler;

public final class LoadErrorHandler implements ErrorCallback {
    public final PublishedLoadsFragment fragment;

    @Override
    public final void onError(@NonNull ResError errorResponse) {
        // Responses without an error value are ignored. fragment.context is set only in onAttach, so it
        // is null until onAttach has run.
        if (errorResponse.getError() != null) {
            PublishedLoadsFragment fragment = this.fragment;
            ErrorDialogHandler.showErrorDialog(fragment.context, errorResponse.getError());
        }
    }

    public LoadErrorHandler(PublishedLoadsFragment fragment) {
        this.fragment = fragment;
    }
}
