/*
 * Holds three views of a login layout (an email field, a password toggle icon and a message text)
 * plus a LoginViewModel reference that subclasses set through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {

    public final EditText emailInput;

    public final AppCompatImageView togglePassword;
    public final TextView messageText;

    public LoginViewModel viewModel;


    public LoginBinding(Object component, View view,
                        EditText emailInput, AppCompatImageView togglePassword,
                        TextView messageText
    ) {
        // The base class is told to track one observable local field.
        super(component, view, 1);
        this.emailInput = emailInput;
        this.togglePassword = togglePassword;
        this.messageText = messageText;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

    public static final int DEFAULT_MODE = 0;

}
