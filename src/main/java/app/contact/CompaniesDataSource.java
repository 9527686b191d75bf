/*
 * Loads companies for one province and city from the API in pages of ten. A page key is a page
 * index. loadSingle turns the key into a skip offset and runs the request on the io scheduler.
 * CompaniesResultMapper maps the response into a page, and CallbackDispatcher turns a failed
 * request into a result through onErrorReturn.
 */
package app.contact;

import app.callback.CallbackDispatcher;

import kotlin.jvm.internal.Intrinsics;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqCompanies;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import app.ui.handlers.ErrorCallback;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import io.reactivex.Single;

import app.paging.RxPagingSource;

import io.reactivex.schedulers.Schedulers;

public final class CompaniesDataSource extends RxPagingSource {

    public final String province;
    public final String city;
    /**
     * Must be non-null; the constructor checks this before storing it.
     */
    public final ErrorCallback error;

    @Override
    public final Object getRefreshKey(PagingState pagingState) {
        Integer anchor = pagingState.getAnchorPosition();
        // Converts the anchor item position into its page index. For example, anchor 25 gives page
        // 2, so a refresh reloads from skip 20.
        return anchor != null ? anchor / 10 : null;
    }

    public CompaniesDataSource(String str, String str2, ErrorCallback errorCallback) {
        this.province = str;
        this.city = str2;
        Intrinsics.checkNotNullParameter(errorCallback, "error");
        this.error = errorCallback;
    }

    @Override
    public final Single loadSingle(PagingSource.LoadParams loadParams) {
        Intrinsics.checkNotNullParameter(loadParams, "params");
        Integer key = (Integer) loadParams.getKey();
        // A null key means the first load, which starts at page 0.
        int pageIndex = key != null ? key : 0;
        // The skip offset is the page index times the page size of ten, so page 3 requests rows
        // from 30 onward.
        return LoadOwnerApplication.getApiClient().create(ServiceApi.class).
                getCompanies(new ReqCompanies(pageIndex * 10, province, city)).
                subscribeOn(Schedulers.io()).map(new CompaniesResultMapper(this, pageIndex)).
                onErrorReturn(new CallbackDispatcher(this, 4));
    }
}
