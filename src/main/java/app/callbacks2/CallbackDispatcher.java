package app.callbacks2;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.citypicker.CityPickerDialog;
import app.callback3.ClickHandler;
import app.dialog2.ResultSmsPaymentDialog;
import app.ui.handlers.ErrorDialogHandler;
import app.loads.PublishedLoadsFragment;
import app.notpublished.LoadsPageLoader;
import app.vehicle.VehicleDialogFragment;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.database.Address;
import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.data.network.response.ResLoad;
import co.caldefen.loadowner.data.network.response.ResultLoadItem;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate;
import co.caldefen.loadowner.ui.buysms.BuySmsActivity;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.PhoneBookActivity;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailViewModel;
import co.caldefen.loadowner.ui.login.LoginActivity;
import co.caldefen.loadowner.ui.login.VerifyCodeFragment;
import co.caldefen.loadowner.ui.paymentdetail.PaymentDetailActivity;
import co.caldefen.loadowner.ui.profile.ProfileFragment;
/* Left out of the build: the SMS-sender screen (see README)
import co.caldefen.loadowner.ui.smssender.SmsSenderActivity;
*/

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import androidx.paging.PagingData;
import androidx.paging.PagingSource;
import session.Session;
import util.ErrorParser;
import util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One class serves several callback interfaces. kind picks the branch in accept, and target must be the
 * type that branch casts to, or a ClassCastException follows.
 */
public final class CallbackDispatcher
        implements
/* Left out of the build: interfaces of library-internal code below (see README)
        p.a_2,
*/
        io.reactivex.functions.Consumer,
        ActivityResultCallback,
        Observer,
        io.reactivex.functions.Function
