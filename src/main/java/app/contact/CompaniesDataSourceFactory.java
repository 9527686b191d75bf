/*
 * A no-argument function that returns a new CompaniesDataSource on every call, built from the same
 * province, city and error callback.
 */
package app.contact;

import kotlin.jvm.functions.Function0;

import app.ui.handlers.ErrorCallback;

import kotlin.jvm.internal.Lambda;

public final class CompaniesDataSourceFactory extends Lambda implements Function0 {
    public final ErrorCallback errorHandler;
    public final String province, city;

    @Override
    public final Object invoke() {
        return new CompaniesDataSource(province, city, errorHandler);
    }

    public CompaniesDataSourceFactory(String str, String str2, ErrorCallback errorCallback) {
        // The 0 is the Lambda arity, meaning no parameters, which matches Function0.
        super(0);
        this.province = str;
        this.city = str2;
        this.errorHandler = errorCallback;
    }
}
