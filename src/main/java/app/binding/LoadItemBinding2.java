/*
 * Binds one load list row. A ResultLoadItem is set through setItem, and executeBindings turns its
 * route, vehicle and request count into four formatted strings written to text views. setItem and
 * invalidateAll only set dirty bits and request a rebind; executeBindings later copies and clears
 * the flags under the lock and builds the text from a local snapshot of loadItem. Views that show
 * no data are mapped by id, while the text views come from the low slots.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResultLoadItem;

public final class LoadItemBinding2 extends LoadItemBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Ids start at slot 5, because slots 0 to 4 hold the root row and the four text views that
        // receive data.
        viewIdMap.put(R.id.lnrFirst, 5);
        viewIdMap.put(R.id.tv_published, 6);
        viewIdMap.put(R.id.tv_is_hamkar, 7);
        viewIdMap.put(R.id.img_arrow, 8);
        viewIdMap.put(R.id.tv_date_load, 9);
        viewIdMap.put(R.id.tv_price, 10);
        viewIdMap.put(R.id.tv_safi, 11);
    }

    public LoadItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 is the root row, 1 to 4 are the text views, and 5 to 11 are the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private LoadItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[8], (LinearLayout) bindings[0], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4]);
        LinearLayout firstRow = (LinearLayout) bindings[5];
        // Clears the tags on the root and on the four text views that executeBindings writes to.
        this.container.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        this.driverView.setTag(null);
        this.noteView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags inside the lock. A change made during this pass then sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the item once, so all four strings come from the same object even if setItem runs
        // meanwhile.
        ResultLoadItem loadItem = this.loadItem;
        String dateText = null;
        String loaderDriverText;
        String shipmentNumberText;
        String statusText;

        // Bit 0x1 comes from setItem and bit 0x4 from invalidateAll; either one means all four
        // texts are rebuilt.
        boolean loadItemJavaLangObjectNull = (dirtyFlags & 0x5L) != 0;
        if (loadItemJavaLangObjectNull) {
            String barbar;
            String vehicle;
            String loadingOstan;
            String loadingCity;
            Integer requests;
            String destinationCity;
            String destinationOstan;
            if (loadItem != null) {
                barbar = loadItem.getBarbar();
                vehicle = loadItem.getVehicle();
                loadingOstan = loadItem.getLoadingOstan();
                loadingCity = loadItem.getLoadingCity();
                requests = loadItem.getRequests();
                destinationCity = loadItem.getDestinationCity();
                destinationOstan = loadItem.getDestinationOstan();
            } else {
                barbar = null;
                vehicle = null;
                destinationOstan = null;
                loadingOstan = null;
                loadingCity = null;
                requests = null;
                destinationCity = null;
            }
            // %S prints each value in upper case and prints null as NULL. For example, vehicle
            // "truck" and barbar "box" give "TRUCK - BOX", and a null item gives "NULL - NULL".
            shipmentNumberText = String.format("%S - %S", vehicle, barbar);
            loaderDriverText = String.format("%S - %S", loadingOstan, loadingCity);
            // Pads the count with spaces before a fixed word. For example, 3 requests give " 3  "
            // followed by that word and a trailing space.
            dateText = String.format(" %S  %S ", requests, "درخواست");
            statusText = String.format("%S - %S", destinationOstan, destinationCity);
        } else {
            statusText = null;
            shipmentNumberText = null;
            loaderDriverText = null;
        }
        if (loadItemJavaLangObjectNull) {
            // Written only when bit 0x1 or 0x4 was set; otherwise the views keep their current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dateView, dateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, statusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverView, loaderDriverText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, shipmentNumberText);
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
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setItem(Object object) {
        this.loadItem = (ResultLoadItem) object;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 39 is the item's variable id, the same one setVariable routes to setItem.
        notifyPropertyChanged(39);
        requestRebind();
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 39) {
            return setItem(variable);
        }
        return false;
    }

}
