/*
 * Holds the four views of the call-support layout, each stored once in a final field, with no
 * binding variables. The trailing 0 tells the base binding that no observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CallSupportBinding extends ViewDataBinding {
  public final MaterialButton callSupportButton;

  public final MaterialButton closeButton;

  public final AppCompatTextView messageText;

  public final AppCompatTextView titleText;

  public CallSupportBinding(Object _bindingComponent, View _root,
      MaterialButton callSupportButton, MaterialButton closeButton, AppCompatTextView messageText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.callSupportButton = callSupportButton;
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
