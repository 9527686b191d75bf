/*
 * Binds the SMS purchase layout to BuySmsActivity. It maps the inflated views into fixed slots,
 * attaches the back and send click listeners, and installs a radio group listener that updates the
 * shown price and the chosen plan. State lives in mDirtyFlags, where bit 1 marks a new activity
 * and bit 2 a full invalidation. setActivity and invalidateAll set bits and request a rebind, and
 * executeBindings consumes them. Clicks arrive through ClickListener objects that call onClick
 * with source id 1 or 2, and the send path starts the payment request through the activity's
 * service and disposables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.callback.ActionCallback;
import app.callbacks2.CallbackDispatcher;
import callback.ClickListener;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.buysms.BuySmsActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Objects;

public final class BuySmsBindingImpl extends BuySmsBinding implements ClickListener.ClickHandler {

    /**
     * Maps layout ids to their index in the bindings array. The views at slots 1 to 3, whose tags
     * the constructor clears, are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Radio group listener that executeBindings creates on first need and then reuses, replacing
     * only its activity reference.
     */
    public BuySmsCheckedListener mCallback5;

    /**
     * Attached to the back button, and reports source id 1 to onClick.
     */
    public final ClickListener mCallback2;

    /**
     * Attached to the send button, and reports source id 2 to onClick.
     */
    public final ClickListener mCallback3;

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows the flags to bit 2.
     */
    public long mDirtyFlags = -1L;

    public BuySmsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count of the bindings array: the root at 0, three views at 1 to 3, and
        // the twelve ids of sViewsWithIds at 4 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private BuySmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indices must match sViewsWithIds and the views at 1 to 3. For example,
        // tv_payment_price is slot 14 and becomes tvPaymentPrice.
        super(bindingComponent, root, (MaterialButton) bindings[3], (AppCompatImageView) bindings[1],
                (LottieAnimationView) bindings[9], (LottieAnimationView) bindings[15],
                (LottieAnimationView) bindings[8], (RadioButton) bindings[13], (RadioButton) bindings[10],
                (RadioGroup) bindings[2], (RadioButton) bindings[12], (RadioButton) bindings[11],
                (TextView) bindings[14], (AppCompatTextView) bindings[7]);
        this.sendButton.setTag(null);
        this.backButton.setTag(null);
        LinearLayout rootLayout;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.radioGroup.setTag(null);
        // Registering the binding on the root under R.id.dataBinding lets it be retrieved from
        // that view later.
        root.setTag(R.id.dataBinding, this);
        this.mCallback2 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 2);
        // Sets bit 2 and requests a rebind, so the first executeBindings pass attaches both click
        // listeners.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_id, 4);
        sViewsWithIds.put(R.id.tv_payment_type, 5);
        sViewsWithIds.put(R.id.img_icon, 6);
        sViewsWithIds.put(R.id.tv_remaining_sms, 7);
        sViewsWithIds.put(R.id.loading_remaining_sms, 8);
        sViewsWithIds.put(R.id.loading, 9);
        sViewsWithIds.put(R.id.rdo_one, 10);
        sViewsWithIds.put(R.id.rdo_tow, 11);
        sViewsWithIds.put(R.id.rdo_three, 12);
        sViewsWithIds.put(R.id.rdo_four, 13);
        sViewsWithIds.put(R.id.tv_payment_price, 14);
        sViewsWithIds.put(R.id.loading_init_web, 15);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, from setActivity or invalidateAll, means executeBindings has not
            // run since that change.
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs handling.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings also rebinds the activity-dependent
            // radio listener through the mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setActivity running at the same time
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BuySmsActivity activity = this.mActivity;
        // Mask 3 joins bit 1 (activity changed) and bit 2 (full invalidation). For example, after
        // setActivity alone dirtyFlags is 1, so only the radio listener is rebound and the click
        // listeners are left as they are.
        long activityFlags = dirtyFlags & 3L;
        BuySmsCheckedListener checkedListener = null;
        // With a null activity no listener is built, and the radio group below receives null,
        // which removes any earlier listener.
        if ((activityFlags != 0) && (activity != null)) {
            if (this.mCallback5 == null) {
                checkedListener = new BuySmsCheckedListener();
                this.mCallback5 = checkedListener;
            } else {
                checkedListener = this.mCallback5;
            }
            // Updating the reused listener's activity keeps one listener instance on the group
            // across activity changes.
            checkedListener.value = activity;
        }
        if ((dirtyFlags & 2L) != 0) {
            // The click listeners need attaching only on a full invalidation, because onClick
            // reads mActivity at click time.
            this.sendButton.setOnClickListener(this.mCallback3);
            this.backButton.setOnClickListener(this.mCallback2);
        }
        if (activityFlags != 0) {
            this.radioGroup.setOnCheckedChangeListener(checkedListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the activity variable. Any other id returns false to report that it was not
        // handled.
        if (variableId != 1) return false;
        setActivity((BuySmsActivity) variable);
        return true;
    }

    @Override
    public final void setActivity(BuySmsActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // OR keeps a pending bit 2, so a full invalidation still waiting is not reduced to an
            // activity-only rebind.
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of variable id 1, and requestRebind then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // Source id 1 closes the screen, source id 2 starts the payment request.
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        boolean hasActivity = true;
        // Any source id other than 1 or 2 reaches this branch with hasActivity false and is
        // ignored, as is id 2 with no activity set.
        if (sourceId != 1) {
            if ((sourceId == 2) && (this.mActivity != null)) {
                hasActivity = true;
            } else {
                hasActivity = false;
            }
            if (hasActivity) {
                BuySmsActivity activity;
                activity = this.mActivity;
                // 8 and 0 are View.GONE and View.VISIBLE. The send button disappears and the
                // progress animation shows while the request runs, so a second request cannot be
                // started from that button.
                activity.getBinding().sendButton.setVisibility(8);
                activity.getBinding().loadingInitWeb.setVisibility(0);
                HashMap<String, Object> params = new HashMap<>();
                // The plan id comes from currentValue, which the radio listener sets from
                // planNames for the checked button.
                params.put("planId", activity.currentValue);
                io.reactivex.disposables.CompositeDisposable disposables = activity.disposables;
                // The request runs on the IO scheduler, and its result is delivered on the Android
                // main thread so the callbacks can update views.
                io.reactivex.Single request = activity.serviceApi.initOwnerSmsPayment(params).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                io.reactivex.Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                ActionCallback actionCallback = new ActionCallback(activity, 2);
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(activity, 3);
                // Following RxJava's subscribe(onSuccess, onError), ActionCallback receives the
                // response and CallbackDispatcher the error. Each is built with the activity and
                // its own id.
                io.reactivex.disposables.Disposable observer = request.observeOn(mainScheduler).subscribe(actionCallback, callbackDispatcher);
                // NullPointerException passes through unchanged, and any other failure while
                // subscribing is rethrown through ExceptionFactory.newNullPointer.
                // The observer is added to disposables only after the subscribe call returns.
                disposables.add(observer);
            }
        } else {
            // Source id 1, the back button, only finishes the activity, and does nothing when none
            // is set.
            if (this.mActivity == null) {
                hasActivity = false;
            }
            if (hasActivity) {
                this.mActivity.finish();
            }
        }
    }

    /**
     * Turns the checked plan into a displayed price and stores that plan's name as the one the
     * send path will request.
     */
    public static final class BuySmsCheckedListener implements RadioGroup.OnCheckedChangeListener {
        public BuySmsActivity value;

        @Override
        public final void onCheckedChanged(RadioGroup group, int checkedId) {
            BuySmsActivity activity = this.value;
            // Throws NullPointerException if a selection arrives before executeBindings has
            // assigned an activity.
            Objects.requireNonNull(activity);
            long n = 0;
            String price;
            TextView tv;
            String format = "";
            // The radio button tag holds the plan price; it is shown divided by 10 in toman.
            switch (checkedId) {
                case R.id.rdo_four:
                    // The tag must be a decimal integer string, or parsing throws. For example, a
                    // tag of 500000 gives n = 50000, and 12345 would give 1234 through integer
                    // division. The number is grouped by the default locale, such as 50,000, and
                    // fills the %S slot in both the button label and the price text.
                    n = Long.parseLong(activity.getBinding().rdoFour.getTag().toString());
                    n = n / 10;
                    price = NumberFormat.getIntegerInstance().format(n);
                    activity.getBinding().sendButton.setText(String.format("پرداخت آنلاین (%S تومان)", price));
                    tv = activity.getBinding().tvPaymentPrice;
                    format = String.format("مبلغ : %S تومان", price);
                    break;
                case R.id.rdo_one:
                    n = Long.parseLong(activity.getBinding().rdoOne.getTag().toString());
                    n = n / 10;
                    price = NumberFormat.getIntegerInstance().format(n);
                    activity.getBinding().sendButton.setText(String.format("پرداخت آنلاین (%S تومان)", price));
                    tv = activity.getBinding().tvPaymentPrice;
                    format = String.format("مبلغ : %S تومان", price);
                    break;
                case R.id.rdo_three:
                    n = Long.parseLong(activity.getBinding().rdoThree.getTag().toString());
                    n = n / 10;
                    price = NumberFormat.getIntegerInstance().format(n);
                    activity.getBinding().sendButton.setText(String.format("پرداخت آنلاین (%S تومان)", price));
                    tv = activity.getBinding().tvPaymentPrice;
                    format = String.format("مبلغ : %S تومان", price);
                    break;
                case R.id.rdo_tow:
                    n = Long.parseLong(activity.getBinding().rdoTow.getTag().toString());
                    n = n / 10;
                    price = NumberFormat.getIntegerInstance().format(n);
                    activity.getBinding().sendButton.setText(String.format("پرداخت آنلاین (%S تومان)", price));
                    tv = activity.getBinding().tvPaymentPrice;
                    format = String.format("مبلغ : %S تومان", price);
                    break;
                default:
                    // Any other id, including -1 when the selection is cleared, returns without
                    // touching the texts or currentValue.
                    return;
            }
            tv.setText(format);
            // planNames is looked up by the checked radio button's id, so its keys must be those
            // same ids.
            activity.currentValue = String.valueOf(activity.planNames.get(Integer.valueOf(checkedId)));
        }
    }
}
