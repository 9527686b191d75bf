package coworker.ui;

import ae.k_2;

import app.callbacks2.JsonAdapterHandler;
import app.ui.wiring.CallbackDispatcher;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqSkipNumber;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import m1.s1_2;
import m1.t1_2;

public final class CoworkerDataSource extends n1.a_2 {

    public Integer page;

    @Override
    public Object b(t1_2 state) {
        return page;
    }


    @Override
    public k_2 d(s1_2.a_2 params) {
        // A null page key means the first request, which starts at page 0.
        h9.b_2.g(params, "params");

        page = (Integer) params.a();
        if (page == null) {
            page = 0;
        }
        ServiceApi api = co.caldefen.loadowner.base.LoadOwnerApplication.getApiClient().b(ServiceApi.class);
        // Ten items are skipped for every page index.
        int skip = page * 10;

        return api.getList(new ReqSkipNumber(null, skip))
                .g(se.a_2.b)
                .b(new CallbackDispatcher(this, 2))
                .d(JsonAdapterHandler.RESULT_MAPPER);
    }
}
