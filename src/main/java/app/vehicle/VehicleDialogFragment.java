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
import app.progress.ProgressDialog;
import app.storage.AppStorage;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.response.ResVehicleItem;
import co.caldefen.loadowner.data.network.service.UserApi;
import co.caldefen.loadowner.ui.vehicle.VehicleItem;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Picks vehicle and barbar pairs. It receives onAdd and onRemove through VehicleAdapter's static
 * listener.
 */
public final class VehicleDialogFragment extends DialogFragment implements VehicleAdapter.Listener {

    public final String tag;
    public static final Companion companion = new Companion();
    public VehicleAdapter adapter;
    /**
     * The same instance is handed to VehicleAdapter, so selections made here show up on the
     * adapter's next bind.
     */
    public ArrayList selectedItems;
    public ArrayList pendingItems;
    public ArrayList vehicleItems;
    public ArrayList vehicleNames;

    public ButtonListBinding binding;
    public ce.a_2 disposables = new ce.a_2();
    public Callback callback;

    public interface Callback {
        void onItemsSelected(ArrayList<VehicleItem> vehicleItems);
    }

    public UserApi userApi;
    public ProgressDialog progressDialog;

    public VehicleDialogFragment() {
        Object api = LoadOwnerApplication.getClient().b(UserApi.class);
        userApi = (UserApi) api;
        selectedItems = new ArrayList();
        pendingItems = new ArrayList();
        vehicleItems = new ArrayList();
        vehicleNames = new ArrayList();
        tag = VehicleDialogFragment.class.getSimpleName();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (A0 != null && A0.getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(Color.TRANSPARENT, A0.getWindow());
        }
        progressDialog = new ProgressDialog();
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(q()), R.layout.fragment_vehicle, null, false, null);
        binding = (ButtonListBinding) viewDataBinding;
        getBinding().setItem(this);
        getBinding().listView.setHasFixedSize(true);
        // Constructing the adapter makes this fragment the static listener for every check box.
        adapter = new VehicleAdapter(this, selectedItems);
        if (AppStorage.getVehicles() != null) {
            // Each cached vehicle expands to one item per barbar. Name "N" with barbars [p, q]
            // gives (N, p) and (N, q).
            for (ResVehicleItem vehicleItem : AppStorage.getVehicles()) {
                vehicleNames.add(vehicleItem.getVName());
                ArrayList<String> barbars = vehicleItem.getBarbars();
                for (String barbar : barbars) {
                    vehicleItems.add(new VehicleItem(vehicleItem.getVName(), barbar));
                }
            }
        }else {
            // Without cached vehicles, a progress dialog is shown and the list is requested from
            // userApi.
            getProgressDialog().r0(p(), "progress");
            ce.a_2 compositeDisposable = this.disposables;
            ae.m_2 getVehicles = userApi.getVehicles()
                    .g(se.a_2.b);
            ae.j_2 mainScheduler = be.a_2.a();
            ActionCallback resultHandler = new ActionCallback(this, 11);
            CallbackDispatcher errorHandler = new CallbackDispatcher(this, 13);
            ie.b_2 observer = new ie.b_2<>(resultHandler, errorHandler);
            Objects.requireNonNull(observer, "observer is null");
            try {
                // Deliver the result on the main scheduler
                getVehicles.a(new le.c_2.a_2<>(observer, mainScheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ExceptionFactory.create(e, "subscribeActual failed", e);
            }
            // The observer is kept in disposables alongside the others.
            compositeDisposable.a(observer);
        }

        // Must follow the adapter's creation, because getAdapter throws IllegalStateException
        // while adapter is null.
        getAdapter().setData(vehicleItems, vehicleNames);
        getBinding().listView.setAdapter(getAdapter());
        View root = getBinding().v;
        return root;
    }
    @Override
    public final void X() {
        super.X();
        // Stretches the dialog window to match the parent both ways, but only when a window
        // exists.
        if (A0 != null) {
            if (A0.getWindow() != null) {
                A0.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }
    @Override
    public final void onAdd(VehicleItem vehicleItem) {
        // Duplicates are kept, so checking the same pair twice stores two entries.
        selectedItems.add(vehicleItem);
    }

    @Override
    public final void onRemove(VehicleItem vehicleItem) {
        // Walks from the end and removes every entry whose barbar and vehicle both match by
        // Objects.equals. [(A,x), (B,x), (A,x)] minus (A,x) leaves [(B,x)]. An empty list returns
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
     * These getters throw IllegalStateException if called before onCreateView has set their field.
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
