/*
 * Drives one registration form. Its binding gets this fragment and a fragment-scoped AuthListener
 * view model. Two picker methods reuse one image-picker dialog, installing a different pair of
 * cancel and confirm handlers for each image before showing it. Four result launchers, registered
 * at construction, hand picker results to handler objects built with this fragment.
 * showResultToast reports a failed or cancelled pick and requestFailed reports a failed request.
 * The success and progress dialogs are made once in onCreate, before the view exists.
 */
package co.caldefen.loadowner.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.BaseSpecificationBinding;

import app.support.CallbackDispatcher;
import app.support.DispatchCallback;
import app.support.ViewClickHandler;

import io.reactivex.disposables.CompositeDisposable;

import co.caldefen.loadowner.R;

import app.callbacks2.CallbackHandler2;

import app.dialog2.AuthenticationDialog;
import app.dialog2.PickImageDialog;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.github.drjacky.imagepicker.ImagePicker;

import app.callbacks2.CallbackHandler2;

import java.io.File;

import app.ui.handlers.ActionClickListener;
import pickers.GalleryAction;

import progress.ProgressDialog;

import app.callback3.AuthListener;
import app.callback3.ClickHandler;

public class SpecificationFragmentBarbari extends Fragment {

    public static final int DEFAULT_BARBARI_CODE = 0;
    public BaseSpecificationBinding binding;
    public ProgressDialog progressDialogFragment;

    /**
     * One dialog serves both images, and each opener overwrites its two listeners.
     */
    public PickImageDialog imagePickerDialog = new PickImageDialog();

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Both files start as null, and no method in this class assigns them.
     */
    public File personalPhotoFile;
    public File nationalCardFile;
    public AuthListener viewModel;
    public AuthenticationDialog authenticationDialogFragment;

    /**
     * A fragment must register its result launchers before it is created, so they are field
     * initializers and run during construction.
     */
    public ActivityResultLauncher<Intent> cardPickerLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new DispatchCallback(this, 1)
    );

    public ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new CallbackDispatcher(this, 1)
    );

    /**
     * The gallery and document launchers get handlers of the same type built with the same
     * arguments.
     */
    public ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new CallbackHandler2(this, 3)
    );

    public ActivityResultLauncher<Intent> documentLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new CallbackHandler2(this, 3)
    );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialogs are built in onCreate rather than onCreateView, so recreating the view keeps
        // the same instances and their non-cancelable setting.
        authenticationDialogFragment = new AuthenticationDialog();
        authenticationDialogFragment.title = "اطلاعات شما با موفقیت ثبت شد.";
        authenticationDialogFragment.message = "ثبت اطلاعات";
        authenticationDialogFragment.setCancelable(false);

        progressDialogFragment = new ProgressDialog();
        progressDialogFragment.setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_specification_barbari, container, false, null);
        // The view model is fetched in onCreateView, but ViewModelProvider(this) is
        // fragment-scoped, so every view recreation gets the same instance while the fragment
        // lives.
        viewModel = new ViewModelProvider(this).get(AuthListener.class);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    /** A failed upload or request closes the progress dialog and says so, as the personal form does. */
    public final void requestFailed(String message) {
        progressDialogFragment.dismiss();
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the failure is reported.
        util.ErrorParser.makeSnackbar(binding.getRoot(), requireActivity(), message).show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // clear disposes every held subscription and leaves the container usable.
        disposables.clear();
    }

    /**
     * Only code 64 reads the picker library's error text. Every other result code, including
     * RESULT_OK, shows Task Cancelled.
     */
    public final void showResultToast(ActivityResult result) {
        // 64 is the result code the picker reports on failure
        Toast.makeText(requireContext(),
                result.getResultCode() == 64
                        ? ImagePicker.getError(result.getData())
                        : "Task Cancelled",
                Toast.LENGTH_SHORT
        ).show();
    }

    public final void openPhotoImagePicker() {
        imagePickerDialog.onCancelClickListener = new ViewClickHandler(this, 1);

        imagePickerDialog.onConfirmClickListener = new GalleryAction(this, 2);

        // The child fragment manager ties the dialog to this fragment's lifecycle instead of the
        // activity's.
        imagePickerDialog.show(getChildFragmentManager(), "imagePicker");
    }

    public final void openCardImagePicker() {
        imagePickerDialog.onCancelClickListener = new ClickHandler(this, 0);

        imagePickerDialog.onConfirmClickListener = new ActionClickListener(this, 1);

        imagePickerDialog.show(getChildFragmentManager(), "imagePicker");
    }

}
