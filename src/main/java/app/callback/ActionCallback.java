/*
 * Routes callbacks for several screens through one class that implements an RxJava Consumer, an
 * ActivityResultCallback and a LiveData Observer. The int type fixed at construction picks the
 * branch, and the callback object is cast to the class that branch expects. A type, target or
 * payload that does not match its branch fails with ClassCastException. onActivityResult acts only
 * for type 1. accept has branches for types 0, 2, 4 to 8 and 10, and sends every other type to the
 * vehicle-dialog branch. onChanged ignores type and always feeds a city list to a
 * CityPickerDialog.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import co.caldefen.loadowner.data.network.response.Plan;
import co.caldefen.loadowner.data.network.response.ResAddPhoneContacts;
import co.caldefen.loadowner.data.network.response.ResPaymentStatus;
import co.caldefen.loadowner.data.network.response.ResSubscription;
import co.caldefen.loadowner.data.network.response.ResVehicleItem;
import co.caldefen.loadowner.data.network.response.ResultPaymentStatus;
import co.caldefen.loadowner.ui.SupportActivity;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate;
import co.caldefen.loadowner.ui.buysms.BuySmsActivity;
import co.caldefen.loadowner.ui.companies.CompaniesFragment;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.PhoneBookViewModel;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailViewModel;
import co.caldefen.loadowner.ui.paymentdetail.PaymentDetailActivity;
import co.caldefen.loadowner.ui.profile.ProfileFragment;
/* Left out of the build: the SMS-sender screen (see README)
import co.caldefen.loadowner.ui.smssender.SmsSenderActivity;
*/
import co.caldefen.loadowner.ui.tracking.TrackingRequestActivity;
import co.caldefen.loadowner.ui.vehicle.VehicleItem;
import co.caldefen.loadowner.ui.web.WebViewBrowserActivity;

/* Left out of the build: library-internal code below (see README)
import com.canhub.cropper.CropImageActivity;
*/

import app.citypicker.CityPickerDialog;
/* Left out of the build: unused by the code that is built (see README)
import tracking2.TrackingRequestState;
*/
import app.vehicle.VehicleDialogFragment;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;


import payment.PaymentDetailItem;

import session.Session;
import prefs.AppPrefs;

/**
 * Each instance stands in for one listener, so a screen creates one per role, each with its own
 * type number.
 */
