/*
 * Binds a list item that has an image and two text views but no variables. It only locates the
 * views, tags the root and keeps the usual dirty-flag bookkeeping; executeBindings writes nothing
 * into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.R;

public final class ListItemBinding3 extends ListItemBinding2 {

  /**
   * Slots 1 to 3 come from view ids; slot 0, the root container, is found through its binding tag.
   */
  public static final SparseIntArray viewIdsMap = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    viewIdsMap.put(R.id.img_content, 1);
    viewIdsMap.put(R.id.tv_title, 2);
    viewIdsMap.put(R.id.tv_desc, 3);
  }

  public ListItemBinding3(DataBindingComponent bindingComponent,
      View root) {
    // 4 slots, one more than the highest index (3) in viewIdsMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdsMap));
  }

  private ListItemBinding3(DataBindingComponent bindingComponent,
      View root, Object[] binding) {
    super(bindingComponent, root, (LinearLayout) binding[0], (ImageView) binding[1],
        (TextView) binding[2], (TextView) binding[3]);
    this.rootContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The only bit in use; executeBindings just clears it, so hasPendingBindings is true only
      // until the first pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound, so the pass only resets the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
