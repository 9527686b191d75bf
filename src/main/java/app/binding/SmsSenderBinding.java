/*
 * Declares the views of the SMS sender screen: send button, logo, radio group, container, scroll
 * view and five text labels. It also declares the activity variable, which setActivity sets. The
 * constructor stores each view reference once in a final field, so callers read the views
 * directly, and the trailing 0 means no observable fields are tracked. An implementation supplies
 * setActivity and decides how the activity reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.smssender.SmsSenderActivity;

import com.google.android.material.button.MaterialButton;

public abstract class SmsSenderBinding extends ViewDataBinding {
  public SmsSenderActivity mActivity;

  public final MaterialButton sendButton;

  public final ImageView logoImage;

  public final RadioGroup radioGroup;

  public final RelativeLayout container;

  public final NestedScrollView scrollView;

  public final AppCompatTextView smsLabelOne;

  public final AppCompatTextView smsLabelTwo;

  public final AppCompatTextView smsLabelThree;

  public final AppCompatTextView smsLabelFour;

  public final AppCompatTextView smsLabelFive;

  public SmsSenderBinding(Object _bindingComponent, View _root,
      MaterialButton sendButton, ImageView logoImage, RadioGroup radioGroup,
      RelativeLayout container, NestedScrollView scrollView, AppCompatTextView smsLabelOne,
      AppCompatTextView smsLabelTwo, AppCompatTextView smsLabelThree,
      AppCompatTextView smsLabelFour, AppCompatTextView smsLabelFive) {
    super(_bindingComponent, _root, 0);
    this.sendButton = sendButton;
    this.logoImage = logoImage;
    this.radioGroup = radioGroup;
    this.container = container;
    this.scrollView = scrollView;
    this.smsLabelOne = smsLabelOne;
    this.smsLabelTwo = smsLabelTwo;
    this.smsLabelThree = smsLabelThree;
    this.smsLabelFour = smsLabelFour;
    this.smsLabelFive = smsLabelFive;
  }

  public abstract void setActivity(SmsSenderActivity Activity);
}
