/*
 * Kotlin zero-argument function that builds a new LoadDataSource on every call, since a paging
 * source cannot be reused after it is invalidated. tag is passed as the source's token.
 */
package app.loads;

import app.ui.handlers.ErrorCallback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LoadDataSourceFactory extends Lambda implements Function0 {
    public final String tag;
    public final String status;
    public final ErrorCallback errorCallback;

    @Override
    public final Object invoke() {
        return new LoadDataSource(tag, status, errorCallback);
    }

    public LoadDataSourceFactory(String tag, String status, ErrorCallback errorCallback) {
        super(0);
        this.tag = tag;
        this.status = status;
        this.errorCallback = errorCallback;
    }
}
