/*
 * Loads pages of coworkers through RxJava. loadSingle turns the paging key into a skip offset and
 * calls ServiceApi.getList on the io scheduler. The response is mapped with CallbackDispatcher
 * kind 2, and errors are turned into a result by JsonAdapterHandler.RESULT_MAPPER.
 */
package coworker.ui;

import io.reactivex.Single;

import app.callbacks2.JsonAdapterHandler;
import app.ui.wiring.CallbackDispatcher;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqSkipNumber;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

public final class CoworkerDataSource extends app.paging.RxPagingSource {

    /**
     * Holds the last key requested by loadSingle; getRefreshKey returns it, so a refresh restarts
     * at the most recently loaded page.
     */
    public Integer page;

    @Override
    public Object getRefreshKey(PagingState state) {
        return page;
    }


    @Override
    public Single loadSingle(PagingSource.LoadParams params) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");

        page = (Integer) params.getKey();
        // A null key marks the first load and becomes page 0, giving skip 0; key 3 gives skip 30.
        if (page == null) {
            page = 0;
        }
        ServiceApi api = co.caldefen.loadowner.base.LoadOwnerApplication.getApiClient().create(ServiceApi.class);
        // Ten items are skipped for every page index.
        int skip = page * 10;

        return api.getList(new ReqSkipNumber(null, skip))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new CallbackDispatcher(this, 2))
                .onErrorReturn(JsonAdapterHandler.RESULT_MAPPER);
    }
}
