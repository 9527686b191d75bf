package rating;

import app.ui.handlers.ErrorCallback;

/**
 * Every call to invoke returns a new RatingPagingSource, and all of them share the one errorHandler.
 */
public final class PagingSourceFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ErrorCallback errorHandler;

    @Override
    public final Object invoke() {
        return new RatingPagingSource(this.errorHandler);
    }

    public PagingSourceFactory(ErrorCallback errorCallback) {
        super(0);
        this.errorHandler = errorCallback;
    }
}
