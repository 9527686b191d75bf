package callbacks;

import android.os.Bundle;

import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailViewModel;

import io.reactivex.functions.Consumer;

/**
 * Success of a co-worker (hamkar) load's status change: logs the chosen status, tells the lists to
 * refresh, closes the progress dialog and the detail screen.
 */
public final class ResultCallback implements Consumer<Object> {
    public final LoadDetailActivity activity;
    public final String reason;

    public ResultCallback(LoadDetailActivity activity, String reason) {
        this.activity = activity;
        this.reason = reason;
    }

    @Override
    public void accept(Object result) {
        Bundle bundle = new Bundle();
        bundle.putString("load_type", "hamkar");
        activity.analytics.logEvent(reason + " published_load", bundle);
        LoadDetailViewModel.getFlagMutableLiveData().setValue(Boolean.TRUE);
        if (activity.progressDialog.isAdded()) {
            activity.progressDialog.dismiss();
        }
        activity.finish();
    }
}
