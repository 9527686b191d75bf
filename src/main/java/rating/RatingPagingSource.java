/*
 * PagingSource that fetches ratings with status "waiting" one page at a time on an IO thread, and
 * keeps the last requested page as its refresh key.
 */
package rating;

import app.ui.handlers.ErrorCallback;
import app.callback3.MultiCallback;
import app.ui.wiring.CallbackDispatcher;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

public final class RatingPagingSource extends app.paging.RxPagingSource {
    public final ErrorCallback errorHandler;
    public final ServiceApi api = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
    public Integer pageKey = 0;

    @Override
    public final Object getRefreshKey(PagingState state) {
        // Ignores state and returns the page of the last load, so a refresh restarts from that
        // page rather than from the anchor position.
        return this.pageKey;
    }

    public RatingPagingSource(ErrorCallback errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final io.reactivex.Single loadSingle(PagingSource.LoadParams params) {
        // A null key, as on the first load, means page 0.
        Integer num = 0;
        if (params.getKey() != null) {
            num = (Integer) params.getKey();
        }
        this.pageKey = num;
        // onErrorReturn maps a failed request to a result through CallbackDispatcher instead of
        // letting the error propagate.
        return this.api.getRatingList(this.pageKey, "waiting").subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new MultiCallback(this, 10)).onErrorReturn(new CallbackDispatcher(this, 7));
    }
}
