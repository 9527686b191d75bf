package app.loads2;

import io.reactivex.Single;

import app.callback3.MultiCallback;
import app.ui.handlers.ErrorCallback;
import app.ui.wiring.CallbackDispatcher;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqLoad;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

public final class LoadPagingSource extends app.paging.RxPagingSource {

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
    public final Object getRefreshKey(final PagingState state) {
        // Returns the key last passed to loadSingle and ignores state. It is null until loadSingle has run once.
        return this.pageKey;
    }

    @Override
    public final Single loadSingle(final PagingSource.LoadParams params) {
        // The key is stored before the request is built, so getRefreshKey reports it even while the request is
        // still running.
        this.pageKey = (String) params.getKey();
        return LoadOwnerApplication.getApiClient().create(ServiceApi.class).getLoads(new ReqLoad(this.loadType, this.loadStatus, this.pageKey)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new MultiCallback(this, 3)).onErrorReturn(new CallbackDispatcher(this, 3));
    }
}
