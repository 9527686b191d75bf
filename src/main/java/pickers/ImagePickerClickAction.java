package pickers;

import android.view.View;

import com.github.drjacky.imagepicker.ImagePicker;
import com.github.drjacky.imagepicker.constant.ImageProvider;

import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;

/**
 * The gallery button of the pick-image dialog (PickImageDialog) for the national card on
 * SpecificationFragmentCompany (kind 2): picks into cardPickerLauncher, then dismisses the dialog.
 */
public final class ImagePickerClickAction implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ImagePickerClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SpecificationFragmentCompany fragment = (SpecificationFragmentCompany) target;
        fragment.cardPickerLauncher.launch(new ImagePicker.Builder(fragment.requireActivity()).crop()
                .provider(ImageProvider.GALLERY)
                .galleryMimeTypes(new String[]{"image/png", "image/jpg", "image/jpeg"})
                .createIntent());
        if (fragment.imagePickerDialog.isAdded()) {
            fragment.imagePickerDialog.dismiss();
        }
    }
}
