package co.caldefen.loadowner.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.UserApi;

import databinding.FragmentLoginBinding;

import i1.h_2;
import i1.z_2;

import telephony.TelephonyManager_SimSerial;

/**
 * Phone number entry step. Its LoginViewModel comes from the same e0() owner as
 * VerifyCodeFragment, so both steps share one instance.
 */
public class PhoneNumberFragment extends Fragment implements LoginViewModel.LoginListener {

    public Context context;

    public FragmentLoginBinding binding;
    public h_2 navController;
    public LoginViewModel viewModel;

    //region ---------------------------------- [ Variables ]
    public ce.a_2 disposables = new ce.a_2();
    public UserApi userApi;

    public static final int DEFAULT_VALUE = 0;
    //endregion

    //region ---------------------------------- [ OVERRIDE LIFE CYCLE ]

    //region Lifecycle

    @Override
    public final void L(@NonNull Context context) {
        super.L(context);
        this.context = context;
    }

    @Override
    public final void M(@Nullable Bundle savedInstanceState) {
        super.M(savedInstanceState);
    }

    @Override
    public final View N(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is null until this runs, and Z dereferences it, so Z must come after.
        binding = (FragmentLoginBinding) ViewDataBinding.t(t(), R.layout.fragment_login, container, false, null);

        TelephonyManager_SimSerial.b();

        LoadOwnerApplication.loadSessionToken();

        return binding.v;
    }

    @Override
    public final void O() {
        super.O();
        // Disposes pending subscriptions so no callback touches the binding after this point.
        disposables.d();
    }

    @Override
    public final void Z(@NonNull View view) {
        viewModel = new ViewModelProvider(e0()).a(LoginViewModel.class);

        navController = z_2.a(e0(), R.id.nav_host_fragment);
        // Listener is set before the view model is bound, so bound expressions see it.
        viewModel.listener = this;
        binding.setViewModel(viewModel);

        xg.c_2.b(e0(), (requestCode, data) -> {

            // Only request code 1000 with non-null data fills the phone field; every other result
            // is ignored.
            if (requestCode == 1000) {

                if (data != null) {
                    binding.phoneNumber.setText(data.getStringExtra(""));
                }

            }

        });
    }
    //endregion

    //endregion

}
