package app.support;

/* Not built: RxJava's Scheduler and Single under minified names, written out below (see README)
import ae.j_2;
import ae.m_2;
*/

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.binding.ExceptionFactory;
import app.callback2.UiCallbackDispatcher;
import app.callbacks2.CallbackHandler;
import app.historyload.HistoryLoadFragment;
import app.historyload.HistoryLoadViewModel;
import app.loads2.HamkarLoadsFragment;
import app.loads2.LoadsViewModel;

/* Left out of the build: library-internal code below (see README)
import c8.o_2;
*/

import co.caldefen.loadowner.data.network.request.ReqUser;
import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.PhoneBookActivity;
import co.caldefen.loadowner.ui.profile.EditProfileActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import coworker.ui.CoworkerFragment2;

/* Left out of the build: library-internal code below (see README)
import d8.r;
*/

import progress.ProgressDialog;

import driverrequest.DriversRequestAdapter;
import driverrequest.ViewHolderRevealRunnable;

import util.ErrorParser;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagingData;

import rating.RatingFragment;

import session.Session;

/* Left out of the build: library-internal code below (see README)
import v7.q_2;
*/

/**
 * Shared callback for several screens. kind picks the branch in accept and onActivityResult, while
 * onChanged, b and d ignore kind and cast target to one fixed type each.
 */
public final class CallbackDispatcher implements ActivityResultCallback, io.reactivex.functions.Consumer, Observer {

    // Selects which captured target this callback acts for.
    public final int kind;
    public final Object target;

