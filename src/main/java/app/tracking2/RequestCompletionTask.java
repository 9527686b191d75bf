/*
 * RxJava consumer that ignores the value it receives. It posts an ActionRunnable for the row's
 * view holder onto the UI thread of the activity that owns the view, then closes the progress
 * dialog and disposes the shared subscriptions.
 */
package app.tracking2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import progress.ProgressDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import launcher.callbacks.LauncherRunnable;

public final class RequestCompletionTask implements Consumer {
    public final RequestTrackingAdapter.TrackingViewHolder trackingViewHolder;
    public final View view;
    public final ProgressDialog progressDialog;
    public final CompositeDisposable compositeDisposable;

    public RequestCompletionTask(RequestTrackingAdapter.TrackingViewHolder trackingViewHolder, View view, ProgressDialog progressDialog, CompositeDisposable compositeDisposable) {
        this.trackingViewHolder = trackingViewHolder;
        this.view = view;
        this.progressDialog = progressDialog;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public final void accept(Object obj) {
        // The view's context is cast to FragmentActivity, so a view whose context is not such an
        // activity throws ClassCastException before the dialog is dismissed.
        RequestTrackingAdapter.TrackingViewHolder trackingViewHolder = this.trackingViewHolder;
        View view = this.view;
        ProgressDialog progressDialog = this.progressDialog;
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        ((FragmentActivity) view.getContext()).runOnUiThread(new app.callbacks2.ActionRunnable(trackingViewHolder, 2));

        progressDialog.dismiss();
        // Disposing the composite cancels every subscription it holds, and anything added to it
        // afterwards is disposed at once.
        compositeDisposable.dispose();
    }
}
