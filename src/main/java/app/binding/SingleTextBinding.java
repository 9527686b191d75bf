/*
 * Holds one text view and a notification model variable for a single-item layout. The 1 passed to
 * the base registers one observable field, and setItem is left to the implementation.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.notification.NotificationModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class SingleTextBinding extends ViewDataBinding {

  public final MaterialTextView singleText;

  public NotificationModel item;

  public SingleTextBinding(Object _bindingComponent, View _root, MaterialTextView textView) {
    super(_bindingComponent, _root, 1);
    this.singleText = textView;
  }

  public abstract void setItem(NotificationModel Item);
}
