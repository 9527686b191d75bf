package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import draft.DraftAdapter;

/**
 * An abstract class for data binding.
 */
public abstract class AddNewLoadActivityBinding extends ViewDataBinding {

    /**
     * A button.
     */
    public final MaterialButton saveButton;

    /**
     * A text view.
     */
    public final TextView originLabel;

    /**
     * A text view.
     */
    public final TextView destinationLabel;

    /**
     * A button.
     */
    public final MaterialButton addButton;

    /**
     * An edit text.
     */
    public final EditText originEdit;

    /**
     * An edit text.
     */
    public final EditText destinationEdit;

    /**
     * A linear layout.
     */
    public final LinearLayout firstLayout;

    /**
     * A linear layout.
     */
    public final LinearLayout secondLayout;

    /**
     * A loading animation.
     */
    public final LottieAnimationView loadingView;

    /**
     * A relative layout.
     */
    public final RelativeLayout formLayout;

    /**
     * A type group.
     */
    public final RadioGroup typeGroup;

    /**
     * A recycler view.
     */
    public final RecyclerView recyclerView;

    /**
     * A check switch.
     */
    public final SwitchCompat switchOne;

    /**
     * A check switch.
     */
    public final SwitchCompat switchTwo;

    /**
     * A text view.
     */
    public final TextView titleText;

    /**
     * A text view.
     */
    public final TextView subtitleText;

    /**
     * A text view.
     */
    public final TextView hintText;

    /**
     * A text view.
     */
    public final TextView labelOneText;

    /**
     * A text view.
     */
    public final TextView labelTwoText;

    /**
     * A text view.
     */
    public final TextView labelThreeText;

    /**
     * A text view.
     */
    public final TextView labelFourText;

    /**
     * A variant for this instance.
     */
    public AddNewLoadViewModel.PropertyCallbackMarker viewModelState;

    /**
     * A variant for this instance.
     */
    public AddNewLoadViewModel viewModel;

    /**
     * A variant for this instance.
     */
    public DraftAdapter newLoadItem;

    /**
     * A variant for this instance.
     */
    public AddNewLoadActivity activity;

