package app.loads;

import app.ui.handlers.ErrorCallback;

import dg.a_2;

import app.attribution.i_2;

public final class LoadDataSourceFactory extends i_2 implements a_2 {
    public final String tag;
    public final String status;
    public final ErrorCallback errorCallback;

    /**
     * Each call returns a new LoadDataSource sharing the same strings and the same error callback.
     */
    @Override
    public final Object b() {
        return new LoadDataSource(tag, status, errorCallback);
    }

    public LoadDataSourceFactory(String tag, String status, ErrorCallback errorCallback) {
        super(0);
        this.tag = tag;
        this.status = status;
        this.errorCallback = errorCallback;
    }
}
