package co.caldefen.loadowner.ui.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.UserApi;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.onesignal.OSDeviceState;
import com.onesignal.OSEmailSubscriptionState;
import com.onesignal.OSPermissionState;
import com.onesignal.OSSMSSubscriptionState;
import com.onesignal.OSSubscriptionState;
import com.onesignal.OneSignal;

import d9.c_2;
import d9.j_2;

import databinding.FragmentVerifyBinding;

import dialog.Dialog_Progress;

import e.e_2;

import i1.h_2;
import i1.z_2;

import o8.d_2;

import q8.r;

import util.ErrorParser;
import util.StateLiveData;
import util.WindowHelper;

import app.login.callbacks.ResendCountdownTimer;

import x9.i_2;

/**
 * Second login step. The SMS code arrives through the consent flow or is typed, then is validated
 * with the server together with the phone number and a device-state value.
 */
public class VerifyCodeFragment extends Fragment {

    /**
     * Registered as a field initialiser because result launchers must be registered before the
     * fragment is created.
     */
    public ActivityResultLauncher<Intent> smsConsentLauncher =
            registerForActivityResult(new e_2(), result -> {
                // Only an accepted consent screen fills the code; a declined one leaves the field
                // for typing.
                if (result.r == Activity.RESULT_OK) {
                    Intent data = result.s;
                    String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                    // substring(21, 25) takes characters 21 to 24, four in all, so the message
                    // must be at least 25 characters long.
                    if (message != null) {
                        // The four-digit code sits at a fixed position in the SMS text
                        VerifyCodeFragment.this.binding.fragmentVerifyVerifyCodeTv.setText(message.substring(21, 25));
                    }
                }
            });

    //region ---------------------------------- [ Views ]
    public OSDeviceState deviceState;
    public LoginViewModel viewModel;
    public FragmentVerifyBinding binding;
    public h_2 navController;
    public Dialog_Progress loadingDialog = new Dialog_Progress();
    //endregion

    //region ---------------------------------- [ Variables ]
    @NonNull
    public String phoneNumber;
    @NonNull
    public String verificationCode;

    public ce.a_2 disposables;
    public UserApi userApi;
    //endregion

    //region ---------------------------------- [ Flags ]

    public static final int DEFAULT_CODE = 0;
    //endregion

    //region ---------------------------------- [ Android Lifecycle ]

    //region Create


    @Nullable
    @Override
    public final View N(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (FragmentVerifyBinding) ViewDataBinding.t(t(), R.layout.fragment_verify, container, false, null);

        Context appContext = OneSignal.b;
        OSDeviceState state;
        if (appContext == null) {
            OneSignal.v.m("OneSignal.initWithContext has not been called. Could not get OSDeviceState");
            state = null;
        } else {
            OSSubscriptionState subscriptionState = OneSignal.n(appContext);
            OSPermissionState permissionState = OneSignal.l(OneSignal.b);
            OSEmailSubscriptionState emailSubscriptionState = OneSignal.k(OneSignal.b);
            OSSMSSubscriptionState smsSubscriptionState = OneSignal.m(OneSignal.b);
            state = new OSDeviceState(subscriptionState, permissionState, emailSubscriptionState, smsSubscriptionState);
        }
        // Stays null when OneSignal has no context; submitCode then sends an empty string instead.
        deviceState = state;

        viewModel = new ViewModelProvider(e0()).a(LoginViewModel.class);
        navController = z_2.a(e0(), R.id.nav_host_fragment);
        // A fresh container on each call, so a view created again after O does not reuse the
        // disposed one.
        disposables = new ce.a_2();

        binding.setViewModel(viewModel);
        binding.setFragment(this);

        Bundle arg = w;
        // Without arguments phoneNumber stays null and the view model keeps its earlier value.
        if (arg != null) {
            phoneNumber = arg.getString("phone_number");
            viewModel.phoneNumber = phoneNumber;
            viewModel.notifyPropertyChanged(58);
        }

        binding.setEnabled(false);
        new ResendCountdownTimer(this).start();

        // Created here, so verifyCode relies on this method having run first.
        userApi = LoadOwnerApplication.getApiClient().b(UserApi.class);

        // Asks the user for consent to read the incoming verification SMS
        FragmentActivity consentActivity = e0();
        d9.b_2 consentClient = new d9.b_2(consentActivity);
        r.a_2 consentCall = new r.a_2<>();
        consentCall.a = new m1.o_2(consentClient, null, 1);
        consentCall.c = new d_2[]{c_2.b};
        consentCall.d = 1568;
        consentClient.c(1, consentCall.a());

        // Starts listening for the verification SMS
        FragmentActivity retrieverActivity = e0();
        d9.b_2 retrieverClient = new d9.b_2(retrieverActivity);
        r.a_2 retrieverCall = new r.a_2<>();
        retrieverCall.a = new j_2(retrieverClient, 0);
        retrieverCall.c = new d_2[]{c_2.a};
        retrieverCall.d = 1567;
        i_2 retrieverTask = retrieverClient.c(1, retrieverCall.a());
        // Success and failure are both ignored; the SMS itself arrives through smsReceiver.
        retrieverTask.f(result -> {
        });
        retrieverTask.d(exception -> {
        });

        xg.c_2.b(e0(), (requestCode, data) -> {
        });
        return binding.v;
    }