    /**
     * Kinds 0, 1, 3 and any value above 7 fall to the default branch, which casts target to
     * EditProfileActivity.
     */
    @Override public final void accept(Object param1Object) {
        switch (kind) {
            case 7: {
                Throwable throwable = (Throwable) param1Object;
                DialogFragment progressDialog = (DialogFragment) target;
                progressDialog.dismiss();
                break;
            }
            case 6: {
                PagingData event = (PagingData) param1Object;
                HistoryLoadFragment fragment = (HistoryLoadFragment) target;
                fragment.adapter.submitData(fragment.getLifecycle(), event);
                // The loading flag is cleared only after the adapter has received the event, and
                // it is written through delegatedProperties[0].
                fragment.viewModel.refreshing.setValue(fragment.viewModel, HistoryLoadViewModel.delegatedProperties[0], Boolean.FALSE);
                break;
            }
            case 5: {
                DriversRequestAdapter.ViewHolder holder = (DriversRequestAdapter.ViewHolder) target;
                ((android.app.Activity) holder.adapter.context)
                        .runOnUiThread(new ViewHolderRevealRunnable(holder));
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(holder.adapter.context);
                Bundle bundle = new Bundle();
                // Session.livingProvince is copied when the event is logged, and putString accepts
                // a null value.
                bundle.putString("living_ostan", Session.livingOstan);
                analytics.logEvent("rejected_load_request", bundle);

                if (holder.adapter.progressDialog.isAdded())
                    holder.adapter.progressDialog.dismiss();
                break;
            }
            case 4: {
                PagingData event = (PagingData) param1Object;
                HamkarLoadsFragment fragment = (HamkarLoadsFragment) target;
                fragment.loadsAdapter.submitData(fragment.getLifecycle(), event);
                fragment.viewModel.loadingState.setValue(fragment.viewModel, app.loads2.LoadsViewModel.delegatedProperties[0], Boolean.FALSE);
                break;
            }
            case 2: {
                Throwable throwable = (Throwable) param1Object;
                SpecificationFragmentPrivate fragment = (SpecificationFragmentPrivate) target;
                fragment.progressDialogFragment.dismiss();
                // Closes the progress dialog first, then shows a Persian upload-failure message
                // anchored on the binding's root view.
                util.ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireActivity(), "آپلود عکس ناموفق. مجددا تلاش کنید")
                        .show();
                break;
            }
            default: {
                EditProfileActivity activity = (EditProfileActivity) target;
                Objects.requireNonNull(activity);
                String name = activity.getBinding().phoneInput.getText().toString();
                // Both text fields and the view model's state and city are read at the moment accept
                // runs, not when the dispatcher is created.
                ReqUser user = new ReqUser(name, activity.getViewModel().getState(), activity.getViewModel().getCity(),
                        activity.getBinding().nameInput.getText().toString());
                io.reactivex.disposables.CompositeDisposable disposables = activity.getDisposable();
                io.reactivex.Single single = activity.getUserApi().updateUser(user)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                CallbackHandler onSuccess = new CallbackHandler(activity, 9);
                UiCallbackDispatcher onError = new UiCallbackDispatcher(activity, 8);
                io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                Objects.requireNonNull(observer, "observer is null");
                try {
                    // Same subscribe pattern as the click handler: NullPointerException is
                    // rethrown as is, and everything else is wrapped.
                    single.observeOn(scheduler).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw ExceptionFactory.newNullPointer(e, "subscribeActual failed", e);
                }
                disposables.add(observer);
                break;
            }
        }

    }

    @Override public final void onActivityResult(Object param1Object) {
        switch (kind) {
            case 1: {
                ActivityResult result = (ActivityResult) param1Object;
                SpecificationFragmentBarbari fragment = (SpecificationFragmentBarbari) target;
                // -1 is Activity.RESULT_OK. In that case the file and the view model both get the
                // same URI path. Result code 64 shows a toast, and any other code is ignored.
                if (result.getResultCode() == -1) {
                    Uri uri = result.getData().getData();
                    String str = uri.getPath();
                    // Here, unlike case 0, the Intent and Uri are dereferenced without a check, so
                    // a missing one throws NullPointerException.
                    fragment.nationalCardFile = new File(str);
                    fragment.viewModel.setUriNationalCart(uri.getPath());
                    break;
                }
                if (result.getResultCode() == 64)
                    fragment.showResultToast(result);
                break;
            }
            case 0: {
                ActivityResult result = (ActivityResult) param1Object;
                AuthBarnameActivity activity = (AuthBarnameActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    Intrinsics.checkNotNull(intent);
                    Uri uri = intent.getData();
                    Intrinsics.checkNotNull(uri);
                    String str = uri.getPath();
                    activity.nationalCardFile = new File(str);
                    activity.getViewModel().setUriNationalCart(uri.getPath());
                    break;
                }
                if (result.getResultCode() == 64) {
                    activity.showResultToast(result);
                    break;
                }
                break;
            }
            default: {
                Boolean bool = (Boolean) param1Object;
                Fragment fragment = (CoworkerFragment2) target;

                Objects.requireNonNull(fragment);
                // Unboxing a null Boolean here throws NullPointerException, and PhoneBookActivity
                // starts only on true.
                if (bool) {
                    Context context = fragment.requireActivity();
                    context.startActivity(
                            new Intent(context, PhoneBookActivity.class));
                }
                break;
            }
        }

    }
    @Override public final void onChanged(Object param1Object) {
        Boolean value = (Boolean) param1Object;
        RatingFragment fragment = (RatingFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(value, "it");
        // refresh runs only for a true value; false does nothing.

        if (value.booleanValue())
            fragment.adapter.refresh();
    }

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /* Left out of the build: copies of library-internal event-store callbacks (see README)
    /**
     * Ignores kind. Clears every row of log_event_dropped, then writes store.s.a() into
     * last_metrics_upload_ms by string concatenation. The two statements are not grouped in a
     * transaction here.
     *\/
    @Override
    public final Object b(Object value) {
        r store = (r) this.target;
        SQLiteDatabase database = (SQLiteDatabase) value;
        Objects.requireNonNull(store);
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.s.a()).execute();
        return null;
    }

    @Override
    public final Object d() {
        o_2 c = (o_2) this.target;
        // Calls c.c.a once for every element returned by c.b.V(), always with 1 as the second
        // argument. An empty result does nothing.
        for (q_2 priority : c.b.V()) {
            c.c.a(priority, 1);
        }
        return null;
    }
    */
}
