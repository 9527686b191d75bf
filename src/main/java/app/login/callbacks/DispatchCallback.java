package app.login.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

/* Left out of the build: library-internal code and the phone step's error case below (PhoneNumberErrorHandler serves that step) (see README)
import checks.Preconditions;
*/

import co.caldefen.loadowner.data.network.response.ResDriverPhone;
import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.data.network.response.ResultDriverPhone;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.login.PhoneNumberFragment;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/* Left out of the build: library-internal code and the phone step's error case below (PhoneNumberErrorHandler serves that step) (see README)
import dialogs.ProgressDialog;
*/

import app.callback2.RequestCallbackDispatcher;

/* Left out of the build: library-internal code and the phone step's error case below (PhoneNumberErrorHandler serves that step) (see README)
import disposables.CompositeDisposable;
*/

import app.binding.ExceptionFactory;

/* Left out of the build: library-internal code and the phone step's error case below (PhoneNumberErrorHandler serves that step) (see README)
import eventstore.EventRecord;
import eventstore.EventRowMapper;
import eventstore.EventStore;
import eventstore.StoredEvent;
*/

import io.reactivex.functions.Consumer;

/* Left out of the build: library-internal code and the phone step's error case below (PhoneNumberErrorHandler serves that step) (see README)
import app.coroutines.ApiException;
import app.coroutines.HttpResponse;

import httpbody.ResponseBody;

import logging.Logger;

import mainthread.MainSchedulerHolder;

import observers.CallbackObserver;

import operators.SingleObserveOn;

import properties.DelegatedProperty;

import reactive.Scheduler;
import reactive.Single;

import results.ResultCallback;
*/

import app.timing.Providers;

import app.tracking2.TrackingFragment;

/* Left out of the build: library-internal code and the phone step's error case below (PhoneNumberErrorHandler serves that step) (see README)
import transport.Priority;
import transport.TransportContext;

import util.ErrorParser;
import util.LogHelper;
*/

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

/**
 * convert ignores kind and always treats owner as an EventStore and argument as a Priority.
 * onResult uses kind: 0 handles a phone-number request error, any other value handles a
 * driver-phone result.
 */
