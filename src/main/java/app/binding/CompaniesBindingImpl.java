/*
 * Connects the companies screen layout to a CompaniesFragment and a CompaniesViewModel. The
 * setters and onFieldChange only OR bits into dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, then updates only the views whose bits are
 * set. The fragment supplies the search text watcher and handles refresh, filter and retry events,
 * which reach it through the listener objects built in the constructor. The view model supplies
 * the swipe-refreshing state and is observed, so its property changes mark the binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.citypicker.CityPickerDialog;
import app.contact.CompaniesViewModel;

import callback.ClickListener;
import callback.RefreshListener;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.companies.CompaniesFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import util.StateLiveData;

public final class CompaniesBindingImpl extends CompaniesFragmentBinding implements RefreshListener.RefreshCallback, ClickListener.ClickHandler {

    /**
     * Maps layout ids to slots 5 to 12 of the bindings array; slots 0 to 4 come from the views
     * tagged in the layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_filter_places, 5);
        sViewsWithIds.put(R.id.choose_city, 6);
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.recycle, 8);
        sViewsWithIds.put(R.id.error_layout, 9);
        sViewsWithIds.put(R.id.linear, 10);
        sViewsWithIds.put(R.id.arrow, 11);
        sViewsWithIds.put(R.id.not_found_txt, 12);
    }

    // views
    public final LinearLayout filterLayout;
    public final RefreshListener refreshListener;
    public final ClickListener filterListener;
    public final ClickListener reloadListener;
    // Dirty flag
    public long dirtyFlags = -1;

    public CompaniesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots cover indices 0 through 12, the highest index used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private CompaniesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[1], (MaterialButton) bindings[4], (RelativeLayout) bindings[9], (LottieAnimationView) bindings[7], (AppCompatTextView) bindings[12], (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[3], (AppCompatTextView) bindings[5]);
        // mapBindings has already found these views, so their binding tags are cleared.
        this.searchEdit.setTag(null);
        this.retryButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.filterLayout = (LinearLayout) bindings[2];
        this.filterLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // The id given to each ClickListener is the sourceId onClick switches on: 3 retries the
        // paged adapter and 1 opens the city picker.
        this.reloadListener = new ClickListener(this, 3);
        this.filterListener = new ClickListener(this, 1);
        this.refreshListener = new RefreshListener(this, 2);
        // Leaves only the full-rebind bit 0x10 set, so the first executeBindings attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setFragment(CompaniesFragment companiesFragment) {
        this.fragment = companiesFragment;
        synchronized (this) {
            // Bit 0x4 marks the fragment; executeBindings tests it only through mask 20, so a new
            // fragment rebinds the search watcher but not the refreshing state.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(CompaniesViewModel companiesViewModel) {
        // Observes the view model as local field 0, which is why onFieldChange accepts only
        // localFieldId 0.
        updateRegistration(0, companiesViewModel);
        this.viewModel = companiesViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((CompaniesViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(CompaniesViewModel viewModel, int fieldId) {
        // Property id 0 means every property changed and marks the whole view model (bit 0x1);
        // property 79 sets bit 0x8. Mask 25 covers both bits, so either one re-reads the
        // refreshing state.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 79) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompaniesFragment fragment = this.fragment;
        CompaniesViewModel viewModel = this.viewModel;
        StateLiveData searchWatcher = null;
        boolean viewModelSwipeRefreshing = false;

        // Mask 20 is 0x10 | 0x4, a full rebind or a new fragment. With a null fragment the watcher
        // stays null and is bound as null.
        if ((dirtyFlags & 20) != 0 && fragment != null) {
            searchWatcher = fragment.searchWatcher;
        }

        // Mask 25 is 0x10 | 0x8 | 0x1. For example, a change to property 79 sets 0x8, and 0x8 & 25
        // is nonzero, so the value is read again. With a null view model it stays false.
        if ((dirtyFlags & 25) != 0 && viewModel != null) {
            viewModelSwipeRefreshing = (Boolean) viewModel.swipeRefreshingDelegate.getValue(viewModel, CompaniesViewModel.PROPERTIES[0]);
        }

        if ((20 & dirtyFlags) != 0) {
            BindingAdapters.bindTextWatcher(this.searchEdit, searchWatcher);
        }

        // Only the full-rebind bit wires the listeners. The listener objects read the fragment
        // when an event fires, so a later setFragment needs no rewiring.
        if ((16 & dirtyFlags) != 0) {
            this.retryButton.setOnClickListener(this.reloadListener);
            this.filterLayout.setOnClickListener(this.filterListener);
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
        if ((25 & dirtyFlags) != 0) {
            this.swipeRefresh.setRefreshing(viewModelSwipeRefreshing);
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
            // The flags are replaced rather than ORed, because bit 0x10 alone already falls inside
            // every mask tested in executeBindings.
            dirtyFlags = 0x10;
        }
        super.requestRebind();
    }

    @Override
    public final void onRefresh() {
        // The fragment is read at refresh time, so a pull with no fragment set is ignored;
        // otherwise the reload uses the fragment's current state and city values.
        final CompaniesFragment handler = fragment;
        final boolean isHandlerNonNull = (handler != null);
        if (isHandlerNonNull) {
            handler.loadCompanies(handler.state, handler.city);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // Case 1 comes from the filter layout's listener.
                final CompaniesFragment handler = fragment;
                final boolean isHandlerNonNull = (handler != null);
                if (isHandlerNonNull) {
                    // opens the city picker for the fragment
                    CityPickerDialog dialog = new CityPickerDialog();
                    dialog.setCityPickedListener(handler);
                    dialog.setCancelable(true);
                    // Because the dialog is shown through the child fragment manager, it belongs
                    // to the fragment, which is also registered as the receiver of the picked
                    // city.
                    dialog.show(handler.getChildFragmentManager(), "");
                }
                break;
            }
            // Case 3 comes from the retry button; nothing happens while no fragment is set.
            case 3: {
                final CompaniesFragment handler = fragment;
                final boolean isHandlerNonNull = (handler != null);
                if (isHandlerNonNull) {
                    handler.getCompaniesPagedAdapter().retry();
                }
                break;
            }
        }
    }
}
