/*
 * Concrete binding for the drivers' comment screen. It maps the layout's views and the included
 * comment toolbar, then keeps the adapter, activity and view model in step with the list, the
 * toolbar and the swipe indicator. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the object lock and redoes the steps
 * whose bits are set. The view model is also observed, so its change events mark bits through
 * onFieldChange. This object also serves as the retry click handler and the swipe refresh
 * callback, forwarding both to the bound activity.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ClickListener;
import callback.RefreshListener;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.comments.DriversCommentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ui.comments.CommentAdapter;
import ui.comments.CommentViewModel;

public final class DriversCommentActivityBinding extends DriversCommentBinding implements ClickListener.ClickHandler, RefreshListener.RefreshCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewIndexes;

    static {
        // Nine slots are mapped. Slot 0 is the root whose layout includes comment_toolbar, and
        // that binding goes into slot 4. Slots 5 to 8 are untagged views found by id through
        // sViewIndexes, and slots 1 to 3 are tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"comment_toolbar"}, new int[]{4},
                new int[]{R.layout.comment_toolbar});
        sViewIndexes = new SparseIntArray();
        sViewIndexes.put(R.id.error_layout, 6);
        sViewIndexes.put(R.id.img_arrow, 7);
        sViewIndexes.put(R.id.lnr_empty_view, 5);
        sViewIndexes.put(R.id.loading, 8);
    }

    /**
     * The initial -1 is overwritten by invalidateAll at the end of construction. Bits: 0x1 toolbar
     * binding changed, 0x2 view model replaced, 0x4 adapter, 0x8 activity, 0x10 view model field
     * 77, 0x20 full rebind.
     */
    public long dirtyFlags = -1;

    // The listeners
    public final RefreshListener refreshListener;

    public final ClickListener clickListener;

    public DriversCommentActivityBinding(final DataBindingComponent bindingContext, @NonNull final View root) {
        this(bindingContext, root, ViewDataBinding.mapBindings(bindingContext, root, 9, sIncludes, sViewIndexes));
    }

    private DriversCommentActivityBinding(final DataBindingComponent bindingContext, final View root, final Object[] bindings) {
        // Slot 7 (img_arrow) is mapped but not passed on, and no field keeps it.
        super(bindingContext, root, (MaterialButton) bindings[3], (RelativeLayout) bindings[6], (BaseDriversCommentBinding) bindings[4], (LinearLayout) bindings[5], (LottieAnimationView) bindings[8], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);

        // Clearing the binding tags after mapping frees the views' tags. The root keeps this
        // binding under R.id.dataBinding so it can be looked up from the view.
        this.retryButton.setTag(null);
        setContainedBinding(toolbarBinding);

        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The numbers are source ids handed back to onClick and onRefresh. Both handlers ignore
        // them because each listener is the only one of its kind.
        this.clickListener = new ClickListener(this, 2);
        this.refreshListener = new RefreshListener(this, 1);
        // Marks 0x20, so the first executeBindings wires the listeners and sets the adapter, the
        // toolbar activity and the refreshing state.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so values are bound only through the typed setters.
        return false;
    }

    @Override
    public void setActivity(@Nullable final DriversCommentActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setAdapter(@Nullable final CommentAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final CommentViewModel ViewModel) {
        // Registering local field 1 routes the view model's change events to onFieldChange. It is
        // done before the field is replaced, so the previous model's registration is swapped out.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CommentAdapter adapter = this.adapter;
        final DriversCommentActivity activity = this.activity;
        final CommentViewModel viewModel = this.viewModel;
        // Each mask joins a variable's bit with 0x20, so a full rebind redoes every step: 0x24
        // adapter, 0x28 activity, 0x32 view model replaced or field 77 changed. Example: after
        // setAdapter alone dirtyFlags is 0x4, so 0x4 & 0x24 is nonzero while 0x28 and 0x32 give
        // zero.
        long dirtyFlags11 = dirtyFlags & 0x24L;
        long dirtyFlags9 = dirtyFlags & 0x28L;
        long dirtyFlags10 = dirtyFlags & 0x32L;

        // With a null view model the value stays false, so the swipe indicator is switched off.
        boolean aBoolean = false;
        if (dirtyFlags10 != 0) {
            if (viewModel != null) {
                aBoolean = (Boolean) viewModel.refreshingDelegate.getValue(viewModel, CommentViewModel.delegatedProperties[0]);
            }
        }
        // Listeners are attached only on a full rebind. They read this.activity when they fire, so
        // a later setActivity needs no rewiring.
        if ((dirtyFlags & 0x20) != 0) {
            this.retryButton.setOnClickListener(this.clickListener);
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }

        if (dirtyFlags9 != 0) {
            this.toolbarBinding.setActivity(activity);
        }
        if (dirtyFlags11 != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if (dirtyFlags10 != 0) {
            this.swipeRefresh.setRefreshing(aBoolean);
        }
        // The included toolbar's pending bindings are always run after this binding's own.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeToolbarBinding((BaseDriversCommentBinding) object, fieldId);
            }
            case 1 : {
                return onChangeViewModel((CommentViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeToolbarBinding(BaseDriversCommentBinding ToolbarBinding, int fieldId) {
        // Only a change of the whole toolbar binding counts here. Its bit 0x1 is acted on only
        // through executeBindingsOn.
        if (fieldId == co.caldefen.loadowner.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CommentViewModel ViewModel, int fieldId) {
        if (fieldId == co.caldefen.loadowner.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Does nothing while no activity is bound; otherwise the refresh gesture asks the activity
        // to load comments again.
        final DriversCommentActivity activity = this.activity;
        final boolean clickableListener = activity != null;
        if (clickableListener) {
            activity.loadComments();
        }
    }

    @Override
    public void onClick(final int sourceId, final View callbackArg_0) {
        final DriversCommentActivity activity = this.activity;
        final boolean clickableListener = activity != null;
        if (clickableListener) {
            // Retry asks the activity's own adapter to retry, not the adapter field bound on this
            // object.
            activity.getAdapter().retry();
        }
    }

}
