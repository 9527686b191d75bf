/*
 * Abstract base for the drivers' comment screen binding. It holds the retry button, error
 * container, included toolbar binding, empty-list layout, loading animation, list and
 * swipe-refresh layout. It also holds bindable activity, adapter and view model variables.
 * DriversCommentActivityBinding maps the views and implements the three setters.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.caldefen.loadowner.ui.comments.DriversCommentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ui.comments.CommentAdapter;
import ui.comments.CommentViewModel;

public abstract class DriversCommentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton retryButton;

    @Bindable
    public DriversCommentActivity activity;

    @NonNull
    public final RelativeLayout container;

    @Bindable
    public CommentAdapter adapter;

    @Bindable
    public CommentViewModel viewModel;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final LottieAnimationView loadingView;
    /**
     * Binding of the included comment_toolbar layout, which has its own pending bindings and
     * invalidation.
     */
    @NonNull
    public final BaseDriversCommentBinding toolbarBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public DriversCommentBinding(Object _bindingComponent, View _root, MaterialButton retryButton, RelativeLayout container,
                                 BaseDriversCommentBinding toolbarBinding,
 LinearLayout listLayout, LottieAnimationView loadingView,
                                 RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        // Two observed local fields are reserved. The concrete binding uses slot 0 for the
        // included toolbar binding and slot 1 for the view model.
        super(_bindingComponent, _root, 2);
        this.retryButton = retryButton;
        this.container = container;
        this.listLayout = listLayout;
        this.loadingView = loadingView;
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setActivity(@Nullable DriversCommentActivity activity);

    public abstract void setAdapter(@Nullable CommentAdapter adapter);

    public abstract void setViewModel(@Nullable CommentViewModel viewModel);

}
