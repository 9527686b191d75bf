/*
 * Paging source that loads one page of loads per request through RxJava, asking the API for the
 * stored token and load status with the page key as a string. The request is subscribed on the io
 * scheduler. Successful responses are mapped through one dispatcher built with this source, and
 * errors are turned into a result through another, so the returned Single carries the failure as a
 * value instead of an error.
 */
package app.loads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.CallbackDispatcher;
import app.callback2.RequestCallbackDispatcher;
import app.ui.handlers.ErrorCallback;

import io.reactivex.Single;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqLoad;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

public final class LoadDataSource extends app.paging.RxPagingSource {
    public String pendingKey;
    public String requestKey;
    public final ErrorCallback errorCallback;
    public final String token;
    public final String loadStatus;

    @Nullable
    @Override
    public final Object getRefreshKey(@NonNull PagingState state) {
        return requestKey;
    }

    @NonNull
    @Override
    public final Single loadSingle(@NonNull PagingSource.LoadParams params) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");
        // Stored before the request is built, so getRefreshKey() always reflects the latest key requested.
        requestKey = (String) params.getKey();

        // A new service instance is created from the API client on every load call.
        return LoadOwnerApplication.getApiClient()
                .create(ServiceApi.class)
                .getLoads(new ReqLoad(token, loadStatus, requestKey))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new RequestCallbackDispatcher(this, 10))
                .onErrorReturn(new CallbackDispatcher(this, 7));
    }

    /**
     * A null error callback fails the check. token and loadStatus are stored as given.
     */
    public LoadDataSource(String token, String loadStatus, @NonNull ErrorCallback error) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        this.token  = token;
        this.loadStatus = loadStatus;
        errorCallback = error;
    }
}
