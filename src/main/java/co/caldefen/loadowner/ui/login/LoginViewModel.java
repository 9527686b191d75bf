/*
 * Holds the login form state as bindable public fields. PhoneNumberFragment and VerifyCodeFragment
 * each get it from the activity's ViewModelProvider, so they see one instance. Assigning a field
 * does not notify bound views on its own, which is why VerifyCodeFragment calls
 * notifyPropertyChanged after writing phoneNumber.
 */
package co.caldefen.loadowner.ui.login;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import co.caldefen.loadowner.base.BaseViewModel;

public final class LoginViewModel extends BaseViewModel {

    //# # # # # # # # # # # # # # # # # # # ## # # # # # # # # # # # # # # # # # # ## # # # # # # # # # # # # # # # # # # ## # # # # # # # # # # # # # # # # # #
    //#                                                            ≡ Variables                                                                                #
    //# # # # # # # # # # # # # # # # # # # ## # # # # # # # # # # # # # # # # # # ## # # # # # # # # # # # # # # # # # # ## # # # # # # # # # # # # # # # # # #

    @Nullable
    @Bindable
    public String phoneNumber;
    /**
     * Read by VerifyCodeFragment.submitCode as the entered code; starts null.
     */
    @Nullable
    @Bindable
    public String code;
    /**
     * LoginListener declares no methods; PhoneNumberFragment assigns itself here in onViewCreated.
     */
    @Nullable
    @Bindable
    public LoginListener listener;

    //# # # # # # # # # # # # # # # # # # # ## # # # # # # # # # # # # # # # # # # ## # # # # # # # # # # # # # # # # # # ## # # # # # # # # # # # # # # # # # #
    //#                                                            ≡ Interfaces                                                                               #
    //# # # # # # # # # # # # # # # # # # # ## # # # # # # # # # # # # # # # # # # ## # # # # # # # # # # # # # # # # # # ## # # # # # # # # # # # # # # # # # #

    public interface LoginListener {

    }
}
