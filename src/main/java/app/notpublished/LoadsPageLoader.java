package app.notpublished;

import io.reactivex.Single;

import app.callbacks2.CallbackDispatcher;
import app.callbacks2.CallbackHandler;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqLoad;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import app.ui.handlers.ErrorCallback;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

/**
 * Pages loads for one owner type and status filter, both sent with every request.
 */
public final class LoadsPageLoader extends app.paging.RxPagingSource {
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
    public final Object getRefreshKey(PagingState pagingState) {
        // Returns the key of the most recent request, or null before any page has been requested.
        return this.pageKey;
    }

    @Override
    public final Single loadSingle(PagingSource.LoadParams params) {
        // The requested key is stored so getRefreshKey can return it and is sent unchanged in the request.
        this.pageKey = (String)params.getKey();
        // The request runs on the Schedulers.io() scheduler before the two callbacks handle its result.
        return LoadOwnerApplication.getApiClient().create(ServiceApi.class).getLoads(new ReqLoad(ownerType, loadStatus, pageKey)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new CallbackDispatcher(this, 7)).onErrorReturn(new CallbackHandler(this, 7));
    }
}
