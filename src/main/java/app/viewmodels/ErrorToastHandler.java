package app.viewmodels;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.callbacks2.ContactCallbacks;
import app.citypicker.LocationCallbacks;
import co.caldefen.loadowner.data.network.response.ResSlider;
import co.caldefen.loadowner.data.network.response.SliderResultItem;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.profile.ProfileFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import session.Session;

import co.caldefen.loadowner.data.network.response.ResError;

import progress.ProgressDialog;

import util.ErrorParser;

import com.denzcoskun.imageslider.ItemClickListener;

import rating.RatingDriverAdapter;

import util.MessageHelper;

/**
 * Holds three untyped references. accept casts them to a view holder, a progress dialog and a view, so
 * callers must pass those types in that order.
 */
public final class ErrorToastHandler implements io.reactivex.functions.Consumer, ItemClickListener {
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
        // The loading flag is cleared first. The dialog is closed only when dialog.isAdded() returns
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

    /**
     * The profile slider's tap (holder, host and anchor are the profile tab, its slider result and
     * the service): opens the slide's link, reports the click to the server and logs the event.
     */
    @Override
    public final void onItemSelected(int position) {
        ProfileFragment profileFragment = (ProfileFragment) holder;
        SliderResultItem item = ((ResSlider) host).getSliderResult().get(position);
        ErrorParser.openUri(profileFragment.requireActivity(), Uri.parse(item.getLink()));
        profileFragment.disposables.add(((ServiceApi) anchor).sliderClicked(item.getObjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LocationCallbacks.SUCCESS_LOGGER, ContactCallbacks.errorLogger));
        profileFragment.firebaseAnalytics = FirebaseAnalytics.getInstance(profileFragment.requireActivity());
        Bundle bundle = new Bundle();
        bundle.putString("living_ostan", Session.livingOstan);
        profileFragment.firebaseAnalytics.logEvent("on_slider_clicked", bundle);
    }
}
