/*
 * Hosts a form that binds itself and an activity-scoped AuthListener view model to its layout, and
 * lets the user pick two images through one reusable picker dialog. pickFirstImage and
 * pickSecondImage each install their own pair of cancel and confirm handlers on that dialog before
 * showing it. Four result launchers, registered at construction, hand their results to handler
 * objects built with this activity. showResultToast reports a failed or cancelled pick,
 * requestFailed reports a failed request, and the progress and success dialogs are built once in
 * onCreate.
 */
package co.caldefen.loadowner.ui.authbarname;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.binding.AuthBarnameBinding;

import app.support.CallbackDispatcher;
import app.support.DispatchCallback;
import app.support.ViewClickHandler;

import io.reactivex.disposables.CompositeDisposable;

import co.caldefen.loadowner.R;

import app.callbacks2.CallbackHandler2;

import app.dialog2.AuthenticationDialog;
import app.dialog2.PickImageDialog;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks2.CallbackHandler2;

import java.io.File;

import pickers.CameraAction;
import pickers.DocumentAction;
import pickers.GalleryAction;

import progress.ProgressDialog;

import app.callback3.AuthListener;

import util.ErrorParser;

public final class AuthBarnameActivity extends AppCompatActivity {

    public static final int DEFAULT_RESULT_CODE = 0;
    public AuthBarnameBinding binding;
    public AuthListener viewModel;
    public ProgressDialog progressDialogFragment;
    public AuthenticationDialog authenticationDialogFragment;
    /**
     * One picker dialog serves both images, and its two listeners are overwritten every time it is
     * opened.
     */
    public PickImageDialog imagePickerDialog = new PickImageDialog();

    /**
     * Cleared in onDestroy, which disposes every subscription added to it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Both files start as null, and no method in this class assigns them.
     */
    public File personalPhotoFile;
    public File nationalCardFile;

    /**
     * The launchers are registered as field initializers, which run during construction. The
     * Activity Result API requires registration before the activity reaches STARTED, so moving
     * this into a click handler would throw.
     */
    public ActivityResultLauncher<Intent> imageResultLauncher = registerForActivityResult(
            new StartActivityForResult(), new DispatchCallback(this, 0)
    );

    public ActivityResultLauncher<Intent> cameraResultLauncher = registerForActivityResult(
            new StartActivityForResult(), new CallbackDispatcher(this, 0)
    );

    /**
     * The gallery and document launchers get handlers of the same type built with the same
     * arguments.
     */
    public ActivityResultLauncher<Intent> galleryResultLauncher = registerForActivityResult(
            new StartActivityForResult(), new CallbackHandler2(this, 2)
    );

    public ActivityResultLauncher<Intent> documentResultLauncher = registerForActivityResult(
            new StartActivityForResult(), new CallbackHandler2(this, 2)
    );

    /**
     * For example, result code 64 whose Intent lacks extra.error, or has no Intent at all, shows
     * Unknown Error!. Any other code, 0 included, shows Task Cancelled.
     */
    public final void showResultToast(ActivityResult activityResult) {
        int resultCode = activityResult.getResultCode();
        Intent data = activityResult.getData();

        String errorMessage;
        // 64 is the result code the picker reports on failure
        if (resultCode == 64) {
            errorMessage = data == null ? null : data.getStringExtra("extra.error");
            if (errorMessage == null) {
                errorMessage = "Unknown Error!";
            }
        } else {
            errorMessage = "Task Cancelled";
        }
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    public final void pickSecondImage() {
        // The listeners must be set before show, because the shared dialog keeps whichever pair
        // was assigned last.
        imagePickerDialog.onCancelClickListener = new ViewClickHandler(this, 0);

        imagePickerDialog.onConfirmClickListener = new GalleryAction(this, 1);

        imagePickerDialog.show(getSupportFragmentManager(), "imagePicker");

    }

    public final void pickFirstImage() {

        imagePickerDialog.onCancelClickListener = new CameraAction(this, 1);

        imagePickerDialog.onConfirmClickListener = new DocumentAction(this, 1);

        imagePickerDialog.show(getSupportFragmentManager(), "imagePicker");

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setupWindow(getWindow().getDecorView(), AuthBarnameActivity.this);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_auth_barname);
        // The cast only holds while activity_auth_barname generates an AuthBarnameBinding. A
        // layout change that alters the binding type fails here at run time.
        binding = (AuthBarnameBinding) viewDataBinding;
        // ViewModelProvider(this) scopes the view model to this activity, so the same instance
        // survives configuration changes and is bound again after recreation.
        AuthListener authListener = new ViewModelProvider(this).get(AuthListener.class);
        viewModel = authListener;
        getBinding().setActivity(this);
        getBinding().setListener(getViewModel());

        // Both dialogs are made non-cancelable, so they close only when code dismisses them.
        authenticationDialogFragment = new AuthenticationDialog();
        getAuthenticationDialogFragment().title = "اطلاعات شما با موفقیت ثبت شد.";
        getAuthenticationDialogFragment().message = "ثبت اطلاعات";
        getAuthenticationDialogFragment().setCancelable(false);

        progressDialogFragment = new ProgressDialog();
        progressDialogFragment.setCancelable(false);
    }

    public final AuthBarnameBinding getBinding() {
        return binding;
    }

    public final AuthListener getViewModel() {
        return viewModel;
    }

    public final AuthenticationDialog getAuthenticationDialogFragment() {
        return authenticationDialogFragment;
    }

    /** A failed upload or request closes the progress dialog and says so, as the personal form does. */
    public final void requestFailed(String message) {
        progressDialogFragment.dismiss();
        ErrorParser.makeSnackbar(getBinding().getRoot(), this, message).show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // clear disposes every held subscription but leaves the container usable for new ones.
        disposables.clear();
    }
}
