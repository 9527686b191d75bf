package app.tracking2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ProgressDialog;

import ce.a_2;
import ee.b_2;

import launcher.callbacks.LauncherRunnable;

/**
 * Posts work for the holder to the UI thread, then makes two further calls that use no values from
 * the result.
 */
public final class RequestCompletionTask implements b_2 {
    public final RequestTrackingAdapter.TrackingViewHolder trackingViewHolder;
    public final View view;
    public final ProgressDialog progressDialog;
    public final a_2 compositeDisposable;

    public RequestCompletionTask(RequestTrackingAdapter.TrackingViewHolder trackingViewHolder, View view, ProgressDialog progressDialog, a_2 compositeDisposable) {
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
        ((FragmentActivity) view.getContext()).runOnUiThread(new LauncherRunnable(trackingViewHolder, 2));
        progressDialog.m0(false, false);
        compositeDisposable.e();
    }
}
