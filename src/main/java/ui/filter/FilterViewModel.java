/*
 * Holds the city, state and vehicle-count text shown by the history filter dialog; the city
 * setters store the value and notify data binding under property ids 41 and 18.
 */
package ui.filter;

import co.caldefen.loadowner.base.BaseViewModel;

public final class FilterViewModel extends BaseViewModel {
    public String loadingCity = "انتخاب شهر";
    public String loadingState;
    public String destinationCity = "انتخاب شهر";
    public String vehicleCountText;
    public String destinationState;

    public void setLoadingCity(String city) {
        this.loadingCity = city;
        this.notifyPropertyChanged(41);
    }

    public void setDestinationCity(String city){
        this.destinationCity = city;
        this.notifyPropertyChanged(18);
    }

}
