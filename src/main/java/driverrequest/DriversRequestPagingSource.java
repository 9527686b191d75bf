package driverrequest;

import ae.k_2;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqRequestDrivers;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import m1.s1_2;
import m1.t1_2;

import mapping.LoadErrorMapper;

public final class DriversRequestPagingSource extends n1.a_2 {
    public String loadId;

    /**
     * The refresh key comes from the page nearest the anchor: page.b + 1 if that is set, else
     * page.c + 1, else null. For example, page.b = 2 gives 3.
     */
    @Override public final Object b(t1_2 state) {
        Integer anchorPosition = state.b;
        if (anchorPosition == null) {
            return null;
        }
        s1_2.b_2.b_3 page = state.a(anchorPosition);
        if (page == null) {
            return null;
        }
        Integer primaryKey = (Integer) page.b;
        Integer fallbackKey = (Integer) page.c;
        if (primaryKey != null) {
            return Integer.valueOf(primaryKey.intValue() + 1);
        } else if (fallbackKey == null) {
            return null;
        } else {
            return Integer.valueOf(fallbackKey.intValue() + 1);
        }
    }

    @Override public final k_2 d(s1_2.a_2 params) {
        h9.b_2.g(params, "params");
        Integer num = (Integer) params.a();
        // A null key means the first load, page 0. The offset sent is page * 10, so page 3 starts
        // at item 30 and each page is taken as 10 items.
        int intValue = num != null ? num.intValue() : 0;
        return LoadOwnerApplication.getApiClient().b(ServiceApi.class).getDriversRequest(new ReqRequestDrivers(this.loadId, Integer.valueOf(intValue * 10))).g(se.a_2.b).b(new DriversRequestPageMapper(this, intValue)).d(LoadErrorMapper.INSTANCE);
    }

    public DriversRequestPagingSource(String loadId) {
        h9.b_2.g(loadId, "loadId");
        this.loadId = loadId;
    }
}
