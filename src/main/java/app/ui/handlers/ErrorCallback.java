package app.ui.handlers;

import co.caldefen.loadowner.data.network.response.ResError;

/** Receives the server's error when a list page fails to load. */
public interface ErrorCallback {
    void onError(ResError error);
}
