/*
 * Creates paging sources for the history list. Pager calls invoke each time it needs a source, and
 * each call returns a new HistoryLoadSource built from the filters captured at construction. Every
 * source from one factory therefore sends the same filters and the same fixed set of finished
 * statuses.
 */
package app.historyload;

import app.ui.handlers.ErrorCallback;

import co.caldefen.loadowner.ui.filter.HistoryVehicleItem;

import java.util.List;

public final class HistoryLoadSourceFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {


    public final List<HistoryVehicleItem> vehicles;
    public final String statuses;
    public final String originCity;
    public final String originDetail;
    public final String destinationCity;
    public final String destinationDetail;
    public final ErrorCallback errorHandler;

    public HistoryLoadSourceFactory(final List vehicles, final String originCity, final String originDetail, final String destinationCity, final String destinationDetail, final ErrorCallback error) {
        // Arity 0, matching Function0.
        super(0);
        this.vehicles = vehicles;
        // every finished load status is requested
        this.statuses = "t_successful successful unsuccessful cancel";
        this.originCity = originCity;
        this.originDetail = originDetail;
        this.destinationCity = destinationCity;
        this.destinationDetail = destinationDetail;
        this.errorHandler = error;
    }

    @Override
    public Object invoke() {

         // A new source on every call, because a PagingSource cannot be reused once it is
         // invalidated.
         return new HistoryLoadSource(vehicles, statuses, originCity, originDetail, destinationCity, destinationDetail, errorHandler);
    }
}