public final class DispatchCallback implements Consumer {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DispatchCallback(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /* Left out of the build: a copy of a library-internal event-store callback (see README)
    @Override
    public final Object convert(Object obj) {
        EventStore eventStore = (EventStore) this.owner;
        Logger logger = EventStore.logger;
        Objects.requireNonNull(eventStore);
        Priority priority = (Priority) this.argument;
        final ArrayList arr = new ArrayList();
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // Events are read only when a context id exists for this priority; otherwise the list
        // stays empty and is still returned.
        Long contextId = eventStore.findContextId(database, priority);
        if (contextId != null) {
            String value1 = contextId.toString();
            // The row count is capped by clock.getLimit(), so one call returns at most that many
            // events.
            Cursor cursor = database.query(
                    "events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                    "context_id = ?",
                    new String[]{
                            value1
                    },
                    null,
                    null,
                    null,
                    String.valueOf(eventStore.clock.getLimit())
            );
            EventStore.consume(cursor, new EventRowMapper(eventStore, arr, priority));
        }
        HashMap hashMap = new HashMap();
        // Builds the id list from the loaded events, e.g. ids 3, 7, 9 give "event_id IN (3,7,9)".
        // With no events it becomes "event_id IN ()", which SQLite accepts and matches no rows.
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        for (int i = 0; i < arr.size(); i++) {
            long value = ((EventRecord) arr.get(i)).getId();
            stringBuilder.append(value);
            if (i < arr.size() - 1) {
                stringBuilder.append(',');
            }
        }
        stringBuilder.append(')');
        Cursor metadataCursor = database.query(
                "event_metadata",
                new String[]{"event_id", "name", "value"},
                stringBuilder.toString(),
                null,
                null,
                null,
                null
        );
        // Fills hashMap with each event id mapped to its set of EventMetadata, as the cast below
        // expects.
        EventStore.consume(metadataCursor, new ResultCallback(hashMap, 12));

        ListIterator iterator = arr.listIterator();

        while (iterator.hasNext()) {
            EventRecord record = (EventRecord) iterator.next();
            // Events with no metadata rows are left in the list unchanged.
            if (!hashMap.containsKey(record.getId())) {
                continue;
            }

            TransportContext.Builder builder = record.getEvent().toBuilder();
            for (EventStore.EventMetadata metadata : (Set<EventStore.EventMetadata>) hashMap.get(record.getId())) {
                builder.addMetadata(metadata.key, metadata.value);
            }

            // Replaces the element through the iterator, so list order is kept and the loop
            // doesn't fail with a concurrent modification.
            iterator.set(new StoredEvent(record.getId(), record.getPriority(), builder.build()));
        }

        return arr;
    }
    */

    @Override
    public final void accept(Object result) {
        // Any throwable, checked ones included, is rethrown through sneakyThrow, so onResult never
        // declares or wraps it.
        try {
            switch (kind) {
                /* Left out of the build: the phone step's error case; PhoneNumberErrorHandler serves it (see README)
                case 0:
                    final PhoneNumberFragment phoneNumberFragment = (PhoneNumberFragment) this.owner;
                    final ProgressDialog lProgressDialog = (ProgressDialog) this.argument;
                    Throwable mState = (Throwable) result;
                    int mode = PhoneNumberFragment.MODE;
                    Objects.requireNonNull(phoneNumberFragment);
                    // The progress dialog is closed first, so it closes for every error type.
                    lProgressDialog.m0(false, false);
                    ResError resError = null;

                    // Only an ApiException with an error body shows a message; any other throwable
                    // is only logged.
                    if (mState instanceof ApiException) {
                        ApiException e = (ApiException) mState;
                        HttpResponse response = e.response;
                        Objects.requireNonNull(response);
                        ResponseBody responseBody = response.errorBody;
                        TypeAdapter gsonToPojo = new Gson().getAdapter(ResError.class);
                        if (responseBody != null) {
                            String json = responseBody.string();
                            resError = (ResError) gsonToPojo.fromJson(json);
                            // Matches the exact server error text; any other wording shows no
                            // message.
                            if (Objects.equals(resError.getError(), "Please wait...")) {
                                ErrorParser.build(
                                        phoneNumberFragment.binding.root, phoneNumberFragment.f0(),
                                        "لطفا چند لحظه صبر کنید و دوباره تلاش کنید"
                                ).k();
                            } else if (Objects.equals(resError.getError(), String.valueOf(1004))) {
                                lProgressDialog.m0(false, false);

                                ErrorParser.build(
                                        phoneNumberFragment.binding.root, phoneNumberFragment.f0(),
                                        "شماره تلفن را درست وارد کنید."
                                ).k();
                            }
                        }
                    }
                    // Logged in every case; resError prints as null when no body was parsed.
                    LogHelper.log("get_verify_code => error : " + resError + " throwable : " + mState.getMessage(), phoneNumberFragment.viewModel.tag);
                    return;
                */

                default:
                    TrackingFragment trackingFragment = (TrackingFragment) this.owner;
                    View view = (View) this.argument;
                    ResDriverPhone resDriverPhone = (ResDriverPhone) result;

                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingFragment, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$v");
                    // The inline error is hidden before the follow-up request starts.
                    trackingFragment.setErrorVisible(false);
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = trackingFragment.disposables;
                    ServiceApi serviceApi = trackingFragment.serviceApi;
                    ResultDriverPhone resultDriverPhone = resDriverPhone.getResult();
                    // When the result has no ResultDriverPhone, objectId stays null and is still
                    // sent.
                    String objectId = null;
                    if (resultDriverPhone != null) {
                        objectId = resultDriverPhone.getObjectId();
                    }

                    // The request runs on Providers.secondary, and the callbacks are delivered on
                    // the main scheduler.
                    io.reactivex.Single single = serviceApi.submitTrackingLoad(objectId).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    RequestCallbackDispatcher onSuccess = new RequestCallbackDispatcher(trackingFragment, 14);
                    app.callbacks2.ResultCallback onError = new app.callbacks2.ResultCallback(trackingFragment, view, 5);
                    // The subscription is added to the fragment's disposables, so disposing them also
                    // cancels this request.
                    compositeDisposable.add(single.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
