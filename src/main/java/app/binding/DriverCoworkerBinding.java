/*
 * Declares the views of a coworker list screen: the list, add button, search field,
 * pull-to-refresh container, and the empty and loading states with their text and animation. It
 * also holds two bindable variables, a view model and an adapter object. The constructor only
 * stores the views it is handed. A subclass implements setViewModel and setAdapter, which decide
 * how those variables reach the views.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.caldefen.loadowner.ui.coworker.drivercoworker.DriverCoworkerViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import coworker.ui.CoworkerFragment2;

public abstract class DriverCoworkerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final RecyclerView coworkersList;

  public final MaterialButton addButton;

  public final RelativeLayout emptyLayout;

  public final LinearLayout loadingLayout;

  public final LottieAnimationView loadingAnimation;

  public final EditText searchInput;

  public final SwipeRefreshLayout refreshLayout;

  public final AppCompatTextView emptyText;

  public DriverCoworkerViewModel viewModel;

  public CoworkerFragment2 adapter;

  public DriverCoworkerBinding(Object _bindingComponent, View _root,
      RecyclerView coworkersList, MaterialButton addButton, RelativeLayout emptyLayout,
      LinearLayout loadingLayout, LottieAnimationView loadingAnimation, EditText searchInput,
      SwipeRefreshLayout refreshLayout, AppCompatTextView emptyText) {
    // The last argument is the number of observable fields the data-binding base tracks for this
    // layout. Here one slot is reserved for the subclass.
    super(_bindingComponent, _root, 1);
    this.coworkersList = coworkersList;
    this.addButton = addButton;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.loadingAnimation = loadingAnimation;
    this.searchInput = searchInput;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  /**
   * Left to the subclass, which decides how a new view model reaches the views.
   */
  public abstract void setViewModel(DriverCoworkerViewModel viewModel);

  public abstract void setAdapter(CoworkerFragment2 adapter);
}
