package app.viewmodels;

import android.view.View;

import co.caldefen.loadowner.data.network.response.ResError;

import progress.ProgressDialog;

import util.ErrorParser;

/* Left out of the build: a library-internal interface (see README)
import j6.b_2;
*/

import rating.RatingDriverAdapter;

import util.MessageHelper;

/**
 * Holds three untyped references. e casts them to a view holder, a progress dialog and a view, so
 * callers must pass those types in that order.
 */
public final class ErrorToastHandler implements io.reactivex.functions.Consumer {
    public final Object anchor;
    public final Object holder;
    public final Object host;

    public ErrorToastHandler(Object holder, Object host, Object anchor) {
        this.holder = holder;
        this.host = host;
        this.anchor = anchor;
    }

    @Override
    public final void accept(Object error) {
        RatingDriverAdapter.RatingViewHolder viewHolder = (RatingDriverAdapter.RatingViewHolder) holder;
        ProgressDialog dialog = (ProgressDialog) host;
        View view = (View) anchor;
        Throwable throwable = (Throwable) error;
        // The loading flag is cleared first. The dialog is closed only when dialog.G() returns
        // true.
        viewHolder.errorState.setValue(Boolean.FALSE);
        if (dialog.isAdded()) {
            dialog.dismiss();
        }
        ResError resError = ErrorParser.parse(throwable);
        // Nothing is shown when the error cannot be parsed or has no message.
        if (resError != null && resError.getMessage() != null) {
            MessageHelper.show(view.getContext(), resError.getMessage());
        }
    }
}
