/*
 * Holds four view references for a data-bound layout (two image views, a relative layout and a
 * text view), each set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoadBinding extends ViewDataBinding {



  public final ImageView leftIcon;



  public final RelativeLayout rootLayout;


  public final ImageView rightIcon;


  public final TextView titleText;

  public AbstractLoadBinding(Object _bindingComponent, View _root,
                             ImageView leftIcon, RelativeLayout rootLayout, ImageView rightIcon, TextView titleText) {
    // Passes zero as the count of observed local fields, so this binding has no slots for
    // updateRegistration().
    super(_bindingComponent, _root, 0);
    this.leftIcon = leftIcon;

    this.rootLayout = rootLayout;

    this.rightIcon = rightIcon;

    this.titleText = titleText;

  }

}
