/*
 * Abstract holder for a layout's two Material buttons, a LinearLayout container and two text
 * labels; a subclass passes in the inflated views, and the constructor keeps each one in a public
 * final field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPanelBinding extends ViewDataBinding {
public final MaterialButton firstButton;
public final MaterialButton secondButton;
public final LinearLayout buttonContainer;
public final AppCompatTextView firstLabel;
public final AppCompatTextView secondLabel;

public ButtonPanelBinding(Object _bindingComponent, View _root, MaterialButton firstButton, MaterialButton secondButton, LinearLayout buttonContainer, AppCompatTextView firstLabel, AppCompatTextView secondLabel) {
// The 0 tells ViewDataBinding that this layout tracks no observable fields.
super(_bindingComponent, _root, 0);
this.firstButton = firstButton;
this.secondButton = secondButton;
this.buttonContainer = buttonContainer;
this.firstLabel = firstLabel;
this.secondLabel = secondLabel;
}
}
