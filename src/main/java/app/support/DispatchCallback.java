package app.support;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.ActionClickListener;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate;
import co.caldefen.loadowner.ui.buysms.BuySmsActivity;
import co.caldefen.loadowner.ui.comments.DriversCommentActivity;
/* Left out of the build: the edit-load screen (see README)
import co.caldefen.loadowner.ui.editload.EditLoadActivity;
*/
import co.caldefen.loadowner.ui.editload.EditLoadViewModel;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;
import co.caldefen.loadowner.ui.login.PhoneNumberFragment;
/* Left out of the build: the edit-profile screen (see README)
import co.caldefen.loadowner.ui.profile.EditProfileActivity;
*/
import co.caldefen.loadowner.ui.rating.RatingOwnerToDriverActivity;
/* Left out of the build: the SMS-sender screen (see README)
import co.caldefen.loadowner.ui.smssender.SmsSenderActivity;
*/
import rating.RatingFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import app.callbacks.MultiCallback;

import app.dialog2.InfoDialog;
import app.dialog2.ResultSmsPaymentDialog;
import io.reactivex.disposables.CompositeDisposable;
/* Left out of the build: library-internal code below (see README)
import encoders.EncodingFailedException;
*/
import io.reactivex.functions.Consumer;
import handlers.ResultConsumer;
import util.ErrorParser;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
/* Left out of the build: library-internal code below (see README)
import loads.LoadActionsHelper;
import logging.TransportLog;
*/
import app.ui.handlers.ErrorDialogHandler;
/* Left out of the build: library-internal code below (see README)
import network.HttpErrorException;
*/
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
/* Left out of the build: library-internal code below (see README)
import transport.HttpTransportBackend;
*/

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/* Left out of the build: library-internal code below (see README)
import paging.LoadEvent;
import paging.PagingAdapter;
*/

/* Left out of the build: library-internal code below (see README)
import responses.LogResponseData;
import responses.LogResponseParser;
*/

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
/* Left out of the build: library-internal code below (see README)
import http.ResponseBody;
*/

/**
 * Shared callback object; the mode chosen at construction selects which handler runs.
 */
