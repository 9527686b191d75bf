/*
 * Holds the views of a refreshable history list: a retry button, error, loading and content
 * layouts, a loading animation, a RecyclerView inside a SwipeRefreshLayout and a message text. It
 * also holds an adapter, a fragment and a view model as binding variables. The constructor stores
 * each view once under its main name and again under alias names. The alias setters forward to the
 * abstract setSecondary, setPrimary and setTertiary, which a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.historyload.HistoryLoadAdapter;
import app.historyload.HistoryLoadFragment;
import app.historyload.HistoryLoadViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class RefreshListBinding extends ViewDataBinding {

  /**
   * Always 0: it is assigned once in the static block below.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final MaterialButton retryButton;
  @NonNull
  public final LinearLayout errorLayout;
  @NonNull
  public final LinearLayout loadingLayout;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LottieAnimationView loadingAnimation;
  @NonNull
  public final RecyclerView itemList;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final TextView messageText;
  @Bindable
  public HistoryLoadAdapter secondary;
  @Bindable
  public HistoryLoadFragment primary;
  @Bindable
  public HistoryLoadViewModel tertiary;

  static {
    DEFAULT_VALUE = 0;
  }

  public RefreshListBinding(Object _bindingComponent, View _root,
      MaterialButton materialButton, LinearLayout linearLayout, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LottieAnimationView lottieAnimationView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, TextView textView) {
    // Reserves one observable slot for the subclass.
    super(_bindingComponent, _root, 1);
    this.retryButton = materialButton;
    this.errorLayout = linearLayout;
    this.loadingLayout = linearLayout2;
    this.contentLayout = linearLayout3;
    this.loadingAnimation = lottieAnimationView;
    this.itemList = recyclerView;
    this.refreshLayout = swipeRefreshLayout;
    this.messageText = textView;
    // emptyLayout is the same view as loadingLayout (the constructor's second LinearLayout), not
    // errorLayout.
    this.emptyLayout = linearLayout2;
    // listView and recyclerView both refer to itemList, so all three names act on one
    // RecyclerView. The same sharing holds for loadingView, contentView and swipeRefresh below.
    this.listView = recyclerView;
    this.recyclerView = recyclerView;
    this.loadingView = lottieAnimationView;
    this.contentView = linearLayout3;
    this.swipeRefresh = swipeRefreshLayout;
  }

  /** The same views under the names the history fragment and its load-state observer use. */
  public final LinearLayout emptyLayout;
  public final RecyclerView listView;
  public final RecyclerView recyclerView;
  public final LottieAnimationView loadingView;
  public final LinearLayout contentView;
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * These setters only forward: secondary holds the adapter, primary the fragment and tertiary the
   * view model.
   */
  public void setAdapter(@Nullable HistoryLoadAdapter adapter) {
    setSecondary(adapter);
  }

  public void setFragment(@Nullable HistoryLoadFragment fragment) {
    setPrimary(fragment);
  }

  public void setViewModel(@Nullable HistoryLoadViewModel viewModel) {
    setTertiary(viewModel);
  }

  public abstract void setSecondary(@Nullable HistoryLoadAdapter secondary);

  public abstract void setPrimary(@Nullable HistoryLoadFragment primary);

  public abstract void setTertiary(@Nullable HistoryLoadViewModel tertiary);
}
