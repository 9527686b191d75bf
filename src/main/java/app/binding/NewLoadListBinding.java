package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notpublished.LoadListAdapter;
import app.notpublished.LoadListState;
import app.notpublished.LoadsFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * An abstract class for data binding of the load list.
 */
public abstract class NewLoadListBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * A variant for this instance.
     */
    public LoadsFragment presenter;

    /**
     * A variant for this instance.
     */
    public LoadListAdapter adapter;

    /**
     * A variant for this instance.
     */
    public LoadListState stateModel;

    /**
     * A register button.
     */
    public final MaterialButton registerButton;

    /**
     * A back button.
     */
    public final MaterialButton backButton;

    /**
     * A error message view.
     */
    public final LinearLayout errorLayout;

    /**
     * A empty view.
     */
    public final LinearLayout emptyLayout;

    /**
     * A loading animation view.
     */
    public final LottieAnimationView loadingView;

    /**
     * A list of loads.
     */
    public final RecyclerView recyclerView;

    /**
     * A swipe to refresh layout.
     */
    public final SwipeRefreshLayout swipeRefresh;

    /** The same views under the names the load-state observer uses. */
    public final RecyclerView loadList;
    public final MaterialButton contentHeader;
    public final LinearLayout emptyView;
    public final LinearLayout errorView;

    /**
     * Constructor for the data binding.
     *
     * @param bindings       A component interfaces of android.databinding.
     * @param root           A root view.
     * @param registerBtn    This is a register button.
     * @param backBtn        This is a back button.
     * @param errorLayout    This is a layout for message in the case of any error.
     * @param emptyLayout    This is a layout for empty data set.
     * @param loadingAnimation This is a animation for loading view.
     * @param recyclerView   This is a list of loads.
     * @param swipeContainer This is a layout implementation for refresh items.
     */
    public NewLoadListBinding(final Object bindings, final View root,
                                 final MaterialButton registerBtn,
                                 final MaterialButton backBtn,
                                 final LinearLayout errorLayout,
                                 final LinearLayout emptyLayout,
                                 final LottieAnimationView loadingAnimation,
                                 final RecyclerView recyclerView,
                                 final SwipeRefreshLayout swipeContainer) {
        // One observable slot is tracked. Slot 0 holds the LoadListState that setStateModel
        // registers, so the count is 1.
        super(bindings, root, 1);
        // initialization
        this.registerButton = registerBtn;
        // In the implementation, clicking this button clears the presenter's adapter. With no
        // presenter, it does nothing.
        this.backButton = backBtn;
        this.errorLayout = errorLayout;
        this.emptyLayout = emptyLayout;
        this.loadingView = loadingAnimation;
        // The implementation sets the adapter on this list when the adapter changes or on a full
        // invalidate.
        this.recyclerView = recyclerView;
        // Its refreshing state follows LoadListState. A pull gesture reloads the loads through the
        // presenter, and does nothing when the presenter is null.
        this.swipeRefresh = swipeContainer;
        this.loadList = recyclerView;
        this.contentHeader = registerBtn;
        this.emptyView = emptyLayout;
        this.errorView = errorLayout;
    }

    /**
     * This is for binding data into LoadsFragment presenter.
     *
     * @param loadsPres An instance of LoadsFragment.
     */
    public abstract void setPresenter(final LoadsFragment loadsPres);

    /**
     * Sets an adapter.
     *
     * @param adapter A variant for {@link LoadListAdapter}.
     */
    public abstract void setAdapter(final LoadListAdapter adapter);

    /**
     * This is for preparing model into {@link LoadListState}.
     *
     * @param stateModel An instance of {@link LoadListState}.
     * @see LoadListState
     */
    public abstract void setStateModel(final LoadListState stateModel);
}
