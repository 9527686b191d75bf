package app.loads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.CallbackDispatcher;
import app.callback2.RequestCallbackDispatcher;
import app.ui.handlers.ErrorCallback;

import ae.k_2;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqLoad;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import m1.s1_2;
import m1.t1_2;

public final class LoadDataSource extends n1.a_2 {
    public String pendingKey;
    public String requestKey;
    public final ErrorCallback errorCallback;
    public final String token;
    public final String loadStatus;

    @Nullable
    @Override
    public final Object b(@NonNull t1_2 state) {
        // Returns the key of the most recent load, whatever state is passed in.
        return requestKey;
    }

    @NonNull
    @Override
    public final k_2 d(@NonNull s1_2.a_2 params) {
        h9.b_2.g(params, "params");
        // Stored before the request is built, so b() always reflects the latest key requested.
        requestKey = (String) params.a();

        // The key travels with token and loadStatus in the request body of every page call.
        return LoadOwnerApplication.getApiClient()
                .b(ServiceApi.class)
                .getLoads(new ReqLoad(token, loadStatus, requestKey))
                .g(se.a_2.b)
                .b(new RequestCallbackDispatcher(this, 10))
                .d(new CallbackDispatcher(this, 7));
    }

    /**
     * The factory passes its tag as token and its status as loadStatus. error must not be null.
     */
    public LoadDataSource(String token, String loadStatus, @NonNull ErrorCallback error) {
        super();
        h9.b_2.g(error, "error");
        this.token  = token;
        this.loadStatus = loadStatus;
        errorCallback = error;
    }
}
