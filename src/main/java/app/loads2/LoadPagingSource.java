package app.loads2;

import ae.k_2;

import app.callback3.MultiCallback;
import app.ui.handlers.ErrorCallback;
import app.ui.wiring.PagingResultHandler;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqLoad;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import m1.s1_2;
import m1.t1_2;

public final class LoadPagingSource extends n1.a_2 {

    public final ErrorCallback errorCallback;

    public final String loadType;

    public final String loadStatus;

    public String pageKey;

    public String lastKey = null;

    public LoadPagingSource(final String loadType, final String loadStatus, final ErrorCallback errorCallback) {
        this.loadType = loadType;
        this.loadStatus = loadStatus;
        this.errorCallback = errorCallback;
    }

    @Override
    public final Object b(final t1_2 state) {
        // Returns the key last passed to d and ignores state. It is null until d has run once.
        return this.pageKey;
    }

    @Override
    public final k_2 d(final s1_2.a_2 params) {
        // The key is stored before the request is built, so b reports it even while the request is
        // still running.
        this.pageKey = (String) params.a();
        return LoadOwnerApplication.getApiClient().b(ServiceApi.class).getLoads(new ReqLoad(this.loadType, this.loadStatus, this.pageKey)).g(se.a_2.b).b(new MultiCallback(this, 3)).d(new PagingResultHandler(this, 3));
    }
}
