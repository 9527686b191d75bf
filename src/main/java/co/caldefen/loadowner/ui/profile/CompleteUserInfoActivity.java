/*
 * Prefills a profile form from the stored Session. onCreate loads Session, then seeds a
 * CheckoutViewModel with the session phone number, an empty name and address, and a state and
 * city. Those come from Session, or become a fixed placeholder state with an empty city when
 * Session.state is null or "-". The model is then bound to the layout, and edits to the name input
 * reset the name error flag. A city picked through onCityPicked replaces state and city, the
 * toolbar's navigation tap goes to a ClickHandler with code 6, and leaving with back ends the
 * whole process.
 */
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
import progress.ProgressDialog;
import app.callback3.ClickHandler;
import util.ErrorParser;
import util.StateLiveData;

import java.util.Objects;

import session.Session;

public final class CompleteUserInfoActivity extends AppCompatActivity  implements CityPickerDialog.OnCityPickedListener {
    public static final Companion COMPANION = new Companion();

    public CompleteUserInfoBinding binding;
    public CheckoutViewModel viewModel;

    public ProgressDialog progressDialog;
    public UserApi userApi;
    public io.reactivex.disposables.CompositeDisposable disposable;
    public CityPickerDialog cityPicker;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setupWindow(getWindow().getDecorView(), this);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_complete_user_info);
        this.binding = (CompleteUserInfoBinding) contentView;
        getBinding().setActivity(this);
        this.progressDialog = new ProgressDialog();
        // Must run before any Session field below is read, or the form would be seeded with
        // unloaded values.
        Session.load();
        this.viewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        CheckoutViewModel viewModel = getViewModel();
        String phoneNumber = Session.phoneNumber;
        kotlin.properties.ObservableProperty observableProperty = viewModel.phoneNumberProperty;
        kotlin.reflect.KProperty<Object>[] properties = CheckoutViewModel.PROPERTIES;
        // Each ObservableProperty is set with its own KProperty from PROPERTIES: 2 for phone, 3
        // for name, 4 for address and 6 for the name error. These indices must stay matched to the
        // view model's declaration order.
        observableProperty.setValue(viewModel, properties[2], phoneNumber);
        viewModel.nameProperty.setValue(viewModel, properties[3], "");
        // "-" is treated the same as null, as the marker for no stored state; any other value
        // takes both state and city from Session.
        if (Session.state == null || Objects.equals(Session.state, "-")) {
            viewModel.setState("انتخاب نشده");
            viewModel.setCity("");
        } else if (!Objects.equals(Session.state, "-")) {
            viewModel.setState(Session.state);
            viewModel.setCity(Session.city);
        }
        viewModel.addressProperty.setValue(viewModel, properties[4], "");
        UserApi userApi = LoadOwnerApplication.getApiClient().create(UserApi.class);
        this.userApi = (UserApi) userApi;
        this.disposable = new io.reactivex.disposables.CompositeDisposable();
        // The view model is bound only after every field above has been seeded.
        getBinding().setViewModel(getViewModel());
        // Typing in the name field clears any shown name error; the validation that sets the flag
        // is not in this class.
        getBinding().nameInput.addTextChangedListener(new StateLiveData() {
            @Override
            public final void afterTextChanged(Editable editable) {
                getViewModel().showNameErrorProperty.setValue(getViewModel(), CheckoutViewModel.PROPERTIES[6], false);
            }
        });
        getBinding().toolbar.toolbar.setNavigationOnClickListener(new ClickHandler(this, 6));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        io.reactivex.disposables.CompositeDisposable disposable = this.disposable;
        disposable.clear();
    }

    @Override
    public final void onCityPicked(co.caldefen.loadowner.data.database.Address address) {
        // A null pick is ignored, keeping the previous state and city.
        if (address != null) {
            getViewModel().setState(address.state);
            getViewModel().setCity(address.city);
        }
    }

    public final CompleteUserInfoBinding getBinding() {
        return binding;
    }

    public final CheckoutViewModel getViewModel() {
        return viewModel;
    }

    public final ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * After the default back handling, the task is moved back and the process is killed with exit
     * status 1, so back from this screen ends the app instead of returning to an earlier screen.
     */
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
