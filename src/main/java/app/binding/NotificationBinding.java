/*
 * Binds a single text view to a NotificationModel and shows its text field. setItem() registers
 * the model for change notices, sets a dirty bit and requests a rebind, and onFieldChange() sets
 * bits when the model reports a change. executeBindings() clears the bits and rewrites the text
 * whenever any bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import co.caldefen.loadowner.R;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.notification.NotificationModel;

/**
 * Dirty bits: 0x1 means the item was replaced or reported a whole change, 0x2 item field 46, and
 * 0x4 a full rebind from invalidateAll().
 */
public final class NotificationBinding extends SingleTextBinding {
    /**
     * Slots 2 to 4 are views found only by id; the constructor itself uses just slots 0 and 1.
     */
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.lnr_1, 3);
        sViewsWithIds.put(R.id.notify_title, 4);
    }
    
    public NotificationBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots, because index 4 is the highest used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    
    private NotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialTextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.singleText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = null;
        NotificationModel model = this.item;
        // 0x7 covers all three bits, so a replacement, a field 46 change or a full rebind each
        // rewrite the text. A null item writes null text.
        long textDirty = flags & 0x7L;
        if (textDirty != 0L && model != null)
            text = model.text; 
        if (textDirty != 0L)
            TextViewBindingAdapter.setText(this.singleText, text); 
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        } 
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits. This loses nothing, because 0x4 alone triggers the text
            // update.
            this.mDirtyFlags = 0x4L;
        } 
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item registered in setItem(), is observed.
        if (localFieldId != 0)
            return false; 
        NotificationModel notificationModel = (NotificationModel)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            } 
            return true;
        } 
        // Field 46 maps to 0x2. Other field ids return false and leave the flags as they are.
        if (fieldId == 46) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            } 
            return true;
        } 
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 102 is also the id this binding passes to notifyPropertyChanged() in setItem().
        if (variableId == 102) {
            setItem((NotificationModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(NotificationModel item) {
        // Local field id 0 matches the only id onFieldChange() accepts.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        } 
        notifyPropertyChanged(102);
        super.requestRebind();
    }
}
