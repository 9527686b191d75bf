/*
 * Runs the verification-code step of login. onCreateView copies the phone number from the
 * arguments into the shared LoginViewModel, starts the resend countdown, builds UserApi and starts
 * both SMS user consent and the SMS retriever. While the fragment is resumed, smsReceiver gets the
 * retrieved-SMS broadcast and opens the consent screen through smsConsentLauncher, whose result
 * writes the code into pinEntry. codeWatcher calls submitCode when its text reaches four
 * characters. submitCode checks the network and the code before verifyCode sends them and hands a
 * successful response to RequestCallbackDispatcher.
 */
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
import androidx.databinding.DataBindingUtil;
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

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

import app.binding.VerifyCodeBinding;

import progress.ProgressDialog;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import app.callback2.RequestCallbackDispatcher;
import app.callback2.UiCallbackDispatcher;

import util.ErrorParser;
import util.StateLiveData;

import app.login.callbacks.ResendCountdownTimer;


public class VerifyCodeFragment extends Fragment {

    /**
     * Registered as a field initializer, so it exists before the fragment is created, which
     * registerForActivityResult requires. Any result other than RESULT_OK, such as a declined
     * consent, leaves pinEntry untouched.
     */
    public ActivityResultLauncher<Intent> smsConsentLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                    // The length guard keeps substring(21, 25) in bounds: it takes indices 21 to
                    // 24, four characters, and a message of 24 characters or fewer is ignored.
                    if (message != null && message.length() >= 25) {
                        // The four-digit code sits at a fixed position in the SMS text
                        VerifyCodeFragment.this.binding.pinEntry.setText(message.substring(21, 25));
                    }
                }
            });

    //region ---------------------------------- [ Views ]
    public OSDeviceState deviceState;
    public LoginViewModel viewModel;
    public VerifyCodeBinding binding;
    public NavController navController;
    /**
     * Shown by submitCode before the request and dismissed in both the success and error callbacks
     * of verifyCode.
     */
    public ProgressDialog loadingDialog = new ProgressDialog();
    //endregion

    //region ---------------------------------- [ Variables ]
    @NonNull
    public String phoneNumber;
    /**
     * Set by submitCode just before verifyCode, which reads this field rather than taking the code
     * as a parameter.
     */
    @NonNull
    public String verificationCode;

    /**
     * Holds the verifyCode subscription; clearing it in onDestroy disposes a request still in
     * flight, so its callbacks, which use binding and requireActivity, do not run afterwards.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    public UserApi userApi;
    /**
     * Kept so onDestroyView can remove the keyboard listener registered in onCreateView.
     */
    private Unregistrar keyboardUnregistrar;
    //endregion

    //region ---------------------------------- [ Flags ]

    public static final int DEFAULT_CODE = 0;
    public static final int TAG = 0;
    //endregion

    //region ---------------------------------- [ Android Lifecycle ]

    //region Create


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify, container, false);

        // Captured once per view; submitCode sends its user id as the last argument of
        // validateVerifyCode.
        OSDeviceState state = OneSignal.getDeviceState();
        deviceState = state;

        viewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
        // A fresh container on each call, so a view created again after onDestroy does not reuse the
        // disposed one.
        disposables = new io.reactivex.disposables.CompositeDisposable();

        binding.setViewModel(viewModel);
        binding.setFragment(this);

        Bundle arg = getArguments();
        if (arg != null) {
            phoneNumber = arg.getString("phone_number");
            viewModel.phoneNumber = phoneNumber;
            // The field write alone does not refresh bound views, so the change is announced
            // explicitly.
            viewModel.notifyPropertyChanged(58);
        }

        binding.setEnabled(false);
        new ResendCountdownTimer(this).start();

        // verifyCode depends on this client, so submitCode works only after onCreateView has run.
        userApi = LoadOwnerApplication.getApiClient().create(UserApi.class);

        // Asks the user for consent to read the incoming verification SMS
        FragmentActivity consentActivity = requireActivity();
        // A null sender accepts the consent SMS from any number; when one arrives, Play services
        // broadcasts SMS_RETRIEVED_ACTION with a consent intent, which smsReceiver handles.
        SmsRetriever.getClient(consentActivity).startSmsUserConsent(null);

        // Starts listening for the verification SMS
        FragmentActivity retrieverActivity = requireActivity();
        SmsRetrieverClient retrieverClient = SmsRetriever.getClient(retrieverActivity);
        Task<Void> retrieverTask = retrieverClient.startSmsRetriever();
        retrieverTask.addOnSuccessListener(result -> {
        });
        retrieverTask.addOnFailureListener(exception -> {
        });

        // While the soft keyboard is up the bottom image hides (UiCallbackDispatcher).
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(requireActivity(), new UiCallbackDispatcher(this, 0));
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(smsReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // SEND_PERMISSION limits delivery to senders holding that permission, and because
        // registration lasts only while resumed, a broadcast that arrives in the background is not
        // handled here.
        requireActivity().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
    }

    //endregion

    //region Destroy

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (keyboardUnregistrar != null) {
            // Nulled after unregistering so a repeated call skips the block instead of
            // unregistering twice.
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the soft keyboard through the view's window token while the view still exists.
        imm.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
    }

    //endregion

    //endregion

    //region ---------------------------------- [ Private Methods ]

    public final void verifyCode (String code) {
        // Sends the phone number, the stored verificationCode and the given value, which
        // submitCode fills with the OneSignal user id or an empty string. The request runs on the
        // io scheduler and its callbacks on the main thread.
        disposables.add(userApi.validateVerifyCode(phoneNumber, verificationCode, code)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {

                            // A non-null result entry marks success; otherwise the error entry is
                            // shown. Either way the dialog is dismissed and the window flags are
                            // reset.
                            if (response.get("result") != null){

                                // Stores the token, then loads the user and the configs and routes on.
                                new RequestCallbackDispatcher(this, 11).accept(response);

                            }else {
                                ErrorParser.makeSnackbar(binding.getRoot(), requireContext(), response.get("error")).show();
                            }

                            loadingDialog.dismiss();
                            ErrorParser.applyWindowFlags(false, requireActivity().getWindow());
                        },
                        error -> {
                            // Any request failure ends here with the same fixed message and the
                            // same cleanup as the success path.
                            ErrorParser.makeSnackbar(binding.getRoot(), requireContext(), "لطفا اینترنت خود را متصل کنید").show();

                            loadingDialog.dismiss();
                            ErrorParser.applyWindowFlags(false, requireActivity().getWindow());
                        }));
    }

    public final void submitCode () {

        String code = viewModel.code;
        // The network is checked before the code, so when offline the snackbar appears whatever
        // was entered.
        if (ErrorParser.isNetworkAvailable(requireContext())) {

            if (!code.isEmpty()) {

                loadingDialog.show(getChildFragmentManager(),"");
                verificationCode = code;

                // Sends the OneSignal user id when the device state has one; with no device state
                // at all, an empty string is sent instead.
                if (deviceState != null) {
                    if (deviceState.getUserId() != null) {
                        verifyCode(deviceState.getUserId());
                        return;
                    }
                }
                verifyCode(deviceState != null ? deviceState.getUserId() : "");
            }else {
                Toast.makeText(requireContext(), "\u0644\u0637\u0641\u0627 \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
            }
        } else {
            ErrorParser.makeSnackbar(binding.getRoot(), requireContext(), "\u0644\u0637\u0641\u0627\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f ").show();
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
                // Only SUCCESS is handled; any other status, such as a timeout, is dropped and the
                // code must be typed.
                switch (smsRetrieverStatus.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                        try {
                            // The consent screen shows the SMS to the user; its result goes to
                            // smsConsentLauncher above.
                            smsConsentLauncher.launch(consentIntent);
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
            // Only a length of exactly four triggers submitCode, so each edit that lands on four
            // characters submits again, while other lengths never submit.
            if (s.length() == 4){
                submitCode();
            }
        }
    };

    //endregion
}
