/*
 * Lets an instance with no fields travel through Android parcels: writeToParcel puts one int
 * marker into the parcel, and the Creator reads that int back before returning a new instance, so
 * the parcel position stays in step for any data that follows.
 */
package co.caldefen.loadowner.data.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public final class ACL implements Parcelable {

    public static final Parcelable.Creator<ACL> CREATOR = new Creator();

    public ACL() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<ACL> {
        @Override
        public ACL createFromParcel(Parcel source) {
            // Consumes the marker written by writeToParcel
            source.readInt();
            return new ACL();
        }

        @Override
        public ACL[] newArray(int size) {
            return new ACL[size];
        }
    }
}
