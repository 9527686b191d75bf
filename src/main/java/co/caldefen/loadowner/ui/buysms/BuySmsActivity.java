/*
 * Runs the screen for buying an SMS plan. onCreate binds the layout, shows loading indicators and
 * starts two requests without either waiting on the other: the plan list and the subscription
 * status. Both run on the io scheduler and report on the main thread to callback objects that
 * receive this activity and a numeric tag (2 for plans, 3 for status). The callbacks can reach the
 * state held in these fields (planNames, selectedPlanId, currentValue, smsCount) and the binding.
 * Both subscriptions are kept in disposables, and a launched activity's result returns through
 * resultLauncher.
 */
package co.caldefen.loadowner.ui.buysms;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.response.ResSmsPlan;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import app.binding.BuySmsBinding;

import app.dialog2.ResultSmsPaymentDialog;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import app.callback2.DispatchingCallback;
import app.callback2.UiCallbackDispatcher;

import java.util.HashMap;

import app.callback3.MultiCallback;

import progress.ProgressDialog;

import app.callbacks.EmptyViewModel;

import app.callbacks2.CallbackHandler;

import util.ErrorParser;

final public class BuySmsActivity extends AppCompatActivity {
   public final static int DEFAULT_VALUE=0;
    public ServiceApi serviceApi;
    /**
     * Registered in the constructor, which satisfies the rule that registration happens before the
     * activity is created; MultiCallback receives results with tag 1.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Maps integer keys to plan names; it starts empty.
     */
    public HashMap<Integer, String> planNames;
    public BuySmsBinding binding;
    public String currentValue;
    /**
     * Starts at DEFAULT_VALUE, 0, before any plan is chosen.
     */
    public Integer selectedPlanId;
    /**
     * Holds the plan and subscription-status request subscriptions together.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    /** The SMS count of the subscription status, added to the purchased count after a payment. */
    public Integer smsCount;
    public ProgressDialog progressHelper;
    public ResultSmsPaymentDialog helper;

    public BuySmsActivity() {
        super();
        // Built in the constructor so it exists before onCreate issues its requests.
        this.serviceApi=LoadOwnerApplication.getApiClient().create(ServiceApi.class);
        this.planNames=(new HashMap());
        this.currentValue="";
        this.selectedPlanId=DEFAULT_VALUE;
        this.disposables=(new io.reactivex.disposables.CompositeDisposable());
        this.progressHelper=(new ProgressDialog());
        this.helper=(new ResultSmsPaymentDialog());
        this.resultLauncher= registerForActivityResult(new StartActivityForResult(), new MultiCallback(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setupWindow(this.getWindow().getDecorView(), this);
        // binding is assigned here, so every getBinding call below succeeds.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_buy_sms);
        this.binding = (BuySmsBinding) viewDataBinding;
        this.getBinding().setActivity(this);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        EmptyViewModel viewModel = viewModelProvider.get(EmptyViewModel.class);
        // The spinner shows and the plan choices and send button stay hidden while the plan
        // request is pending.
        this.getBinding().loading.setVisibility(View.VISIBLE);
        this.getBinding().radioGroup.setVisibility(View.GONE);
        this.getBinding().sendButton.setVisibility(View.GONE);
        io.reactivex.disposables.CompositeDisposable disposableGroup = this.disposables;
        Single<ResSmsPlan> ownerSmsPlans = this.serviceApi.getOwnerSmsPlans();
        Scheduler secondary = io.reactivex.schedulers.Schedulers.io();
        // Plan results go to DispatchingCallback with tag 2; errors go to the shared LOG_ERROR
        // handler.
        disposableGroup.add(ownerSmsPlans.subscribeOn(secondary).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DispatchingCallback(this, 2), app.callbacks.MultiCallback.LOG_ERROR));
        this.getBinding().loadingRemainingSms.setVisibility(View.VISIBLE);
        this.getBinding().tvRemainingSms.setVisibility(View.GONE);
        // Reuses the io scheduler; the status result goes to CallbackHandler and its error to
        // UiCallbackDispatcher, both tagged 3.
        this.disposables.add(this.serviceApi.getOwnerSubscriptionStatus().subscribeOn(secondary).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CallbackHandler(this, 3), new UiCallbackDispatcher(this, 3)));
    }

    public static void start(Context context) {
        Intent intent = new Intent((Context) context, BuySmsActivity.class);
        // 536870912 = FLAG_ACTIVITY_SINGLE_TOP
        intent.setFlags(536870912);
        context.startActivity(intent);
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns binding; the
     * throw null line is unreachable.
     */
    public  BuySmsBinding getBinding() {
        BuySmsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return currentBinding;
    }
}
