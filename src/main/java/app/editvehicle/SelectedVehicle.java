/*
 * Holds a vehicle name and a barbar string as a Parcelable, either of which may be null. Both
 * strings are written and read in the same order, so a parcel round trip restores them.
 */
package app.editvehicle;

import android.os.Parcel;
import android.os.Parcelable;

public final class SelectedVehicle implements Parcelable {
    public static final Parcelable.Creator<SelectedVehicle> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new SelectedVehicle(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new SelectedVehicle[i];
        }
    };
    public String vehicle;
    public String barbar;

    public SelectedVehicle(String str, String str2) {
        this.vehicle = str;
        this.barbar = str2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Reads in the order writeToParcel writes, vehicle then barbar; changing one order without the
     * other swaps the two fields.
     */
    public SelectedVehicle(Parcel parcel) {
        this.vehicle = parcel.readString();
        this.barbar = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.vehicle);
        parcel.writeString(this.barbar);
    }
}
