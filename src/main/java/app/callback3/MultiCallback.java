/*
 * Adapts screen objects to four callback shapes: an activity result callback, an Rx consumer, an
 * Rx function and a LiveData observer. The results feed UI state: a reverse-geocoded city fills
 * the city picker's header, paging data and a wallet balance reach their screens, a picked photo
 * is kept for a later upload, and an OK result in BuySmsActivity starts a subscription request.
 * The apply branches turn network responses into Paging pages whose previous key is null and whose
 * next key is null once a response is empty.
 */
package app.callback3;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import app.callback2.ResponseCallback;
import app.citypicker.CityAdapter;
import app.citypicker.CityHeaderState;
import app.citypicker.CityPickerDialog;
import drafts.DraftSource;
import app.historyload.HistoryLoadSource;
import app.loads2.LoadPagingSource;
import app.notpublished.LoadsFragment;
import progress.ProgressDialog;
import app.support.DispatchCallback;

import retrofit2.HttpException;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResDraft;
import co.caldefen.loadowner.data.network.response.ResLoad;
import co.caldefen.loadowner.data.network.response.ResLocationNeshan;
import co.caldefen.loadowner.data.network.response.ResRatingDriver;
import co.caldefen.loadowner.data.network.response.ResWallet;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;
import co.caldefen.loadowner.ui.buysms.BuySmsActivity;
import co.caldefen.loadowner.ui.driversRequest.DriversRequestActivity;
/* Left out of the build: the edit-load screen (see README)
import co.caldefen.loadowner.ui.editload.EditLoadActivity;
*/
import co.caldefen.loadowner.ui.profile.ProfileFragment;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Objects;

import androidx.paging.PagingSource;

import rating.RatingPagingSource;

/**
 * What target holds depends on type. accept handles 2, 5, 6 and the wallet default, onActivityResult handles 0 and the
 * SMS default, and apply handles 3, 4, 7 and the rating default. onChanged and d ignore type.
 */
public final class MultiCallback implements androidx.activity.result.ActivityResultCallback, io.reactivex.functions.Consumer, io.reactivex.functions.Function, Observer {

    /**
     * Each branch casts target to a different class, so a target that does not match the type
     * fails with ClassCastException when the callback fires.
     */
    public final Object target;

    public final int type;

