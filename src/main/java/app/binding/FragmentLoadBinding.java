/*
 * Binds a list screen's layout to a LoadingPresenter (primaryItem) and a LoadingViewModel
 * (secondaryItem). Both swipe-to-refresh and the retry button call the presenter's reload. The
 * refreshing state comes from the view model's refreshing property and is pushed into the refresh
 * layout. The dirty-flag scheme matches the coworker binding: bit 8 from invalidateAll attaches
 * the listeners, bits 1 and 4 re-read the refresh state, and bit 2 from the presenter setter only
 * requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ClickListener;
import callback.RefreshListener;
import app.load.LoadingPresenter;
import app.load.LoadingViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class FragmentLoadBinding extends ListRefreshBinding
        implements RefreshListener.RefreshCallback, ClickListener.ClickHandler {

    /**
     * Slots 3 to 9 come from these ids, while slots 0 to 2 are still read from the array by the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.caldefen.loadowner.R.id.error_layout, 3);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.lnr_empty_view, 4);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.img_line, 5);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.txtFirst, 6);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.edt_phone_number, 7);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.loading, 8);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.rcv_load, 9);
    }

    public final ClickListener mRetryListener;
    public final RefreshListener mRefreshListener;
    public long mDirtyFlags = -1L;

    public FragmentLoadBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the array length, one more than the highest slot, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null,
                sViewsWithIds));
    }

    private FragmentLoadBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Slot 0 becomes footerLayout, slot 1 refreshButton and slot 2 refreshLayout, and these
        // three have their tags cleared next.
        super(bindingComponent, root, (MaterialButton) bindings[1],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[4], (LottieAnimationView) bindings[8],
                (LinearLayout) bindings[0], (RecyclerView) bindings[9],
                (SwipeRefreshLayout) bindings[2]);
        this.refreshButton.setTag(null);
        this.footerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(co.caldefen.loadowner.R.id.dataBinding, this);
        // The ids 2 and 1 tell the two callbacks apart, though onClick never reads its source id.
        this.mRefreshListener = new RefreshListener(this, 2);
        this.mRetryListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LoadingViewModel viewModel = this.secondaryItem;
        // Same mask as the coworker binding: 8, 4 and 1, but not the presenter bit 2.
        final long dirtyFlagsAndotherLongFromDirtyFlags = dirtyFlags & 13L;
        boolean boolObservableField1 = false;
        if (dirtyFlagsAndotherLongFromDirtyFlags != 0) {
            if (viewModel != null) {
                // read LoadingViewModel.refreshing
                boolObservableField1 = (Boolean) viewModel.refreshing.getValue(viewModel, LoadingViewModel.properties[0]);
            }
        }
        if ((dirtyFlags & 8L) != 0) {
            this.refreshButton.setOnClickListener(this.mRetryListener);
            this.refreshLayout.setOnRefreshListener(this.mRefreshListener);
        }
        if (dirtyFlagsAndotherLongFromDirtyFlags != 0) {
            this.refreshLayout.setRefreshing(boolObservableField1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object,
                                       final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSecondaryItem((LoadingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSecondaryItem(final LoadingViewModel viewModel, final int fieldId) {
        // Field id 0 means the whole view model changed, and 77 sets bit 4. Other ids return false
        // and leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setPrimaryItem(final LoadingPresenter _view) {
        // The presenter is not registered for changes. Its bit 2 is outside both masks in
        // executeBindings, so setting it only changes what the callbacks call.
        this.primaryItem = _view;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(29);
        this.requestRebind();
    }

    @Override
    public final void setSecondaryItem(final LoadingViewModel viewModel) {
        // Registering the view model as local field 0 routes its property changes to
        // onFieldChange, where they set the dirty bits.
        this.updateRegistration(0, viewModel);
        this.secondaryItem = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(101);
        this.requestRebind();
    }

    @Override
    public final void onRefresh() {
        final boolean primaryItemJavaLangObjectNull;
        primaryItemJavaLangObjectNull = this.primaryItem != null;
        if (primaryItemJavaLangObjectNull) {
            this.primaryItem.reload();
        }
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {

        // sourceId is not checked, so the retry button, or any other click routed here, reloads
        // through the presenter, the same as a swipe refresh.
        final boolean primaryItemJavaLangObjectNull;
        primaryItemJavaLangObjectNull = this.primaryItem != null;
        if (primaryItemJavaLangObjectNull) {
            this.primaryItem.reload();
        }
    }
}
