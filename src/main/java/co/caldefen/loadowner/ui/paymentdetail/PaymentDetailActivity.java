/*
 * Shows the owner's subscription status on the payment detail screen. The constructor creates the
 * ServiceApi from the application's API client and the CompositeDisposable. onCreate binds the
 * layout and a PaymentDetailItem view model, shows the shimmer placeholder in place of the
 * content, and subscribes to getOwnerSubscriptionStatus. The work runs on the io scheduler, and
 * results reach ActionCallback (code 7) and errors CallbackDispatcher (code 10) on the main
 * thread. A RESULT_OK for request 1007 opens a fixed-text InfoDialog, and onDestroy clears the
 * subscription.
 */
package co.caldefen.loadowner.ui.paymentdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import app.binding.PaymentDetailBinding;
import app.dialog2.InfoDialog;
import app.callbacks2.CallbackDispatcher;
import util.ErrorParser;
import app.callback.ActionCallback;
import handler.ActionHandler;

import payment.PaymentDetailItem;

public final class PaymentDetailActivity extends AppCompatActivity {

    public PaymentDetailBinding binding;
    public ServiceApi serviceApi;
    public PaymentDetailItem viewModel;
    /**
     * Created in the constructor, so it exists before onCreate adds to it.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    public static final int DEFAULT_CODE = 0;
    /**
     * One dialog instance is reused for every successful result; its fields are overwritten before
     * each show.
     */
    public InfoDialog infoDialog = new InfoDialog();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setupWindow(getWindow().getDecorView(), this);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_detail);
        this.binding = (PaymentDetailBinding) binding;
        getBinding().setActivity(this);

        viewModel = new ViewModelProvider(this).get(PaymentDetailItem.class);
        getBinding().setPaymentDetailItem(viewModel);
        // Starts in the loading state, with the placeholder shown and the real content removed
        // from layout.
        getBinding().shimmerLayout.setVisibility(View.VISIBLE);
        getBinding().contentLayout.setVisibility(View.GONE);

        // Adding the subscription here means onDestroy's clear() disposes it, so no result is
        // delivered after the activity is gone.
        disposables.add(
                serviceApi.getOwnerSubscriptionStatus()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                new ActionCallback(this, 7),
                                new CallbackDispatcher(this, 10)
                        )
        );
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return for request code 1007 triggers the dialog; all other results
        // are ignored.
        if (requestCode == 1007) {
            if (resultCode == Activity.RESULT_OK) {
                infoDialog.onConfirmClickListener = new ActionHandler(this, 5);
                infoDialog.message = "شارژ بسته ی پیامکی با موفقیت انجام شد.";
                infoDialog.title = "شارژ موفق";

                // Showing a fragment that is already added throws IllegalStateException, so a
                // second qualifying result while the dialog is up is skipped.
                if (!infoDialog.isAdded()) {
                    infoDialog.show(getSupportFragmentManager(), "infoDialogFragment");
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // clear() disposes every pending subscription but keeps the container reusable.
        disposables.clear();
    }

    public final PaymentDetailBinding getBinding() {
        return binding;
    }

    public PaymentDetailActivity() {
        ServiceApi serviceApi = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
        this.serviceApi = (ServiceApi) serviceApi;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }
}
