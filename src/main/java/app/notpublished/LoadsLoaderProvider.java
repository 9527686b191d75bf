package app.notpublished;

import kotlin.jvm.functions.Function0;

import app.ui.handlers.ErrorCallback;

/**
 * Each call to invoke builds a new LoadsPageLoader, so each loader starts with no stored page key.
 */
public final class LoadsLoaderProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final String ownerType;
    public final String loadStatus;
    public final ErrorCallback errorHandler;

    public LoadsLoaderProvider(String uncheckedFlag2, String statusFilter2, ErrorCallback errorHandler2) {
        super(0);
        // uncheckedFlag2 becomes the owner type and statusFilter2 the load status of every
        // request.
        this.ownerType = uncheckedFlag2;
        this.loadStatus = statusFilter2;
        this.errorHandler = errorHandler2;
    }

    @Override
    public final Object invoke() {
        return new LoadsPageLoader(this.ownerType, this.loadStatus, this.errorHandler);
    }
}
