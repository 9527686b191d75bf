/*
 * Holds a linear layout, a text view and a bindable text string for a simple text row; a subclass
 * implements setText to store the value and schedule the view update.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLinearTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textView4;

  @Bindable
  public String mText;

  public AbstractLinearTextBinding(Object _bindingComponent, View _root,
      LinearLayout root, TextView textView4) {
    // No observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.textView4 = textView4;
  }

  public abstract void setText(@Nullable String text);
}
