package app.tracking2;

import ae.k_2;

import app.callback2.ResponseCallback;
import app.ui.handlers.ErrorCallback;
import app.ui.wiring.CallbackDispatcher;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqSkipNumber;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import m1.s1_2;
import m1.t1_2;

/**
 * Keeps the skip number of the most recent load in a field that every load overwrites.
 */
public final class TrackingPagingSource extends n1.a_2 {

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
    public final k_2 d(s1_2.a_2 loadParams) {
        Object key = loadParams.a();
        Integer num = 0;
        // A null key loads from skip 0. A later key of 20 sends skip 20.
        this.skipNumber = key != null ? (Integer) loadParams.a() : num;
        ReqSkipNumber req = new ReqSkipNumber(this.skipNumber != null ? this.skipNumber : num, null);
        return serviceApi.getTrackingLoadList(req).g(se.a_2.b)
                .b(new CallbackDispatcher(this, 9))
                .d(new ResponseCallback(this, 7));
    }

    /**
     * Ignores the paging state and returns the skip number of the latest load.
     */
    @Override
    public final Object b(t1_2 pagingState) {
        return this.skipNumber;
    }
}
