/*
 * Binds a payment detail screen's views to a PaymentDetailItem and a PaymentDetailActivity using
 * dirty bits. Setters and field-change callbacks set bits in bindingDirtyFlags. executeBindings()
 * takes and clears those bits, reads only the item properties whose bits are set, and writes them
 * into seven text views. Bit 0x1 marks a new or wholly changed item, 0x2 the activity, 0x4–0x100
 * single item properties, and 0x200 a full rebind that also attaches the two click listeners.
 * Clicks come back through onClick by listener index and act on the current activity.
 */
package app.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import payment.PaymentDetailItem;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.buysms.BuySmsActivity;
import co.caldefen.loadowner.ui.paymentdetail.PaymentDetailActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityPaymentDetailBinding extends PaymentDetailBinding implements ClickListener.ClickHandler {
    /**
     * Maps the ids of views that are found by id rather than by binding tag to slots 11–20 of the
     * array that mapBindings builds.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView binding0;
    public final TextView binding1;
    public final TextView binding2;
    public final TextView binding3;
    public final ClickListener binding4;
    /**
     * invalidateAll() in the constructor overwrites this with 512.
     */
    public long bindingDirtyFlags = -1L;
    public final CardView binding5;

    public final ClickListener binding6;

    static {
        sViewsWithIds.put(R.id.toolbar_id, 11);
        sViewsWithIds.put(R.id.lnr_main, 12);
        sViewsWithIds.put(R.id.img_icon, 13);
        sViewsWithIds.put(R.id.tv_distance, 14);
        sViewsWithIds.put(R.id.tv_total_fuel, 15);
        sViewsWithIds.put(R.id.tv_fuel_price, 16);
        sViewsWithIds.put(R.id.tv_fuel_total_price, 17);
        sViewsWithIds.put(R.id.lnr_tracking, 18);
        sViewsWithIds.put(R.id.img_3, 19);
        sViewsWithIds.put(R.id.txt_tracking, 20);
    }

    public ActivityPaymentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 21 views from root into one array: tagged views in slots 0–10 and the id-mapped
        // views in slots 11–20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ActivityPaymentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1],
                (LinearLayout) bindings[12], (ShimmerFrameLayout) bindings[10],
                (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);

        ((AppCompatImageView) bindings[1]).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);

        // Clearing each view's tag removes the marker that mapBindings used to find it.
        this.binding3 = (TextView) bindings[5];
        this.binding3.setTag(null);
        this.binding2 = (TextView) bindings[6];
        this.binding2.setTag(null);
        this.binding1 = (TextView) bindings[7];
        this.binding1.setTag(null);
        this.binding0 = (TextView) bindings[8];
        this.binding0.setTag(null);
        this.binding5 = (CardView) bindings[9];
        this.binding5.setTag(null);
        ((ShimmerFrameLayout) bindings[10]).setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);

        // Index 2 is attached to the card and index 1 to the back image in executeBindings(), and
        // onClick switches on these indices.
        this.binding4 = new ClickListener(this, 2);
        this.binding6 = new ClickListener(this, 1);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // ===== Click listeners =====
    @Override
    public void onClick(int index, View view) {
        // Both cases read activity at click time, so a click before setActivity() or after
        // setActivity(null) does nothing.
        switch (index) {
            case 1:
                if (this.activity != null) {
                    this.activity.finish();
                }
                break;
            case 2:
                if (this.activity != null) {
                    // Starts BuySmsActivity for a result, so the activity's onActivityResult gets
                    // request code 1007 when it returns.
                    this.activity.startActivityForResult(new Intent(this.activity, BuySmsActivity.class), 1007);
                }

                break;
        }
    }

    // ===== Executes all bindings =====
    @Override
    public final void executeBindings() {
        long flags = 0;
        // Taking and clearing the flags under the lock means a change made while bindings run sets
        // fresh bits, and the next pass handles it.
        synchronized (this) {
            flags = this.bindingDirtyFlags;
            this.bindingDirtyFlags = 0;
        }

        PaymentDetailItem item = this.paymentDetailItem;

        String fuelPage = null;
        String loadingDateHint = null;
        String fuelPrice = null;
        String createdDate = null;
        String trackingId = null;
        String fuelTotal = null;
        String extraCharge = null;

        // Only fetch values when needed
        if ((flags & 0x3fdL) != 0) {
            // Each mask is 0x200 | 0x1 | one property bit. For example, field 52 sets 0x20, which
            // only 0x221 matches, so only newLoadCount is read and it goes to binding3. A new item
            // (0x1) matches all seven masks. Each local holds the property it is read from,
            // whatever its name.
            if ((flags & 0x221L) != 0 && item != null)
                fuelPage = (String) item.newLoadCount.getValue(item, PaymentDetailItem.delegatedProperties[4]);

            if ((flags & 0x241L) != 0 && item != null)
                loadingDateHint = (String) item.hamkarLoadCount.getValue(item, PaymentDetailItem.delegatedProperties[6]);

            if ((flags & 0x209L) != 0 && item != null)
                fuelPrice = (String) item.remainingDays.getValue(item, PaymentDetailItem.delegatedProperties[1]);

            if ((flags & 0x211L) != 0 && item != null)
                createdDate = (String) item.price.getValue(item, PaymentDetailItem.delegatedProperties[2]);

            if ((flags & 0x281L) != 0 && item != null)
                trackingId = (String) item.smsCount.getValue(item, PaymentDetailItem.delegatedProperties[5]);

            if ((flags & 0x301L) != 0 && item != null)
                fuelTotal = (String) item.draftCount.getValue(item, PaymentDetailItem.delegatedProperties[3]);

            if ((flags & 0x205L) != 0 && item != null)
                extraCharge = (String) item.planName.getValue(item, PaymentDetailItem.delegatedProperties[0]);
        }

        // ---- Applying listeners ----
        if ((flags & 0x200L) != 0) {
            this.backImage.setOnClickListener(this.binding6);
            this.binding5.setOnClickListener(this.binding4);
        }

        // ---- Applying data to UI ----
        if ((flags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.binding3, fuelPage);
        }
        if ((flags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.binding2, loadingDateHint);
        }
        if ((flags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.binding1, trackingId);
        }
        if ((flags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.binding0, fuelTotal);
        }
        if ((flags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, createdDate);
        }
        if ((flags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, fuelPrice);
        }
        if ((flags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, extraCharge);
        }
    }

    /**
     * Reports pending work for any set bit, including 0x2, which executeBindings() clears without
     * using.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return bindingDirtyFlags != 0;
        }
    }

    /**
     * Setting exactly 512 (0x200) makes the next executeBindings() match every mask, so all texts
     * and both listeners are applied.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.bindingDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    /**
     * Only local field 0, the item registered in setPaymentDetailItem(), is observed. Field id 0
     * marks every property through 0x1, and each listed id marks one property; for example, 49
     * sets 0x4, so statusText gets planName. Unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        if (localFieldId != 0) return false;

        PaymentDetailItem detail = (PaymentDetailItem) object;

        if (fieldId == 0) { // 0 means full update
            synchronized (this) {
                bindingDirtyFlags |= 0x1;
            }
            return true;
        }

        // Partial flags based on property changes
        if (fieldId == 49) { synchronized (this) { bindingDirtyFlags |= 0x4; } return true; }
        if (fieldId == 65) { synchronized (this) { bindingDirtyFlags |= 0x8; } return true; }
        if (fieldId == 62) { synchronized (this) { bindingDirtyFlags |= 0x10; } return true; }
        if (fieldId == 52) { synchronized (this) { bindingDirtyFlags |= 0x20; } return true; }
        if (fieldId == 33) { synchronized (this) { bindingDirtyFlags |= 0x40; } return true; }
        if (fieldId == 73) { synchronized (this) { bindingDirtyFlags |= 0x80; } return true; }
        if (fieldId == 23) { synchronized (this) { bindingDirtyFlags |= 0x100; } return true; }

        return false;
    }


    // ===== Set new activity (update click handlers) =====
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) setActivity((PaymentDetailActivity) variable);
        else if (variableId == 101) setPaymentDetailItem((PaymentDetailItem) variable);
        else return false;
        return true;
    }

    /**
     * executeBindings() never tests bit 0x2. The click handling reads activity directly, so a new
     * activity takes effect without a rebind.
     */
    @Override
    public final void setActivity(PaymentDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.bindingDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    // ===== Set data source =====
    @Override
    public final void setPaymentDetailItem(PaymentDetailItem item) {
        // Registering under local id 0 sends the item's change callbacks to onFieldChange() with
        // localFieldId 0.
        this.updateRegistration(0, item);
        this.paymentDetailItem = item;

        synchronized (this) {
            // Bit 0x1 alone refreshes all seven texts but does not attach the listeners.
            this.bindingDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(101);
        this.requestRebind();
    }
}
