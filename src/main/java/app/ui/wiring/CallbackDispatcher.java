package app.ui.wiring;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import retrofit2.HttpException;
import retrofit2.Response;

import app.ui.handlers.ErrorCallback;
import app.ui.handlers.ErrorDialogHandler;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import co.caldefen.loadowner.data.network.response.ResDriverCoworker;
import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.data.network.response.ResTrackingList;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;
/* Left out of the build: the edit-load and SMS-sender screens (see README)
import co.caldefen.loadowner.ui.editload.EditLoadActivity;
import co.caldefen.loadowner.ui.smssender.SmsSenderActivity;
*/

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/* Left out of the build: the SMS-sender screen (see README)
import errors.ErrorParser;
*/

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.List;

import androidx.paging.PagingSource;

/* Left out of the build: unused by the code that is built (see README)
import network.RequestException;
*/

import rating.RatingPagingSource;

/* Left out of the build: library-internal code below (see README)
import registry.Registry;
*/

/* Left out of the build: library-internal code below (see README)
import sources.ValueSource;
*/

/* Left out of the build: library-internal interface below (see README)
import widget.NavBarView;
*/

import app.historyload.HistoryLoadSource;
import app.loads2.LoadPagingSource;
import app.notpublished.LoadsFragment;
import app.tracking2.TrackingPagingSource;
import coworker.ui.CoworkerDataSource;

/**
 * One object serves several callback interfaces, and `kind` decides which owner type and branch
 * apply. The owner passed in must match the cast used for that kind, or a ClassCastException
 * follows.
 */
