/*
 * Another kind-switched RxJava Consumer with three behaviours. Kind 0 is the success step of the
 * draft deletion that DeleteDraftClickListener starts. It refreshes the vehicle list, dismisses
 * progress, logs delete_draft and closes the confirmation dialog. Kind 1 handles errors for
 * VerifyCodeFragment: it reads the JSON error body of an HTTP failure and shows a snackbar for two
 * known error values. Any other kind dismisses a progress dialog and shows the parsed error
 * message in a dialog on the given view's context.
 */
package app.callback2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import retrofit2.HttpException;
import retrofit2.Response;
import app.dialog2.DeleteDraftDialog;
import app.ui.handlers.ErrorDialogHandler;

import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;
import co.caldefen.loadowner.ui.login.VerifyCodeFragment;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import io.reactivex.functions.Consumer;

import progress.ProgressDialog;

import java.io.IOException;
import java.util.Objects;

import util.ErrorParser;

import rating.RatingDriverAdapter;

/* Left out of the build: library-internal code below (see README)
import sync.TransactionGuard;
*/

/* Left out of the build: library-internal code below (see README)
import transport.Priority;
*/

/* Left out of the build: library-internal code below (see README)
import upload.EventUploader;
*/

import okhttp3.ResponseBody;

public final class ScreenActionHandler implements Consumer {

    /**
     * kind decides how first, second and the received value are cast, and a mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ScreenActionHandler(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /* Left out of the build: a copy of a library-internal upload step (see README)
    @Override
    public final Object execute() {
        EventUploader uploader = (EventUploader) this.first;
        Priority priority = (Priority) this.second;

        return uploader.eventStore.loadEvents(priority);
    }
    */

    @Override
    public final void accept(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                AddNewLoadActivity addNewLoadActivity = (AddNewLoadActivity) this.first;
                DialogFragment deleteDraftDialog = (DeleteDraftDialog) this.second;

                // The received value is not read in this branch, and only the side effects matter.
                addNewLoadActivity.vehicleSelector.refresh();

                if (addNewLoadActivity.progressDialog.isAdded()) {

                    addNewLoadActivity.progressDialog.dismiss();
                }
                Bundle bundle = new Bundle();

                addNewLoadActivity.analytics.logEvent("delete_draft", bundle);

                // The confirmation dialog is closed last, after the progress dialog and the
                // analytics event.
                deleteDraftDialog.dismiss();

                return;

            case 1:
                VerifyCodeFragment verifyCodeFragment = (VerifyCodeFragment) this.first;
                ProgressDialog progressDialog = (ProgressDialog) this.second;

                Throwable throwable = (Throwable) obj;

                int defaultCode = VerifyCodeFragment.DEFAULT_CODE;
                Objects.requireNonNull(verifyCodeFragment);

                // Progress is dismissed first, so every outcome below, including the early return,
                // leaves it closed.
                if (progressDialog.isAdded()) {
                    progressDialog.dismiss();
                }

                // Errors other than HttpException end here, with only the dialog dismissed.
                if (throwable instanceof HttpException) {
                    Response httpResponse = ((HttpException) throwable).response();
                    // requireNonNull throws if the exception carries no response.
                    Objects.requireNonNull(httpResponse);

                    ResponseBody responseBody = httpResponse.errorBody();

                    // Gson's TypeAdapter maps the body onto ResError, and a null error body skips
                    // parsing.
                    TypeAdapter adapter = new Gson().getAdapter(ResError.class);
                    if (responseBody != null) {
                        ResError resError;
                        // string() reads the body once. A read failure or malformed JSON leaves
                        // resError null, and the method returns without a message.
                        try {
                            resError = (ResError) adapter.fromJson(responseBody.string());
                        } catch (IOException | RuntimeException e) {
                            resError = null;
                        }

                        if (resError == null) {
                            return;
                        }

                        // Only two error values produce a snackbar: the text "Please wait..." and
                        // the code 1004 as a string. Any other value shows nothing.
                        if (Objects.equals(resError.getError(), "Please wait...")) {
                            ErrorParser.makeSnackbar(verifyCodeFragment.binding.getRoot(), verifyCodeFragment.requireActivity(), "لطفا چند لحظه صبر کنید و دوباره تلاش کنید").show();
                        } else if (Objects.equals(resError.getError(), String.valueOf(1004))) {
                            progressDialog.dismiss();

                            ErrorParser.makeSnackbar(verifyCodeFragment.binding.getRoot(), verifyCodeFragment.requireActivity(), "شماره تلفن را درست وارد کنید.").show();
                        }
                    }
                }
                return;

            default:
                ProgressDialog progressDialog2 = (ProgressDialog) this.first;
                View view = (View) this.second;

                Throwable error = (Throwable) obj;

                int viewType = RatingDriverAdapter.RatingViewHolder.viewType;
                if (progressDialog2.isAdded()) {
                    progressDialog2.dismiss();
                }

                // ErrorParser turns the throwable into a ResError. A null result or a missing
                // message shows no dialog.
                ResError resError2 = ErrorParser.parse(error);

                if (resError2 != null && resError2.getMessage() != null) {

                    ErrorDialogHandler.showErrorDialog(view.getContext(), resError2.getMessage());
                }

        }
    }
}
