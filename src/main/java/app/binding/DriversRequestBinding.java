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

/**
 * Base binding for the drivers request screen. Subclasses implement the two setters and do the
 * binding.
 */
public abstract class DriversRequestBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final RelativeLayout relativeLayout;
    public final ImageView image;
    public final LinearLayout linearLayout;
    public final LottieAnimationView loading;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Set through setHost and setModel in subclasses; null until then.
     */
    public DriversRequestActivity mHost;
    public DriversRequestViewModel mModel;

    public DriversRequestBinding(Object component, View root, MaterialButton button, RelativeLayout relativeLayout, ImageView image, LinearLayout linearLayout, LottieAnimationView loading, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        // 2 is the number of observable slots a subclass may register through updateRegistration.
        super(component, root, 2);
        this.button = button;

        this.relativeLayout = relativeLayout;

        this.image = image;

        this.linearLayout = linearLayout;

        this.loading = loading;

        this.recyclerView = recyclerView;

        this.swipeRefresh = swipeRefresh;

    }

    public abstract void setHost(DriversRequestActivity host);

    public abstract void setModel(DriversRequestViewModel model);
}
