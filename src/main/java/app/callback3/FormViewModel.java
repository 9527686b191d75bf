/*
 * Holds form values as public mutable strings that screens read and write directly; MultiCallback
 * fills filePath after a photo pick.
 */
package app.callback3;

import co.caldefen.loadowner.base.BaseViewModel;

public final class FormViewModel extends BaseViewModel {

    public String address;
    public String nationalId;
    public String licenseNumber;
    public String plateNumber;
    public String phoneNumber;
    public String imageUrl;
    public String filePath;
}
