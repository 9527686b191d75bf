/*
 * Declares the view references and the activity variable for the SMS purchase screen. The concrete
 * binding fills these from the inflated layout. The constructor receives each view already located
 * and stores it in a final field, so the references stay fixed for the binding's lifetime.
 * mActivity changes only through setActivity. Callers reach the send and back buttons, the three
 * loading animations, the four plan radio buttons with their group, and the price and
 * remaining-count texts directly through these fields.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.buysms.BuySmsActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class BuySmsBinding extends ViewDataBinding {
  public BuySmsActivity mActivity;

  public final MaterialButton sendButton;

  public final AppCompatImageView backButton;

  public final LottieAnimationView loading;

  public final LottieAnimationView loadingInitWeb;

  public final LottieAnimationView loadingRemainingSms;

  public final RadioButton rdoFour;

  public final RadioButton rdoOne;

  public final RadioGroup radioGroup;

  public final RadioButton rdoThree;

  public final RadioButton rdoTow;

  public final TextView tvPaymentPrice;

  public final AppCompatTextView tvRemainingSms;

  public BuySmsBinding(Object _bindingComponent, View _root,
      MaterialButton sendButton, AppCompatImageView backButton, LottieAnimationView loading,
      LottieAnimationView loadingInitWeb, LottieAnimationView loadingRemainingSms, RadioButton rdoFour,
      RadioButton rdoOne, RadioGroup radioGroup, RadioButton rdoThree, RadioButton rdoTow,
      TextView tvPaymentPrice, AppCompatTextView tvRemainingSms) {
    // The trailing 0 is the count of observable fields the base binding tracks, so only explicit
    // variable changes lead to a rebind.
    super(_bindingComponent, _root, 0);
    this.sendButton = sendButton;
    this.backButton = backButton;
    this.loading = loading;
    this.loadingInitWeb = loadingInitWeb;
    this.loadingRemainingSms = loadingRemainingSms;
    this.rdoFour = rdoFour;
    this.rdoOne = rdoOne;
    this.radioGroup = radioGroup;
    this.rdoThree = rdoThree;
    this.rdoTow = rdoTow;
    this.tvPaymentPrice = tvPaymentPrice;
    this.tvRemainingSms = tvRemainingSms;
  }

  /**
   * BuySmsBindingImpl stores the activity, marks bit 1 dirty and requests a rebind. Its click and
   * radio handlers read the activity when the event happens.
   */
  public abstract void setActivity(BuySmsActivity Activity);
}
