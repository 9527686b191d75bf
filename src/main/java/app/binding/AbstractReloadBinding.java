/*
 * Exposes the reload button of a reload layout and declares a no-argument setOnReload hook for
 * subclasses.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractReloadBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnReload;

  public AbstractReloadBinding(Object _bindingComponent, View _root,
      MaterialButton btnReload) {
    // Tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.btnReload = btnReload;
  }

  public abstract void setOnReload();
}
