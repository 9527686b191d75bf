package app.callback2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import co.caldefen.loadowner.data.database.Address;
import co.caldefen.loadowner.data.database.DatabaseRepository;
import co.caldefen.loadowner.data.network.response.ResEditedLoad;
import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.data.network.response.ResSmsSubscription;
import co.caldefen.loadowner.data.network.response.SmsSubscriptionResult;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;
import co.caldefen.loadowner.ui.buysms.BuySmsActivity;
/* Left out of the build: the edit-load screen (see README)
import co.caldefen.loadowner.ui.editload.EditLoadActivity;
*/
import co.caldefen.loadowner.ui.editload.EditLoadViewModel;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;
import co.caldefen.loadowner.ui.profile.EditProfileActivity;
/* Left out of the build: the SMS-sender screen (see README)
import co.caldefen.loadowner.ui.smssender.SmsSenderActivity;
*/

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.dialog2.InfoDialog;
import app.dialog2.ResultSmsPaymentDialog;

import driverrequest.DriversRequestAdapter;

/* Left out of the build: the load detail's map drawing (see README)
import geo.Coordinates;
*/

import retrofit2.HttpException;
import retrofit2.Response;

import app.ui.handlers.DialogActionClickListener;
import app.ui.handlers.ErrorCallback;

import app.callbacks2.CallbackHandler;

import androidx.paging.PagingSource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import session.Session;

import app.tracking2.TrackingPagingSource;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Same dispatch scheme as ViewCallback. The target must match the class that the chosen kind or
 * method casts to.
 */
public final class ResponseCallback implements Consumer, Observer, Function {
    // Selects which of the callback bodies below handles the event.
    public final int dispatchKind;
    public final Object target;

