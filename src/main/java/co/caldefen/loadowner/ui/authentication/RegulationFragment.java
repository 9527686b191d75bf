/*
 * Shows the regulation screen from its data-binding layout, binds this fragment to it, and hides
 * the soft keyboard if one is still open when the view is created.
 */
package co.caldefen.loadowner.ui.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.RegulationBinding;

import co.caldefen.loadowner.R;

import util.ErrorParser;

public class RegulationFragment extends Fragment {


    public RegulationBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_regulation, container, false, null);

        binding.setFragment(this);

        // Visibility is checked first, so hideKeyboard runs only when a keyboard is actually
        // showing.
        if (ErrorParser.isKeyboardVisible(binding.getRoot())) {
            ErrorParser.hideKeyboard(binding.getRoot());
        }

        return binding.getRoot();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
