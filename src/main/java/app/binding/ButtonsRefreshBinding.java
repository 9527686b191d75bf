/*
 * Holds the views of a refreshable list screen (two buttons, empty and content layouts, a loading
 * animation, and a RecyclerView inside a SwipeRefreshLayout) together with an adapter, a fragment
 * and a view model as binding variables. Callers set those variables through setAdapter,
 * setFragment and setViewModel, which forward to the abstract setSecondary, setPrimary and
 * setTertiary that a concrete subclass implements. The view references are fixed once in the
 * constructor.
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

import app.loads.CurrentLoadsAdapter;
import app.loads.PublishedLoadsFragment;
import app.loads.PublishedLoadsViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class ButtonsRefreshBinding extends ViewDataBinding {

  /**
   * Always 0: it is assigned once in the static block below.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final MaterialButton primaryButton;
  @NonNull
  public final MaterialButton secondaryButton;
  @NonNull
  public final LinearLayout emptyLayout;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LottieAnimationView loadingAnimation;
  @NonNull
  public final RecyclerView itemList;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  /**
   * The three variables have role-neutral names: secondary holds the adapter, primary the fragment
   * and tertiary the view model, matching the alias setters below.
   */
  @Bindable
  public CurrentLoadsAdapter secondary;
  @Bindable
  public PublishedLoadsFragment primary;
  @Bindable
  public PublishedLoadsViewModel tertiary;

  static {
    DEFAULT_VALUE = 0;
  }

  public ButtonsRefreshBinding(Object _bindingComponent, View _root,
      MaterialButton materialButton, MaterialButton materialButton2, LinearLayout linearLayout,
      LinearLayout linearLayout2, LottieAnimationView lottieAnimationView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    // The third argument tells ViewDataBinding to reserve one observable local field slot for the
    // subclass to register.
    super(_bindingComponent, _root, 1);
    this.primaryButton = materialButton;
    this.secondaryButton = materialButton2;
    this.emptyLayout = linearLayout;
    this.contentLayout = linearLayout2;
    this.loadingAnimation = lottieAnimationView;
    this.itemList = recyclerView;
    this.refreshLayout = swipeRefreshLayout;
  }

  public abstract void setSecondary(@Nullable CurrentLoadsAdapter secondary);

  public abstract void setPrimary(@Nullable PublishedLoadsFragment primary);

  public abstract void setTertiary(@Nullable PublishedLoadsViewModel tertiary);

  /**
   * This setter only forwards, so storing the adapter and requesting any rebind are left to the
   * subclass's setSecondary. The same holds for the two setters below.
   */
  public void setAdapter(@Nullable CurrentLoadsAdapter adapter) {
    setSecondary(adapter);
  }

  public void setFragment(@Nullable PublishedLoadsFragment fragment) {
    setPrimary(fragment);
  }

  public void setViewModel(@Nullable PublishedLoadsViewModel viewModel) {
    setTertiary(viewModel);
  }
}
