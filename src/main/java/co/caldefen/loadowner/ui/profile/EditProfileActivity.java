package co.caldefen.loadowner.ui.profile;

import app.callback.ResultCallback;
import callback.CallbackDispatcher;

import android.os.Bundle;
import android.text.Editable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.UserApi;

import app.citypicker.CityPickerDialog;
import app.viewmodels.EditAddressViewModel;
import app.binding.EditProfileActivityBinding;
import loading.LoadingDialog;
import app.dialog2.PickImageDialog;
import app.util.StateLiveData;
import app.util.ErrorParser;

import java.io.File;
import java.util.Objects;

import session.Session;

/**
 * Edits the profile, prefilled from Session: phone, name, state, city, address and avatar. Gallery
 * and camera results come back through launchers.
 */
public final class EditProfileActivity extends AppCompatActivity implements CityPickerDialog.OnCityPickedListener {
    public LoadingDialog progressDialog;
    public EditAddressViewModel viewModel;
    public UserApi userApi;
    public ce.a_2 disposable;
    public EditProfileActivityBinding binding;
    public final PickImageDialog imagePicker ;
    public File imageFile;
    public final ActivityResultLauncher galleryLauncher;
    public final ActivityResultLauncher cameraLauncher;
    public static final int DEFAULT_CODE = 0;
    public CityPickerDialog cityPicker;

    /**
     * registerForActivityResult must be called before the activity reaches STARTED; doing it at
     * construction satisfies that.
     */
    public EditProfileActivity() {
        this.imagePicker  =  new PickImageDialog();

        // Gallery results go to CallbackDispatcher and camera results to ResultCallback; both use
        // the same contract.
        this.galleryLauncher = registerForActivityResult(
                new e.e_2(),
                new CallbackDispatcher(this,10)
        );
        this.cameraLauncher = this.registerForActivityResult(
                new e.e_2(),
                new ResultCallback(this, 7)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setLightStatusBar(getWindow().getDecorView(), this);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        this.binding = (EditProfileActivityBinding) contentView;
        getBinding().setActivity(this);
        this.progressDialog = new LoadingDialog();
        // Must run before the Session fields below are read.
        Session.load();
        this.viewModel = new ViewModelProvider(this).get(EditAddressViewModel.class);
        EditAddressViewModel viewModel = getViewModel();
        String phoneNumber = Session.phoneNumber;
        gg.a_2 observableProperty = viewModel.phoneNumberProperty;
        // Property indices: 2 phone, 3 name, 4 address, 6 name error, 7 address error.
        kg.g_2<Object>[] properties = EditAddressViewModel.PROPERTIES;
        observableProperty.b(properties[2], phoneNumber);
        String name = Session.name;
        viewModel.nameProperty.b(properties[3], name);
        // A null or "-" state means none was chosen: a placeholder state and an empty city are
        // shown.
        if (Session.state == null || Objects.equals(Session.state, "-")) {
            viewModel.setState("انتخاب نشده");
            viewModel.setCity("");
        } else if (!Objects.equals(Session.state, "-")) {
            viewModel.setState(Session.state);
            viewModel.setCity(Session.city);
        }
        String address = Session.address;
        viewModel.addressProperty.b(properties[4], address);
        // Without a stored avatar no URL is set, so the view model keeps its own value. Otherwise
        // the avatar name is appended to the fixed file path.
        if (Session.avatar != null) {
            viewModel.setUrl("https://files.example/parse/files/PARSE_APP_ID/" + Session.avatar);
        }
        UserApi userApi = LoadOwnerApplication.getClient().create(UserApi.class);
        this.userApi = (UserApi) userApi;
        // Created here, so onDestroy relies on onCreate having reached this line.
        this.disposable = new ce.a_2();
        getBinding().setViewModel(getViewModel());
        getBinding().nameInput.addTextChangedListener(new StateLiveData() {
            @Override
            public final void afterTextChanged(Editable editable) {
                getViewModel().showNameErrorProperty.b(EditAddressViewModel.PROPERTIES[6], false);
            }
        });
        // Edits to phoneInput reset the address error flag (PROPERTIES[7]).
        getBinding().phoneInput.addTextChangedListener(new StateLiveData() {
            @Override
            public final void afterTextChanged(Editable editable) {
                getViewModel().showAddressErrorProperty.b(EditAddressViewModel.PROPERTIES[7], false);
            }
        });
    }

    @Override
    public final void onCityPicked(co.caldefen.loadowner.data.database.Address address) {
        // A null address leaves the current state and city unchanged.
        if (address != null) {
            getViewModel().setState(address.stateName);
            getViewModel().setCity(address.cityName);
        }
    }

    public final UserApi getUserApi() {
        return userApi;
    }

    public final EditProfileActivityBinding getBinding() {
        return binding;
    }

    public final ce.a_2 getDisposable() {
        return disposable;
    }

    public final EditAddressViewModel getViewModel() {
        return viewModel;
    }

    public final LoadingDialog getProgressDialog() {
        return progressDialog;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getDisposable().d();
    }
}
