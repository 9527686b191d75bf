package app.tracking2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callbacks2.ActionRunnable;
import app.dialog.ProgressDialog;

import ce.a_2;
import ee.b_2;

/**
 * Same steps as RequestCompletionTask, but posts an ActionRunnable for the holder instead of a
 * LauncherRunnable.
 */
public final class RequestDismissTask implements b_2 {
    public final RequestTrackingAdapter.TrackingViewHolder trackingViewHolder;
    public final View view;
    public final ProgressDialog progressDialog;
    public final a_2 compositeDisposable;

    public RequestDismissTask(RequestTrackingAdapter.TrackingViewHolder trackingViewHolder, View view, ProgressDialog progressDialog, a_2 compositeDisposable) {
        this.trackingViewHolder = trackingViewHolder;
        this.view = view;
        this.progressDialog = progressDialog;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public final void e(Object obj) {
        RequestTrackingAdapter.TrackingViewHolder trackingViewHolder = this.trackingViewHolder;
        View view = this.view;
        ProgressDialog progressDialog = this.progressDialog;
        a_2 compositeDisposable = this.compositeDisposable;

        ((FragmentActivity) view.getContext()).runOnUiThread(new ActionRunnable(trackingViewHolder, 2));
        progressDialog.m0(false, false);
        compositeDisposable.e();
    }
}
