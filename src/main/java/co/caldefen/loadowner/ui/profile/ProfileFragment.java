/*
 * Shows the signed-in user's profile screen through data binding, backed by a fragment-scoped
 * ProfileViewModel. The lifecycle sets the order: onCreate creates the view model, onCreateView
 * copies Session data into it and starts the wallet and slider requests, onViewCreated attaches it
 * to the binding, and onResume reloads the premium subscription and user. Each network call runs
 * on an io thread and delivers its result on the main thread to a callback object built with this
 * fragment and a number. Every subscription goes into one CompositeDisposable, which onDestroy
 * clears. updateVerificationText turns the verification status into a label and colour.
 */
package co.caldefen.loadowner.ui.profile;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.callback.ActionCallback;

import app.callback3.MultiCallback;

import io.reactivex.disposables.CompositeDisposable;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.data.network.service.UserApi;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.binding.ProfileFragmentBinding;

import app.dialog2.AuthenticationDialog;

import androidx.databinding.DataBindingUtil;

import app.citypicker.CallbackDispatcher;

import java.util.ArrayList;

import app.callbacks2.ContactCallbacks;
import io.reactivex.schedulers.Schedulers;

import refresh.Refresher;

import session.Session;

import app.viewmodels.SliderLoadCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import util.ErrorParser;
import app.callback2.DispatchingCallback;

public class ProfileFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0x0;
    public ProfileViewModel viewModel;
    public UserApi userApi;
    public FirebaseAnalytics firebaseAnalytics;
    public ProfileFragmentBinding binding;
    public ServiceApi serviceApi;
    public AuthenticationDialog authenticationDialog;
    public Refresher.Task refresher;
    /**
     * Shared by onCreateView and onResume, so the wallet, slider, premium subscription and user
     * subscriptions are all released by one clear call.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public ArrayList items = new ArrayList<>();

    /**
     * Builds the profile screen and starts the wallet and slider requests. viewModel must already
     * be set by onCreate, because getData and updateVerificationText below dereference it.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflate, final ViewGroup container, final Bundle savedInstanceState) {
        //Inflate the XML layout file using View Data Binding
        binding = DataBindingUtil.inflate(inflate, R.layout.fragment_profile, container, false);

        //init authentication dialog
        authenticationDialog = new AuthenticationDialog();

        // userApi is only used from onResume, which the lifecycle runs after onCreateView, so it
        // is already set by then.
        userApi = LoadOwnerApplication.getApiClient().create(UserApi.class);
        serviceApi = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
        refresher = new Refresher.Task();
        // getData must run before updateVerificationText, because that method reads the
        // verification status that getData copies in from Session.
        viewModel.getData();
        refresher.start();
        updateVerificationText();


        // Wallet balance is requested only when Session.currentUser is set. Otherwise the bottom
        // layout is hidden and no wallet request is made.
        if (Session.currentUser != null) {
            binding.emptyAnimation.setVisibility(View.VISIBLE);
            binding.phoneText.setVisibility(View.GONE);

            // subscribeOn sends the network work to an io thread and observeOn delivers the result
            // or error on the main thread, so both callbacks may touch views.
            disposables.add(serviceApi.getWalletBalance()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MultiCallback(this, 9),
                            CallbackDispatcher.HANDLER_THREE
                    ));

            binding.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
        }

        //get Current version of app
        @SuppressLint({"StringFormatInvalid", "LocalSuppress"}) final String version = String.format("نسخه: %S", "9.0.6");
        binding.nameText.setText(version);


        //calculate image slider height on different devices
        final int deviceWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        final int dx = (int) (32 * scale);
        final int actualWidth = deviceWidth - dx;
        binding.imageSlider.getLayoutParams().height = actualWidth / 2;


        //load slider
        final ServiceApi api = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
        // The slider request goes into disposables like the wallet request, so the single
        // disposables.clear() call in onDestroy covers both.
        disposables.add(api.getSlider()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SliderLoadCallback(this, api), ContactCallbacks.errorLogger));


        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On each resume the loading animation is shown and the top and middle layouts are hidden
        // before the two requests below start.
        binding.loadingAnimation.setVisibility(View.VISIBLE);
        binding.topLayout.setVisibility(View.GONE);
        binding.middleLayout.setVisibility(View.GONE);

        // These two subscriptions stay in disposables until onDestroy, so every resume adds
        // another pair alongside the earlier ones.
        disposables.add(userApi.getPremiumSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionCallback(this, 8), new app.callbacks2.CallbackDispatcher(this, 11)));
        disposables.add(userApi.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DispatchingCallback(this, 10), app.callbacks.MultiCallback.PROFILE_ERROR));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //change status bar and set light mode
        ErrorParser.setupStatusBarColor(requireActivity().getWindow().getDecorView(), requireActivity(), R.color.colorPrimary);
        ErrorParser.setLightStatusBar(true, requireActivity().getWindow());
        // ViewModelProvider(this) scopes the view model to this fragment. It must be assigned
        // here, because onCreateView dereferences it.
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

    }

    @Override
    public final void onPause() {
        super.onPause();
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // getData already ran in onCreateView without notifying, so attaching the view model here
        // lets the binding read the copied values when it first evaluates.
        binding.setViewModel(viewModel);
        binding.setPhone("https://files.example/parse/files/YOUR_PARSE_APP_ID/");
        binding.setFragment(this);
    }


    /**
     * Maps the status to label and colour. Null or empty gives the not-done text in red_100,
     * "rejected" gives red_100, and "waiting" gives text_low. Any other value, "accepted"
     * included, gives green. The comparison is exact and untrimmed, so " waiting" falls into the
     * green branch here.
     */
    public final void updateVerificationText() {

        if (viewModel.getVerificationStatus() == null) {
            viewModel.setDoneAuthenticationText("انجام نشده");
            viewModel.setTextColorAuthentication(getResources().getColor(R.color.red_100));
        } else {


            if (viewModel.getVerificationStatus() != null && viewModel.getVerificationStatus().equals("rejected")) {
                viewModel.setTextColorAuthentication(getResources().getColor(R.color.red_100));
                viewModel.setDoneAuthenticationText("احراز هویت شما رد شد");
            }
            else if (viewModel.getVerificationStatus() != null && viewModel.getVerificationStatus().equals("waiting")) {
                viewModel.setTextColorAuthentication(getResources().getColor(R.color.text_low));
                viewModel.setDoneAuthenticationText("در انتظار تایید کارشناس");

            } else if (viewModel.getVerificationStatus() != null && viewModel.getVerificationStatus().isEmpty()){

                viewModel.setTextColorAuthentication(getResources().getColor(R.color.red_100));
                viewModel.setDoneAuthenticationText("انجام نشده");
            } else {
                viewModel.setTextColorAuthentication(getResources().getColor(R.color.green));
                viewModel.setDoneAuthenticationText("انجام شده");
            }


        }

    }
}
