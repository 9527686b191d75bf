/*
 * Binds a coworker screen's layout to a CoworkerFragment2, held in the adapter field, and to a
 * DriverCoworkerViewModel, and turns view clicks and swipe-to-refresh into calls on that fragment.
 * The constructor maps the inflated views and tags the root with this binding. It then creates
 * four listeners, each of which calls back into onClick or onRefresh with its own source id, and
 * calls invalidateAll. The setters and observed field changes set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock, attaches the listeners on
 * the first full bind and pushes the view model's swipe-refresh state into the refresh layout.
 * Every callback does nothing while adapter is null.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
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

import callback.ClickListener;
import callback.RefreshListener;
import app.callback2.RequestResultConsumer;
import progress.ProgressDialog;
import util.ErrorParser;
import co.caldefen.loadowner.data.database.CallbackHandler;
import co.caldefen.loadowner.ui.coworker.drivercoworker.DriverCoworkerViewModel;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.PhoneBookActivity;
import coworker.ui.CoworkerFragment2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;
import java.util.regex.Pattern;

public final class FragmentDriverCoworkerBinding extends DriverCoworkerBinding implements ClickListener.ClickHandler,
        RefreshListener.RefreshCallback {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 4 are not in
     * this table, but the constructor still reads them from the same array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.caldefen.loadowner.R.id.phone_id, 5);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.warning_txt, 6);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.loading, 7);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.error_layout, 8);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.linear, 9);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.arrow, 10);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.coworker_recycler, 11);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.lnr_empty_view, 12);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.linear_parent, 13);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.img_line, 14);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.txtFirst, 15);
        sViewsWithIds.put(co.caldefen.loadowner.R.id.edt_phone_number, 16);
    }

    /**
     * Each listener carries a source id that onClick switches on: contacts 1, submit 2, back 3.
     * The refresh listener uses 4 and reaches onRefresh instead.
     */
    public final ClickListener mBackListener;
    public final ClickListener mContactsListener;
    public final RefreshListener mRefreshListener;
    public final ClickListener mSubmitListener;
    public final MaterialButton mboundView1;
    public final MaterialButton mboundView2;
    /**
     * Bits: 0x1 view model replaced or fully changed, 0x2 adapter set, 0x4 view model field 78
     * changed, 0x8 first full bind. The all-ones start is replaced by 8 in the constructor's call
     * to invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public FragmentDriverCoworkerBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // 17 is the length of the bindings array, one more than the highest slot, 16, in
        // sViewsWithIds.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        17,
                        null,
                        sViewsWithIds
                )
        );
    }

    private FragmentDriverCoworkerBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slots are passed in the order of the base constructor's parameters. A cast throws
        // ClassCastException if the layout puts a different view type at that slot.
        super(bindingComponent,
                root,
                (RecyclerView) bindings[ 11],
                (MaterialButton) bindings[ 3],
                (RelativeLayout) bindings[ 8],
                (LinearLayout) bindings[ 12],
                (LottieAnimationView) bindings[ 7],
                (EditText) bindings[ 5],
                (SwipeRefreshLayout) bindings[ 4],
                (AppCompatTextView) bindings[ 6]
        );
        // Clears the tags on the views taken from slots 0 to 3 and on the refresh layout, so that
        // only the root carries a binding tag.
        this.addButton.setTag(null);
        ((LinearLayout) bindings[ 0]).setTag(null);
        this.mboundView1 = (MaterialButton) bindings[ 1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialButton) bindings[ 2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the binding be found again
        // from the root view.
        root.setTag(co.caldefen.loadowner.R.id.dataBinding, this);
        // executeBindings attaches this back listener, id 3, to addButton, so that button
        // navigates back rather than adding anything.
        this.mBackListener = new ClickListener(this, 3);
        this.mRefreshListener = new RefreshListener(this, 4);
        this.mContactsListener = new ClickListener(this, 1);
        this.mSubmitListener = new ClickListener(this, 2);
        // invalidateAll sets the flags to exactly 8, so the first executeBindings attaches all the
        // listeners and reads the refresh state.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id, so this always returns false. The fragment and view model
        // arrive only through setAdapter and setViewModel.
        return false;
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        final boolean adapterNonNull5;
        final boolean adapterJavaLangObjectNull3;
        final boolean adapterJavaLangObjectNull5;
        switch (sourceId) {
            case 1:
                adapterNonNull5 = this.adapter != null;
                if (adapterNonNull5) {
                    // A result of 0 is PackageManager.PERMISSION_GRANTED. With the permission
                    // granted, the phone book screen is started from the fragment's activity;
                    // otherwise the fragment's permissionLauncher requests it.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(this.adapter.requireActivity(), "android.permission.READ_CONTACTS") == 0) {
                        Context context = this.adapter.requireActivity();
                        context.startActivity(new Intent(context, PhoneBookActivity.class));
                    } else {
                        this.adapter.permissionLauncher.launch("android.permission.READ_CONTACTS");
                    }
                }
                break;
            case 2:
                adapterJavaLangObjectNull3 = this.adapter != null;
                if (adapterJavaLangObjectNull3) {
                    CoworkerFragment2 coworkerFragment = this.adapter;
                    // The checks run in order: empty input, then number format, then network. Only
                    // when all three pass is the request sent; the first two failures show their
                    // message in emptyText.
                    if (!coworkerFragment.binding.searchInput.getText().toString().isEmpty()) {
                        coworkerFragment.binding.emptyText.setVisibility(View.GONE);
                        // Pattern.matches needs the whole text to match: an optional +98 or 0,
                        // then 9 and nine more digits. For example, 09000000000 passes with 0, 9
                        // and nine zeros, while 0900000000 fails with only eight digits after the
                        // 9.
                        if (Pattern.matches("(\\+98|0)?9\\d{9}", coworkerFragment.binding.searchInput.getText())) {
                            if (ErrorParser.isNetworkAvailable(coworkerFragment.requireActivity())) {
                                coworkerFragment.binding.emptyText.setVisibility(View.GONE);
                                // The dialog is shown before subscribing and is given to both the
                                // success consumer (id 2) and the error handler (id 3).
                                ProgressDialog progressDialog = new ProgressDialog();
                                progressDialog.show(coworkerFragment.getChildFragmentManager(), "");
                                // Observe the request on the main thread and keep the subscription for disposal
                                io.reactivex.disposables.CompositeDisposable disposables = coworkerFragment.disposables;
                                // The raw input text is sent, so the optional +98 or 0 prefix is
                                // kept as typed.
                                io.reactivex.Single request = coworkerFragment.viewModel.addNewCoworker(coworkerFragment.binding.searchInput.getText().toString());
                                io.reactivex.Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                                RequestResultConsumer onSuccess = new RequestResultConsumer(coworkerFragment, progressDialog, 2);
                                CallbackHandler onError = new CallbackHandler(coworkerFragment, progressDialog, 3);
                                // The observer sends success to onSuccess and errors to onError,
                                // and it is also a Disposable, which lets it join the fragment's
                                // composite below.
                                io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                                Objects.requireNonNull(observer, "observer is null");
                                // A NullPointerException thrown while subscribing is rethrown as
                                // is. Any other Throwable is handed to
                                // ExceptionFactory.newNullPointer, and its result is thrown.
                                try {
                                    request.observeOn(mainScheduler).subscribe(observer);
                                } catch (NullPointerException e) {
                                    throw e;
                                } catch (Throwable e) {
                                    throw app.binding.ExceptionFactory.newNullPointer(e, "subscribeActual failed", e);
                                }
                                // Adding the observer to the fragment's CompositeDisposable lets
                                // the fragment cancel a request still in flight by disposing that
                                // composite.
                                disposables.add(observer);
                            } else {
                                // Without a network only a snackbar is shown and the keyboard
                                // hidden; no progress dialog is created in this branch.
                                ErrorParser.makeSnackbar(coworkerFragment.binding.getRoot(), coworkerFragment.requireActivity(),
                                        "\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f").show();
                                ErrorParser.hideKeyboard(coworkerFragment.binding.getRoot());
                            }
                        } else {
                            coworkerFragment.binding.emptyText.setVisibility(View.VISIBLE);
                            coworkerFragment.binding.emptyText.setText("\u0644\u0637\u0641\u0627 \u0628\u0627 \u0641\u0631\u0645\u062a \u0635\u062d\u06cc\u062d \u0634\u0645\u0627\u0631\u0647 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                        }
                    } else {
                        coworkerFragment.binding.emptyText.setVisibility(View.VISIBLE);
                        coworkerFragment.binding.emptyText.setText("\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                    }
                }
                break;
            case 3:
                adapterJavaLangObjectNull5 = this.adapter != null;
                if (adapterJavaLangObjectNull5) {
                    this.adapter.requireActivity().onBackPressed();
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Copying and clearing the flags under the lock means bits set while the rest of this
        // method runs stay for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DriverCoworkerViewModel viewModel = this.viewModel;
        boolean refreshLayoutIsRefreshing0 = false;
        // 13 is 8, 4 and 1: first bind, view model replaced, or its field 78 changed. The adapter
        // bit 2 is not included, so after only setAdapter the flags give 2 & 13 = 0 and the
        // refresh state is left alone.
        final long dirtyFlagsAndotherLongFromDirtyFlags = dirtyFlags & 13L;
        if (dirtyFlagsAndotherLongFromDirtyFlags != 0) {
            // With a null view model the value stays false, so the refresh indicator is stopped.
            if (viewModel != null) {
                // read driverCoworkerViewModel.getSwipeRefresh()
                refreshLayoutIsRefreshing0 = viewModel.getSwipeRefresh();
            }
        }
        // Only invalidateAll sets bit 8, so the listeners are attached once per full invalidation,
        // and later setter calls do not reattach them.
        if ((dirtyFlags & 8L) != 0) {
            this.addButton.setOnClickListener(this.mBackListener);
            this.mboundView1.setOnClickListener(this.mContactsListener);
            this.mboundView2.setOnClickListener(this.mSubmitListener);
            this.refreshLayout.setOnRefreshListener(this.mRefreshListener);
        }
        if (dirtyFlagsAndotherLongFromDirtyFlags != 0) {
            this.refreshLayout.setRefreshing(refreshLayoutIsRefreshing0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true while any bit is set, including the all-ones start value before the
            // constructor's invalidateAll.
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
    public final boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // Only local field 0 is observed; it is registered by setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DriverCoworkerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(
            final DriverCoworkerViewModel viewModel,
            final int fieldId) {
        // Field id 0 marks the whole object as changed (bit 1), and 78 sets bit 4. Any other id
        // returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 78) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setAdapter(
            final CoworkerFragment2 adapter) {
        // The fragment is not observed. Its bit 2 requests a rebind but matches neither mask in
        // executeBindings, so no view changes on its own.
        this.adapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(29);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(final DriverCoworkerViewModel viewModel) {
        // Registering the view model as local field 0 routes its property changes to
        // onFieldChange, where they set the dirty bits.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(101);
        this.requestRebind();
    }

    @Override
    public final void onRefresh() {
        final boolean adapterNonNull;
        adapterNonNull = this.adapter != null;
        if (adapterNonNull) {
            // A swipe only asks the fragment to refresh. The indicator follows the view model's
            // getSwipeRefresh value on the next bind that reads it.
            this.adapter.refreshCoworkers();
        }
    }
}