/*
        x9.f_2,
        x9.a_2
*/
{
    // Selects which callback this instance stands for.
    public final int kind;

    public final Object target;

    public CallbackDispatcher(Object target,int kind){
        this.kind =kind;
        this.target =target;
    }

    @Override
    public Object apply(Object input) {
        // The createdAt of the last item becomes the next page token. An empty page leaves the old
        // token in place and passes null as the next key.
        LoadsPageLoader loader =(LoadsPageLoader) target;
        ResLoad loads =(ResLoad)input;
        PagingSource.LoadResult resultType;

        // This guard is required because get(size() - 1) on an empty list would throw.
        if (!loads.getResult().isEmpty()) {
            loader.nextPageToken = ((ResultLoadItem) loads.getResult().get(loads.getResult().size() - 1)).getCreatedAt();
        }
        try {
            // Keeps the IOException handler below valid for the compiler.
            if (false) {
                throw (IOException) null;
            }
            resultType = new PagingSource.LoadResult.Page<>(loads.getResult(), null, loads.getResult().isEmpty() ? null : loader.nextPageToken);
        } catch (retrofit2.HttpException httpError) {
            resultType = new PagingSource.LoadResult.Error<>(httpError);
        } catch (IOException e) {
            resultType = new PagingSource.LoadResult.Error<>( e);
        }
        return resultType;
    }

    @Override
    public void accept(Object value) {
        // Kinds 1, 3, 5, 6, 8, 10, 11 and 12 have their own branches. Every other kind falls to
        // default, and target is cast to VehicleDialogFragment.
        switch (kind) {
            case 1:
                AddNewLoadActivity addNewLoadActivity =(AddNewLoadActivity)target;
                Integer selection =(Integer)value;
                addNewLoadActivity.cityPickerDialog.show(addNewLoadActivity.getSupportFragmentManager(), "CityPickerDialogFragment");
                break;
            case 3:
                BuySmsActivity buySmsActivity =(BuySmsActivity)target;
                Throwable buySmsError =(Throwable) value;

                // 0 is View.VISIBLE and 8 is View.GONE. The retry layout is shown and progress is
                // hidden for every error, not only for code 2020.
                buySmsActivity.getBinding().sendButton.setVisibility(0);
                buySmsActivity.getBinding().loadingInitWeb.setVisibility(8);
                ResError buySmsResError = ErrorParser.parse(buySmsError);
                // Error code 2020 fills and shows the limit dialog. The isAdded check keeps a
                // second failure from calling show on a fragment that is already added, which
                // would throw.
                if (Objects.equals(buySmsResError.getError(), "2020")) {
                    ResultSmsPaymentDialog resultSmsPaymentDialog = buySmsActivity.helper;
                    resultSmsPaymentDialog.onConfirmClickListener = new ClickHandler(buySmsActivity, 3);
                    resultSmsPaymentDialog.subtitle = "شما به محدودیت شارژ پیامک رسیدید";
                    resultSmsPaymentDialog.title = "در حال حاظر قابلیت شارژ پیامک برای موجودی های بیش از ۱۰ هزار پیامک  در دسترس نمیباشد";
                    resultSmsPaymentDialog.iconResId = R.drawable.ic_limitaed_sms_plans;
                    resultSmsPaymentDialog.buttonText = "محدودیت شارژ پیامک";
                    resultSmsPaymentDialog.setCancelable(false);
                    if (!buySmsActivity.helper.isAdded()) {
                        buySmsActivity.helper.show(buySmsActivity.getSupportFragmentManager(), "infoDialogFragment");
                    }
                }
                // The failure is logged with the current plan value for every error, including
                // 2020.
                String logMessage = " error: " + buySmsResError + " planId: " + buySmsActivity.currentValue + " throwable: " + buySmsError.getMessage();
                Logger.log(logMessage, Session.username);
                break;
            case 5:
                ((PhoneBookActivity) target).progressFragment.dismiss();
                break;
            case 6:
                LoadDetailActivity loadDetailActivity =(LoadDetailActivity)target;
                Throwable deleteError =(Throwable) value;
                // The shared flag is reset before the error is parsed. The progress dialog is
                // dismissed only if it is attached, so a dialog that was never shown is left
                // alone.
                LoadDetailViewModel.getFlagMutableLiveData().setValue(Boolean.FALSE);
                if (loadDetailActivity.progressDialog.isAdded()) {
                    loadDetailActivity.progressDialog.dismiss();
                }
                ResError resError = ErrorParser.parse(deleteError);
                // A dialog appears only when the parsed error code is non-null. The log line below
                // runs either way.
                if (resError.getError() != null) {
                    ErrorDialogHandler.showErrorDialog(loadDetailActivity, resError.getError());
                }
                Logger.log("delete_load => error : " + resError + " throwable : " + deleteError.getMessage() + "ObjectId: " + loadDetailActivity.loadItem.getObjectId(), Session.username);
                break;
            case 8:
                PublishedLoadsFragment itemsFragment = (PublishedLoadsFragment) target;
                PagingData loadEvent = (PagingData) value;

                // Passes the load event to the adapter together with the fragment's current page
                // key.
                itemsFragment.adapter.submitData(itemsFragment.getLifecycle(), loadEvent);

                break;
            case 10:
                PaymentDetailActivity paymentDetailActivity =(PaymentDetailActivity)target;
                Throwable paymentError =(Throwable) value;
                ResError paymentResError = ErrorParser.parse(paymentError);
                if (paymentResError != null) {
                    ErrorDialogHandler.showErrorDialog(paymentDetailActivity, paymentResError.getError());
                    break;
                }
                break;
            case 11:
                ProfileFragment profileFragment = (ProfileFragment) target;
                Throwable profileError = (Throwable) value;

                // Only HttpException failures are read. Their body is parsed into a ResError with Gson,
                // and other throwables leave the screen as it is.
                if (profileError instanceof retrofit2.HttpException) {
                    okhttp3.ResponseBody errorBody = ((retrofit2.HttpException) profileError).response().errorBody();
                    TypeAdapter<ResError> adapter = new Gson().getAdapter(ResError.class);
                    try {
                        ResError profileResError = adapter.fromJson(errorBody.string());
                        // Error 3000 or code 209 opens login, and error 4009 resets the premium
                        // views and the session plan. Both checks run, so code 209 with error 4009
                        // triggers both.
                        if (Objects.equals(profileResError.getError(), "3000") || (profileResError.getCode() != null && profileResError.getCode().intValue() == 209)) {
                            LoginActivity.start(profileFragment.getContext());
                        }
                        if ("4009".equals(profileResError.getError())) {
                            profileFragment.binding.middleLayout.setVisibility(8);
                            profileFragment.binding.topLayout.setVisibility(0);
                            profileFragment.binding.loadingAnimation.setVisibility(8);
                            profileFragment.viewModel.setPremiumPlan("اشتراک ندارید");
                            Session.setSubscription(0, null);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            /* Left out of the build with the SMS-sender screen (see README)
            case 12:
                SmsSenderActivity smsSenderActivity = (SmsSenderActivity) target;
                Throwable smsError = (Throwable) value;

                // The actions are restored and the progress dialog dismissed before the error type
                // is checked, so every failure returns control to the user.
                smsSenderActivity.binding.actionsLayout.setVisibility(0);
                smsSenderActivity.progressDialog.dismiss();
                if (smsError instanceof bi.j_2) {
                    try {
                        yg.f0_2 smsErrorBody = ((bi.j_2) smsError).r.c;
                        ResError smsResError = new Gson().getAdapter(ResError.class).fromJson(smsErrorBody.r());
                        // A missing or different code is re-parsed through ErrorParser to show a
                        // dialog. Code 4009 instead dims the form and disables sending.
                        if (smsResError.getError() == null || !smsResError.getError().equals("4009")) {
                            ResError parsedError = ErrorParser.parse(smsError);
                            if (parsedError.getError() != null) {
                                ErrorDialogHandler.showErrorDialog(smsSenderActivity, parsedError.getError());
                            }
                        } else {
                            smsSenderActivity.binding.formLayout.setAlpha(0.5f);
                            smsSenderActivity.binding.sendButton.setAlpha(0.5f);
                            smsSenderActivity.binding.sendButton.setEnabled(false);
                            smsSenderActivity.disableChildViews(smsSenderActivity.binding.formLayout);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            */
            default:
                VehicleDialogFragment vehicleDialogFragment =(VehicleDialogFragment)target;
                Throwable vehicleError =(Throwable)value;
                vehicleDialogFragment.getProgressDialog().dismiss();
                break;
        }

    }

    @Override
    public void onActivityResult(Object result) {
        SpecificationFragmentPrivate specificationFragmentPrivate = (SpecificationFragmentPrivate) target;
        ActivityResult activityResult =(ActivityResult)result;
        int resultCode = activityResult.getResultCode();
        // -1 is Activity.RESULT_OK, and a file is then built from the returned Uri's path. Code 64
        // passes the result to showResultToast, and any other code is ignored.
        if (resultCode == -1) {
            if (activityResult.getData() == null || activityResult.getData().getData() == null) {
                return;
            }
            Uri data = activityResult.getData().getData();
            specificationFragmentPrivate.personalPhotoFile = new File(data.getPath());
            specificationFragmentPrivate.viewModel.setUriPersonalPhoto(data.getPath());
        } else if (resultCode == 64) {
            specificationFragmentPrivate.showResultToast(activityResult);
        }
    }

    @Override
    public void onChanged(Object value) {
        CityPickerDialog cityPickerDialog =(CityPickerDialog)target;

        // Each city string becomes one Address, and the new list replaces the adapter's items. An
        // empty list clears them.
        List<String> cities =(List<String>)value;

        cityPickerDialog.selectionState = 3;
        ArrayList<Address> addresses = new ArrayList<>();

        for (String city : cities) {
            addresses.add(new Address(city));
        }
        cityPickerDialog.cityAdapter.setCities(addresses, 1);
    }

    /* Left out of the build: copies of play-services task callbacks (see README)
    @Override
    public void c(Object result) {
        VerifyCodeFragment verifyCodeFragment =(VerifyCodeFragment)target;
        Void ignored =(Void)result;
        // Nothing to do on success.
    }

    @Override
    public Object g(x9.i_2 task) {
        // Forwards the outcome of task to target. When o() is false, requireNonNull makes a
        // missing exception fail here instead of handing null to c.
        x9.j_2 taskSource =(x9.j_2)target;
        if (task.o()) {
            taskSource.d(task.k());
        } else {
            Exception exception = task.j();
            Objects.requireNonNull(exception);
            taskSource.c(exception);
        }
        return null;
    }
    */
}
