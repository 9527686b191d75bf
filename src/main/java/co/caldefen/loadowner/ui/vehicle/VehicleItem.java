/*
 * Holds a vehicle string and a barbar string and can travel in a Bundle or an Intent as a
 * Parcelable; both strings are written and read back in the same order.
 */
package co.caldefen.loadowner.ui.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class VehicleItem implements Parcelable {

    private String vehicle;
    private String barbar;

    public VehicleItem(String vehicle, String barbar) {
        this.vehicle = vehicle;
        this.barbar = barbar;
    }

    /**
     * Must read the fields in the order writeToParcel writes them: vehicle, then barbar.
     */
    public VehicleItem(Parcel in) {
        vehicle = in.readString();
        barbar = in.readString();
    }

    /**
     * Used by the platform to rebuild instances and typed arrays when unparcelling.
     */
    public static final Creator<VehicleItem> CREATOR = new Creator<VehicleItem>() {
        @Override
        public VehicleItem createFromParcel(Parcel in) {
            return new VehicleItem(in);
        }

        @Override
        public VehicleItem[] newArray(int size) {
            return new VehicleItem[size];
        }
    };

    public String getVehicle() {
        return vehicle;
    }

    public String getBarbar() {
        return barbar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vehicle);
        dest.writeString(barbar);
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public void setBarbar(String barbar) {
        this.barbar = barbar;
    }
}
