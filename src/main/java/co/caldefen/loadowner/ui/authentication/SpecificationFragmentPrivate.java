/*
 * Drives the private-person registration form. onCreate fetches a SpecificationPrivateViewModel,
 * builds the success and progress dialogs, and creates a ServiceApi, and onCreateView binds this
 * fragment and the view model. Two picker methods reuse one image-picker dialog, installing a
 * different pair of cancel and confirm handlers before each show. Four result launchers,
 * registered at construction, pass picker results to handler objects built with this fragment, and
 * showResultToast reports a failed or cancelled pick.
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

import app.binding.AbstractSpecificationPrivateBinding;

import app.support.ViewClickHandler;

import io.reactivex.disposables.CompositeDisposable;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import app.dialog2.AuthenticationDialog;
import app.dialog2.PickImageDialog;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.github.drjacky.imagepicker.ImagePicker;

import app.callbacks2.CallbackDispatcher;
import app.callbacks2.CallbackHandler;

import java.io.File;

import app.callback2.UiCallbackDispatcher;

import pickers.DocumentAction;
import pickers.GalleryAction;

import progress.ProgressDialog;

import app.callback.ActionCallback;

import app.callback3.ClickHandler;

public class SpecificationFragmentPrivate extends Fragment {

    public static final int DEFAULT_PRIVATE_CODE = 0;
    public AbstractSpecificationPrivateBinding binding;
    public ProgressDialog progressDialogFragment;

    /**
     * One dialog serves both images, and each opener overwrites its two listeners.
     */
    public PickImageDialog imagePickerDialog = new PickImageDialog();

    public CompositeDisposable disposables = new CompositeDisposable();

    public SpecificationPrivateViewModel viewModel;
    /**
     * Null until onCreate creates it from the client that LoadOwnerApplication.getApiClient
     * returns.
     */
    public ServiceApi serviceApi;

    /**
     * Both files start as null, and no method in this class assigns them.
     */
    public File personalPhotoFile;
    public File nationalCardFile;
    public AuthenticationDialog authenticationDialogFragment;

    /**
     * Result launchers must be registered before the fragment is created, so they are field
     * initializers that run during construction.
     */
    public ActivityResultLauncher<Intent> cardPickerLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ActionCallback(this, 1)
    );

    public ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new CallbackDispatcher(this, 2)
    );

    public ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new CallbackHandler(this, 2)
    );

    public ActivityResultLauncher<Intent> documentLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new UiCallbackDispatcher(this, 2)
    );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment-scoped, so the same view model instance is returned for every view this
        // fragment creates.
        viewModel = new ViewModelProvider(this).get(SpecificationPrivateViewModel.class);

        authenticationDialogFragment = new AuthenticationDialog();
        authenticationDialogFragment.title = "اطلاعات شما با موفقیت ثبت شد.";
        authenticationDialogFragment.message = "ثبت اطلاعات";

        progressDialogFragment = new ProgressDialog();
        progressDialogFragment.setCancelable(false);
        // Both dialogs are non-cancelable, so they close only when code dismisses them.
        authenticationDialogFragment.setCancelable(false);

        serviceApi = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_specification_private, container, false, null);

        binding.setFragment(this);
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // dispose, unlike the clear used by the other forms, leaves the container disposed. Any
        // subscription added to it afterwards is disposed at once.
        disposables.dispose();
    }

    /**
     * Only code 64 reads the picker library's error text. Any other result code, RESULT_OK too,
     * shows Task Cancelled.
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

    public final void openCardImagePicker() {
        // The listeners must be assigned before show, because the shared dialog keeps whichever
        // pair was set last.
        imagePickerDialog.onCancelClickListener = new DocumentAction(this, 2);

        imagePickerDialog.onConfirmClickListener = new ViewClickHandler(this, 2);

        // The child fragment manager ties the dialog to this fragment's lifecycle.
        imagePickerDialog.show(getChildFragmentManager(), "imagePicker");
    }

    public final void openPhotoImagePicker() {
        imagePickerDialog.onCancelClickListener = new GalleryAction(this, 3);

        imagePickerDialog.onConfirmClickListener = new ClickHandler(this, 2);

        imagePickerDialog.show(getChildFragmentManager(), "imagePicker");
    }

}
