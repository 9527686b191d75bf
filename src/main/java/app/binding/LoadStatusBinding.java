/*
 * Binds a radio group in a status layout to a DeleteLoadDialog and turns a checked radio button
 * into a deleteLoad call on LoadDetailActivity. setFilter marks bit 1 and invalidateAll bit 2.
 * executeBindings then puts a single reused StatusChangeListener on the radio group and points it
 * at the current dialog. A pick flows from the radio group through the listener to the dialog's
 * listener, which must be the detail activity.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog2.DeleteLoadDialog;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;

import com.google.android.material.button.MaterialButton;

public final class LoadStatusBinding extends FilterBinding {

    /**
     * Slots 2 to 6 of the seven-slot bindings array hold these views; slot 6, the close button, is
     * also passed to the parent.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.view, 2);
        sViewIds.put(R.id.radio_success, 3);
        sViewIds.put(R.id.radio_unsuccess, 4);
        sViewIds.put(R.id.radio_cancel, 5);
        sViewIds.put(R.id.btn_close, 6);
    }

    public StatusChangeListener mStatusListener;
    /**
     * Starts with all bits set until invalidateAll in the constructor replaces the flags with 2.
     */
    public long mDirtyFlags = -1L;

    public LoadStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, sViewIds));
    }

    private LoadStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[6], (RadioGroup) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.filterGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // With a null filter, loadDialog stays null, so the radio group's listener is removed.
        DeleteLoadDialog viewModel = this.filter;

        StatusChangeListener loadDialog = null;
        boolean v_dialog = (dirtyFlags & 3) != 0 && viewModel != null;
        if (v_dialog) {
            loadDialog = this.mStatusListener;
            // The listener is created on first use and kept; later passes only change the dialog
            // it points to.
            if (loadDialog == null) {
                loadDialog = new StatusChangeListener();
                this.mStatusListener = loadDialog;
            }
            loadDialog.viewModel = viewModel;
        }

        if ((dirtyFlags & 3) != 0) {
            this.filterGroup.setOnCheckedChangeListener(loadDialog);
        }
    }

    @Override
    public final void setFilter(@Nullable DeleteLoadDialog filter) {
        this.filter = filter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Nothing is registered for observation, so no field change triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 20 is the filter variable; other ids are not handled.
        if (variableId == 20) {
            setFilter((DeleteLoadDialog) variable);
            return true;
        }
        return false;
    }

    /**
     * Needs viewModel to be set before the radio group fires. The dialog's listener must be
     * non-null and a LoadDetailActivity, otherwise requireNonNull or the cast throws.
     */
    public static final class StatusChangeListener implements RadioGroup.OnCheckedChangeListener {

        public DeleteLoadDialog viewModel;

        // Passes the chosen load status to the detail activity.
        @Override
        public final void onCheckedChanged(RadioGroup group, int checkedId) {

            DeleteLoadDialog deleteLoad = this.viewModel;
            //get listener from Detail object.
            DeleteLoadDialog.DeleteLoadListener listener = deleteLoad.listener;
            java.util.Objects.requireNonNull(listener);
            LoadDetailActivity activity = (LoadDetailActivity) listener;
            String loadStatus;
            // Maps the three radio ids to status strings; any other checked id returns without
            // calling deleteLoad.
            if (checkedId == R.id.radio_cancel) {
                loadStatus = "cancel";
            } else if (checkedId == R.id.radio_success) {
                loadStatus = "successful";
            } else {
                if (checkedId != R.id.radio_unsuccess) {
                    return;
                }
                loadStatus = "unsuccessful";
            }

            activity.deleteLoad(loadStatus);
        }
    }
}
