/*
 * Rx paging source that loads tracking items from the service by skip offset. Each load turns the
 * page key into a ReqSkipNumber and runs the request on the IO scheduler. The response is mapped
 * through a CallbackDispatcher, and errors become a result via ResponseCallback rather than
 * failing the stream. The last requested offset is stored and returned as the refresh key.
 */
package app.tracking2;

import io.reactivex.Single;

import app.callback2.ResponseCallback;
import app.ui.handlers.ErrorCallback;
import app.ui.wiring.CallbackDispatcher;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqSkipNumber;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

public final class TrackingPagingSource extends app.paging.RxPagingSource {

    public final ServiceApi serviceApi;
    public final ErrorCallback errorHandler;
    public Integer skipNumber;

    public TrackingPagingSource(ErrorCallback error) {
        this.errorHandler = error;
        this.skipNumber = 0;
        Object create = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
        this.serviceApi = (ServiceApi) create;
    }

    @Override
    public final Single loadSingle(PagingSource.LoadParams loadParams) {
        Object key = loadParams.getKey();
        Integer num = 0;
        // A null key, as on the initial load, means offset 0; whichever offset is chosen is stored
        // for getRefreshKey.
        this.skipNumber = key != null ? (Integer) loadParams.getKey() : num;
        ReqSkipNumber req = new ReqSkipNumber(this.skipNumber != null ? this.skipNumber : num, null);
        // subscribeOn keeps the network call off the caller's thread, and onErrorReturn means a
        // failed request still emits a value instead of an error.
        return serviceApi.getTrackingLoadList(req).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new CallbackDispatcher(this, 9))
                .onErrorReturn(new ResponseCallback(this, 7));
    }

    @Override
    public final Object getRefreshKey(PagingState pagingState) {
        // A refresh restarts from the offset of the most recent load, ignoring the anchor position
        // held in pagingState.
        return this.skipNumber;
    }
}
