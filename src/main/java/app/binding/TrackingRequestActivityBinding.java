/*
 * Holds a tracking request screen's views: a search field, a filter icon and layout, a trip list,
 * a swipe refresh layout and an empty text. It also holds a TrackingFragment stored as viewModel
 * and a TrackingRequestActivity. The views are final and set once in the constructor. The two
 * references start null and change through abstract setters that subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.tracking2.TrackingFragment;

import co.caldefen.loadowner.ui.tracking.TrackingRequestActivity;

public abstract class TrackingRequestActivityBinding extends ViewDataBinding {

    public final EditText searchInput;
    public final ImageView filterIcon;
    public final LinearLayout filterLayout;
    public final RecyclerView tripList;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView emptyText;
    /**
     * Typed as TrackingFragment under the name viewModel, and setViewModel takes the same type.
     */
    public TrackingFragment viewModel;
    public TrackingRequestActivity activity;

    public TrackingRequestActivityBinding(Object component, View view,
                                          EditText searchInput, ImageView filterIcon, LinearLayout filterLayout,
                                          RecyclerView tripList,
                                          SwipeRefreshLayout refreshLayout,
                                          AppCompatTextView emptyText) {
        // The base class tracks one observable local field.
        super(component, view, 1);
        this.searchInput = searchInput;
        this.filterIcon = filterIcon;
        this.filterLayout = filterLayout;
        this.tripList = tripList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(TrackingFragment viewModel);

    public abstract void setActivity(TrackingRequestActivity activity);
}
