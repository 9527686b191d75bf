/*
 * Packs several callbacks into one class. As an ObservableOnSubscribe it replaces the stored
 * states. As a Consumer it runs the branch that kind selects and casts first and second to that
 * branch's types, so a mismatched pair fails with a ClassCastException. Kinds 1 and 2 send the
 * same load-owner registration request, from an activity and from a fragment. Kind 3 handles a
 * request error, and any other kind turns phone contacts into a list with letter headers for the
 * phone book adapter.
 */
package co.caldefen.loadowner.data.database;

import app.callback.ResultCallback;

import com.github.tamir7.contacts.PhoneNumber;
import com.github.tamir7.contacts.Contact;

import coworker.ui.CoworkerFragment2;

import progress.ProgressDialog;

import app.ui.handlers.ErrorDialogHandler;

import co.caldefen.loadowner.data.network.request.ReqAuthLoadOwner;
import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.ContactsModel;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.PhoneBookActivity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.callbacks.MultiCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import co.caldefen.loadowner.data.network.response.ResUser;

/**
 * One handler serves several callbacks. kind picks the branch of accept(), and first and second hold
 * the objects that branch casts them to.
 */
public final class CallbackHandler implements ObservableOnSubscribe<Object>, Consumer<Object>
{
    /**
     * Chooses the accept() branch: 1, 2, 3, or any other value for the default. It is final and
     * subscribe() never reads it, so an instance always runs the same branch.
     */
    public final int kind;
    public final Object first, second;

    public CallbackHandler(Object f, Object s, int k)
    {
        this.kind = k;
        this.first = f;
        this.second = s;
    }

    // Replaces all stored states with the given list.
    @Override
    public final void subscribe( ObservableEmitter<Object> emitter )
    {
        // subscribe() always treats first as the repository and second as the new state names,
        // whatever kind is.
        DatabaseRepository _this = (DatabaseRepository) this.first;
        List < String > states = (List < String >) this.second;
        // This check sits before the try, so a null repository does not reach the catch below.
        Objects.requireNonNull(_this);

        // Every step checks the emitter's isDisposed() first. Once that returns true, nothing more is
        // written or signalled, and rows already written stay.
        try {
            ObservableEmitter<Object> completableEmitter = emitter;
            if( !completableEmitter.isDisposed() ) {
                // Clearing first leaves the table holding only the given names. clear() and each
                // insert() commit in separate transactions, so an error partway through leaves the
                // table cleared plus the names inserted before it. A null list fails in the loop
                // after the clear.
                _this.stateDao.clear();
            }

            // A duplicate name is stored as another row; getStates() folds duplicates with
            // DISTINCT.
            for( String state : states ) {
                StateEntity divisionModel = new StateEntity(state);
                if( !completableEmitter.isDisposed() ) {
                    _this.stateDao.insert(divisionModel);
                }
            }

            if( !completableEmitter.isDisposed() ) {
                // Completion is signalled after the last insert, and no onNext() value is emitted.
                completableEmitter.onComplete();
            }
        }
        catch( Exception e ) {
            // An exception from the clear or from an insert is passed to onError() instead of being
            // thrown.
            ObservableEmitter<Object> completableEmitter = emitter;
            if( !completableEmitter.isDisposed() ) {
                completableEmitter.onError(e);
            }
        }
    }

    @Override
    public final void accept(Object emitter)
    {
        // The argument is whatever this Consumer receives. Kinds 1 and 2 ignore it, kind 3 casts
        // it to Throwable, and the default casts it to a list of contacts.
        switch( this.kind ) {
            case 1:
                AuthBarnameActivity activity = (AuthBarnameActivity) this.first;
                ServiceApi serviceApi = (ServiceApi) this.second;

                // Throws at once if first is null, before any request is built.
                Intrinsics.checkNotNullParameter( activity, "this$0" );

                CompositeDisposable compositeDisposable = activity.disposables;

                ReqAuthLoadOwner request = new ReqAuthLoadOwner(null, "barbari", activity.getViewModel().nationalCode, activity.getViewModel().fullName, "", activity.getViewModel().barbariName, "", activity.getViewModel().address, activity.getViewModel().shenaseh);

                // The request runs on the io scheduler, and its result or error arrives on the
                // Android main thread, so the callbacks can touch views.
                Single < ResUser > observable = serviceApi.authLoadOwner( request ).subscribeOn( Schedulers.io() ).observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() );
                // A failed request closes the progress dialog and says so; the error is still logged.
                observable = observable.doOnError( error -> activity.requestFailed( "ارسال اطلاعات ناموفق. مجددا تلاش کنید" ) );

                ResultCallback callbacks = new ResultCallback(activity, 1);

                MultiCallback onComplete = MultiCallback.LOG_ERROR;

                // Kept in the activity's CompositeDisposable, so disposing that container cancels
                // a request still in flight.
                compositeDisposable.add( observable.subscribe( callbacks, onComplete ) );

                return;
            case 2:
                // Same request as case 1, but the field values, disposables and requestFailed()
                // come from the fragment, and ResultCallback gets code 2.
                SpecificationFragmentBarbari viewModel = (SpecificationFragmentBarbari) this.first;
                ServiceApi api = (ServiceApi) this.second;
                CompositeDisposable disposables = viewModel.disposables;
                ReqAuthLoadOwner request2 = new ReqAuthLoadOwner(null , "barbari", viewModel.viewModel.nationalCode, viewModel.viewModel.fullName, "", viewModel.viewModel.barbariName, "", viewModel.viewModel.address, viewModel.viewModel.shenaseh);
                Single < ResUser > observable2 = api.authLoadOwner(request2).subscribeOn( Schedulers.io() ).observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() );
                observable2 = observable2.doOnError( error -> viewModel.requestFailed( "ارسال اطلاعات ناموفق. مجددا تلاش کنید" ) );
                ResultCallback callbacks2 = new ResultCallback(viewModel, 2);
                MultiCallback onComplete2 = MultiCallback.LOG_ERROR;
                disposables.add( observable2.subscribe( callbacks2, onComplete2 ) );
                return;
            case 3:
                // Here emitter is the error. dialog.dismiss runs before any parsing, so it runs even
                // when parsing fails.
                Throwable errorMessage = (Throwable) emitter;
                CoworkerFragment2 _this = (CoworkerFragment2)this.first;
                ProgressDialog dialog = (ProgressDialog)this.second;

