/*
 * Makes tapping the image view finish the bound activity. The constructor maps two views,
 * registers this object on the root and calls invalidateAll. setActivity sets bit 0x1 and
 * executeBindings attaches closeListener when bit 0x2 is set. Because onClick reads activity at
 * click time, the activity can be supplied after the listener is attached; if it is still null,
 * the tap does nothing.
 */
package app.binding;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.comments.DriversCommentActivity;

public final class DriverCommentBinding extends BaseDriversCommentBinding implements ClickListener.ClickHandler {
  /**
   * Dirty bits: 0x1 follows setActivity and 0x2 follows invalidateAll. The initial -1 is replaced
   * by 2 before the constructor returns, so a later setActivity gives 3.
   */
  public long pendingFlags = -1L;

  public final ClickListener closeListener;

  public DriverCommentBinding(DataBindingComponent bindingComponent, View root) {
    // The 2 is how many views mapBindings collects: index 0 is the outer RelativeLayout and index
    // 1 the ImageView handed to the base class.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private DriverCommentBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1]);
    this.imageView.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // This binding is passed as the listener's handler, and onClick ignores the id 1 given here.
    closeListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending 0x1 bit is replaced by 2.
      pendingFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected, so the activity can only be supplied through setActivity.
    return false;
  }

  @Override
  public void setActivity(DriversCommentActivity Activity) {

    this.activity = Activity;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the same lock the setters use, so a change made
    // during binding marks a fresh rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // the click listener is only attached on the initial full binding
    if ((dirtyFlags & 0x2L) != 0) {
        this.imageView.setOnClickListener(closeListener);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    Activity Activity = activity;
    boolean activityJavaLangObjectNull = false;

    activityJavaLangObjectNull = (Activity) != (null);
    if (activityJavaLangObjectNull) {
      Activity.finish();
    }
  }
}
