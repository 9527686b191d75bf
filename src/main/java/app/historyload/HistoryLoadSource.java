/*
 * Loads one page of finished loads from ServiceApi.getHistoryLoads using the filter values fixed
 * at construction. The paging key is a page index that starts at 0, and the request offset is that
 * index times ten. The response is mapped into a load result by MultiCallback, and errors are
 * turned into a result by a dispatcher instead of failing the Single. getRefreshKey returns the
 * last page that was requested.
 */
package app.historyload;

import io.reactivex.Single;

import app.callback3.MultiCallback;
import app.ui.handlers.ErrorCallback;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqHistoryLoad;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.filter.HistoryVehicleItem;

import java.util.List;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

public final class HistoryLoadSource extends app.paging.RxPagingSource {

    public final List<HistoryVehicleItem> vehicles;
    public final String statuses;
    public final String originCity;
    public final String originDetail;
    public final String destinationCity;
    public final String destinationDetail;
    public final ErrorCallback errorHandler;
    /**
     * Holds the page most recently requested by loadSingle. It stays null until the first load.
     */
    public Integer page;

    public HistoryLoadSource(final List<? extends HistoryVehicleItem> vehicles, final String statuses, final String originCity, final String originDetail, final String destinationCity, final String destinationDetail, final ErrorCallback error) {
        // Unchecked cast: the list is stored as it was passed.
        this.vehicles = (List<HistoryVehicleItem>) vehicles;
        this.statuses = statuses;
        this.originCity = originCity;
        this.originDetail = originDetail;
        this.destinationCity = destinationCity;
        this.destinationDetail = destinationDetail;
        this.errorHandler = error;
    }

    @Override
    public Single loadSingle(PagingSource.LoadParams params) {
        Integer key = (Integer) params.getKey();
        // A null key marks the first load and becomes page 0; page 3 sends offset 30.
        page = (key == null) ? Integer.valueOf(0) : key;

        // the request takes an offset of ten items per page
        return LoadOwnerApplication.getApiClient().create(ServiceApi.class).getHistoryLoads(new ReqHistoryLoad(vehicles, statuses, originCity, originDetail, destinationCity, destinationDetail, (page * 10))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new MultiCallback(this, 7)).onErrorReturn(new app.ui.wiring.CallbackDispatcher(this, 5));
    }

    @Override
    public Object getRefreshKey(final PagingState state) {
        // A refresh restarts at the most recently requested page, not at the page around the
        // visible position, and it is null if nothing has loaded yet.
        return page;
    }
}