                Objects.requireNonNull(_this);
                dialog.dismiss();

                // Only an HttpException error has a body to parse. Any other error gets just the dismiss call.
                if( errorMessage instanceof HttpException ) {
                    try {
                        // errorBody() is the raw error payload of the failed HTTP call; string()
                        // reads it whole and can be read only once.
                        ResponseBody errorBody = ((HttpException) errorMessage).response().errorBody();

                        Gson gson = new Gson();
                        TypeAdapter < ResError > resErrorTypeAdapter = gson.getAdapter( ResError.class);
                        ResError resError = resErrorTypeAdapter.fromJson(errorBody.string());

                        if( resError.getError() != null ) {
                            // requireActivity() throws if the fragment is no longer attached to an
                            // activity.
                            ErrorDialogHandler.showErrorDialog(_this.requireActivity(), resError.getError());
                        }
                    }
                    catch( IOException e ) {
                        // A read or parse IOException is only printed; the progress dialog is
                        // already gone.
                        e.printStackTrace();
                    }
                }

                return;
            default:

                PhoneBookActivity watcher = (PhoneBookActivity) this.first;
                ArrayList < ContactsModel > contacts = ( ArrayList < ContactsModel > ) this.second;
                ArrayList < Contact > groups = ( ArrayList < Contact > ) emitter;

                Objects.requireNonNull(watcher);

                // Each phone number becomes its own row, so a contact with two numbers gives two
                // rows with the same name, and one with none gives no row. Rows are appended to
                // second, so anything already in it stays in front.
                for( Contact group : groups ) {
                     List < PhoneNumber > groupContacts = group.getPhoneNumbers();

                     for( PhoneNumber entry : groupContacts ) {
                         ContactsModel contactsModelObj = new ContactsModel(group.getDisplayName(), entry.getNumber(), Boolean.FALSE);
                         contacts.add(contactsModelObj);
                     }
                 }

                // Needs every name non-empty, and the list ordered by first
                // letter; otherwise a letter can get more than one header. For example, Ali, Amir,
                // Bita gives A, Ali, Amir, B, Bita.
                int contactsSize = contacts.size();
                // Type 0 marks a contact row, type 1 a letter header row.
                Integer type2 = 0;
                Integer type1 = 1;
                ArrayList < ContactsModel > newData = new ArrayList<>();
                // With no rows, the adapter still gets a fresh empty list, and no header is made.
                if( contactsSize == 0 ) {
                    watcher.adapter.contacts = newData;
                    watcher.adapter.notifyDataSetChanged();
                    return;
                }
                // The opening header is the first character of the first row's name, so a
                // non-empty list always starts with a header.
                ContactsModel contactsModel = new ContactsModel();
                contactsModel.setType(type1);
                contactsModel.setName( String.valueOf( contacts.get(0).getName().charAt(0) ) );
                newData.add(contactsModel);

                // Each row is compared with the next, up to the second-last row. Characters are
                // compared exactly, so a and A count as different letters. Example: Ali, Bita, Bob
                // gives A, Ali, B, Bita, Bob, because only index 0 sees a change.
                for( int index = 0; index <= contactsSize - 2; index++ ) {
                     char current = contacts.get(index).getName().charAt(0);
                     int nexti = index + 1;
                     char next = contacts.get(nexti).getName().charAt(0);

                     if( current == next ) {
                         // The type is set on the ContactsModel objects held in second, so those
                         // rows change too.
                         contacts.get(index).setType(type2);
                         newData.add(contacts.get(index));
                     }
                     else {
                         ContactsModel newemptyModel = new ContactsModel();
                         contacts.get(index).setType(type2);
                         newData.add(contacts.get(index));
                         newemptyModel.setType(type1);
                         newemptyModel.setName(String.valueOf(next));
                         newData.add(newemptyModel);
                     }
                 }

                // The loop never reaches the last row, so it is added here; a single contact gives
                // just its header and itself.
                contacts.get(contactsSize - 1).setType(type2);
                newData.add(contacts.get(contactsSize - 1));

                watcher.adapter.contacts = newData;
                watcher.adapter.notifyDataSetChanged();
                return;
        }
    }
}
