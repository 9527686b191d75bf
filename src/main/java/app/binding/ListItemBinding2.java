/*
 * Holds the four views of a simple list row: a container, an icon, a title and a subtitle, with no
 * bindable variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding2 extends ViewDataBinding {
  public final LinearLayout rootContainer;

  public final ImageView iconView;

  public final TextView titleText;

  public final TextView subtitleText;

  public ListItemBinding2(Object _bindingComponent, View _root, LinearLayout rootContainer,
      ImageView iconView, TextView titleText, TextView subtitleText) {
    // No observable fields are registered, so the row changes only when its views are set
    // directly.
    super(_bindingComponent, _root, 0);
    this.rootContainer = rootContainer;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
