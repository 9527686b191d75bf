/*
 * Holds one phone contact (name, number, selection flag) or, with a non-zero type, a header entry,
 * and can be passed between components as a Parcelable. Only name and phone number travel through
 * a Parcel; type and selection come back null.
 */
package co.caldefen.loadowner.ui.drivercoworker.phonebook;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Keep;

@Keep
public class ContactsModel implements Parcelable {
    public static final Creator<ContactsModel> CREATOR = new Creator<ContactsModel>() {
        @Override
        public ContactsModel createFromParcel(Parcel in) {
            return new ContactsModel(in);
        }

        @Override
        public ContactsModel[] newArray(int size) {
            return new ContactsModel[size];
        }
    };
    /**
     * Read by the adapter: 0 means a contact row, any other value a header row.
     */
    public Integer Type;
    public String name;
    public String phoneNumber;
    public Boolean isSelected;

    public ContactsModel() {
    }

    public ContactsModel(String name, String phoneNumber, Boolean aBoolean) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.isSelected = aBoolean;
    }

    /**
     * Reads fields in the order writeToParcel writes them; changing one order without the other
     * swaps name and number.
     */
    public ContactsModel(Parcel in) {
        name = in.readString();
        phoneNumber = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public Integer getType() {
        return Type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
        setVisibility();
    }

    public void setType(Integer type) {
        Type = type;
    }

    /**
     * Maps selection to VISIBLE or INVISIBLE; unboxing isSelected requires it to be set first.
     */
    public int setVisibility() {
        return isSelected ? View.VISIBLE : View.INVISIBLE;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(phoneNumber);
    }
}
