package rating;

import app.ui.handlers.ErrorCallback;
import app.callback3.MultiCallback;
import app.ui.wiring.CallbackDispatcher;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import m1.s1_2;
import m1.t1_2;

/**
 * Loads the "waiting" rating list one page per key.
 */
public final class RatingPagingSource extends n1.a_2 {
    public final ErrorCallback errorHandler;
    public final ServiceApi api = LoadOwnerApplication.getClient().b(ServiceApi.class);
    public Integer pageKey = 0;

    @Override
    public final Object b(t1_2 state) {
        return this.pageKey;
    }

    public RatingPagingSource(ErrorCallback errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final ae.k_2 d(s1_2.a_2 params) {
        Integer num = 0;
        if (params.a() != null) {
            num = (Integer) params.a();
        }
        this.pageKey = num;
        return this.api.getRatingList(this.pageKey, "waiting").g(se.a_2.b).b(new MultiCallback(this, 10)).d(new CallbackDispatcher(this, 7));
    }
}
