/*
 * Pages through the driver requests for one load id, using an integer page index as the key. Each
 * load builds its request from that index, runs it on the io scheduler, and maps the response
 * through DriversRequestPageMapper. Errors become a result through LoadErrorMapper, so the
 * returned Single does not fail. getRefreshKey picks a key near the user's scroll anchor when the
 * list is refreshed.
 */
package driverrequest;

import io.reactivex.Single;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqRequestDrivers;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import mapping.LoadErrorMapper;

public final class DriversRequestPagingSource extends app.paging.RxPagingSource {
    public String loadId;

    /**
     * The refresh key comes from the page nearest the anchor: page.prevKey + 1 if that is set, else
     * page.nextKey + 1, else null. For example, page.prevKey = 2 gives 3.
     */
    @Override public final Object getRefreshKey(PagingState state) {
        Integer anchorPosition = state.getAnchorPosition();
        // A null refresh key makes the next load arrive with a null key, which loadSingle treats
        // as page 0.
        if (anchorPosition == null) {
            return null;
        }
        PagingSource.LoadResult.Page page = state.closestPageToPosition(anchorPosition);
        if (page == null) {
            return null;
        }
        Integer primaryKey = (Integer) page.getPrevKey();
        Integer fallbackKey = (Integer) page.getNextKey();
        if (primaryKey != null) {
            return Integer.valueOf(primaryKey.intValue() + 1);
        } else if (fallbackKey == null) {
            return null;
        } else {
            return Integer.valueOf(fallbackKey.intValue() + 1);
        }
    }

    @Override public final Single loadSingle(PagingSource.LoadParams params) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");
        Integer num = (Integer) params.getKey();
        // A null key, as on the first load, means page 0.
        int intValue = num != null ? num.intValue() : 0;
        // The request carries the key times ten, so key 3 sends 30, while the mapper gets the
        // unscaled 3 and so yields next key 4.
        return LoadOwnerApplication.getApiClient().create(ServiceApi.class).getDriversRequest(new ReqRequestDrivers(this.loadId, Integer.valueOf(intValue * 10))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new DriversRequestPageMapper(this, intValue)).onErrorReturn(LoadErrorMapper.INSTANCE);
    }

    /**
     * loadId must be non-null, or checkNotNullParameter throws.
     */
    public DriversRequestPagingSource(String loadId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadId, "loadId");
        this.loadId = loadId;
    }
}
