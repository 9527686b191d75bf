/*
 * Full-screen picker of vehicles and their barbar options that acts as the
 * VehicleAdapter.Listener, recording picks in selectedItems. onCreateView builds vehicleNames and
 * vehicleItems from the vehicles cached in AppPrefs. When none are cached, it shows a progress
 * dialog and requests them from UserApi with RxJava, passing the result and any error to callback
 * objects bound to this fragment. setData runs right after that request starts, before any
 * response arrives. The subscription is kept in disposables, which is cleared when the view is
 * destroyed.
 */
package app.vehicle;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.binding.ButtonListBinding;
import app.binding.ExceptionFactory;
import app.callback.ActionCallback;
import app.callbacks2.CallbackDispatcher;
import app.dialog.WindowUtils;
import progress.ProgressDialog;
import prefs.AppPrefs;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.response.ResVehicleItem;
import co.caldefen.loadowner.data.network.service.UserApi;
import co.caldefen.loadowner.ui.vehicle.VehicleItem;

import java.util.ArrayList;
import java.util.Objects;

public final class VehicleDialogFragment extends DialogFragment implements VehicleAdapter.Listener {

    public final String tag;
    public static final Companion companion = new Companion();
    public VehicleAdapter adapter;
    /**
     * Passed by reference to VehicleAdapter and on to every grid adapter, so onAdd and onRemove
     * here change what the rows show on their next bind.
     */
    public ArrayList<VehicleItem> selectedItems;
    public ArrayList pendingItems;
    public ArrayList vehicleItems;
    public ArrayList vehicleNames;

    public ButtonListBinding binding;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public Callback callback;

    public interface Callback {
        void onItemsSelected(ArrayList<VehicleItem> vehicleItems);
    }

    public UserApi userApi;
    public ProgressDialog progressDialog;
    /** The same lists and tag under the names the add-load form uses when it opens the picker. */
    public final ArrayList items;
    public final ArrayList allItems;
    public final String dialogTag;

    /**
     * The API service is created in the constructor, so the application's API client must be ready
     * whenever this fragment is instantiated, including when it is recreated. items and allItems
     * refer to the same list objects as selectedItems and pendingItems.
     */
    public VehicleDialogFragment() {
        Object api = LoadOwnerApplication.getApiClient().create(UserApi.class);
        userApi = (UserApi) api;
        selectedItems = new ArrayList();
        pendingItems = new ArrayList();
        vehicleItems = new ArrayList();
        vehicleNames = new ArrayList();
        tag = VehicleDialogFragment.class.getSimpleName();
        items = selectedItems;
        allItems = pendingItems;
        dialogTag = tag;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guarded because getDialog() returns null when the fragment is not shown as a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(Color.TRANSPARENT, getDialog().getWindow());
        }
        progressDialog = new ProgressDialog();
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.fragment_vehicle, null, false, null);
        binding = (ButtonListBinding) viewDataBinding;
        getBinding().setItem(this);
        getBinding().listView.setHasFixedSize(true);
        adapter = new VehicleAdapter(this, selectedItems);
        if (AppPrefs.getVehicles() != null) {
            // Each cached vehicle adds its name once and one VehicleItem per barbar, e.g. vehicle
            // A with barbars [x, y] adds "A", then (A,x) and (A,y).
            for (ResVehicleItem vehicleItem : AppPrefs.getVehicles()) {
                vehicleNames.add(vehicleItem.getVName());
                ArrayList<String> barbars = vehicleItem.getBarbars();
                for (String barbar : barbars) {
                    vehicleItems.add(new VehicleItem(vehicleItem.getVName(), barbar));
                }
            }
        }else {
            getProgressDialog().show(getChildFragmentManager(), "progress");
            io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
            // The request runs on the io scheduler, and results are delivered on the main thread
            // so the handlers can touch views.
            io.reactivex.Single getVehicles = userApi.getVehicles()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
            io.reactivex.Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            ActionCallback resultHandler = new ActionCallback(this, 11);
            CallbackDispatcher errorHandler = new CallbackDispatcher(this, 13);
            // The observer is itself a Disposable, which is why it can be added to disposables
            // after subscribing; clearing disposables then cancels the request.
            io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(resultHandler, errorHandler);
            Objects.requireNonNull(observer, "observer is null");
            // Both catch blocks rethrow the same exception, so a failure inside subscribe
            // propagates out of onCreateView.
            try {
                // Deliver the result on the main scheduler
                getVehicles.observeOn(mainScheduler).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw e;
            }
            compositeDisposable.add(observer);
        }

        // On the network path this runs before any response arrives, so the lists handed over may
        // still be empty.
        getAdapter().setData(vehicleItems, vehicleNames);
        getBinding().listView.setAdapter(getAdapter());
        View root = getBinding().getRoot();
        return root;
    }
    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // Set in onStart, once the dialog window exists, so the picker fills the whole
                // screen.
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }
    @Override
    public void onDestroyView() {
        // clear disposes pending requests but leaves the container usable, so a later onCreateView
        // can add new subscriptions.
        disposables.clear();
        super.onDestroyView();
    }
    @Override
    public final void onAdd(VehicleItem vehicleItem) {
        // Appends without a duplicate check; onRemove drops every matching entry, so duplicates go
        // together.
        selectedItems.add(vehicleItem);
    }

    @Override
    public final void onRemove(VehicleItem vehicleItem) {
        // Scans from the last index down to 0 and removes each entry matching both barbar and
        // vehicle: removing (A,x) from [(A,x), (B,x), (A,x)] leaves [(B,x)]. An empty list returns
        // at once.
        int indexToRemove = selectedItems.size() - 1;
        if (indexToRemove >= 0) {
            while (true) {
                int nextIndex = indexToRemove - 1;
                VehicleItem item = (VehicleItem) selectedItems.get(indexToRemove);
                if (Objects.equals(item.getBarbar(), vehicleItem.getBarbar())) {
                    VehicleItem sameItem = (VehicleItem) selectedItems.get(indexToRemove);
                    if (Objects.equals(sameItem.getVehicle(), vehicleItem.getVehicle())) {
                        selectedItems.remove(selectedItems.get(indexToRemove));
                    }
                }
                if (nextIndex < 0) {
                    return;
                }
                indexToRemove = nextIndex;
            }
        }
    }
    /**
     * Throws IllegalStateException if called before onCreateView assigns the adapter; the two
     * getters below follow the same rule for their fields.
     */
    public final VehicleAdapter getAdapter() {
        VehicleAdapter result = this.adapter;
        if (result == null) {
            throw new IllegalStateException("Required field 'adapter' was not initialized".toString());
        }
        return result;
    }

    public final ButtonListBinding getBinding() {
        ButtonListBinding result = this.binding;
        if (result == null) {
            throw new IllegalStateException("Required field 'binding' was not initialized".toString());
        }
        return result;
    }

    public final ProgressDialog getProgressDialog() {
        ProgressDialog result = this.progressDialog;
        if (result == null) {
            throw new IllegalStateException("Required field 'pDialog' was not initialized".toString());
        }
        return result;
    }

    public static final class Companion {
    }
}
