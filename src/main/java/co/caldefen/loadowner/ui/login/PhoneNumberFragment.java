package co.caldefen.loadowner.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.UserApi;

import app.binding.LoginBinding;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

/**
 * Phone number entry step. Its LoginViewModel comes from the same requireActivity() owner as
 * VerifyCodeFragment, so both steps share one instance.
 */
public class PhoneNumberFragment extends Fragment implements LoginViewModel.LoginListener {

    public Context context;

    public LoginBinding binding;
    public NavController navController;
    public LoginViewModel viewModel;

    //region ---------------------------------- [ Variables ]
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public UserApi userApi;

    public static final int DEFAULT_VALUE = 0;
    //endregion

    //region ---------------------------------- [ OVERRIDE LIFE CYCLE ]

    //region Lifecycle

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is null until this runs, and onViewCreated dereferences it, so onViewCreated must come after.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);


        LoadOwnerApplication.loadSessionToken();

        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposes pending subscriptions so no callback touches the binding after this point.
        disposables.clear();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);

        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
        // Listener is set before the view model is bound, so bound expressions see it.
        viewModel.listener = this;
        binding.setViewModel(viewModel);

        // The footer hides while the soft keyboard is up (app.support.DispatchCallback); the
        // listener is removed when this view is destroyed.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), getViewLifecycleOwner(), new app.support.DispatchCallback(this, 0));
    }
    //endregion

    //endregion

}