    public MultiCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        String name;
        switch (this.type) {

            case 2:
                CityPickerDialog cityPickerDialog = (CityPickerDialog) this.target;
                ResLocationNeshan resLocationNeshan = (ResLocationNeshan) obj;
                int locationRequestCode = CityPickerDialog.LOCATION_REQUEST_CODE;
                Objects.requireNonNull(cityPickerDialog);
                // An empty string is the fallback for both the hint and the query when the
                // geocoding response has no result.
                String city = "";
                cityPickerDialog.pendingHint = resLocationNeshan.getResult() != null ?
                        resLocationNeshan.getResult().getCity() : city;
                // city is reused here: it now holds the result's state, which becomes
                // pendingQuery, while pendingHint keeps the city.
                city = resLocationNeshan.getResult() != null ?
                        resLocationNeshan.getResult().getState() : city;

                cityPickerDialog.pendingQuery = city;
                CityHeaderState headerState = cityPickerDialog.cityAdapter.headerState;
                headerState.showSearch = Boolean.FALSE;
                // %S upper-cases the hint; an empty hint leaves the fixed label with nothing after
                // it.
                headerState.headerText = String.format(" شهر شما: %S", cityPickerDialog.pendingHint);
                cityPickerDialog.cityAdapter.headerState.textColor =
                        androidx.core.content.ContextCompat.getColor(cityPickerDialog.requireContext(), R.color.colorPrimary);
                CityAdapter cityAdapter = cityPickerDialog.cityAdapter;
                cityAdapter.headerState.tintColor = "#1565C0";
                // Only item 0 is rebound, not the whole list.
                cityAdapter.notifyItemChanged(0);

                break;

            case 5:
                DriversRequestActivity driversRequestActivity = (DriversRequestActivity) this.target;
                androidx.paging.PagingData pagingData = (androidx.paging.PagingData) obj;
                // The lifecycle overload ties this submission to the activity's lifecycle; the
                // bindings flag is cleared once the data has been handed over.
                driversRequestActivity.adapter.submitData(driversRequestActivity.getLifecycle(), pagingData);
                driversRequestActivity.viewModel.bindings.set(false);
                break;

            /* Left out of the build with the edit-load screen (see README)
            case 6:
                EditLoadActivity editLoadActivity = (EditLoadActivity) this.target;
                Integer num = (Integer) obj;
                editLoadActivity.helper.r0(editLoadActivity.G(), "CityPickerDialogFragment");
                break;
            */

            default:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                ResWallet resWallet = (ResWallet) obj;
                int defaultValue = ProfileFragment.DEFAULT_VALUE;
                Objects.requireNonNull(profileFragment);
                // A missing balance falls back to "1", which the division below turns into 0.
                String balance = resWallet.getResult().getBalance() != null ? resWallet.getResult().getBalance() : "1";
                name = "";
                // parseLong throws NumberFormatException for a non-integer balance such as "12.5",
                // and that exception escapes accept.
                long parseLong = Long.parseLong(balance);
                Object[] objArr = new Object[2];
                // Integer division truncates toward zero before abs: "-12345" gives -1234, then
                // 1234, formatted with the default locale's grouping, e.g. "1,234".
                objArr[0] = NumberFormat.getIntegerInstance().format(Math.abs(parseLong/10));
                // The sign fills the second slot, so a negative balance prints as the digits
                // followed by "-", then the fixed unit text.
                objArr[1] = parseLong < 0 ? "-" : name;
                profileFragment.viewModel.setWalletPrice(String.format("%S%S تومان", objArr));


                // Once a balance is set, the empty-state animation is hidden and phoneText is
                // shown.
                profileFragment.binding.emptyAnimation.setVisibility(View.GONE);
                profileFragment.binding.phoneText.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult result;
        ProgressDialog progressDialog;
        switch (this.type) {
            case 0:
                /**  SpecificationFragmentCompany  **/

                SpecificationFragmentCompany specificationFragmentCompany = (SpecificationFragmentCompany) this.target;
                result = (androidx.activity.result.ActivityResult) obj;
                int companyCode = SpecificationFragmentCompany.DEFAULT_COMPANY_CODE;
                Objects.requireNonNull(specificationFragmentCompany);
                int companyResultCode = result.getResultCode();
                // -1 is Activity.RESULT_OK; only then is a picked file read.
                if (companyResultCode == -1) {
                    // A result with no intent or no URI is ignored, so any earlier
                    // personalPhotoFile stays in place.
                    if (result.getData() == null || result.getData().getData() == null) {
                        return;
                    }
                    Uri data = result.getData().getData();
                    // Uri.getPath supplies the path, and this File is the one that ActionCallback
                    // type 0 later uploads as newspaperImage.
                    specificationFragmentCompany.personalPhotoFile = new File(data.getPath());
                    FormViewModel formViewModel = specificationFragmentCompany.viewModel;
                    formViewModel.filePath = data.getPath();
                    // The change is raised only after both the File and filePath are set, so
                    // observers see the new path.
                    formViewModel.notifyPropertyChanged(87);
                } else if (companyResultCode == 64) {
                    // Result code 64 carries a picker error
                    specificationFragmentCompany.showResultToast(result);
                }
                break;

            default:
                /**  BuySmsActivity  **/

                BuySmsActivity buySmsActivity = (BuySmsActivity) this.target;
                result = (androidx.activity.result.ActivityResult) obj;
                int smsDefaultValue = BuySmsActivity.DEFAULT_VALUE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buySmsActivity, "this$0");
                int smsResultCode = result.getResultCode();
                // Any result code other than -1 (RESULT_OK) does nothing here.
                if (smsResultCode == -1) {
                    progressDialog = buySmsActivity.progressHelper;
                    progressDialog.message = "چند لحظه صبر کنید...";
                    // setCancelable(false) keeps back presses and outside touches from closing the
                    // dialog while the request runs.
                    progressDialog.setCancelable(false);

                    // The isAdded check avoids showing the same DialogFragment twice, which would
                    // throw IllegalStateException.
                    if (!buySmsActivity.progressHelper.isAdded()) {
                        buySmsActivity.progressHelper.show(buySmsActivity.getSupportFragmentManager(), "progress_BuySmsActivity");
                    }
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = buySmsActivity.disposables;
                    // The request runs on the io scheduler and its result is delivered on the main
                    // thread: success to ResponseCallback type 1, errors to DispatchCallback type
                    // 3.
                    io.reactivex.Single single = buySmsActivity.serviceApi.getOwnerSmsSubscription().subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                    ResponseCallback responseCallback =
                            new ResponseCallback(buySmsActivity, 1);

                    DispatchCallback dispatchCallback =
                            new DispatchCallback(buySmsActivity, 3);

                    io.reactivex.disposables.Disposable callbackObserver =
                            single.observeOn(scheduler).subscribe(responseCallback, dispatchCallback);

                    // A NullPointerException from subscribing is rethrown as is; any other
                    // throwable is passed to x2.b_2.a with the message subscribeActual failed.
                    // The observer is added to the activity's disposables after the subscription
                    // starts.
                    compositeDisposable.add(callbackObserver);
                }
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {

        PagingSource.LoadResult resultType;

        switch (this.type) {
            case 3:
                LoadPagingSource loadPagingSource = (LoadPagingSource) this.target;
                ResLoad resLoad = (ResLoad) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadPagingSource, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resLoad, "it");

                // lastKey moves to the createdAt of the last item only when the page has items, so
                // an empty page leaves the earlier key in place.
                if (!resLoad.getResult().isEmpty()) {
                    loadPagingSource.lastKey =
                            resLoad.getResult().get(resLoad.getResult().size() - 1).getCreatedAt();
                }
                try {
                    // Lets the IOException handler compile for exceptions thrown without declaration
                    if (false) {
                        throw (IOException) null;
                    }
                    // The previous key is always null. The next key is lastKey, or null on an
                    // empty page to end paging; e.g. items created at t1, t2, t3 give t3 as the
                    // next key.
                    resultType = new PagingSource.LoadResult.Page<>(
                            resLoad.getResult(), null,
                            resLoad.getResult().isEmpty() ? null : loadPagingSource.lastKey);

                } catch (HttpException e) {
                    resultType = new PagingSource.LoadResult.Error<>(e);
                } catch (IOException e2) {
                    resultType = new PagingSource.LoadResult.Error<>(e2);
                }
                return resultType;

            case 4:
                DraftSource draftPagingSource = (DraftSource) this.target;
                ResDraft resDraft = (ResDraft) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(draftPagingSource, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resDraft, "it");

                // draftPage is read once. The next key is draftPage + 1 for a non-empty page and
                // null for an empty one, e.g. page 2 with drafts gives 3.
                Integer num = draftPagingSource.draftPage;

                try {
                    Integer a = null;
                    if (!resDraft.getDraftResult().isEmpty()) {
                        // checkNotNull runs only when there are drafts, so a null draftPage throws
                        // NullPointerException only on a non-empty response; that exception is not
                        // caught below, where HttpException is the only catch.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(num);
                        a = num + 1;
                    }
                    resultType = new PagingSource.LoadResult.Page<>(resDraft.getDraftResult(), null, a);
                } catch (HttpException e) {
                    resultType = new PagingSource.LoadResult.Error<>(e);
                }
                return resultType;

            case 7:
                HistoryLoadSource historyLoadSource = (HistoryLoadSource) this.target;
                ResLoad resLoad2 = (ResLoad) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyLoadSource, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resLoad2, "it");
                final Integer page = historyLoadSource.page;
                // Here the page is checked and incremented before the emptiness test, so a null
                // page throws even for an empty response; page 4 gives next key 5.
                kotlin.jvm.internal.Intrinsics.checkNotNull(page);
                final int newNextPage = page + 1;

                try {
                    // Lets the IOException handler compile for exceptions thrown without declaration
                    if (false) {
                        throw (IOException) null;
                    }
                    resultType = new PagingSource.LoadResult.Page<>(
                            resLoad2.getResult(), null,
                            resLoad2.getResult().isEmpty() ? null : newNextPage);
                } catch (HttpException e) {
                    resultType = new PagingSource.LoadResult.Error<>(e);
                } catch (IOException e) {
                    resultType = new PagingSource.LoadResult.Error<>(e);
                } catch (io.reactivex.exceptions.CompositeException e) {
                    resultType = new PagingSource.LoadResult.Error<>(e);
                }
                return resultType;

            default:
                RatingPagingSource ratingPagingSource = (RatingPagingSource) this.target;
                ResRatingDriver resRatingDriver = (ResRatingDriver) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratingPagingSource, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resRatingDriver, "it");

