/*
 * Declares the views of a refreshable list screen: a refresh button, header, content and footer
 * sections, a loading animation, the list and the swipe-refresh container. It also holds two
 * bindable variables, a LoadingPresenter and a LoadingViewModel. The constructor only stores the
 * views. A subclass implements the two setters, which decide how each item reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.load.LoadingPresenter;
import app.load.LoadingViewModel;

public abstract class ListRefreshBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final MaterialButton refreshButton;

  public final LinearLayout headerLayout;

  public final LinearLayout contentLayout;

  public final LottieAnimationView loadingAnimation;

  public final LinearLayout footerLayout;

  public final RecyclerView itemsList;

  public final SwipeRefreshLayout refreshLayout;

  public LoadingPresenter primaryItem;

  public LoadingViewModel secondaryItem;

  public ListRefreshBinding(Object _bindingComponent, View _root,
      MaterialButton refreshButton, LinearLayout headerLayout, LinearLayout contentLayout,
      LottieAnimationView loadingAnimation, LinearLayout footerLayout, RecyclerView itemsList,
      SwipeRefreshLayout refreshLayout) {
    // One observable field slot is reserved in the base, so the subclass can watch one observable
    // value.
    super(_bindingComponent, _root, 1);
    this.refreshButton = refreshButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.loadingAnimation = loadingAnimation;
    this.footerLayout = footerLayout;
    this.itemsList = itemsList;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Whatever setPrimaryItem stores lands in primaryItem. This class reads neither it nor
   * secondaryItem.
   */
  public abstract void setPrimaryItem(LoadingPresenter primaryItem);

  public abstract void setSecondaryItem(LoadingViewModel secondaryItem);
}