public final class DispatchCallback  implements ActivityResultCallback,
        Consumer,
        KeyboardVisibilityEventListener,
        TabLayoutMediator.TabConfigurationStrategy,
        Observer {

    /**
     * Each method casts target to its own type, and some also pick the type by mode, so a target
     * whose type does not match the mode fails with ClassCastException at call time.
     */
    public final Object target;
    public final int mode;

    public DispatchCallback(final Object target, final int mode){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        RatingOwnerToDriverActivity activity = (RatingOwnerToDriverActivity) target;

        final ViewPager2 vp = activity.viewPager;
        vp.setCurrentItem(0, true);

        TabLayout tl = activity.tabLayout;
        tl.selectTab(tl.getTabAt(0), true);

        // Only positions 0 and 1 get a label here; any other position keeps whatever text the tab
        // already had.
        switch (position) {
            case 0:
                tab.setText("امتیازدهی");
                break;
            case 1:
                tab.setText("امتیازهای من");
                break;
        }
    }


    /**
     * Mode 0 expects an AuthBarnameActivity target; every other mode expects a
     * SpecificationFragmentBarbari.
     */
    @Override
    public void onActivityResult(final Object o) {
        switch (mode){
            case 0: {
                AuthBarnameActivity activity = (AuthBarnameActivity) target;
                ActivityResult result = (ActivityResult) o;
                int resultCode = result.getResultCode();
                // -1 is Activity.RESULT_OK. Code 64 is routed to the picker error display, and any
                // other code, such as a cancel (0), leaves the previously chosen file unchanged.
                if (resultCode == -1) {
                    Intent intent = result.getData();
                    if (intent == null || intent.getData() == null) {
                        return;
                    }
                    Uri data = intent.getData();
                    String path = data.getPath();
                    // The File and the view model path both come from the same Uri path, so they
                    // always name the same file.
                    activity.nationalCardFile = new File(path);
                    activity.getViewModel().setUriNationalCart(data.getPath());
                } else if (resultCode == 64) {
                    activity.showResultToast(result);
                }
                break;
            }
            default: {
                SpecificationFragmentBarbari barbari = (SpecificationFragmentBarbari) target;
                ActivityResult result = (ActivityResult) o;
                int resultCode = result.getResultCode();
                if (resultCode == -1) {
                    if (result.getData() == null || result.getData().getData() == null) {
                        return;
                    }
                    Uri data = result.getData().getData();
                    String path = data.getPath();
                    barbari.nationalCardFile = new File(path);
                    barbari.viewModel.setUriNationalCart(data.getPath());
                } else if (resultCode == 64) {
                    barbari.showResultToast(result);
                }
                break;
            }
        }
    }

    /* Left out of the build: a copy of a library-internal transport backend (see README)
    /**
     * Sends one gzip-compressed JSON POST and maps the outcome to a Response: 500 when the
     * connection cannot open, 400 when the body cannot be encoded or written, the status code plus
     * Location for 301/302/307, the status code alone for other non-200 codes, and
     * nextRequestMillis parsed from the body on 200. Failures after the body is sent propagate as
     * IOException.
     *\/
    public Object apply(final Object o) throws IOException {
        HttpTransportBackend backend = (HttpTransportBackend) this.target;
        HttpTransportBackend.Request request = (HttpTransportBackend.Request) o;
        TransportLog.log("Making request to: %s", request.url);
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        // The connect timeout is fixed at 30000 ms (30 s). The read timeout comes from the
        // backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so a 3xx reaches the code below and its
        // Location can be handed back.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
        // This header must stay in step with the GZIPOutputStream the body is written through.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Closing the gzip stream at the end of this block writes the gzip trailer. The body is
        // complete only after that close.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(stream)));
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new HttpTransportBackend.Response(500, null, 0L);
        } catch (EncodingFailedException | IOException e) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new HttpTransportBackend.Response(400, null, 0L);
        }

        int responseCode = connection.getResponseCode();
        TransportLog.log("Status Code: %d", responseCode);
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s",
                connection.getHeaderField("Content-Encoding"));

        // Redirects hand the new location back to the caller
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            // Only 301, 302 and 307 carry a URL. Other 3xx codes, such as 303 or 308, fall through
            // to the status-only response.
            String headerField = connection.getHeaderField("Location");
            return new HttpTransportBackend.Response(responseCode, new URL(headerField), 0L);
        }
        // Any other 2xx code also ends here, so it carries a nextRequestMillis of 0.
        if (responseCode != 200) {
            return new HttpTransportBackend.Response(responseCode, null, 0L);
        }
        // The body is decompressed only when the server declares gzip. Otherwise it is read as is.
        try (InputStream inputStream = connection.getInputStream();
             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream)
                     : inputStream) {
            long nextRequestMillis = ((LogResponseData) LogResponseParser.parse(
                    new BufferedReader(new InputStreamReader(stream)))).nextRequestMillis;
            return new HttpTransportBackend.Response(responseCode, null, nextRequestMillis);
        }
    }
    */

    /**
     * The mode picks both the target type and the meaning of the argument. Modes 3, 5, 6, 8 and
     * the default receive a Throwable, mode 4 receives a LoadEvent, and mode 2 ignores its
     * argument.
     */
    @Override
    public void accept(final Object o) {
        switch (mode){
            case 2: {
                SpecificationFragmentPrivate fragment = (SpecificationFragmentPrivate) target;
                // The part name "nationalCardImageWithUser" is the form field the upload is sent
                // under.
                RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), fragment.personalPhotoFile);
                MultipartBody.Part part = MultipartBody.Part.createFormData(
                        "nationalCardImageWithUser", fragment.personalPhotoFile.getName(), requestBody);
                CompositeDisposable disposables = fragment.disposables;
                Single single = fragment.serviceApi.uploadPersonPhoto(part).subscribeOn(Schedulers.io());
                // A failed upload closes the progress dialog and says so, as the first upload does.
                single = single.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(new CallbackDispatcher(fragment, 2));
                Disposable observer = single.subscribe(new ResultConsumer(fragment, 5), MultiCallback.LOG_ERROR);
                // Adding the observer to the owner's disposables lets the owner cancel the upload
                // when it clears them.
                disposables.add(observer);
                break;
            }

            case 3: {
                BuySmsActivity smsActivity = (BuySmsActivity) target;
                Throwable throwable = (Throwable) o;
                if (smsActivity.progressHelper.isAdded()) {
                    smsActivity.progressHelper.dismiss();
                }
                // Only error code "2021" opens the payment dialog. Any other error, including one
                // without a code, shows nothing from this branch.
                if (Objects.equals(ErrorParser.parse(throwable).getError(), "2021")) {
                    ResultSmsPaymentDialog dialog = smsActivity.helper;
                    dialog.onConfirmClickListener = new ActionClickListener(smsActivity, 0);
                    dialog.message = "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0646\u062c\u0627\u0645 \u062a\u0631\u0627\u06a9\u0646\u0634\u060c \u062f\u0631 \u0635\u0648\u0631\u062a \u06a9\u0633\u0631 \u0648\u062c\u0647 \u062a\u0627 72 \u0633\u0627\u0639\u062a \u0628\u0631\u06af\u0634\u062a \u062f\u0627\u062f\u0647 \u0645\u06cc \u0634\u0648\u062f";
                    dialog.iconResId = R.drawable.ic_payment_sms_failed;
                    dialog.title = "\u067e\u0631\u062f\u0627\u062e\u062a \u0646\u0627\u0645\u0648\u0641\u0642";
                    dialog.setCancelable(false);
                    if (!smsActivity.helper.isAdded()) {
                        smsActivity.helper.show(smsActivity.getSupportFragmentManager(), "infoDialogFragment");
                    }
                }
                break;
            }

            case 4: {
                DriversCommentActivity comment = (DriversCommentActivity) target;
                androidx.paging.PagingData event = (androidx.paging.PagingData) o;
                androidx.paging.PagingDataAdapter adapter = comment.getAdapter();
                androidx.lifecycle.Lifecycle lifecycle = comment.getLifecycle();
                // Each event is handed to the adapter together with the activity's lifecycle.
                adapter.submitData(lifecycle, event);
                break;
            }

            /* Left out of the build: LoadActionsHelper is not in this app and nothing builds this case (see README)
            case 5: {
                LoadActionsHelper.ActionHandler handler = (LoadActionsHelper.ActionHandler) target;
                Throwable throwable = (Throwable) o;
                if (handler.this$0.loadingDialog.G()) {
                    handler.this$0.loadingDialog.m0(false, false);
                }
                // Only HTTP errors are inspected. Any other Throwable produces no dialog.
                if (throwable instanceof HttpErrorException) {
                    try {
                        ResponseBody errorBody = ((HttpErrorException) throwable).response.errorBody;
                        // The error body is read once as a string. If reading fails, the stack
                        // trace is printed and no dialog is shown.
                        ResError error = (ResError) new Gson().getAdapter(ResError.class).fromJson(errorBody.string());
                        if (error.getError() != null) {
                            ErrorDialogHandler.show(handler.this$0.context, error.getError());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            */
            /* Left out of the build with the edit-load screen (see README)
            case 6: {
                EditLoadActivity editLoad = (EditLoadActivity) target;
                Throwable throwable = (Throwable) o;
                if (editLoad.loadingDialog.G()) {
                    editLoad.loadingDialog.m0(false, false);
                }
                // The flag and editPending are reset on every error, even when no error code is
                // parsed, so the edit state always clears.
                EditLoadViewModel.getFlagMutableLiveData().j(Boolean.FALSE);
                if (editLoad.loadingDialog.G()) {
                    editLoad.loadingDialog.m0(false, false);
                }
                ResError error = ErrorParser.parse(throwable);
                if (error.getError() != null) {
                    ErrorDialogHandler.show(editLoad, error.getError());
                }
                LoadDetailActivity.editPending = false;
                break;
            }

            */
            case 8: {
                Throwable throwable = (Throwable) o;
                // This branch does not use target.
                Log.d("EditProfileActivity", "onCreateView: " + throwable);
                break;
            }

            /* Left out of the build with the SMS-sender screen (see README)
            default: {
                SmsSenderActivity smsSenderActivity = (SmsSenderActivity) target;
                Throwable throwable = (Throwable) o;
                if (smsSenderActivity.loadingDialog.G()) {
                    smsSenderActivity.loadingDialog.m0(false, false);
                }
                ResError error = ErrorParser.parse(throwable);
                // Code "7001" gets its own info dialog. Any other non-null code goes to the shared
                // error dialog, and a null code shows nothing.
                if (error.getError() != null && error.getError().equals("7001")) {
                    InfoDialog dialog = smsSenderActivity.infoDialog;
                    dialog.message = "\u0627\u0637\u0644\u0627\u0639 \u0631\u0633\u0627\u0646\u06cc \u067e\u06cc\u0627\u0645\u06a9\u06cc \u0642\u0628\u0644\u0627 \u0628\u0647 \u0627\u06cc\u0646 \u0628\u0627\u0631 \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u0647.";
                    dialog.title = "\u0627\u0637\u0644\u0627\u0639 \u0631\u0633\u0627\u0646\u06cc \u067e\u06cc\u0627\u0645\u06a9\u06cc";
                    dialog.actionListener = new ActionClickListener(smsSenderActivity, 3);
                    dialog.r0(smsSenderActivity.G(), "error_infoDialogFragment");
                } else if (error.getError() != null) {
                    ErrorDialogHandler.show(smsSenderActivity, error.getError());
                }
                break;
            }
            */
        }
    }

    @Override
    public void onVisibilityChanged(final boolean b) {
        PhoneNumberFragment fragmentt = (PhoneNumberFragment) target;
        // The footer hides at once only while the keyboard is shown and the phone input has focus.
        // In every other case a task is posted to run 50 ms later.
        if (b && fragmentt.binding.emailInput.hasFocus()) {
            fragmentt.binding.messageText.setVisibility(View.GONE);
        } else {
            fragmentt.binding.messageText.postDelayed(() -> fragmentt.binding.messageText.setVisibility(View.VISIBLE), 50L);
        }
    }

    @Override
    public void onChanged(final Object o) {
        RatingFragment ratingFragment = (RatingFragment) target;
        final Boolean aBoolean = (Boolean) o;
        // Only true triggers a refresh. False is ignored.
        if (aBoolean) {
            ratingFragment.adapter.refresh();
        }
    }

}
