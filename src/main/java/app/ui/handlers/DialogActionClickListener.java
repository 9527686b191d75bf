/*
 * Runs one of several click actions, chosen by the integer kind given at construction, casting the
 * target to the class that kind needs. Kind 0 calls a Kotlin Function0, which is how
 * RetryLoadStateAdapter wires its retry button. Kind 1 closes the SMS purchase screen with
 * RESULT_OK. Kind 2 closes the detail dialog and deletes the current load through a hand-built
 * Single subscription. Kind 3 closes the profile's authentication dialog, and every other kind
 * closes a TrackingFragment dialog.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.binding.ExceptionFactory;
import app.callback.ActionCallback;
import app.callbacks2.CallbackDispatcher;
import app.tracking2.TrackingFragment;

import co.caldefen.loadowner.ui.buysms.BuySmsActivity;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;
import co.caldefen.loadowner.ui.paymentdetail.PaymentDetailActivity;
import co.caldefen.loadowner.ui.profile.ProfileFragment;
/* Left out of the build: the SMS-sender screen (see README)
import co.caldefen.loadowner.ui.smssender.SmsSenderActivity;
*/

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.observers.ConsumerSingleObserver;


import io.reactivex.Single;
import io.reactivex.Scheduler;

/* Left out of the build: unused by the code that is built (see README)
import reflection.PropertyRef;
*/

import app.timing.Providers;

public final class DialogActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public DialogActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function0 retry = (kotlin.jvm.functions.Function0) target;
                retry.invoke();
                break;
            }
            case 1: {
                BuySmsActivity activity = (BuySmsActivity) target;
                int DEFAULT_VALUE = BuySmsActivity.DEFAULT_VALUE;
                activity.helper.dismiss();
                // The intent is not started; it is only handed back to the caller as the result
                // data before the activity finishes.
                intent = new Intent(activity, PaymentDetailActivity.class);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            }
            case 2: {
                LoadDetailActivity activity = (LoadDetailActivity) target;
                activity.detailFragment.dismiss();
                // The progress dialog is shown before the request starts and stays up until the
                // callbacks run.
                activity.progressDialog
                        .show(activity.getSupportFragmentManager(), "progress_rejectLoadDialogFragment");
                CompositeDisposable disposables = activity.disposables;
                // The delete request for the current item's objectId runs on the
                // Providers.secondary scheduler.
                Single request = activity.serviceApi.deleteLoadsItem(activity.loadItem.getObjectId())
                        .subscribeOn(Providers.secondary);
                Scheduler scheduler = AndroidSchedulers.mainThread();
                ActionCallback callback = new ActionCallback(activity, 6);
                CallbackDispatcher dispatcher = new CallbackDispatcher(activity, 6);
                // The observer's first argument receives the success value and the second receives
                // the error, and both are built with code 6 for the activity.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(callback, dispatcher);
                Objects.requireNonNull(observer, "observer is null");
                // results are delivered through the main thread scheduler
                try {
                    // A NullPointerException from subscribe is rethrown unchanged. Any other
                    // throwable is wrapped into a NullPointerException by ExceptionFactory, so
                    // callers only ever see that one type.
                    request.observeOn(scheduler).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw ExceptionFactory.newNullPointer(e, "subscribeActual failed", e);
                }
                // The observer is itself the Disposable, so adding it lets the activity's
                // disposables cancel the delete.
                disposables.add(observer);
                break;
            }
            case 3: {
                ProfileFragment fragment = (ProfileFragment) target;
                fragment.authenticationDialog.dismiss();
                break;
            }
            /* Left out of the build with the SMS-sender screen (see README)
            case 4: {
                SmsSenderActivity activity = (SmsSenderActivity) target;

                activity.helper.m0(false, false);
                activity.finish();
                break;
            }
            */
            // Covers kind 5 and any other unmatched value.
            default: {
                // Only a TrackingFragment target works in this branch; any other class throws
                // ClassCastException.
                TrackingFragment fragment = (TrackingFragment) target;
                kotlin.reflect.KProperty[] propertyRefs = TrackingFragment.properties;
                fragment.loadDialog.dismiss();
            }
        }
    }
}
