package app.callback3;

import co.caldefen.loadowner.base.BaseViewModel;

/**
 * Form state of the barbari (freight office) identity request, shared by AuthBarnameActivity and
 * SpecificationFragmentBarbari. The bindings write the text fields directly and notify with their
 * binding ids (barbariName 7, address 4, fullName 30, nationalCode 50, shenaseh 51 = national id);
 * firstImage (85) shows the national card, secondImage (86) the activity licence photo.
 */
public final class AuthListener extends BaseViewModel {

    public String barbariName;
    public String address;
    public String fullName;
    public String nationalCode;
    public String shenaseh;
    public String firstImage;
    public String secondImage;

    /** The picked national card image. */
    public void setUriNationalCart(String path) {
        this.firstImage = path;
        notifyPropertyChanged(85);
    }

    /** The picked activity licence photo. */
    public void setPhotoPath(String path) {
        this.secondImage = path;
        notifyPropertyChanged(86);
    }
}
