package co.caldefen.loadowner.ui.profile;

import android.os.Bundle;
import android.os.Process;
import android.text.Editable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.UserApi;

import app.binding.CompleteUserInfoBinding;
import app.citypicker.CityPickerDialog;
import app.viewmodels.CheckoutViewModel;
import loading.LoadingDialog;
import handler.ActionHandlerHolder;
import app.util.ErrorParser;
import app.util.StateLiveData;

import java.util.Objects;

import session.Session;

/**
 * Collects name, state, city and address. The phone number is prefilled from Session and the name
 * and address start empty.
 */
public final class CompleteUserInfoActivity extends AppCompatActivity  implements CityPickerDialog.OnCityPickedListener {
    public static final Companion COMPANION = new Companion();

    public CompleteUserInfoBinding binding;
    public CheckoutViewModel viewModel;

    public LoadingDialog progressDialog;
    public UserApi userApi;
    public ce.a_2 disposable;
    public CityPickerDialog cityPicker;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setLightStatusBar(getWindow().getDecorView(), this);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_complete_user_info);
        this.binding = (CompleteUserInfoBinding) contentView;
        getBinding().setActivity(this);
        this.progressDialog = new LoadingDialog();
        // Must run before the Session fields below are read.
        Session.load();
        this.viewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        CheckoutViewModel viewModel = getViewModel();
        String phoneNumber = Session.phoneNumber;
        gg.a_2 observableProperty = viewModel.phoneNumberProperty;
        // Each property is set with its own PROPERTIES entry: 2 phone, 3 name, 4 address, 6 name
        // error. A wrong index updates the wrong binding.
        kg.g_2<Object>[] properties = CheckoutViewModel.PROPERTIES;
        observableProperty.b(properties[2], phoneNumber);
        viewModel.nameProperty.b(properties[3], "");
        // A null or "-" state means none was chosen: a placeholder state and an empty city are
        // shown.
        if (Session.state == null || Objects.equals(Session.state, "-")) {
            viewModel.setState("انتخاب نشده");
            viewModel.setCity("");
        } else if (!Objects.equals(Session.state, "-")) {
            viewModel.setState(Session.state);
            viewModel.setCity(Session.city);
        }
        viewModel.addressProperty.b(properties[4], "");
        UserApi userApi = LoadOwnerApplication.getClient().create(UserApi.class);
        this.userApi = (UserApi) userApi;
        this.disposable = new ce.a_2();
        getBinding().setViewModel(getViewModel());
        // Any edit to the name clears the name error flag.
        getBinding().nameInput.addTextChangedListener(new StateLiveData() {
            @Override
            public final void afterTextChanged(Editable editable) {
                getViewModel().showNameErrorProperty.b(CheckoutViewModel.PROPERTIES[6], false);
            }
        });
        getBinding().toolbar.toolbarView.setNavigationOnClickListener(new ActionHandlerHolder(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ce.a_2 disposable = this.disposable;
        disposable.d();
    }

    @Override
    public final void onCityPicked(co.caldefen.loadowner.data.database.Address address) {
        if (address != null) {
            getViewModel().setState(address.stateName);
            getViewModel().setCity(address.cityName);
        }
    }

    public final CompleteUserInfoBinding getBinding() {
        return binding;
    }

    public final CheckoutViewModel getViewModel() {
        return viewModel;
    }

    public final LoadingDialog getProgressDialog() {
        return progressDialog;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        moveTaskToBack(true);
        Process.killProcess(Process.myPid());
        System.exit(1);
    }

    public static final class Companion {
    }
}
