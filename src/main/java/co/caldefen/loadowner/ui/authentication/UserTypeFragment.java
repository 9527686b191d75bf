/*
 * Shows three labels for choosing a user type and keeps exactly one highlighted: selectedType
 * holds the choice as 0 for labelThird, 1 for labelSecond and 2 for labelFirst. The fragment
 * passes itself to the binding so the layout can reach it. onViewCreated repaints the labels from
 * selectedType. onOptionClicked stores the tapped label's value and repaints. Every repaint sends
 * each label a freshly loaded icon through updateOptionStyle, which sets the label's colours,
 * background and tinted top icon together.
 */
package co.caldefen.loadowner.ui.authentication;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import co.caldefen.loadowner.R;

import app.binding.UserTypeBinding;

import androidx.core.graphics.drawable.DrawableCompat;

public class UserTypeFragment extends Fragment {
    public UserTypeBinding binding;
    /**
     * Defaults to 0, so labelThird starts highlighted; a value outside 0 to 2 matches no branch in
     * onViewCreated and leaves all labels with their layout styling.
     */
    public int selectedType =0;

    public UserTypeFragment() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be assigned here before onViewCreated or onOptionClicked run, since both
        // dereference it.
        binding = (UserTypeBinding) DataBindingUtil.inflate(inflater,R.layout.fragment_user_type,container,false, null);
        // Exposes this fragment as a layout variable so binding expressions can call its methods.
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The field outlives the view, so a view rebuilt for the same fragment instance shows the
        // last choice again; for example, selectedType 1 leaves only labelSecond highlighted.
        if(selectedType == 0){
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_user_user_type), binding.labelThird, true);
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_stock_market), binding.labelSecond, false);
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_truck_with_freight), binding.labelFirst , false);
            int i = AuthenticationActivity.DEFAULT_STATE_CODE;
        }

        if(selectedType==1){
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_user_user_type), binding.labelThird,false);
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_stock_market), binding.labelSecond,true);
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_truck_with_freight), binding.labelFirst,false);
            int i = AuthenticationActivity.DEFAULT_STATE_CODE;
        }
        if(selectedType==2){
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_user_user_type), binding.labelThird,false);
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_stock_market), binding.labelSecond,false);
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_truck_with_freight), binding.labelFirst,true);
            int i = AuthenticationActivity.DEFAULT_STATE_CODE;
        }
    }

    /**
     * A selected label gets background_button for both text and icon tint plus the
     * shape_back_authentication_selected background. An unselected one gets text_color and
     * shape_back_authentication. isSelected is a boxed Boolean, so passing null throws when it is
     * unboxed in the if.
     */
    public final void updateOptionStyle(Drawable drawable, TextView txt, Boolean isSelected){
      int ic_selected  = R.color.text_color;
      int background_selected = R.drawable.shape_back_authentication;
      Resources resources = getResources();
      if(isSelected){
          ic_selected  = R.color.background_button;
          background_selected = R.drawable.shape_back_authentication_selected;
          txt.setTextColor(resources.getColor(R.color.background_button));
      }else
      {
          txt.setTextColor(resources.getColor(R.color.text_color));
      }
      txt.setBackgroundResource(background_selected);
      // Wrapping through DrawableCompat lets setTint take effect on older API levels as well.
      drawable =DrawableCompat.wrap(drawable);
      DrawableCompat.setTint(drawable,getResources().getColor(ic_selected));
      // Places the icon above the text at its intrinsic size; the null arguments clear any left,
      // right or bottom drawables.
      txt.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * Compares the tapped view's id with each label's id, so a view matching none changes nothing.
     * All three labels are restyled on each match, which clears the previous highlight. For
     * example, tapping labelFirst sets selectedType to 2, and a later onViewCreated highlights
     * labelFirst again.
     */
    public void onOptionClicked(View view) {
        if(view.getId() == binding.labelThird.getId()){
            selectedType =0;
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_user_user_type), binding.labelThird, true);
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_stock_market), binding.labelSecond, false);
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_truck_with_freight), binding.labelFirst , false);
            int i = AuthenticationActivity.DEFAULT_STATE_CODE;
        }

        if(view.getId() == binding.labelSecond.getId() ){
            selectedType =1;
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_stock_market), binding.labelSecond, true);
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_user_user_type), binding.labelThird,false);
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_truck_with_freight), binding.labelFirst , false);
            int i = AuthenticationActivity.DEFAULT_STATE_CODE;
        }
        if(view.getId() == binding.labelFirst.getId() ){
            selectedType =2;
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_truck_with_freight), binding.labelFirst , true);
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_stock_market), binding.labelSecond, false);
            updateOptionStyle(getResources().getDrawable(R.drawable.ic_user_user_type), binding.labelThird,false);
            int i = AuthenticationActivity.DEFAULT_STATE_CODE;
        }
    }
}