    public ResponseCallback(Object target, int dispatchKind) {
        this.dispatchKind = dispatchKind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        TrackingPagingSource this$0 = (TrackingPagingSource) this.target;
        Throwable throwable = (Throwable) obj;
        // Every throwable maps to an ErrorResult, so the pager sees the failure whether or not the
        // error body could be reported.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "it");
        // Only ApiException bodies reach errorHandler. Other throwables go straight to the result.
        if (throwable instanceof HttpException) {
            Response httpResponse = ((HttpException) throwable).response();
            ResponseBody errorBody = null;
            if (httpResponse != null) {
                errorBody = httpResponse.errorBody();
            }
            TypeAdapter<ResError> adapter = new Gson().getAdapter(ResError.class);
            Intrinsics.checkNotNullExpressionValue(adapter, "gson.getAdapter(ResError::class.java)");
            try {
                ErrorCallback errorCallback = this$0.errorHandler;
                Intrinsics.checkNotNull(errorBody);
                Object obj2 = adapter.fromJson(errorBody.string());
                Intrinsics.checkNotNullExpressionValue(obj2, "adapter.fromJson(body!!.string())");
                errorCallback.onError((ResError) obj2);
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return new PagingSource.LoadResult.Error<>(throwable);
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.dispatchKind;
        // num stays null unless case 1 finds a result, and then it is passed on as is.
        Integer num = null;
        switch (kind) {
            case 0:
                AddNewLoadActivity this$0 = (AddNewLoadActivity) this.target;
                Throwable throwable = (Throwable) obj;
                int defaultCode = AddNewLoadActivity.defaultCode;
                String simpleName = this$0.getClass().getSimpleName();
                Log.d(simpleName, "onCreateView: " + throwable);
                return;
            case 1:
                BuySmsActivity this$02 = (BuySmsActivity) this.target;
                ResSmsSubscription result = (ResSmsSubscription) obj;
                int defaultValue = BuySmsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (this$02.progressHelper.isAdded()) {
                    this$02.progressHelper.dismiss();
                }
                ResultSmsPaymentDialog resultSmsPaymentDialog = this$02.helper;
                resultSmsPaymentDialog.onConfirmClickListener = new DialogActionClickListener(this$02, 1);
                resultSmsPaymentDialog.setCancelable(false);
                ResultSmsPaymentDialog resultSmsPaymentDialog2 = this$02.helper;
                resultSmsPaymentDialog2.subtitle = "پیامک به موجودی پیامک های شما اضافه شد";
                // %S upper-cases its argument, which leaves a plain integer unchanged.
                String str = "تعداد پیامک های شما : %S";
                Object[] objArr = new Object[1];
                SmsSubscriptionResult subscriptionResult = result.getResult();
                Integer smsCount;
                int purchasedCount;
                if (subscriptionResult != null && (smsCount = subscriptionResult.getSmsCount()) != null) {
                    purchasedCount = smsCount;
                } else {
                    purchasedCount = 0;
                }
                Integer extraSmsCount = this$02.smsCount;
                // The title counts purchased plus extra SMS, and either missing value counts as 0.
                // For example, 100 purchased and 20 extra give 120, while no result and 20 extra
                // give 20.
                objArr[0] = purchasedCount + (extraSmsCount != null ? extraSmsCount.intValue() : 0);
                String format = String.format(str, Arrays.copyOf(objArr, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                resultSmsPaymentDialog2.title = format;
                ResultSmsPaymentDialog resultSmsPaymentDialog3 = this$02.helper;
                SmsSubscriptionResult subscriptionResult2 = result.getResult();
                if (subscriptionResult2 != null) {
                    num = subscriptionResult2.getSmsCount();
                }
                // The message holds only the purchased count. If the result has no count,
                // String.valueOf turns the null Integer into the text "null".
                resultSmsPaymentDialog3.message = String.valueOf(num);
                ResultSmsPaymentDialog resultSmsPaymentDialog4 = this$02.helper;
                resultSmsPaymentDialog4.iconResId = co.caldefen.loadowner.R.drawable.ic_payment_sms_success;
                resultSmsPaymentDialog4.buttonText = "شارژ پیامک انجام شد";
                if (!resultSmsPaymentDialog4.isAdded()) {
                    this$02.helper.show(this$02.getSupportFragmentManager(), "infoDialogFragment");
                    return;
                }
                return;
            case 2:
                DriversRequestAdapter.ViewHolder this$03 = (DriversRequestAdapter.ViewHolder) this.target;
                int type = DriversRequestAdapter.ViewHolder.TYPE;
                Objects.requireNonNull(this$03);
                // ACTION_DIAL only opens the dialer with the number filled in, so no call-placing
                // permission is needed.
                Intent callIntent = new Intent("android.intent.action.DIAL");
                callIntent.setData(Uri.parse(new StringBuilder("tel:").append(this$03.driverPhone).toString()));
                this$03.adapter.context.startActivity(callIntent);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this$03.adapter.context);
                Bundle bundle = new Bundle();
                // The event records the province stored in Session when the call button is
                // handled.
                bundle.putString("living_ostan", Session.livingOstan);
                firebaseAnalytics.logEvent("called_requesting_driver", bundle);
                if (this$03.adapter.progressDialog.isAdded()) {
                    this$03.adapter.progressDialog.dismiss();
                    return;
                }
                return;
            /* Left out of the build with the edit-load screen (see README)
            case 3:
                EditLoadActivity this$04 = (EditLoadActivity) this.target;
                ResEditedLoad resEditedLoad = (ResEditedLoad) obj;
                int initialValue = EditLoadActivity.INITIAL_VALUE;
                Objects.requireNonNull(this$04);
                // Every analytics value is sent as a string. Booleans become "yes" or "no", and a
                // null from getGetCalls or getGetSms throws on unboxing.
                Bundle bundle2 = new Bundle();
                bundle2.putString("loading_ostan", this$04.viewModel.getLoadingOstan());
                bundle2.putString("loading_city", this$04.viewModel.getLoadingCity());
                bundle2.putString("destination_ostan", this$04.viewModel.getDestinationOstan());
                bundle2.putString("destination_city", this$04.viewModel.getDestinationCity());
                bundle2.putString("get_calls", this$04.viewModel.getGetCalls().booleanValue() ? "yes" : "no");
                bundle2.putString("get_SMS", this$04.viewModel.getGetSms().booleanValue() ? "yes" : "no");
                bundle2.putString("vehicle", this$04.vehicle);
                bundle2.putString("barbar", this$04.barbar);
                bundle2.putString("collection", this$04.collection);
                this$04.analytics.logEvent("edit_and_resubmit_load", bundle2);
                // Both flags are set before finish(), so they are already in place when this
                // activity closes.
                EditLoadViewModel.getFlagMutableLiveData().j(Boolean.TRUE);
                LoadDetailActivity.shouldFinish = true;
                if (this$04.mapHelper.G()) {
                    this$04.mapHelper.m0(false, false);
                }
                this$04.finish();
                return;
            */
            case 5:
                EditProfileActivity this$05 = (EditProfileActivity) this.target;
                // The emitted value is not used. Any emission opens the city picker.
                Integer created = (Integer) obj;
                int profileDefaultCode = EditProfileActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                DialogFragment cityPicker = this$05.cityPicker;
                if (cityPicker != null) {
                    cityPicker.show(this$05.getSupportFragmentManager(), "CityPickerDialogFragment");
                    return;
                } else {
                    // An unset cityPicker raises the uninitialized-property error. The throw null
                    // after it only ends the branch for Java flow analysis, and reaching it would
                    // raise NullPointerException.
                    Intrinsics.throwUninitializedPropertyAccessException("cityPickerDialogFragment");
                    throw null;
                }
            /* Left out of the build with the SMS-sender screen (see README)
            default:
                SmsSenderActivity this$06 = (SmsSenderActivity) this.target;
                // The emitted map is not used. Any emission counts as a successful send.
                HashMap created2 = (HashMap) obj;
                int smsInitialValue = SmsSenderActivity.INITIAL_VALUE;
                Objects.requireNonNull(this$06);
                Bundle bundle3 = new Bundle();
                bundle3.putString("destinationCity", this$06.destinationCity);
                bundle3.putString("loadingCity", this$06.loadingCity);
                this$06.analytics.logEvent("send_sms_owner_to_driver", bundle3);
                InfoDialog infoDialog = this$06.infoDialog;
                infoDialog.title = "اطلاع رسانی پیامکی با موفقیت انجام شد.";
                infoDialog.message = "اطلاع رسانی پیامکی";
                infoDialog.onConfirmClickListener = new DialogActionClickListener(this$06, 4);
                infoDialog.r0(this$06.G(), "send_infoDialogFragment");
                if (this$06.progressDialog.G()) {
                    this$06.progressDialog.m0(false, false);
                    return;
                }
                return;
            */
        }
    }

    @Override
    public final void onChanged(Object obj) {
        LoadDetailActivity this$0 = (LoadDetailActivity) this.target;
        List<Address> response = (List) obj;
        boolean shouldFinish = LoadDetailActivity.shouldFinish;
        Objects.requireNonNull(this$0);
        // If several addresses match the destination city, the last one wins. If none matches,
        // minValue and maxValue keep their earlier values, and null ones throw when unboxed below.
        for (Address address : response) {
            String str = address.city;
            if (str != null && str.equals(this$0.loadItem.getDestinationCity())) {
                // As written, minValue receives the latitude and maxValue the longitude.
                this$0.minValue = LoadDetailActivity.parseDoubleOrZero(address.latitude);
                this$0.maxValue = LoadDetailActivity.parseDoubleOrZero(address.longitude);
            }
        }
/* Left out of the build: the load detail's map drawing (see README)
        this$0.rightAction = new Coordinates(this$0.minValue.doubleValue(), this$0.maxValue.doubleValue());
*/
        DatabaseRepository databaseRepository = this$0.loadDatabase;
        // Every emission of this observer registers one more observer for the loading-city lookup.
        databaseRepository.cityDao.getCity(this$0.loadItem.getLoadingCity(), this$0.loadItem.getLoadingOstan()).observe(this$0, new CallbackHandler(this$0, 6));
    }
}