public final class CallbackDispatcher implements Consumer,
        Function,
        Observer {

    public final int kind;
    public final Object owner;

    public CallbackDispatcher(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 1 expects an AddNewLoadActivity owner with an Integer input. Kind 4 expects an
     * EditLoadActivity with a Throwable. Every other kind is treated as a SmsSenderActivity
     * receiving a Throwable.
     */
    @Override
    public final void accept(final Object input) {
        switch (this.kind) {
            case 1: {
                final AddNewLoadActivity activity = (AddNewLoadActivity) this.owner;
                Integer provinceId = (Integer) input;
                activity.cityPickerDialog.show(activity.getSupportFragmentManager(), "CityPickerDialogFragment");
                break;
            }
            /* Left out of the build with the edit-load and SMS-sender screens (see README)
            case 4: {
                final EditLoadActivity activity2 = (EditLoadActivity) this.owner;
                Throwable e = (Throwable) input;
                Log.d(activity2.getClass().getSimpleName(), "onCreateView: " + e);
                break;
            }
            default: {
                final SmsSenderActivity activity3 = (SmsSenderActivity) this.owner;
                Throwable t = (Throwable) input;
                // The main layout is restored and the progress dialog dismissed before the error
                // type is checked, so this happens for every throwable.
                activity3.binding.mainLayout.setVisibility(View.VISIBLE);
                if (activity3.progressDialog.G()) {
                    activity3.progressDialog.m0(false, false);
                }
                // Only an ApiException carries a response body to decode; any other throwable
                // stops here.
                if (!(t instanceof ApiException)) {
                    break;
                }
                try {
                    final ResError resError = new Gson().getAdapter(ResError.class).fromJson(((ApiException) t).response.errorBody.readString());
                    // Error code "4009" greys out and disables the input form instead of showing a
                    // dialog. The null check comes first so equals is never called on null.
                    if (resError.getError() != null && resError.getError().equals("4009")) {
                        activity3.binding.inputLayout.setAlpha(0.5f);
                        activity3.binding.sendButton.setAlpha(0.5f);
                        activity3.binding.sendButton.setEnabled(false);
                        activity3.disableChildViews(activity3.binding.inputLayout);
                        break;
                    }
                    // Any other code goes through ErrorParser, and a dialog appears only when it
                    // yields a non-null error string.
                    final ResError error = ErrorParser.parse(t);
                    if (error.getError() != null) {
                        ErrorDialogHandler.showErrorDialog(activity3, error.getError());
                        break;
                    }
                    break;
                }
                catch (IOException ioException) {
                    ioException.printStackTrace();
                    break;
                }
            }
            */
        }
    }

    /* Left out of the build: a copy of a library-internal factory (see README)
    /**
     * Whatever the kind, the owner must be a ValueSource here.
     *\/
    @Override
    public final Object get() {
        return ((ValueSource) this.owner).obtain();
    }
    */

    /**
     * Kind 2 and the default branch turn a page response into a SuccessResult. Kinds 3, 5 and 7
     * turn a Throwable into an ErrorResult after reporting the decoded error body.
     */
    @Override
    public final Object apply(final Object input) {
        Object result = null;
        switch (this.kind) {
            case 2: {
                final ResDriverCoworker data = (ResDriverCoworker) input;
                androidx.paging.PagingSource.LoadResult retVal2;
                // The owner's page must be non-null, since unboxing a null Integer throws
                // NullPointerException.
                final Integer page = ((CoworkerDataSource) this.owner).page;
                final int page2 = page;
                try {
                    // lets the IOException handler below compile
                    if (false) {
                        throw (IOException) null;
                    }
                    final List loadList = data.getResult();
                    // The next key is page + 1 only when this page returned items, so page 3 with
                    // results gives 4. An empty page leaves the next key null.
                    if (!data.getResult().isEmpty()) {
                        result = (page2 + 1);
                    }
                    retVal2 = new androidx.paging.PagingSource.LoadResult.Page<>(loadList, null, result);
                }
                catch (retrofit2.HttpException apiException) {
                    retVal2 = new androidx.paging.PagingSource.LoadResult.Error<>(apiException);
                }
                catch (IOException ioException) {
                    retVal2 = new androidx.paging.PagingSource.LoadResult.Error<>(ioException);
                }
                return retVal2;
            }
            // Kinds 3, 5 and 7 are identical apart from the owner type: LoadPagingSource,
            // HistoryLoadSource and RatingPagingSource.
            case 3: {
                Throwable t = (Throwable) input;
                // The original throwable is returned as the ErrorResult whether or not its body
                // was decoded and passed to the owner's callback.
                if (t instanceof HttpException) {
                    final Response response = ((HttpException) t).response();
                    ResponseBody responseBody;
                    if (response == null) {
                        responseBody = null;
                    }
                    else {
                        responseBody = response.errorBody();
                    }
                    final TypeAdapter adapter = new Gson().getAdapter(ResError.class);
                    try {
                        final ErrorCallback errorCallback = ((LoadPagingSource) this.owner).errorCallback;
                        final Object fromJson = adapter.fromJson(responseBody.string());
                        errorCallback.onError((ResError) fromJson);
                    }
                    catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                return new PagingSource.LoadResult.Error<>(t);
            }
            case 5: {
                Throwable t2 = (Throwable) input;
                if (t2 instanceof HttpException) {
                    final Response response2 = ((HttpException) t2).response();
                    ResponseBody responseBody2;
                    if (response2 == null) {
                        responseBody2 = null;
                    }
                    else {
                        responseBody2 = response2.errorBody();
                    }
                    final TypeAdapter adapter2 = new Gson().getAdapter(ResError.class);
                    try {
                        final ErrorCallback errorHandler = ((HistoryLoadSource) this.owner).errorHandler;
                        final Object fromJson2 = adapter2.fromJson(responseBody2.string());
                        errorHandler.onError((ResError) fromJson2);
                    }
                    catch (IOException ex2) {
                        ex2.printStackTrace();
                    }
                }
                return new PagingSource.LoadResult.Error<>(t2);
            }
            case 7: {
                Throwable t3 = (Throwable) input;
                if (t3 instanceof retrofit2.HttpException) {
                    final retrofit2.Response response3 = ((retrofit2.HttpException) t3).response();
                    okhttp3.ResponseBody responseBody3;
                    if (response3 == null) {
                        responseBody3 = null;
                    }
                    else {
                        responseBody3 = response3.errorBody();
                    }
                    final TypeAdapter adapter3 = new Gson().getAdapter(ResError.class);
                    try {
                        final ErrorCallback errorCallback2 = ((RatingPagingSource) this.owner).errorHandler;
                        final Object fromJson3 = adapter3.fromJson(responseBody3.string());
                        errorCallback2.onError((ResError) fromJson3);
                    }
                    catch (IOException ex3) {
                        ex3.printStackTrace();
                    }
                }
                return new androidx.paging.PagingSource.LoadResult.Error<>(t3);
            }
            default: {
                final ResTrackingList resTrackingList = (ResTrackingList) input;
                androidx.paging.PagingSource.LoadResult retVal4;
                try {
                    // lets the IOException handler below compile
                    if (false) {
                        throw (IOException) null;
                    }
                    final List result2 = resTrackingList.getResult();
                    // The offset advances by 10 from the owner's skipNumber only when the list is
                    // non-empty, so a skipNumber of 20 gives 30.
                    if (!resTrackingList.getResult().isEmpty()) {
                        final Integer skipNumber = ((TrackingPagingSource) this.owner).skipNumber;
                        result = (skipNumber + 10);
                    }
                    retVal4 = new androidx.paging.PagingSource.LoadResult.Page<>(result2, null, result);
                }
                catch (retrofit2.HttpException apiException2) {
                    retVal4 = new androidx.paging.PagingSource.LoadResult.Error<>(apiException2);
                }
                catch (IOException ioException2) {
                    retVal4 = new androidx.paging.PagingSource.LoadResult.Error<>(ioException2);
                }

                return retVal4;
            }
        }
    }

    /**
     * The owner must be a LoadsFragment. True calls adapter.refresh(), false does nothing, and a null
     * input throws on unboxing.
     */
    @Override
    public final void onChanged(final Object input) {
        final LoadsFragment fragment = (LoadsFragment) this.owner;
        final Boolean obj = (Boolean) input;
        if (obj) {
            fragment.adapter.refresh();
        }
    }
}
