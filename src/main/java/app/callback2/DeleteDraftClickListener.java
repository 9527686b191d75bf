/*
 * Handles a tap that confirms deleting a draft. It shows the activity's progress dialog, sends the
 * delete request for the stored draft id through the API client, and routes the result to two
 * callbacks. The request runs on the RxJava io scheduler and its result arrives on the Android
 * main thread. There, ScreenActionHandler with kind 0 takes the success and RetryCallback takes
 * the error. The subscription is then tracked in the activity's disposables.
 */
package app.callback2;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import android.view.View;

import app.binding.ExceptionFactory;
import app.dialog2.DeleteDraftDialog;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.Objects;


public final class DeleteDraftClickListener implements View.OnClickListener {

    public final AddNewLoadActivity activity;
    public final String draftId;
    public final DeleteDraftDialog dialog;

    public DeleteDraftClickListener(AddNewLoadActivity addNewLoadActivity, String str, DeleteDraftDialog deleteDraftDialog) {
        this.activity = addNewLoadActivity;
        this.draftId = str;
        this.dialog = deleteDraftDialog;
    }

    @Override
    public final void onClick(View view) {
        AddNewLoadActivity addNewLoadActivity = this.activity;
        String draftId = this.draftId;
        DeleteDraftDialog deleteDraftDialog = this.dialog;
        // The isAdded check keeps a second tap during a pending request from showing the same
        // DialogFragment again, since showing an already added fragment fails.
        if (!addNewLoadActivity.progressDialog.isAdded()) {

            addNewLoadActivity.progressDialog.show(addNewLoadActivity.getSupportFragmentManager(), "progress_AddNewLoadActivity");
        }

        ServiceApi api = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
        CompositeDisposable compositeDisposable = addNewLoadActivity.disposables;

        // subscribeOn moves the network call onto the io scheduler, and nothing is sent until the
        // subscribe call below.
        Single single = api.deleteDraft(draftId).subscribeOn(Schedulers.io());

        Scheduler mainInstance = AndroidSchedulers.mainThread();

        // Kind 0 picks the draft branch of ScreenActionHandler, which refreshes the vehicle list,
        // dismisses both dialogs and logs a delete_draft event.
        ScreenActionHandler successHandler = new ScreenActionHandler(addNewLoadActivity, deleteDraftDialog, 0);

        RetryCallback errorHandler = new RetryCallback(addNewLoadActivity, deleteDraftDialog, 0);
        // ConsumerSingleObserver joins the success and error consumers into one observer that is
        // also a Disposable, so the same object can go into the composite afterwards.
        ConsumerSingleObserver callBackObserver = new ConsumerSingleObserver<>(successHandler, errorHandler);

        Objects.requireNonNull(callBackObserver, "observer is null");
        // A NullPointerException passes through unchanged, while any other Throwable is handed to
        // ExceptionFactory.newNullPointer and the result is thrown.
        try {
            single.observeOn(mainInstance).subscribe(callBackObserver);
        } catch (NullPointerException nullPointerException) {
            throw nullPointerException;
        } catch (Throwable throwable) {
            throw ExceptionFactory.newNullPointer(throwable, "subscribeActual failed", throwable);
        }
        // Registering the observer lets the activity's CompositeDisposable cancel this pending
        // request together with its other subscriptions.
        compositeDisposable.add(callBackObserver);
    }
}