                try {
                    // Lets the IOException handler compile for exceptions thrown without declaration
                    if (false) {
                        throw (IOException) null;
                    }
                    Integer a = null;
                    // The key steps by 5: pageKey 0 with ratings gives 5, then 10; an empty list
                    // gives null and ends paging.
                    if (!resRatingDriver.getRatingDriverResult().isEmpty()) {
                        Integer pageKey = ratingPagingSource.pageKey;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(pageKey);
                        a = pageKey + 5;
                    }

                    resultType = new androidx.paging.PagingSource.LoadResult.Page<>(
                            resRatingDriver.getRatingDriverResult(), null, a);

                } catch (retrofit2.HttpException e) {
                    resultType = new androidx.paging.PagingSource.LoadResult.Error<>(e);
                } catch (IOException e) {
                    resultType = new androidx.paging.PagingSource.LoadResult.Error<>(e);
                }

                return resultType;
        }
    }

    @Override
    public final void onChanged(Object obj) {

        Boolean bool;

        LoadsFragment loadsFragment = (LoadsFragment) this.target;
        bool = (Boolean) obj;
        int flag = LoadsFragment.DEFAULT_FLAG;

        Objects.requireNonNull(loadsFragment);
        // Only true triggers a refresh and false does nothing; a null value would throw
        // NullPointerException on unboxing.
        if (bool) {
            // refresh() makes the paging adapter reload its data from the start.
            loadsFragment.adapter.refresh();
        }
    }

    /* Left out of the build: a copy of a library-internal failure callback (see README)
    @Override
    public final void d(Exception e) {

        p4.d_2.a_2 callback = (p4.d_2.a_2) this.target;

        // The failure is logged and the callback still completes, with null.
        e.printStackTrace();
        callback.c(null);
    }
    */
}
