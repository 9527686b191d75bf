/*
 * Builds a driver-rating dialog from two parcelable arguments, a rated load and a set of strength
 * and weakness points. It fills the bound views with the route, driver, vehicle and a profile
 * image loaded through Glide. The submit button starts disabled and half transparent, and a
 * RatingChangeListener holding this dialog is attached to the rating bar. addWeaknessCheckBoxes
 * and addStrengthCheckBoxes each rebuild the same button area as two-column rows of check boxes
 * and each empty selectedPoints, so the two lists share both the layout and the selection list.
 * onCreateDialog must run before either builder, since both read binding and viewPoint.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.RatingDialogBinding;
import app.dialog.WindowUtils;
import app.ui.handlers.ClickHandler;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.RatingDriverResult;
import co.caldefen.loadowner.data.network.response.ResultViewPoint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

public class SubmitRateDialog extends androidx.appcompat.app.AppCompatDialogFragment {

    /**
     * onCreateDialog needs the "load_item" argument; with no arguments set this stays null and the
     * first setText below fails with a NullPointerException.
     */
    public RatingDriverResult rating;
    public ResultViewPoint viewPoint;
    /**
     * Emptied by both check-box builders before they create new boxes, so choices from a
     * previously shown list never carry over.
     */
    public ArrayList selectedPoints = new ArrayList();
    public static final int DEFAULT_INDEX = 0;
    public RatingDialogBinding binding;
    /**
     * Read only once, when onCreateDialog wires the submit button, so it must be assigned before
     * the dialog is created; a later assignment does not reach the button.
     */
    public View.OnClickListener submitListener;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // Inflated without a parent because the root goes to the AlertDialog builder below rather
        // than into a container view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_submit_rate_dialog, null, false, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (getArguments() != null) {
            rating = getArguments().getParcelable("load_item");
            viewPoint = getArguments().getParcelable("view_point");
        }
        binding.originText.setText(rating.getRatingDriverLoad().getLoadingCity());
        binding.destinationText.setText(rating.getRatingDriverLoad().getDestinationCity());
        binding.phoneText.setText(rating.getRatingDriverDriver().getUsername());
        binding.nameText.setText(rating.getRatingDriverDriver().getName());
        String vehicle = rating.getRatingDriverLoad().getVehicle();
        String barbar = rating.getRatingDriverLoad().getBarbar();
        // %S upper-cases its arguments, so vehicle "truck" and barbar "box" show as "TRUCK - BOX";
        // a null value prints as "NULL".
        binding.vehicleText.setText(String.format("%S - %S", vehicle, barbar));
        RequestManager requestManager = Glide.with(requireContext());
        // The driver's profile image path is appended to a fixed base URL, and Glide loads the
        // result asynchronously into profileImage.
        String imageUrl = "https://files.example/parse/files/YOUR_PARSE_APP_ID/" +
                rating.getRatingDriverDriver().getProfileImage();
        requestManager
                .load(imageUrl).into(binding.profileImage);
        builder.setView(binding.getRoot());

        binding.closeButton.setOnClickListener(new ClickHandler(this, 3));
        binding.submitButton.setOnClickListener(submitListener);
        // Get the AlertDialog
        Dialog dialog = builder.create();
        // A transparent window background lets the layout's own background and corners show; the
        // check covers a dialog that has no window.
        if (dialog.getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        }
        // Submit stays disabled at 50% alpha here; the rating bar listener attached next is handed
        // this dialog and with it access to the button.
        binding.submitButton.setEnabled(false);
        binding.submitButton.setAlpha(0.5f);
        binding.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        return dialog;
    }
    /**
     * Replaces every view in buttonsLayout with one check box per weakness point. Each box is
     * tagged with the point's object id, and its changes go to a CheckedTagLogListener holding
     * this dialog and the box.
     */
    public final void addWeaknessCheckBoxes() {
        binding.buttonsLayout.removeAllViews();
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(requireContext(), R.font.iran_yekan_mobile_regular);
        selectedPoints.clear();
        int numButtons = viewPoint.getWeakness().size();
        // row is the index of the last row: 5 points give 5 / 2 = 2, so rows 0 to 2 with one box
        // in the last; 4 points give 4 / 2 - 1 = 1, so rows 0 and 1. With no points row is -1, the
        // loop never runs and buttonsLayout stays empty.
        int row = numButtons % 2 == 0 ? numButtons / 2 - 1 : numButtons / 2;
        // index runs across all rows and only the inner loop advances it, so the outer guard also
        // stops once every point has a box.
        for (int i = 0, index = 0; i <= row && index != viewPoint.getWeakness().size(); i++) {
            LinearLayout rowLayout = new LinearLayout(requireContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            // A weight sum of 2 with zero-width boxes of weight 1 gives each box half the row; a
            // lone box in the last row still takes only half.
            rowLayout.setWeightSum(2);
            for (int j = 1; j <= 2 && index != viewPoint.getWeakness().size(); j++, index++) {
                CheckBox checkBox = new CheckBox(requireContext());
                checkBox.setText(viewPoint.getWeakness().get(index).getPoint());
                checkBox.setTag(viewPoint.getWeakness().get(index).getObjectId());
                // With the check mark removed, the checked state shows only through the background
                // drawable set below.
                checkBox.setButtonDrawable(null);
                checkBox.setTypeface(typeface);
                checkBox.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.rbtn_selector));
                // Padding and margins are in raw pixels, not dp, so their on-screen size changes
                // with screen density.
                checkBox.setPadding(32, 32, 32, 32);
                checkBox.setTextColor(Color.parseColor("#000000"));
                checkBox.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                layoutParams.setMargins(4, 4, 4, 4);
                checkBox.setOnCheckedChangeListener(new CheckedTagLogListener(this, checkBox));
                Log.d("TAG456335", "onCreateDialog: " + index);
                rowLayout.addView(checkBox, layoutParams);
            }
            ViewGroup.LayoutParams rowLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.buttonsLayout.addView(rowLayout, rowLayoutParams);
        }
    }
    /**
     * Same two-per-row layout as addWeaknessCheckBoxes, but built over viewPoint.getStrengths()
     * with CheckedTagListener; calling either builder discards the other's boxes and the shared
     * selectedPoints.
     */
    public final void addStrengthCheckBoxes() {
        binding.buttonsLayout.removeAllViews();
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(requireContext(), R.font.iran_yekan_mobile_regular);

        selectedPoints.clear();
        int numButtons = viewPoint.getStrengths().size();
        int row = numButtons % 2 == 0 ? numButtons / 2 - 1 : numButtons / 2;
        for (int i = 0, index = 0; i <= row && index != viewPoint.getStrengths().size(); i++) {
            LinearLayout rowLayout = new LinearLayout(requireContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setWeightSum(2);
            for (int j = 1; j <= 2 && index != viewPoint.getStrengths().size(); j++, index++) {
                CheckBox checkBox = new CheckBox(requireContext());
                checkBox.setText(viewPoint.getStrengths().get(index).getPoint());
                checkBox.setTag(viewPoint.getStrengths().get(index).getObjectId());
                checkBox.setButtonDrawable(null);
                checkBox.setTypeface(typeface);
                checkBox.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.rbtn_selector));
                checkBox.setPadding(32, 32, 32, 32);
                checkBox.setTextColor(Color.parseColor("#000000"));
                checkBox.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                layoutParams.setMargins(4, 4, 4, 4);
                checkBox.setOnCheckedChangeListener(new CheckedTagListener(this, checkBox));
                Log.d("TAG456335", "onCreateDialog: " + index);
                rowLayout.addView(checkBox, layoutParams);
            }
            ViewGroup.LayoutParams rowLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.buttonsLayout.addView(rowLayout, rowLayoutParams);
        }
    }
}
