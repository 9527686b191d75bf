/*
 * Drives the company registration form. A FormViewModel is fetched in onCreate and bound together
 * with this fragment in onCreateView. Two picker methods reuse one image-picker dialog, setting a
 * different pair of cancel and confirm handlers for each image before showing it. Four result
 * launchers, registered at construction, pass picker results to handler objects built with this
 * fragment, and showResultToast reports a failed or cancelled pick.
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

import app.binding.SpecificationBinding;

import io.reactivex.disposables.CompositeDisposable;

import co.caldefen.loadowner.R;

import app.dialog2.AuthenticationDialog;
import app.dialog2.PickImageDialog;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.github.drjacky.imagepicker.ImagePicker;

import java.io.File;

import app.callback2.DispatchingCallback;
import app.callback2.UiCallbackDispatcher;
import app.callback2.ViewCallback;

import app.ui.handlers.ActionClickListener;
import pickers.ImagePickerClickAction;
import app.ui.handlers.ImagePickerErrorAction;

import progress.ProgressDialog;

import app.callback3.ClickHandler;
import app.callback3.FormViewModel;
import app.callback3.MultiCallback;

public class SpecificationFragmentCompany extends Fragment {

    public static final int DEFAULT_COMPANY_CODE = 0;
    public SpecificationBinding binding;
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
    public FormViewModel viewModel;
    public AuthenticationDialog authenticationDialogFragment;

    /**
     * Result launchers must be registered before the fragment is created, so they are field
     * initializers that run during construction.
     */
    public ActivityResultLauncher<Intent> cardPickerLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new UiCallbackDispatcher(this, 1)
    );

    public ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new StartActivityForResult(),
            (androidx.activity.result.ActivityResultCallback) new DispatchingCallback(this, 1)
    );

    public ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ViewCallback(this, 1)
    );

    public ActivityResultLauncher<Intent> documentLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new MultiCallback(this, 0)
    );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is fetched in onCreate, before onCreateView, so the binding always has a
        // view model when the view is inflated. Fragment scope keeps the same instance across view
        // recreations.
        viewModel = new ViewModelProvider(this).get(FormViewModel.class);

        authenticationDialogFragment = new AuthenticationDialog();
        authenticationDialogFragment.title = "اطلاعات شما با موفقیت ثبت شد.";
        authenticationDialogFragment.message = "ثبت اطلاعات";

        // Both dialogs end up non-cancelable, so they close only when code dismisses them.
        progressDialogFragment = new ProgressDialog();
        progressDialogFragment.setCancelable(false);
        authenticationDialogFragment.setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_specification_company, container, false, null);

        binding.setFragment(this);
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // clear disposes every held subscription and leaves the container usable.
        disposables.clear();
    }

    /**
     * Only code 64 reads the picker library's error text. Any other code, RESULT_OK included,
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
        imagePickerDialog.onCancelClickListener = new ClickHandler(this, 1);

        imagePickerDialog.onConfirmClickListener = new ActionClickListener(this, 2);

        // The child fragment manager ties the dialog to this fragment's lifecycle.
        imagePickerDialog.show(getChildFragmentManager(), "imagePicker");
    }

    public final void openPhotoImagePicker() {
        imagePickerDialog.onCancelClickListener = new ImagePickerErrorAction(this, 2);

        imagePickerDialog.onConfirmClickListener = new ImagePickerClickAction(this, 2);

        imagePickerDialog.show(getChildFragmentManager(), "imagePicker");
    }

}
