package co.caldefen.loadowner.ui.buysms;

import ae.j_2;
import ae.k_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultRegistry;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.response.ResSmsPlan;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import app.binding.BuySmsBinding;

import app.dialog2.ResultSmsPaymentDialog;

import e.e_2;

import g.g_2;

import h9.b_2;

import app.callback2.DispatchingCallback;
import app.callback2.UiCallbackDispatcher;

import java.util.HashMap;

import launchers.MultiCallback;

import progress.ProgressDialog;

import app.callbacks.EmptyViewModel;
import smsplan.ErrorConsumers;

import app.callbacks2.CallbackHandler;

import utils.ErrorParser;

/**
 * Screen for buying SMS plans. It requests the owner's plans and subscription status as soon as it
 * is created.
 */
final public class BuySmsActivity extends g_2 {
   public final static int DEFAULT_VALUE=0;
    public ServiceApi serviceApi;
    public ActivityResultRegistry.a resultLauncher;
    public HashMap<Integer, String> planNames;
    public BuySmsBinding binding;
    public String currentValue;
    public Integer selectedPlanId;
    public ce.a_2 disposables;
    public ProgressDialog progressHelper;
    public ResultSmsPaymentDialog helper;

    public BuySmsActivity() {
        super();
        this.serviceApi=(ServiceApi)LoadOwnerApplication.getClient().b(ServiceApi.class);
        this.planNames=(new HashMap());
        this.currentValue="";
        // selectedPlanId starts at DEFAULT_VALUE (0) and currentValue starts empty.
        this.selectedPlanId=DEFAULT_VALUE;
        this.disposables=(new ce.a_2());
        this.progressHelper=(new ProgressDialog());
        this.helper=(new ResultSmsPaymentDialog());
        // Activity result callbacks must be registered before the activity is created, so this
        // happens during construction.
        this.resultLauncher= (ActivityResultRegistry.a) F(new e_2(), new MultiCallback(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setupStatusBar(this.getWindow().getDecorView(), this);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_buy_sms);
        this.binding = (BuySmsBinding) viewDataBinding;
        this.getBinding().setActivity(this);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        EmptyViewModel viewModel = viewModelProvider.get(EmptyViewModel.class);
        // The plan list and send button stay hidden behind a spinner until the plans request's
        // callback runs.
        this.getBinding().loadingSpinner.setVisibility(View.VISIBLE);
        this.getBinding().radioGroup.setVisibility(View.GONE);
        this.getBinding().sendButton.setVisibility(View.GONE);
        // Both requests are collected in disposables so they can be released together. They run
        // independently and may finish in either order.
        ce.a_2 disposableGroup = this.disposables;
        k_2<ResSmsPlan> ownerSmsPlans = this.serviceApi.getOwnerSmsPlans();
        j_2 secondary = se.a_2.b;
        disposableGroup.a(ownerSmsPlans.g(secondary).c(be.a_2.a()).e(new DispatchingCallback(this, 2), ErrorConsumers.LOG_ERROR));
        // The subscription request has its own spinner, with priceLabel hidden until its result
        // arrives.
        this.getBinding().loadingSpinnerThree.setVisibility(View.VISIBLE);
        this.getBinding().priceLabel.setVisibility(View.GONE);
        this.disposables.a(this.serviceApi.getOwnerSubscriptionStatus().g(secondary).c(be.a_2.a()).e(new CallbackHandler(this, 3), new UiCallbackDispatcher(this, 3)));
    }

    public static void start(Context context) {
        Intent intent = new Intent((Context) context, BuySmsActivity.class);
        // 536870912 = FLAG_ACTIVITY_SINGLE_TOP
        intent.setFlags(536870912);
        context.startActivity(intent);
    }

    /**
     * Fails instead of returning null if called before onCreate has set binding.
     */
    public  BuySmsBinding getBinding() {
        BuySmsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            b_2.n("binding");
            throw null;
        }

        return currentBinding;
    }
}
