package app.citypicker;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import co.caldefen.loadowner.data.database.Address;

import progress.ProgressDialog;

import app.dialog2.DeleteAllRateDialog;
import app.ui.handlers.ErrorDialogHandler;
import rating.RatingFragment;

import util.ErrorParser;

/**
 * Serves as two callbacks, and the meaning of the three captured values depends on which one runs.
 * In onChanged they are the CityPickerDialog, the list to fill and the clicked city. A mismatch fails with
 * ClassCastException at the casts.
 */
public final class CitiesLoadObserver implements Observer, io.reactivex.functions.Consumer {
    public final DialogFragment owner;
    public final Object list;
    public final Object city;

    public CitiesLoadObserver(DialogFragment owner, Object list, Object city) {
        this.owner = owner;
        this.list = list;
        this.city = city;
    }

    @Override
    public final void onChanged(Object result){
        CityPickerDialog dialog = (CityPickerDialog) this.owner;
        ArrayList<Address> list = (ArrayList<Address>)this.list;
        final Address city = (Address)this.city;

        List<Address> cityList = (List<Address>) result;
        dialog.cityAdapter.notifyItemChanged(0);
        list.addAll(cityList);

        // Hiding the header before setCities removes the offset, so row 0 is the first city, and
        // mode 1 uses the plain name layout.
        dialog.cityAdapter.headerState.showHeader = false;
        dialog.cityAdapter.setCities(list, 1);
        dialog.binding.recyclerView.scrollToPosition(0);
        dialog.binding.recyclerView.setAdapter(dialog.cityAdapter);

        // State 0 only shows the loaded cities. States 1 and 2 hand the clicked city to the
        // listener and close the dialog. After any result the state is 1.
        switch (dialog.selectionState) {
            case 0 : {
                break;
            }
            case 1 : {
                dialog.cityPickedListener.onCityPicked(city);
                dialog.dismiss();
                break;
            }
            case 2 : {
                dialog.cityPickedListener.onCityPicked(city);
                dialog.dismiss();
                break;
            }
            default:
                break;
        }
        dialog.selectionState=1;
    }

    // Error handler: here the captured values are the progress dialog, the delete dialog and the rating fragment.
    @Override
    public final void accept(Object throwable){
        if (((ProgressDialog) this.owner).isAdded()) {
            ((ProgressDialog) this.owner).dismiss();
        }

        if (((DeleteAllRateDialog) this.list).isAdded()) {
            ((DeleteAllRateDialog) this.list).dismiss();
        }
        ErrorDialogHandler.showErrorDialog(((RatingFragment) this.city).requireContext(), ErrorParser.parse((Throwable) throwable).getMessage());
    }

}
