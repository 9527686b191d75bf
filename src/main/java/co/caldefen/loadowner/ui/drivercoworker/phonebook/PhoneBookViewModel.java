/*
 * Sends the chosen contacts' phone numbers to the server to add them as coworker drivers and
 * reports the outcome in dialogs. addContactsToCoworkers sets the error callback, shows a progress
 * dialog and starts the request; handleAddResult or handleAddFailure then dismisses that dialog
 * and shows either a summary or an error. setCount keeps the selected count and the add button
 * label in step through data-binding notifications.
 */
package co.caldefen.loadowner.ui.drivercoworker.phonebook;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import retrofit2.HttpException;

import io.reactivex.disposables.CompositeDisposable;

import co.caldefen.loadowner.base.BaseAndroidViewModel;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.response.ResAddPhoneContacts;
import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.data.network.response.Results;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import progress.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import observable.ObservableHelper;

import confirm.ConfirmNavigator;

import okhttp3.ResponseBody;

import app.ui.handlers.ErrorCallback;
import app.ui.handlers.ErrorDialogHandler;

@Keep
public class PhoneBookViewModel extends BaseAndroidViewModel {
    public MutableLiveData<Boolean> addCoworkerStatus = new MutableLiveData<>();
    public ArrayList<ContactsModel> contactsList = new ArrayList<>();
    public HashMap<String, String[]> phoneList = new HashMap<>();
    public ArrayList<ContactsModel> list;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public String addCoworkerBtnText;
    public Application application;
    /**
     * Dialogs are shown on this manager, which the activity replaces on each onCreate.
     */
    public FragmentManager fragmentManager;
    public ErrorCallback error;
    public int count = 0;
    public ProgressDialog progressFragment = new ProgressDialog();

    public PhoneBookViewModel(Application application, ContactsAdapter contactsAdapter, FragmentManager fragmentManager2) {
        super(application);
        this.application = application;
        fragmentManager = fragmentManager2;
    }

    public void handleAddResult(ResAddPhoneContacts resAddPhoneContacts) {
        progressFragment.dismiss();
        ConfirmNavigator confirmDialog = new ConfirmNavigator();
        confirmDialog.setCancelable(false);
        Results results = resAddPhoneContacts.getResult();
        if (results != null) {
            // Missing counts count as zero. Example: added 3, notAdded 1 and alreadyAdded null
            // give a title for 3 and a first subtitle for 1, and leave the second subtitle unset.
            int added = results.getAddedUsers() == null ? 0 : results.getAddedUsers();
            int notAdded = results.getNotAddedUsers() == null ? 0 : results.getNotAddedUsers();
            int alreadyAdded = results.getAlreadyAdded() == null ? 0 : results.getAlreadyAdded();
            if (added > 0) {
                confirmDialog.title = "( " + added + " ) راننده همکار با موفقیت افزوده شد ";
            }
            if (notAdded > 0) {
                confirmDialog.subTitle = "( " + notAdded + " ) شماره فرمت صحیح ندارد ";
            }
            if (alreadyAdded > 0) {
                confirmDialog.subTitle2 = "( " + alreadyAdded + " ) راننده همکار قبلا اضافه شده است";
            }
            // With a null result the progress dialog is still dismissed but no summary is shown.
            confirmDialog.show(fragmentManager, "");
        }
    }

    private void handleAddFailure(Throwable throwable) throws Exception {
        progressFragment.dismiss();
        // Only HTTP errors are reported; any other failure just closes the progress dialog.
        if (throwable instanceof HttpException) {
            ResponseBody body = ((HttpException) throwable).response().errorBody();
            // Gson parses the error body as ResError and passes it to the callback set in
            // addContactsToCoworkers; a read failure is only printed.
            TypeAdapter<ResError> jsonAdapter = new Gson().getAdapter(ResError.class);
            try {
                error.onError(jsonAdapter.fromJson(body.string()));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // postValue is allowed from any thread, unlike setValue.
            addCoworkerStatus.postValue(Boolean.FALSE);
        }
    }

    public String getAddCoworkerBtnText() {
        return addCoworkerBtnText;
    }

    public int getCount() {
        return count;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing the pending request keeps its handlers from showing dialogs after the view
        // model is gone.
        compositeDisposable.dispose();
        contactsList.clear();
    }

    public void setAddCoworkerBtnText(String str) {
        addCoworkerBtnText = str;
        notifyPropertyChanged(3);
    }

    public void setCount(int count2) {
        count = count2;
        notifyPropertyChanged(14);
        // The count notifies its own id first, then the label is rebuilt, firing a second
        // notification; for count 3 the label is "( 3 )" followed by the fixed button text.
        setAddCoworkerBtnText(String.format("( %s )%s", getCount(), " افزودن راننده  "));
    }

    public void addContactsToCoworkers(ArrayList<ContactsModel> arrayList) {
        // Set before the request starts so handleAddFailure always finds a callback; the dialog
        // appears only when the response carries an error message.
        error = resError -> {
            if (resError.getError() != null) {
                ErrorDialogHandler.showErrorDialog(application.getBaseContext(), resError.getError());
            }
        };
        progressFragment.message = "در حال افزودن رانندگان همکار";
        progressFragment.setCancelable(false);
        progressFragment.show(fragmentManager, "");
        list = arrayList;
        String[] strArr = new String[arrayList.size()];
        // Numbers keep list order; an empty list still sends an empty array.
        for (int i = 0; i < list.size(); i++) {
            strArr[i] = list.get(i).getPhoneNumber();
        }
        // The map is reused across calls, so this put replaces the previous request's numbers
        // under the same key.
        phoneList.put("wanted_drivers_phone", strArr);
        ServiceApi serviceApi = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
        // Runs on the io scheduler and returns on the main thread, where the dialogs can be shown;
        // the subscription is held in compositeDisposable so onCleared can stop it.
        compositeDisposable.add(serviceApi.addCoworkerFromPhone(phoneList).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(resAddPhoneContacts -> handleAddResult(resAddPhoneContacts), throwable -> handleAddFailure(throwable)));

    }


    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        ObservableHelper.addOnPropertyChangedCallback(this, onPropertyChangedCallback);
    }

    @Override
    public void notifyChange() {
        ObservableHelper.notifyChange(this);
    }

    @Override
    public void notifyPropertyChanged(int i) {
        ObservableHelper.notifyPropertyChanged(this, i);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        ObservableHelper.removeOnPropertyChangedCallback(this, onPropertyChangedCallback);
    }
}
