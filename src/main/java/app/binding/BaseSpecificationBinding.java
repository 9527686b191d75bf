package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.callback3.AuthListener;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari;

import com.google.android.material.button.MaterialButton;

/**
 * Holds four buttons, five text fields and two images, plus a fragment and an AuthListener as
 * bound variables.
 */
public abstract class BaseSpecificationBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final EditText firstEdit;
    public final EditText secondEdit;
    public final EditText thirdEdit;
    public final EditText fourthEdit;
    public final EditText fifthEdit;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public SpecificationFragmentBarbari mFragment;
    public AuthListener mViewModel;

    /**
     * Views are assigned in parameter order. Same-typed views passed in the wrong order land in
     * the wrong fields with no error.
     */
    public BaseSpecificationBinding(Object _bindingComponent, View _root, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton, EditText firstEdit, EditText secondEdit, EditText thirdEdit, EditText fourthEdit, EditText fifthEdit, ImageView firstImage, ImageView secondImage) {
        // Passes one observable field slot, unlike the other bases here that pass 0. A subclass
        // can watch one field as local id 0.
        super(_bindingComponent, _root, 1);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.fourthEdit = fourthEdit;
        this.fifthEdit = fifthEdit;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    public abstract void setFragment(SpecificationFragmentBarbari Fragment);

    public abstract void setViewModel(AuthListener ViewModel);
}
