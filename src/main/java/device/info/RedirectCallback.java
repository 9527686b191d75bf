/*
 * Handles the outcome of an HTTP call made to follow a redirect. A response with a code from 200
 * to 302 inclusive that carries a location header passes that header to onRedirect. Any other
 * code, or a transport failure, is sent as an error event tagged with the urls.
 */
package device.info;

import app.coroutines.ErrorHandler;
import app.coroutines.HttpCall;
import app.coroutines.HttpResponse;

import checks.Checks;

import core.VoidResult;

import functions.UnaryFunction;

import http.RawResponse;

import ir.dorravo.utils.NetworkFailureResponseException;

import java.util.Arrays;

import logging.ErrorReporter;
import logging.LogEvent;

public final class RedirectCallback implements ErrorHandler<Void> {
    public final String[] urls;
    public final UnaryFunction<String, VoidResult> onRedirect;

    public RedirectCallback(String[] urls, UnaryFunction onRedirect) {
        this.urls = urls;
        this.onRedirect = onRedirect;
    }

    @Override
    public final void onResponse(HttpCall<Void> call, HttpResponse<Void> response) {
        Checks.checkNotNull(call, "call");
        Checks.checkNotNull(response, "response");
        RawResponse rawResponse = response.rawResponse;
        int code = rawResponse.code;
        // For example, a 301 or 302 with a location header triggers onRedirect, a 200 without one
        // does nothing, and a 303 or 404 is reported as a NetworkFailureResponseException carrying
        // the code.
        if (200 <= code && code <= 302) {
            String location = rawResponse.headers.get("location");
            if (location != null) {
                this.onRedirect.apply(location);
                return;
            }
            return;
        }
        LogEvent.Builder builder = ErrorReporter.instance.newError();
        String[] strArr = this.urls;
        // The tags receive a copy of the urls array rather than the array itself.
        builder.tags(Arrays.copyOf(strArr, strArr.length));
        builder.throwable = new NetworkFailureResponseException(response.rawResponse.code);
        builder.send();
    }

    @Override
    public final void onFailure(HttpCall<Void> call, Throwable th) {
        Checks.checkNotNull(call, "call");
        Checks.checkNotNull(th, "t");
        LogEvent.Builder builder = ErrorReporter.instance.newError();
        String[] strArr = this.urls;
        builder.tags(Arrays.copyOf(strArr, strArr.length));
        builder.throwable = th;
        builder.send();
    }
}
