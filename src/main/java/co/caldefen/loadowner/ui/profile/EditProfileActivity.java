/*
 * Edits the user's profile starting from the stored Session. onCreate loads Session and copies
 * phone, name, state and city, address and an avatar URL into an EditAddressViewModel bound to the
 * layout. The constructor registers two StartActivityForResult launchers, galleryLauncher and
 * cameraLauncher, whose results go to CallbackDispatcher (code 10) and ResultCallback (code 7).
 * Text edits reset the view model's error flags, a picked city replaces state and city, and the
 * CompositeDisposable created in onCreate is cleared in onDestroy.
 */
package co.caldefen.loadowner.ui.profile;

import app.callback.ResultCallback;
import app.callback.CallbackDispatcher;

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
import progress.ProgressDialog;
import app.dialog2.PickImageDialog;
import util.StateLiveData;
import util.ErrorParser;

import java.io.File;
import java.util.Objects;

import session.Session;

public final class EditProfileActivity extends AppCompatActivity implements CityPickerDialog.OnCityPickedListener {
    public ProgressDialog progressDialog;
    public EditAddressViewModel viewModel;
    public UserApi userApi;
    public io.reactivex.disposables.CompositeDisposable disposable;
    public EditProfileActivityBinding binding;
    /**
     * Final and created in the constructor, so it exists before any lifecycle method runs.
     */
    public final PickImageDialog imagePicker ;
    public File imageFile;
    /**
     * registerForActivityResult must be called before the activity is started, which is why both
     * launchers are registered in the constructor, not in a click handler.
     */
    public final ActivityResultLauncher galleryLauncher;
    public final ActivityResultLauncher cameraLauncher;
    public static final int DEFAULT_CODE = 0;
    public CityPickerDialog cityPicker;

    public EditProfileActivity() {
        this.imagePicker  =  new PickImageDialog();

        this.galleryLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new CallbackDispatcher(this,10)
        );
        this.cameraLauncher = this.registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new ResultCallback(this, 7)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setupWindow(getWindow().getDecorView(), this);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        this.binding = (EditProfileActivityBinding) contentView;
        getBinding().setActivity(this);
        this.progressDialog = new ProgressDialog();
        // Must run before any Session field below is read.
        Session.load();
        this.viewModel = new ViewModelProvider(this).get(EditAddressViewModel.class);
        EditAddressViewModel viewModel = getViewModel();
        String phoneNumber = Session.phoneNumber;
        kotlin.properties.ObservableProperty observableProperty = viewModel.phoneNumberProperty;
        kotlin.reflect.KProperty<Object>[] properties = EditAddressViewModel.PROPERTIES;
        // PROPERTIES indices pair with properties as 2 phone, 3 name, 4 address, 6 name error and
        // 7 address error, and must match the view model's order.
        observableProperty.setValue(viewModel, properties[2], phoneNumber);
        String name = Session.name;
        viewModel.nameProperty.setValue(viewModel, properties[3], name);
        // "-" counts as no stored state, like null: the placeholder state and an empty city are
        // used; otherwise both come from Session.
        if (Session.state == null || Objects.equals(Session.state, "-")) {
            viewModel.setState("انتخاب نشده");
            viewModel.setCity("");
        } else if (!Objects.equals(Session.state, "-")) {
            viewModel.setState(Session.state);
            viewModel.setCity(Session.city);
        }
        String address = Session.address;
        viewModel.addressProperty.setValue(viewModel, properties[4], address);
        // The avatar URL is set only when Session holds an avatar name, formed by appending it to
        // a fixed file path. Without one, the view model's URL is left unchanged.
        if (Session.avatar != null) {
            viewModel.setUrl("https://files.example/parse/files/PARSE_APP_ID/" + Session.avatar);
        }
        UserApi userApi = LoadOwnerApplication.getApiClient().create(UserApi.class);
        this.userApi = (UserApi) userApi;
        // Created here, not in the constructor, so getDisposable returns null until onCreate has
        // run.
        this.disposable = new io.reactivex.disposables.CompositeDisposable();
        getBinding().setViewModel(getViewModel());
        // Edits to phoneInput reset the flag held by showNameErrorProperty (PROPERTIES[6]).
        getBinding().phoneInput.addTextChangedListener(new StateLiveData() {
            @Override
            public final void afterTextChanged(Editable editable) {
                getViewModel().showNameErrorProperty.setValue(getViewModel(), EditAddressViewModel.PROPERTIES[6], false);
            }
        });
        // Edits to nameInput, which holds the address, reset the address error flag (PROPERTIES[7]).
        getBinding().nameInput.addTextChangedListener(new StateLiveData() {
            @Override
            public final void afterTextChanged(Editable editable) {
                getViewModel().showAddressErrorProperty.setValue(getViewModel(), EditAddressViewModel.PROPERTIES[7], false);
            }
        });
    }

    @Override
    public final void onCityPicked(co.caldefen.loadowner.data.database.Address address) {
        // A null pick is ignored, keeping the state and city already shown.
        if (address != null) {
            getViewModel().setState(address.state);
            getViewModel().setCity(address.city);
        }
    }

    public final UserApi getUserApi() {
        return userApi;
    }

    public final EditProfileActivityBinding getBinding() {
        return binding;
    }

    public final io.reactivex.disposables.CompositeDisposable getDisposable() {
        return disposable;
    }

    public final EditAddressViewModel getViewModel() {
        return viewModel;
    }

    public final ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Clearing here disposes any UserApi calls still running when the screen is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        getDisposable().clear();
    }
}
