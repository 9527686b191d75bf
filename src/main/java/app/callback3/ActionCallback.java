/*
 * Runs one of three follow-up steps when an Rx source emits. The int type picks the step, and
 * first and second hold the objects that step needs. Type 0 uploads a company fragment's chosen
 * photo as a multipart request and ties the subscription to the fragment's disposables. Type 1
 * turns device contacts into one row per phone number, then into a letter-sectioned list for the
 * phone-book adapter. Any other type closes a progress dialog and navigates with the
 * login-to-verify action, passing the entered phone number; only type 1 reads the emitted value.
 */
package app.callback3;

import io.reactivex.Single;

import android.os.Bundle;

import app.callback2.RequestCallbackDispatcher;
import app.callback2.RequestResultConsumer;
import progress.ProgressDialog;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.ContactsAdapter;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.ContactsModel;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.PhoneBookActivity;
import co.caldefen.loadowner.ui.login.PhoneNumberFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ActionCallback implements io.reactivex.functions.Consumer {

    public final Object first;

    public final Object second;

    /**
     * 0 picks the photo upload, 1 the contact grouping, and any other value the navigation step.
     */
    public final int type;

    public ActionCallback(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {

        String name;

        switch (this.type) {

            case 0:
                SpecificationFragmentCompany specificationFragmentCompany = (SpecificationFragmentCompany) this.first;
                ServiceApi serviceApi = (ServiceApi) this.second;
                int companyCode = SpecificationFragmentCompany.DEFAULT_COMPANY_CODE;
                Objects.requireNonNull(specificationFragmentCompany);
                // personalPhotoFile is the File that MultiCallback type 0 stores when the picker
                // returns OK, and it must be set before this runs; a null file makes getName below
                // throw NullPointerException.
                RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), specificationFragmentCompany.personalPhotoFile);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("newspaperImage", specificationFragmentCompany.personalPhotoFile.getName(), requestBody);

                io.reactivex.disposables.CompositeDisposable compositeDisposable = specificationFragmentCompany.disposables;
                // The request runs on the io scheduler and its result is delivered on the Android
                // main thread, so both consumers, which are built with the fragment, run there.
                Single newspaperImage = serviceApi.newspaperImage(filePart).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                RequestResultConsumer requestResultConsumer = new RequestResultConsumer(specificationFragmentCompany, serviceApi, 1);
                RequestCallbackDispatcher requestCallbackDispatcher = new RequestCallbackDispatcher(specificationFragmentCompany, 1);
                io.reactivex.disposables.Disposable callbackObserver = newspaperImage.subscribe(requestResultConsumer, requestCallbackDispatcher);

                // Putting the disposable in the fragment's CompositeDisposable lets the upload be
                // cancelled when that container is cleared.
                compositeDisposable.add(callbackObserver);
                break;

            case 1:
                final PhoneBookActivity phoneBookActivity = (PhoneBookActivity) this.first;
                // second is the list that rows are appended to; entries already in it are kept, so
                // a second emission adds every number again.
                ArrayList<ContactsModel> arrayList = (ArrayList<ContactsModel>) this.second;
                ArrayList<com.github.tamir7.contacts.Contact> arrayList2 = (ArrayList<com.github.tamir7.contacts.Contact>) obj;
                // The dialog is dismissed before any conversion, so it closes even if the grouping
                // below throws.
                phoneBookActivity.progressFragment.dismiss();
                Iterator<com.github.tamir7.contacts.Contact> iterator = arrayList2.iterator();
                while (iterator.hasNext()) {
                    com.github.tamir7.contacts.Contact contactItem = iterator.next();
                    Iterator<com.github.tamir7.contacts.PhoneNumber> iterator2 = contactItem.getPhoneNumbers().iterator();
                    while (iterator2.hasNext()) {

                        com.github.tamir7.contacts.PhoneNumber contactNumber = iterator2.next();
                        // One row per phone number: a contact with two numbers gives two rows with
                        // the same display name, each built with FALSE as the third argument.
                        ContactsModel contactsModel2 = new ContactsModel(contactItem.getDisplayName(), contactNumber.getNumber(), Boolean.FALSE);
                        arrayList.add(contactsModel2);
                    }
                }

                int size = arrayList.size();
                // Nothing to group when the phone book is empty
                if (size == 0) {
                    break;
                }
                ArrayList<ContactsModel> arrayList4 = new ArrayList<>();
                // Type 1 marks a letter header, type 0 a contact row
                ContactsModel contactsModel3 = new ContactsModel();
                contactsModel3.setType(1);
                // charAt(0) needs a non-empty name; an empty display name throws
                // StringIndexOutOfBoundsException here or in the loop.
                contactsModel3.setName(String.valueOf(arrayList.get(0).getName().charAt(0)));
                arrayList4.add(contactsModel3);
                int index = 0;
                // Each pass compares an item with its successor, e.g. Ali, Amir, Bob: header A;
                // index 0 A equals A, add Ali; index 1 A differs from B, add Amir then header B;
                // the loop ends and Bob is added after it.
                while (index <= size - 2) {
                    char characterAt = arrayList.get(index).getName().charAt(0);

                    char characterAt2 = arrayList.get(index + 1).getName().charAt(0);
                    // First letters are compared as exact chars, so headers are case-sensitive and
                    // only mark changes between neighbours; sections come out grouped only if the
                    // list is already ordered by name, otherwise one letter can get several
                    // headers.
                    if (characterAt == characterAt2) {
                        arrayList.get(index).setType(0);
                        arrayList4.add(arrayList.get(index));
                    } else {

                        ContactsModel contactsModel4 = new ContactsModel();
                        arrayList.get(index).setType(0);
                        arrayList4.add(arrayList.get(index));
                        contactsModel4.setType(1);

                        contactsModel4.setName(String.valueOf(characterAt2));
                        arrayList4.add(contactsModel4);
                    }
                    index++;
                }
                // The loop stops before the last item, so it is added here; a single contact gives
                // just its header and itself.
                arrayList.get(size - 1).setType(0);
                arrayList4.add(arrayList.get(size - 1));
                ContactsAdapter contactsAdapter = phoneBookActivity.adapter;
                // The adapter's list is replaced rather than merged, and notifyDataSetChanged
                // redraws every row.
                contactsAdapter.contacts = arrayList4;
                contactsAdapter.notifyDataSetChanged();
                break;

            default:
                PhoneNumberFragment phoneNumberFragment = (PhoneNumberFragment) this.first;
                ProgressDialog progressDialog = (ProgressDialog) this.second;
                int defaultValue = PhoneNumberFragment.DEFAULT_VALUE;
                Objects.requireNonNull(phoneNumberFragment);
                // The isAdded check means only a dialog that is currently attached gets dismissed.
                if (progressDialog.isAdded()) {
                    progressDialog.dismiss();
                }
                name = phoneNumberFragment.viewModel.phoneNumber;
                Bundle bundle = new Bundle();
                // The number travels under the key phone_number in the navigation arguments.
                bundle.putString("phone_number", name);
                phoneNumberFragment.navController.navigate(R.id.action_loginFragment_to_verifyFragment, bundle, null);
                break;
        }
    }
}
