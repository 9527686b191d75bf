package app.loads2;

import app.ui.handlers.ErrorCallback;

/**
 * Each invoke() call builds a new LoadPagingSource for published new_hamkar_load items, and all of them
 * share one error callback.
 */
public final class LoadsSourceFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final String loadType;
    public final String loadStatus;

    public final ErrorCallback errorCallback;

    public LoadsSourceFactory(final ErrorCallback errorCallback) {
        super(0);
        this.loadType = "new_hamkar_load";
        this.loadStatus = "published";
        this.errorCallback = errorCallback;
    }

    @Override
    public final Object invoke() {
        return new LoadPagingSource(loadType, loadStatus, errorCallback);
    }
}
