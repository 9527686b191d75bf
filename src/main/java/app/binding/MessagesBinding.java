/*
 * Declares the views and three variables of a list screen. The screen is built from a
 * swipe-to-refresh recycler, a loading animation, two buttons and two containers. The constructor
 * stores each view under its primary name and again under alias fields, so one view object can be
 * reached by several names. Changing which view a slot holds therefore means updating every
 * assignment that uses it. The 1 passed to the base registers one observable field, and the
 * setters for the fragment, adapter and view model are left to the implementation.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.loads2.HamkarLoadsFragment;
import app.loads2.CurrentLoadsAdapter;
import app.loads2.LoadsViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class MessagesBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public CurrentLoadsAdapter itemB;

  public LoadsViewModel itemC;

  public HamkarLoadsFragment itemA;

  public final MaterialButton buttonOne;

  public final MaterialButton buttonTwo;

  public final LinearLayout containerOne;

  public final LinearLayout containerTwo;

  public final LottieAnimationView loadingView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public MessagesBinding(Object _bindingComponent, View _root,
      MaterialButton buttonOne, MaterialButton buttonTwo, LinearLayout containerOne,
      LinearLayout containerTwo, LottieAnimationView loadingView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, 1);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    // These final fields are declared further down, and Java allows that because each one is
    // assigned exactly once in this constructor.
    this.newLoadButton = buttonOne;
    this.secondaryButton = buttonTwo;
    this.swipeRefresh = swipeRefreshLayout;
    // swipeRefresh and refreshLayout both refer to the same SwipeRefreshLayout, and newLoadButton
    // and contentLayout both refer to buttonOne.
    this.refreshLayout = swipeRefreshLayout;
    this.loadsList = recyclerView;
    this.contentLayout = buttonOne;
    this.emptyView = containerTwo;
    this.errorView = containerOne;
    this.progressBar = loadingView;
  }

  /** The same views under the names the implementation, the fragment and its load-state observer use. */
  public final MaterialButton newLoadButton;
  public final MaterialButton secondaryButton;
  public final SwipeRefreshLayout swipeRefresh;
  public final SwipeRefreshLayout refreshLayout;
  public final RecyclerView loadsList;
  public final MaterialButton contentLayout;
  public final LinearLayout emptyView;
  public final LinearLayout errorView;
  public final LottieAnimationView progressBar;

  public abstract void setSecondItem(CurrentLoadsAdapter SecondItem);

  public abstract void setThirdItem(LoadsViewModel ThirdItem);

  public abstract void setFirstItem(HamkarLoadsFragment FirstItem);
}
