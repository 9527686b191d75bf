package app.tracking2;

import app.ui.handlers.ErrorCallback;

/**
 * Each call to invoke builds a new source sharing this error handler, with skip reset to 0.
 */
public final class TrackingSourceFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ErrorCallback errorHandler;

    public TrackingSourceFactory(ErrorCallback errorHandler) {
        super(0);
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object invoke() {
        return new TrackingPagingSource(errorHandler);
    }
}
