package handlers;

import app.callback.CallbackDispatcher;
import app.callback2.RequestCallbackDispatcher;

import co.caldefen.loadowner.data.network.request.ReqAuthLoadOwner;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate;
import co.caldefen.loadowner.ui.authentication.SpecificationPrivateViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The last step of the private identity request (kind 5, target SpecificationFragmentPrivate):
 * once the national card and the photo with the card are uploaded, it sends the form as the
 * "personal" identity request (auth_load_owner_v2). The answer goes to RequestCallbackDispatcher
 * kind 2 (saves the user, shows the result dialog); a failure to app.callback.CallbackDispatcher
 * kind 2 (closes the progress dialog, shows the failure message).
 */
public final class ResultConsumer implements Consumer<Object> {

    public final Object target;
    public final int kind;

    public ResultConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object uploadResult) {
        SpecificationFragmentPrivate fragment = (SpecificationFragmentPrivate) target;
        SpecificationPrivateViewModel form = fragment.viewModel;
        ReqAuthLoadOwner request = new ReqAuthLoadOwner(null, "personal", form.nationalCode, form.name,
                "", "", "", form.address, "");
        fragment.disposables.add(fragment.serviceApi.authLoadOwner(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallbackDispatcher(fragment, 2), new CallbackDispatcher(fragment, 2)));
    }
}
