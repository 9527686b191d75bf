package app.contact;

import functions.DisposableAction;

import app.ui.handlers.ErrorCallback;

import runtime.LambdaBase;

/**
 * Creates a fresh companies source on each call, so a refresh never reuses a previous instance.
 */
public final class CompaniesDataSourceFactory extends LambdaBase implements DisposableAction {
    public final ErrorCallback errorHandler;
    public final String province, city;

    @Override
    public final Object invoke() {
        return new CompaniesDataSource(province, city, errorHandler);
    }

    public CompaniesDataSourceFactory(String str, String str2, ErrorCallback errorCallback) {
        super(0);
        this.province = str;
        this.city = str2;
        this.errorHandler = errorCallback;
    }
}
