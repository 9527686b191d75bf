package app.login.callbacks;

import android.util.Log;

import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.ui.login.PhoneNumberFragment;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Objects;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import progress.ProgressDialog;

import retrofit2.HttpException;

import util.ErrorParser;

/**
 * Error path of the phone step's code request (the kind-0 case of app.login.callbacks.DispatchCallback,
 * which cannot be built: it also carries a copy of DataTransport's event-store internals). The
 * progress dialog closes for every error; the server errors "Please wait..." and "1004" (a wrong
 * number) show a message.
 */
public final class PhoneNumberErrorHandler implements Consumer<Throwable> {
    public final PhoneNumberFragment fragment;
    public final ProgressDialog progressDialog;

    public PhoneNumberErrorHandler(PhoneNumberFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void accept(Throwable throwable) throws IOException {
        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        ResError resError = null;
        if (throwable instanceof HttpException) {
            retrofit2.Response<?> response = ((HttpException) throwable).response();
            Objects.requireNonNull(response);
            ResponseBody responseBody = response.errorBody();
            if (responseBody != null) {
                // A body that is not JSON, or is empty, shows no message.
                try {
                    resError = new Gson().getAdapter(ResError.class).fromJson(responseBody.string());
                } catch (IOException | RuntimeException e) {
                    resError = null;
                }
                if (resError != null) {
                    if (Objects.equals(resError.getError(), "Please wait...")) {
                        ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireContext(),
                                "لطفا چند لحظه صبر کنید و دوباره تلاش کنید").show();
                    } else if (Objects.equals(resError.getError(), String.valueOf(1004))) {
                        ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireContext(),
                                "شماره تلفن را درست وارد کنید.").show();
                    }
                }
            }
        }
        Log.d(PhoneNumberFragment.class.getName(), "get_verify_code => error : " + resError + " throwable : " + throwable.getMessage());
    }
}