public final class ActionCallback implements
        io.reactivex.functions.Consumer,
        ActivityResultCallback,
        Observer {

    /**
     * The target that each branch acts on. Its required class depends on type, for example a
     * SupportActivity for type 0 in accept.
     */
    public final Object callback;
    /**
     * The branch selector. It is final, so an instance keeps the same role for its whole life.
     */
    public final int type;

    /**
     * The constructor takes the target first and the type second, and stores both unchecked.
     */
    public ActionCallback(Object callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(Object object) {
        // Only type 1 has a case here. Any other type returns without doing anything.
        switch (type) {
            case 1: {
                SpecificationFragmentPrivate specificationFragment = (SpecificationFragmentPrivate) callback;
                ActivityResult result = (ActivityResult) object;
                int resultCode = result.getResultCode();
                // A success without an intent or a URI returns early, which leaves the fragment's
                // photo file and view model unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    if (result.getData() == null || result.getData().getData() == null) {
                        return;
                    }
                    Uri data = result.getData().getData();
                    // The same URI path goes to the File field and to the view model, so the two
                    // always agree.
                    specificationFragment.personalPhotoFile = new File(data.getPath());
                    specificationFragment.viewModel.setUriPersonalPhoto(data.getPath());
                } else if (resultCode == 64) {
                    specificationFragment.showResultToast(result);
                }
                break;
            }
            /* Left out of the build: the cropper's own permission callback, a copy of library internals (see README)
            default: {
                CropImageActivity cropImageActivity = (CropImageActivity) callback;
                // A true result passes the activity's R field to M, and false passes null.
                cropImageActivity.M(((Boolean) object).booleanValue() ? cropImageActivity.R : null);
                break;
            }
            */
        }
    }

    @Override
    public final void accept(Object object) {
        // Types not listed here fall to default and are treated as vehicle lists, including 1, 3
        // and 9.
        switch (type) {
            case 0: {
                SupportActivity supportActivity = (SupportActivity) callback;
                // The isAdded guard means dismiss is called only while the loader is attached to a
                // fragment manager.
                if (supportActivity.loader.isAdded()) {
                    supportActivity.loader.dismiss();
                }
                // This hides the title and shows the subtitle. ResultCallback type 0 does the
                // reverse.
                supportActivity.binding.titleText.setVisibility(View.GONE);
                supportActivity.binding.subtitleText.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                BuySmsActivity buySmsActivity = (BuySmsActivity) callback;
                // The map must hold the payment token under the key "result". A missing key puts a
                // null extra on the intent.
                HashMap map = (HashMap) object;
                Intent intent = new Intent(buySmsActivity, WebViewBrowserActivity.class);
                intent.putExtra("payment_token", (String) map.get("result"));
                // The browser is launched through the activity's result launcher. The send button
                // then reappears and the loading view is hidden.
                buySmsActivity.resultLauncher.launch(intent);
                buySmsActivity.getBinding().sendButton.setVisibility(View.VISIBLE);
                buySmsActivity.getBinding().loadingInitWeb.setVisibility(View.GONE);
                break;
            }
            case 4: {
                CompaniesFragment companiesFragment = (CompaniesFragment) callback;
                androidx.paging.PagingData pagingData = (androidx.paging.PagingData) object;
                androidx.paging.PagingDataAdapter adapter = companiesFragment.getCompaniesPagedAdapter();
                Lifecycle lifecycle = companiesFragment.getLifecycle();
                // Passing the fragment's lifecycle ties the paging submission to that lifecycle.
                adapter.submitData(lifecycle, pagingData);
                break;
            }
            case 5:
                ((PhoneBookViewModel) callback).handleAddResult((ResAddPhoneContacts) object);
                break;
            case 6: {
                LoadDetailActivity loadDetailActivity = (LoadDetailActivity) callback;
                Bundle bundle = new Bundle();
                // An analytics event is logged before the shared flag is set and the screen
                // closes.
                bundle.putString("delete_rejected_load", "not_publish");
                loadDetailActivity.analytics.logEvent("rejected", bundle);
                // This flag is static LiveData, so other observers of it also see true.
                // ResultCallback type 5 sets it to false on error.
                LoadDetailViewModel.getFlagMutableLiveData().setValue(Boolean.TRUE);
                if (loadDetailActivity.progressDialog.isAdded()) {
                    loadDetailActivity.progressDialog.dismiss();
                }
                // The progress dialog is dismissed, if attached, before finish.
                loadDetailActivity.finish();
                break;
            }
            case 7: {
                PaymentDetailActivity paymentDetailActivity = (PaymentDetailActivity) callback;
                ResPaymentStatus status = (ResPaymentStatus) object;
                // The shimmer placeholder is hidden and the content is shown before any field is
                // filled.
                paymentDetailActivity.getBinding().shimmerLayout.setVisibility(View.GONE);
                paymentDetailActivity.getBinding().contentLayout.setVisibility(View.VISIBLE);
                PaymentDetailItem item = paymentDetailActivity.viewModel;
                ResultPaymentStatus result = status.getResult();
                // A missing result or plan leaves plan null, so the fields below still get values
                // instead of throwing.
                Plan plan = result != null ? result.getPlan() : null;
                // %S uppercases its argument. A plan named "gold" shows as "GOLD", and a missing
                // plan turns String.valueOf(null) into "null", shown as "NULL".
                String planName = String.format("\u0627\u0634\u062a\u0631\u0627\u06a9 %S ",
                        String.valueOf(plan != null ? plan.getName() : null));
                item.planName.setValue(item, PaymentDetailItem.delegatedProperties[0], planName);
                // The price falls back to 0 when the plan or its price is missing.
                long price = plan != null && plan.getPrice() != null ? plan.getPrice() : 0L;
                // shown in tomans, a tenth of the raw price
                String priceText = String.format("%S \u062a\u0648\u0645\u0627\u0646",
                        NumberFormat.getIntegerInstance().format(price / 10));
                item.price.setValue(item, PaymentDetailItem.delegatedProperties[2], priceText);
                // getResult is read again for each field and each read is null-checked. A missing
                // count shows as the text "null".
                ResultPaymentStatus draftResult = status.getResult();
                item.draftCount.setValue(item, PaymentDetailItem.delegatedProperties[3],
                        String.valueOf(draftResult != null ? draftResult.getDraftCount() : null));
                ResultPaymentStatus newLoadResult = status.getResult();
                item.newLoadCount.setValue(item, PaymentDetailItem.delegatedProperties[4],
                        String.valueOf(newLoadResult != null ? newLoadResult.getNewLoadCount() : null));
                ResultPaymentStatus smsResult = status.getResult();
                item.smsCount.setValue(item, PaymentDetailItem.delegatedProperties[5],
                        String.valueOf(smsResult != null ? smsResult.getSmsCount() : null));
                ResultPaymentStatus hamkarResult = status.getResult();
                item.hamkarLoadCount.setValue(item, PaymentDetailItem.delegatedProperties[6],
                        String.valueOf(hamkarResult != null ? hamkarResult.getHamkarLoadCount() : null));
                ResultPaymentStatus daysResult = status.getResult();
                // %S makes no difference to digits, so a count of 12 shows as "12".
                String remainingDays = String.format("%S \u0631\u0648\u0632 \u0628\u0627\u0642\u06cc \u0645\u0627\u0646\u062f\u0647",
                        String.valueOf(daysResult != null ? daysResult.getRemainingDays() : null));
                // The remaining-days setter uses index 1 of delegatedProperties even though it is
                // the last field set.
                item.remainingDays.setValue(item, PaymentDetailItem.delegatedProperties[1], remainingDays);
                break;
            }
            case 8: {
                ProfileFragment profileFragment = (ProfileFragment) callback;
                ResSubscription subscription = (ResSubscription) object;
                // The session is updated only when both the result and its remaining days are
                // present. Otherwise the values already in Session are displayed.
                if (subscription.getResult() != null && subscription.getResult().getRemainingDays() != null) {
                    Session.setSubscription(subscription.getResult().getRemainingDays(), subscription.getResult().getPlan());
                }
                profileFragment.viewModel.setDayOfSubscription(String.format(" %S  \u0631\u0648\u0632 \u0628\u0627\u0642\u06cc \u0645\u0627\u0646\u062f\u0647 ",
                        Integer.valueOf(Session.remainingDays)));
                // The plan name from the session is shown inside parentheses and uppercased by %S.
                profileFragment.viewModel.setPremiumPlan(String.format("( %S )", Session.subscriptionPlan));
                profileFragment.binding.loadingAnimation.setVisibility(View.GONE);
                profileFragment.binding.middleLayout.setVisibility(View.VISIBLE);
                // The loading animation and top layout are hidden and the middle layout is shown.
                profileFragment.binding.topLayout.setVisibility(View.GONE);
                break;
            }
            /* Left out of the build with the SMS-sender screen (see README)
            case 9: {
                SmsSenderActivity smsSenderActivity = (SmsSenderActivity) callback;
                HashMap map = (HashMap) object;
                smsSenderActivity.binding.loadingLayout.setVisibility(View.GONE);
                smsSenderActivity.updateProgress(50);
                // The value must be an Integer. A missing key keeps the earlier allowedSmsCount
                // rather than resetting it.
                if (map.get("result") != null) {
                    smsSenderActivity.allowedSmsCount = map.get("result") != null ? ((Integer) map.get("result")).intValue() : 0;
                }
                smsSenderActivity.binding.allowedSmsText.setText(String.format("%S %S",
                        "\u062a\u0639\u062f\u0627\u062f \u067e\u06cc\u0627\u0645\u06a9 \u0647\u0627\u06cc \u0645\u062c\u0627\u0632 \u0634\u0645\u0627 :",
                        Integer.valueOf(smsSenderActivity.allowedSmsCount)));
                break;
            }
            */
            case 10: {
                TrackingRequestActivity trackingRequestActivity = (TrackingRequestActivity) callback;
                Object pagingData = object;
                // A null payload skips the adapter, but the loading flag below is still cleared.
                if (pagingData != null) {
                    androidx.paging.PagingDataAdapter adapter = trackingRequestActivity.getAdapter();
                    Lifecycle lifecycle = trackingRequestActivity.getLifecycle();
                    adapter.submitData(lifecycle, (androidx.paging.PagingData) pagingData);
                }
                // The loading flag is set through index 2 of TrackingFragment.delegatedProperties.
                trackingRequestActivity.getViewModel().loading.setValue(trackingRequestActivity.getViewModel(), app.tracking2.TrackingFragment.delegatedProperties[2], Boolean.FALSE);
                break;
            }
            default: {
                // This is the catch-all branch. The payload is a list of vehicles.
                VehicleDialogFragment vehicleDialog = (VehicleDialogFragment) callback;
                List list = (List) object;
                // The list is saved first, and the loop reads the vehicles back from AppPrefs
                // rather than from the incoming list.
                AppPrefs.saveVehicles(list);
                // Each vehicle appends its name once, plus one item per barbar. A vehicle "A" with
                // barbars [x, y] adds "A" and the items (A,x) and (A,y).
                for (ResVehicleItem vehicle : AppPrefs.getVehicles()) {
                    vehicleDialog.vehicleNames.add(vehicle.getVName());
                    ArrayList<String> barbars = vehicle.getBarbars();
                    for (String barbar : barbars) {
                        vehicleDialog.vehicleItems.add(new VehicleItem(vehicle.getVName(), barbar));
                    }
                }
                // The adapter gets both lists and is then attached to the list view. After that
                // the progress dialog is dismissed.
                vehicleDialog.adapter.setData(vehicleDialog.vehicleItems, vehicleDialog.vehicleNames);
                vehicleDialog.binding.listView.setAdapter(vehicleDialog.adapter);
                vehicleDialog.progressDialog.dismiss();
                break;
            }
        }
    }

    /* Left out of the build: a copy of a play-services task callback (see README)
    @Override
    public final Object g(x9.i_2 task) {
        CountDownLatch latch = (CountDownLatch) callback;
        latch.countDown();
        return null;
    }
    */

    @Override
    public final void onChanged(Object object) {
        ((CityPickerDialog) callback).cityAdapter.setCities((List) object, 2);
    }
}
