package app.notpublished;

import ae.k_2;

import callbacks2.CallbackDispatcher;
import app.callbacks2.CallbackHandler;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqLoad;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import app.ui.handlers.ErrorCallback;

import m1.s1_2;
import m1.t1_2;

/**
 * Pages loads for one owner type and status filter, both sent with every request.
 */
public final class LoadsPageLoader extends n1.a_2 {
    public String pageKey;
    public String nextPageToken;
    public final String ownerType;
    public final String loadStatus;
    public final ErrorCallback errorHandler;

    public LoadsPageLoader(String ownerType, String loadStatus, ErrorCallback errorHandler) {
        this.ownerType = ownerType;
        this.loadStatus = loadStatus;
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object b(t1_2 pagingState) {
        // Returns the key of the most recent request, or null before any page has been requested.
        return this.pageKey;
    }

    @Override
    public final k_2 d(s1_2.a_2 params) {
        // The requested key is stored so b can return it and is sent unchanged in the request.
        this.pageKey = (String)params.a();
        // The request runs on the se.a_2.b scheduler before the two callbacks handle its result.
        return LoadOwnerApplication.getApiClient().b(ServiceApi.class).getLoads(new ReqLoad(ownerType, loadStatus, pageKey)).g(se.a_2.b).b(new CallbackDispatcher(this, 7)).d(new CallbackHandler(this, 7));
    }
}
