/*
 * Base binding for a specification form with four buttons, five text inputs and two images (nation
 * card and personal photo), plus fragment and view-model variables that subclasses set through
 * setFragment and setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.callback3.AuthListener;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari;

import com.google.android.material.button.MaterialButton;

public abstract class BaseSpecificationBinding extends ViewDataBinding {
    public final MaterialButton btnUpload;
    public final MaterialButton btnNext;
    public final MaterialButton btnback;
    public final MaterialButton btnDismiss;
    public final EditText edtAddress;
    public final EditText edtName;
    public final EditText edtPhone;
    public final EditText edtSsc;
    public final EditText edtSci;
    public final ImageView nationCardImage;
    public final ImageView personalPhotoImage;
    public SpecificationFragmentBarbari fragment;
    public AuthListener viewModel;

    /**
     * Views are matched by position only: buttons map to upload, next, back and dismiss, edits to
     * address, name, phone, ssc and sci, and images to nation card then personal photo, so a
     * subclass passing them in another order binds the wrong views.
     */
    public BaseSpecificationBinding(Object _bindingComponent, View _root, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton, EditText firstEdit, EditText secondEdit, EditText thirdEdit, EditText fourthEdit, EditText fifthEdit, ImageView firstImage, ImageView secondImage) {
        // Unlike the other base classes here, one local observed field is reserved.
        super(_bindingComponent, _root, 1);
        this.btnUpload = firstButton;
        this.btnNext = secondButton;
        this.btnback = thirdButton;
        this.btnDismiss = fourthButton;
        this.edtAddress = firstEdit;
        this.edtName = secondEdit;
        this.edtPhone = thirdEdit;
        this.edtSsc = fourthEdit;
        this.edtSci = fifthEdit;
        this.nationCardImage = firstImage;
        this.personalPhotoImage = secondImage;
    }

    public abstract void setFragment(SpecificationFragmentBarbari Fragment);

    public abstract void setViewModel(AuthListener ViewModel);
}