    /**
     * A constructor of {@link AddNewLoadActivityBinding}.
     *
     * @param bindingComponent    A component interfaces of android.databinding.
     * @param rootView            A root view.
     * @param saveButton          A button.
     * @param originLabel         A text view.
     * @param destinationLabel    A text view.
     * @param addButton           A button.
     * @param originEdit          An edit text.
     * @param destinationEdit     An edit text.
     * @param firstLayout         A linear layout.
     * @param secondLayout        A linear layout
     * @param loadingView         A loading animation.
     * @param formLayout          A relative layout.
     * @param typeGroup           A radio group.
     * @param recyclerView        A recycler view.
     * @param switchOne           A switch.
     * @param switchTwo           A switch.
     * @param titleText           A text view.
     * @param subtitleText        A text view.
     * @param hintText            A text view.
     * @param labelOneText        A text view.
     * @param labelTwoText        A text view.
     * @param labelThreeText      A text view.
     * @param labelFour           A text view.
     */
    public AddNewLoadActivityBinding(final Object bindingComponent, final View rootView,
                                        final MaterialButton saveButton,
                                        final TextView originLabel,
                                        final TextView destinationLabel,
                                        final MaterialButton addButton,
                                        final EditText originEdit,
                                        final EditText destinationEdit,
                                        final LinearLayout firstLayout,
                                        final LinearLayout secondLayout,
                                        final LottieAnimationView loadingView,
                                        final RelativeLayout formLayout,
                                        final RadioGroup typeGroup,
                                        final RecyclerView recyclerView,
                                        final SwitchCompat switchOne,
                                        final SwitchCompat switchTwo,
                                        final TextView titleText,
                                        final TextView subtitleText,
                                        final TextView hintText,
                                        final TextView labelOneText,
                                        final TextView labelTwoText,
                                        final TextView labelThreeText,
                                        final TextView labelFour) {
        // One observable slot is tracked, so the local field count is 1.
        super(bindingComponent, rootView, 1);
        // initialization
        this.saveButton = saveButton;
        // The views are passed by position, and many share a type. titleText, subtitleText,
        // hintText, originLabel, destinationLabel and the four label texts are all TextView, so
        // swapping two arguments compiles but binds the wrong view.
        this.originLabel = originLabel;
        this.destinationLabel = destinationLabel;
        // saveButton and addButton are both MaterialButton. Their order in the call alone decides
        // which field gets which button.
        this.addButton = addButton;
        // originEdit and destinationEdit are both EditText, so the same ordering rule applies.
        this.originEdit = originEdit;
        this.destinationEdit = destinationEdit;
        // firstLayout and secondLayout are both LinearLayout and are told apart only by position.
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.loadingView = loadingView;
        this.formLayout = formLayout;
        this.typeGroup = typeGroup;
        this.recyclerView = recyclerView;
        // switchOne and switchTwo are both SwitchCompat and are told apart only by position.
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.labelOneText = labelOneText;
        this.labelTwoText = labelTwoText;
        this.labelThreeText = labelThreeText;
        // The parameter labelFour fills labelFourText. The names differ, but this is the fourth
        // label argument.
        this.labelFourText = labelFour;
        this.backButton = saveButton;
        this.originText = originLabel;
        this.destinationText = destinationLabel;
        this.sendButton = addButton;
        this.descriptionEdit = originEdit;
        this.driverSafiEdit = destinationEdit;
        this.priceInput = destinationEdit;
        this.destinationLayout = firstLayout;
        this.vehicleTypeLayout = secondLayout;
        this.progressBar = loadingView;
        this.rootLayout = formLayout;
        this.itemsRecycler = recyclerView;
        this.smsSwitch = switchOne;
        this.callsSwitch = switchTwo;
        this.submitDraftText = titleText;
        this.errorText = subtitleText;
        this.descriptionPhoneNumberError = hintText;
        this.descriptionError = labelOneText;
        this.persianPriceText = labelTwoText;
        this.vehiclesText = labelThreeText;
        this.driverSafiError = labelFour;
    }

    /**
     * The same views under the names the implementation, the activity and its callbacks use
     * (binding slots: 15 back button, 4 origin text, 6 destination text, 29 send button, 12
     * description, 10 driver price, 3 destination row, 7 vehicle type row, 20 loading, 0 root, 2
     * drafts list, 9 SMS switch, 8 calls switch, 1 save-draft text, 21 error text, 14/13/11 the
     * description phone-number, description and price errors, 27 price in words, 22 vehicles).
     */
    public final MaterialButton backButton;
    public final TextView originText;
    public final TextView destinationText;
    public final MaterialButton sendButton;
    public final EditText descriptionEdit;
    public final EditText driverSafiEdit;
    public final EditText priceInput;
    public final LinearLayout destinationLayout;
    public final LinearLayout vehicleTypeLayout;
    public final LottieAnimationView progressBar;
    public final RelativeLayout rootLayout;
    public final RecyclerView itemsRecycler;
    public final SwitchCompat smsSwitch;
    public final SwitchCompat callsSwitch;
    public final TextView submitDraftText;
    public final TextView errorText;
    public final TextView descriptionPhoneNumberError;
    public final TextView descriptionError;
    public final TextView persianPriceText;
    public final TextView vehiclesText;
    public final TextView driverSafiError;

    /**
     * Sets the view model state.
     *
     * @param viewModelState property marker instance
     */
    public abstract void setViewModelState(@Nullable final AddNewLoadViewModel.PropertyCallbackMarker viewModelState);

    /**
     * Sets the view model.
     *
     * @param viewModel is a instance of view model
     */
    public abstract void setViewModel(@Nullable final AddNewLoadViewModel viewModel);

    /**
     * Sets the new load item.
     *
     * @param newLoadItem draft adapter instance
     */
    public abstract void setNewLoadItem(@Nullable final DraftAdapter newLoadItem);

    /**
     * Sets the activity.
     *
     * @param activity add a new load activity
     */
    public abstract void setActivity(@Nullable final AddNewLoadActivity activity);
}