    @Override
    public final void O() {
        super.O();
        disposables.d();
    }

    @Override
    public final void T() {
        super.T();
        // Must stay paired with the registration in V. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        e0().unregisterReceiver(smsReceiver);
    }

    @Override
    public final void V() {
        super.V();
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        e0().registerReceiver(smsReceiver, intentFilter);
    }

    //endregion

    //region Destroy

    @Override
    public final void J() {
        super.J();
        // Closes the soft keyboard so it does not stay open over the next screen.
        InputMethodManager imm = (InputMethodManager) e0().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(W.getWindowToken(), 0);
    }

    //endregion

    //endregion

    //region ---------------------------------- [ Private Methods ]

    public final void verifyCode (String code) {
        // The code parameter carries the device-state value passed in by submitCode; the SMS code
        // travels in verificationCode.
        disposables.a(userApi.validateVerifyCode(phoneNumber, verificationCode, code)
                .g(se.a_2.b)
                .c(be.a_2.a())
                .e(response -> {

                            // Every outcome, including the error branch below, dismisses
                            // loadingDialog and resets the window, so the progress dialog never
                            // stays up.
                            if (response.getStatus()){

                                ErrorParser.a();
                                navController.n(R.id.action_global_homeFragment, null);

                            }else {
                                ErrorParser.h(binding.v, e0(), response.getError()).k();
                            }

                            loadingDialog.o0();
                            WindowHelper.d(false, e0().getWindow());
                        },
                        error -> {
                            ErrorParser.d(binding.v, e0()).k();

                            loadingDialog.o0();
                            WindowHelper.d(false, e0().getWindow());
                        }));
    }

    public final void submitCode () {

        String code = viewModel.code;
        if (ErrorParser.d(e0())) {

            // code must be non-null by now, since isEmpty is called on it directly.
            if (!code.isEmpty()) {

                // Shown before the request; each completion path in verifyCode dismisses it.
                loadingDialog.r0(p(),"");
                verificationCode = code;

                // A non-null device value is sent as is. Otherwise the empty string is sent when
                // there is no device state, and null when only its value is missing.
                if (deviceState != null) {
                    if (deviceState.a != null) {
                        verifyCode(deviceState.a);
                        return;
                    }
                }
                verifyCode(deviceState != null ? deviceState.a : "");
            }else {
                // An empty code shows a toast and sends no request.
                Toast.makeText(e0(), "\u0644\u0637\u0641\u0627 \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without connectivity nothing is sent; a message is shown on the view instead.
            ErrorParser.h(binding.v, e0(), "\u0644\u0637\u0641\u0627\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f ").k();
        }
    }
    //endregion

    //region SMS

    public final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                // Statuses other than SUCCESS, such as TIMEOUT, fall through with no action.
                switch (smsRetrieverStatus.s) {
                    case CommonStatusCodes.SUCCESS:
                        Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                        try {
                            // Opens the consent screen; its result is handled by
                            // smsConsentLauncher.
                            smsConsentLauncher.a(consentIntent);
                        } catch (ActivityNotFoundException e) {
                            // No activity can show the consent screen; the code is typed by hand instead
                        }
                        break;
                }
            }
        }
    };

    //endregion

    //region ---------------------------------- [ Observers ]

    public final StateLiveData codeWatcher = new StateLiveData() {
        @Override
        public final void afterTextChanged(Editable s) {
            // Submits as soon as the field holds exactly four characters, the same length cut from
            // the consent SMS.
            if (s.length() == 4){
                submitCode();
            }
        }
    };

    //endregion
}
