/*
 * Declares the views and variables of the drivers request binding, leaving the two setters to a
 * subclass. The constructor stores each view it is given and also exposes four of them under a
 * second name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.caldefen.loadowner.ui.driversRequest.DriversRequestActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import driverrequest.DriversRequestViewModel;

public abstract class DriversRequestBinding extends ViewDataBinding {

    public final MaterialButton btnRetry;
    public final RelativeLayout relativeLayout;
    public final ImageView imgBack;
    public final LinearLayout linearLayout;
    public final LottieAnimationView loading;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    // DriversRequestStateObserver's names for the error layout, the empty view, the list and the loading view.
    public final View rejectButton, requestRow, dateText, driverRow;
    public DriversRequestActivity activity;
    public DriversRequestViewModel viewModel;

    public DriversRequestBinding(Object component, View root, MaterialButton button, RelativeLayout relativeLayout, ImageView image, LinearLayout linearLayout, LottieAnimationView loading, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        // The 2 is the number of observable local fields that can be registered.
        super(component, root, 2);
        this.btnRetry = button;

        this.relativeLayout = relativeLayout;

        this.imgBack = image;

        this.linearLayout = linearLayout;

        this.loading = loading;

        this.recyclerView = recyclerView;

        this.swipeRefresh = swipeRefresh;
        // These names refer to the same view objects as the typed fields, so anything done through
        // either name acts on the same view.
        this.rejectButton = relativeLayout; this.requestRow = linearLayout; this.dateText = recyclerView; this.driverRow = loading;

    }

    public abstract void setHost(DriversRequestActivity host);

    public abstract void setModel(DriversRequestViewModel model);
}
