/*
 * Abstract binding for a fragment screen with two material buttons, three linear-layout panels, a
 * loading animation and a list inside a swipe-refresh layout. It has two bindable variables: the
 * one named viewModel holds a RatingFragment, and the one named adapter holds a
 * DriversRequestViewModel. Both are set through abstract setters of a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import rating.DriversRequestViewModel;
import rating.RatingFragment;

public abstract class OptionsFragmentBinding extends ViewDataBinding {

    public static final int defaultVisibility = 0;

    @NonNull
    public final MaterialButton primaryButton;

    @Bindable
    public RatingFragment viewModel;


    @NonNull
    public final LinearLayout panelFirst;
    @NonNull
    public final LinearLayout panelSecond;

    @NonNull
    public final LinearLayout panelThird;


    @NonNull
    public final LottieAnimationView loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * The constructor takes the two buttons first, then the three panels, which differs from the
     * field order. Callers must pass arguments in this order.
     */
    public OptionsFragmentBinding(Object _bindingComponent, View _root, MaterialButton primaryButton,
                                  MaterialButton secondaryButton, LinearLayout panelFirst,
                                  LinearLayout panelSecond, LinearLayout panelThird,
                                  LottieAnimationView loadingView, RecyclerView recyclerView,
                                  SwipeRefreshLayout swipeRefresh) {
        // One observed local field is reserved for the concrete subclass.
        super(_bindingComponent, _root, 1);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.panelFirst = panelFirst;
        this.panelSecond = panelSecond;
        this.panelThird = panelThird;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(@Nullable RatingFragment viewModel);

    @Bindable
    public DriversRequestViewModel adapter;

    public abstract void setAdapter(@Nullable DriversRequestViewModel adapter);

}
