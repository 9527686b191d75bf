/*
 * Declares the views of the verification code screen: confirm and resend buttons, PIN entry, logo,
 * timer and message texts. It also declares four variables: the login view model, the fragment,
 * the entered code and an enabled flag. The constructor fixes the views, and the variables change
 * only through the abstract setters, whose implementation decides how they reach the views. The 1
 * passed to the base registers one observable field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.login.LoginViewModel;
import co.caldefen.loadowner.ui.login.VerifyCodeFragment;
import co.caldefen.loadowner.utils.PinEntryEditText;

import com.google.android.material.button.MaterialButton;

public abstract class VerifyCodeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public LoginViewModel viewModel;

  public VerifyCodeFragment fragment;

  public String code;

  public Boolean enabled;

  public final MaterialButton confirmButton;

  public final MaterialButton resendButton;

  public final PinEntryEditText pinEntry;

  public final AppCompatImageView logoImage;

  public final TextView timerText;

  public final TextView messageText;

  static {
    DEFAULT_VALUE = 0;
  }

  public VerifyCodeBinding(Object _bindingComponent, View _root,
      MaterialButton confirmButton, MaterialButton resendButton, PinEntryEditText pinEntry,
      AppCompatImageView logoImage, TextView timerText, TextView messageText) {
    super(_bindingComponent, _root, 1);
    this.confirmButton = confirmButton;
    this.resendButton = resendButton;
    this.pinEntry = pinEntry;
    this.logoImage = logoImage;
    this.timerText = timerText;
    this.messageText = messageText;
  }

  public abstract void setFragment(VerifyCodeFragment Fragment);

  public abstract void setCode(String Code);

  public abstract void setEnabled(Boolean Enabled);

  public abstract void setViewModel(LoginViewModel ViewModel);
}
