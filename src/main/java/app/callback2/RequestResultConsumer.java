/*
 * A single RxJava Consumer that does one of four jobs picked by kind, each casting target, payload
 * and the received value to the types its branch expects. Kind 0 handles a failed new-load
 * submission in AddNewLoadActivity: it resets a flag, dismisses progress, shows any parsed error
 * and logs it with the request. Kind 1 sends a company authentication request built from the
 * fragment's view model. Kind 2 handles an added coworker. Any other kind logs a published_load
 * event and finishes LoadDetailActivity.
 */
package app.callback2;

import android.os.Bundle;

import app.callback.CallbackDispatcher;
import app.callback.ResultCallback;
import app.timing.Providers;
import app.ui.handlers.ErrorDialogHandler;

/* Left out of the build: unused by the code that is built (see README)
import rx.ApiSingle;
*/

import io.reactivex.disposables.CompositeDisposable;

import co.caldefen.loadowner.data.network.request.ReqAddNewLoad;
import co.caldefen.loadowner.data.network.request.ReqAuthLoadOwner;
import co.caldefen.loadowner.data.network.response.ResAddCoworker;
import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadViewModel;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailViewModel;

import io.reactivex.functions.Consumer;

import coworker.ui.CoworkerDataObserver;
import coworker.ui.CoworkerFragment2;

import progress.ProgressDialog;

/* Left out of the build: unused by the code that is built (see README)
import observers.CallbackObserver;
*/

import java.util.Objects;

import util.ErrorParser;
import util.Logger;

import session.Session;

public final class RequestResultConsumer implements Consumer {

    /**
     * kind picks the branch. target and payload hold that branch's screen and extra data, and
     * their runtime types must match its casts.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public RequestResultConsumer(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }


    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                AddNewLoadActivity addNewLoadActivity = (AddNewLoadActivity) this.target;
                ReqAddNewLoad reqAddNewLoad = (ReqAddNewLoad) this.payload;

                // In this branch the received value is the error, so the consumer acts as an error
                // callback and payload carries the request that failed.
                Throwable throwable = (Throwable) obj;
                int defaultCode = AddNewLoadActivity.defaultCode;
                Objects.requireNonNull(addNewLoadActivity);
                // Resets the shared static flag LiveData to FALSE. setValue must be called on the
                // main thread.
                AddNewLoadViewModel.getFlagMutableLiveData().setValue(Boolean.FALSE);

                if (addNewLoadActivity.progressDialog.isAdded()) {

                    addNewLoadActivity.progressDialog.dismiss();
                }

                ResError parseThrowable = ErrorParser.parse(throwable);
                // A parsed error without error text shows no dialog but is still logged below.
                if (parseThrowable.getError() != null) {
                    ErrorDialogHandler.showErrorDialog(addNewLoadActivity, parseThrowable.getError());
                }

                // The log line joins the parsed error, the request and the throwable message,
                // tagged with Session.username.
                Logger.log("submit_new_load => error : " + parseThrowable + " req : " + reqAddNewLoad + " throwable : " + throwable.getMessage(), Session.username);
                return;
            case 1:
                SpecificationFragmentCompany specificationFragmentCompany = (SpecificationFragmentCompany) this.target;
                ServiceApi serviceApi = (ServiceApi) this.payload;

                CompositeDisposable compositeDisposable = specificationFragmentCompany.disposables;

                // obj is not used here. The request gets a null first field, the fixed type
                // "company" and two empty strings beside the view model's values, and is scheduled
                // on io and observed on the main thread.
                io.reactivex.Single request = serviceApi.authLoadOwner(new ReqAuthLoadOwner((String) null, "company", specificationFragmentCompany.viewModel.plateNumber, specificationFragmentCompany.viewModel.licenseNumber,
                        specificationFragmentCompany.viewModel.nationalId, "", "", specificationFragmentCompany.viewModel.address, specificationFragmentCompany.viewModel.phoneNumber)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(specificationFragmentCompany, 1);

                ResultCallback resultCallback = new ResultCallback(specificationFragmentCompany, 3);
                // subscribe sends the success value to callbackDispatcher and the error to
                // resultCallback, and returns a Disposable that is kept in the fragment's
                // composite.
                io.reactivex.disposables.Disposable callbackObserver = request.subscribe(callbackDispatcher, resultCallback);

                compositeDisposable.add(callbackObserver);
                return;

            case 2:
                CoworkerFragment2 coworkerFragment2 = (CoworkerFragment2) this.target;
                ProgressDialog progressDialog2 = (ProgressDialog) this.payload;

                ResAddCoworker resAddCoworker = (ResAddCoworker) obj;

                // Success clears the search box and dismisses the dialog passed as payload before
                // the list reloads.
                coworkerFragment2.binding.searchInput.setText("");
                progressDialog2.dismiss();
                // Earlier subscriptions are cleared before the refresh starts, so the new one is kept.
                coworkerFragment2.disposables.clear();
                coworkerFragment2.refreshCoworkers();
                coworkerFragment2.coworkerAdapter.registerAdapterDataObserver(new CoworkerDataObserver(coworkerFragment2));
                return;

            default:
                LoadDetailActivity loadDetailActivity = (LoadDetailActivity) this.target;
                String str = (String) this.payload;

                boolean shouldFinish = LoadDetailActivity.shouldFinish;
                Objects.requireNonNull(loadDetailActivity);
                // The bundle tags the analytics event with load_type general, and the event name
                // is the payload string followed by " published_load".
                Bundle bundle = new Bundle();
                bundle.putString("load_type", "general");

                loadDetailActivity.analytics.logEvent(str + " published_load", bundle);
                // Unlike kind 0, this branch sets the shared flag to TRUE.
                LoadDetailViewModel.getFlagMutableLiveData().setValue(Boolean.TRUE);

                if (loadDetailActivity.progressDialog.isAdded()) {

                    loadDetailActivity.progressDialog.dismiss();
                }
                // The activity finishes whether or not the progress dialog was showing.
                loadDetailActivity.finish();
        }
    }
}
