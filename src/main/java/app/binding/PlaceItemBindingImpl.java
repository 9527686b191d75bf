/*
 * Binds one city row to an Address and a CityAdapter.OnCityClickListener. Setting either value
 * stores it and marks a dirty bit. executeBindings only attaches the row's click listener on a
 * full rebind. When the row is tapped, onClick reads the current address and listener and hands
 * the address to the listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.citypicker.CityAdapter;

import callback.ClickListener;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.database.Address;

public final class PlaceItemBindingImpl extends DetailItemBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 hold the state and places text views; slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_state, 1);
        sViewsWithIds.put(R.id.tv_places, 2);
    }

    // views
    public final LinearLayout container;
    public final ClickListener clickListener;

    public long dirtyFlags = -1;

    public PlaceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PlaceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        // The root row itself, so a tap anywhere on it goes through clickListener.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setEntity(Address cityObject) {
        this.entity = cityObject;
        synchronized (this) {
            // No mask in executeBindings tests bits 0x1 or 0x4; no entity text is bound here, and
            // both values are read only at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void setModel(CityAdapter.OnCityClickListener cityClickHandler) {
        this.model = cityClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x8 comes only from invalidateAll, so the listener is attached once per full rebind.
        if ((dirtyFlags & 8) != 0) {

            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so field changes are ignored.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The address is passed even when it is null; only a missing listener stops the call.
        final Address entity = this.entity;
        final CityAdapter.OnCityClickListener model = this.model;
        final boolean modelNonNull = (model != null);
        if (modelNonNull) {
            model.onCityClick(entity);
        }
    }

    // nothing to clear in this layout
    @Override
    public final void clearBindings() {

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
