package driverrequest;

import app.coroutines.j_2;

import co.caldefen.loadowner.data.network.response.ResDriversRequest;

import java.util.List;

import m1.s1_2;

public final class DriversRequestPageMapper implements ee.c_2 {
    public final DriversRequestPagingSource source;
    public final int page;

    /**
     * A non-empty page N gets next key N+1, so page 3 leads to page 4. An empty page sets the next
     * key to null, which ends paging.
     */
    @Override public final Object b(Object o) {
        s1_2.b_2 errorResult;
        DriversRequestPagingSource driversRequestPagingSource = this.source;
        int i = this.page;
        ResDriversRequest resDriversRequest = (ResDriversRequest) o;
        h9.b_2.g(driversRequestPagingSource, "this$0");
        h9.b_2.g(resDriversRequest, "it");
        Integer pageKey = Integer.valueOf(i);
        try {
            List result = resDriversRequest.getResult();
            h9.b_2.d(result);
            boolean isEmpty = resDriversRequest.getResult().isEmpty();
            Integer nextKey = null;
            if (!isEmpty) {
                h9.b_2.d(pageKey);
                nextKey = Integer.valueOf(pageKey.intValue() + 1);
            }

            errorResult = new s1_2.b_2.b_3<>(result, nextKey);
        } catch (j_2 e) {
            errorResult = new s1_2.b_2.a_2<>(e);
        }
        return errorResult;
    }

    public DriversRequestPageMapper(DriversRequestPagingSource driversRequestPagingSource, int i) {
        this.source = driversRequestPagingSource;
        this.page = i;
    }
}
