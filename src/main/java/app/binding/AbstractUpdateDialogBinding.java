/*
 * Holds the close and update buttons and the title and feature text views of an update dialog
 * layout, with no bindable variables.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractUpdateDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final AppCompatTextView tvUpdateFeature;

  @NonNull
  public final AppCompatTextView tvUpdateTitle;

  public AbstractUpdateDialogBinding(Object _bindingComponent, View _root,
      MaterialButton btnClose, MaterialButton btnUpdate, AppCompatTextView tvUpdateFeature,
      AppCompatTextView tvUpdateTitle) {
    // Tracks no observable fields, so the subclass only has its initial-state flag to manage.
    super(_bindingComponent, _root, 0);
    this.btnClose = btnClose;
    this.btnUpdate = btnUpdate;
    this.tvUpdateFeature = tvUpdateFeature;
    this.tvUpdateTitle = tvUpdateTitle;
  }
}
