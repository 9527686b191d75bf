/*
 * Handles a tap on one slide image, but only when the adapter has a click handler. It pulls a
 * ProfileFragment, the slider response and the API service out of that handler. It opens the
 * slide's link, reports the click by object id on a background scheduler and observes the reply on
 * the main thread. It then logs an analytics event.
 */
package ui.slider;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.binding.ExceptionFactory;
import app.citypicker.LocationCallbacks;
import app.timing.Providers;
import app.viewmodels.ErrorToastHandler;

import co.caldefen.loadowner.data.network.response.ResSlider;
import co.caldefen.loadowner.data.network.response.SliderResultItem;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.profile.ProfileFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.callback3.CallbackDispatcher;

import disposables.CompositeDisposable;

import links.ErrorParser;

import listeners.ItemClickListener;

import mainthread.MainSchedulerHolder;

import observers.CallbackObserver;

import operators.SingleObserveOn;

import reactive.Scheduler;
import reactive.SingleSource;

import session.Session;

import java.util.Objects;

public final class SliderClickListener implements View.OnClickListener {
    /**
     * Both fields are captured when the page is instantiated, so the position is fixed for this
     * page's view.
     */
    public final SliderPagerAdapter adapter;
    public final int position;

    public SliderClickListener(SliderPagerAdapter sliderPagerAdapter, int position) {
        this.adapter = sliderPagerAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemClickListener clickListener = this.adapter.clickHandler;
        // With no click handler set, the tap does nothing.
        if (clickListener != null) {
            int position = this.position;
            // The casts require the handler to be an ErrorToastHandler whose holder, host and
            // anchor are a ProfileFragment, the slider response and the service; any other type
            // throws ClassCastException.
            ErrorToastHandler handler = (ErrorToastHandler) clickListener;
            ProfileFragment profileFragment = (ProfileFragment) handler.holder;
            ResSlider resSlider = (ResSlider) handler.host;
            ServiceApi serviceApi = (ServiceApi) handler.anchor;
            int staticFlag = ProfileFragment.staticFlag;
            // The same position indexes the slider result list for the link and the object id, so
            // it must lie inside that list; Uri.parse does not validate the link.
            ErrorParser.openUri(profileFragment.e0(), Uri.parse(((SliderResultItem) resSlider.getSliderResult().get(position)).getLink()));
            ErrorParser.openUri(profileFragment.e0(), Uri.parse(((SliderResultItem) resSlider.getSliderResult().get(position)).getLink()));
            // Reports the click to the server and observes the result on the main thread.
            CompositeDisposable disposables = profileFragment.disposables;
            SingleSource request = serviceApi.sliderClicked(((SliderResultItem) resSlider.getSliderResult().get(position)).getObjectId()).subscribeOn(Providers.secondary);
            Scheduler mainScheduler = MainSchedulerHolder.get();
            CallbackObserver observer = new CallbackObserver<>(LocationCallbacks.SUCCESS_LOGGER, CallbackDispatcher.cursorReader);
            Objects.requireNonNull(observer, "observer is null");
            // A NullPointerException from subscribe propagates unchanged; any other Throwable is
            // wrapped by ExceptionFactory with the message subscribeActual failed.
            try {
                request.subscribe(new SingleObserveOn.ObserveOnObserver<>(observer, mainScheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ExceptionFactory.create(e, "subscribeActual failed", e);
            }
            // Adding the observer to the fragment's composite means it is disposed along with the
            // fragment's other subscriptions when that composite is disposed.
            disposables.add(observer);
            // The analytics instance is fetched again on every tap and stored on the fragment
            // before it logs.
            profileFragment.firebaseAnalytics = FirebaseAnalytics.getInstance(profileFragment.e0());
            Bundle bundle = new Bundle();
            // The event's only parameter, living_ostan, is read from the static Session field at
            // tap time.
            bundle.putString("living_ostan", Session.livingOstan);
            profileFragment.firebaseAnalytics.a("on_slider_clicked", bundle);
        }
    }
}
