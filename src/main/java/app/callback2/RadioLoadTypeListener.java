/*
 * Reacts to the load-type radio group in AddNewLoadActivity by reconfiguring the price input for
 * the selected pricing mode. Each recognised selection clears the price text, replaces its length
 * filter and hint, and passes a mode code to the view model through setSafiType.
 */
package app.callback2;

import android.text.InputFilter;
import android.widget.RadioGroup;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;

import java.util.Objects;

public final class RadioLoadTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final AddNewLoadActivity activity;


    public RadioLoadTypeListener(AddNewLoadActivity addNewLoadActivity) {
        this.activity = addNewLoadActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        AddNewLoadActivity addNewLoadActivity = this.activity;
        int defaultCode = AddNewLoadActivity.defaultCode;
        Objects.requireNonNull(addNewLoadActivity);

        // The checked id is read back from the group and stored in the activity's checkedRadioId
        // field before it is compared.
        addNewLoadActivity.checkedRadioId = radioGroup.getCheckedRadioButtonId();
        // Total-load mode limits the price to 11 characters and sets mode 1.
        if (addNewLoadActivity.checkedRadioId == R.id.radio_button_total_load) {
            InputFilter[] inputFilterArr = new InputFilter[1];
            inputFilterArr[0] = new InputFilter.LengthFilter(11);
            addNewLoadActivity.binding.priceInput.setFilters(inputFilterArr);
            // A length filter only applies to new edits, so the text is cleared to drop a value
            // entered under the other mode's limit.
            addNewLoadActivity.binding.priceInput.setText("");
            addNewLoadActivity.binding.priceInput.setHint("قیمت به ازای کل بار");
            addNewLoadActivity.viewModel.setSafiType(1);
        }

        // Per-ton mode limits the price to 10 characters and sets mode 2. An id matching neither
        // button leaves the input unchanged.
        if (addNewLoadActivity.checkedRadioId == R.id.radio_button_one_ton) {
            InputFilter[] inputFilterArr2 = new InputFilter[1];
            inputFilterArr2[0] = new InputFilter.LengthFilter(10);
            addNewLoadActivity.binding.priceInput.setFilters(inputFilterArr2);
            addNewLoadActivity.binding.priceInput.setText("");
            addNewLoadActivity.binding.priceInput.setHint("قیمت به ازای هر تن");
            addNewLoadActivity.viewModel.setSafiType(2);
        }
    }
}
