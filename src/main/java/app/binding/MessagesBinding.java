package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.loads2.CurrentLoadsFragment;
import app.loads2.ReplyAdapter;
import app.loads2.ReplySumItem;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding with three variables typed CurrentLoadsFragment, ReplyAdapter and ReplySumItem, whose
 * setters are implemented by subclasses.
 */
public abstract class MessagesBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * mSecondItem holds the adapter and mFirstItem the fragment, so match fields by setter, not by
   * ordinal name.
   */
  public ReplyAdapter mSecondItem;

  public ReplySumItem mThirdItem;

  public CurrentLoadsFragment mFirstItem;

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
    // One local field slot, so one observable value may be watched, with changes arriving through
    // the subclass's onFieldChange.
    super(_bindingComponent, _root, 1);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setSecondItem(ReplyAdapter SecondItem);

  public abstract void setThirdItem(ReplySumItem ThirdItem);

  public abstract void setFirstItem(CurrentLoadsFragment FirstItem);
}
