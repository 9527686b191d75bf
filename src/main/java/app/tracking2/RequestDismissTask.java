/*
 * Follows the same steps as RequestCompletionTask, but the runnable posted for the row's view
 * holder is a LauncherRunnable. It runs on any emitted value, then dismisses the progress dialog
 * and disposes the shared subscriptions.
 */
package app.tracking2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callbacks2.ActionRunnable;
import progress.ProgressDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public final class RequestDismissTask implements Consumer {
    public final RequestTrackingAdapter.TrackingViewHolder trackingViewHolder;
    public final View view;
    public final ProgressDialog progressDialog;
    public final CompositeDisposable compositeDisposable;

    public RequestDismissTask(RequestTrackingAdapter.TrackingViewHolder trackingViewHolder, View view, ProgressDialog progressDialog, CompositeDisposable compositeDisposable) {
        this.trackingViewHolder = trackingViewHolder;
        this.view = view;
        this.progressDialog = progressDialog;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public final void accept(Object obj) {
        // The view's context is cast to FragmentActivity, so a view whose context is not such an
        // activity throws ClassCastException before any cleanup runs.
        RequestTrackingAdapter.TrackingViewHolder trackingViewHolder = this.trackingViewHolder;
        View view = this.view;
        ProgressDialog progressDialog = this.progressDialog;
        CompositeDisposable compositeDisposable = this.compositeDisposable;

        ((FragmentActivity) view.getContext()).runOnUiThread(new launcher.callbacks.LauncherRunnable(trackingViewHolder, 2));

        progressDialog.dismiss();
        // Disposing the composite cancels every subscription it holds, and anything added to it
        // later is disposed immediately.
        compositeDisposable.dispose();
    }
}
