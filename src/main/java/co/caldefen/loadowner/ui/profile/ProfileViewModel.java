/*
 * Holds the profile fields that the profile layout binds to, and implements the data binding
 * Observable calls by delegating to ObservableHelper. getData fills most fields by copying them
 * straight from Session without sending notifications. Each setter stores its value and notifies a
 * fixed property id so bound views refresh. authenticationOnclick checks the verification status
 * to either show the one shared AuthenticationDialog, configured through its public fields, or
 * start AuthenticationActivity. Every click is then logged to Firebase Analytics.
 */
package co.caldefen.loadowner.ui.profile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;

import co.caldefen.loadowner.base.BaseViewModel;
import co.caldefen.loadowner.ui.authentication.AuthenticationActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.dialog2.AuthenticationDialog;

import androidx.fragment.app.FragmentActivity;

import observable.ObservableHelper;

import session.Session;

@Keep
public class ProfileViewModel extends BaseViewModel {
    private String name;
    private String phoneNumber;
    private String state;
    private String city;
    private String url;
    private String verificationStatus;
    private String doneAuthenticationText;
    private String address;
    private int textColorAuthentication;
    private String userRole;
    private boolean userVerified;
    private String commentsCount;
    private String dayOfSubscription;
    private String premiumPlan;

    public FirebaseAnalytics mFirebaseAnalytics;
    private String walletPrice;

    /**
     * A single dialog object is reused on every click. Fields set in one branch stay set for later
     * clicks unless another branch overwrites them.
     */
    public AuthenticationDialog authenticationDialogFragment = new AuthenticationDialog();

    /**
     * The view's context must be a FragmentActivity, because the dialog branches cast it to get
     * the support fragment manager.
     */
    public void authenticationOnclick(View view) {
        if (verificationStatus != null) {
            // The status is trimmed here, so " rejected" still matches, unlike the untrimmed
            // checks in ProfileFragment.updateVerificationText.
            switch (verificationStatus.trim()) {
                case "rejected":
                    authenticationDialogFragment.setCancelable(false);
                    authenticationDialogFragment.onCancelClickListener = this::hideAuthenticationDialog;
                    // Confirm starts AuthenticationActivity from the clicked view's context and
                    // then dismisses the dialog.
                    authenticationDialogFragment.onConfirmClickListener = view1 -> openAuthenticationAndHide(view, view1);
                    authenticationDialogFragment.confirmText = "ویرایش";
                    authenticationDialogFragment.showConfirmButton = true;
                    authenticationDialogFragment.title = "خطا در اطلاعات";
                    authenticationDialogFragment.message = "اطلاعات شما توسط ناظر تایید نشده دوباره اطلاعات را ارسال کنید.";
                    authenticationDialogFragment.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "");
                    break;
                case "waiting":
                    authenticationDialogFragment.setCancelable(false);
                    // This branch sets no confirm fields, so confirmText and showConfirmButton
                    // keep whatever an earlier "rejected" click gave the shared dialog.
                    authenticationDialogFragment.onCancelClickListener = this::hideAuthenticationDialogAlt;
                    authenticationDialogFragment.title = "اطلاعات قبلا ثبت شده";
                    authenticationDialogFragment.message = "درخواست احراز هویت شما در سیستم ثبت شده بعد از بررسی و تایید توسط ناظر به شما اطلاع داده می شود.";
                    authenticationDialogFragment.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "");
                    break;
                case "accepted":
                    authenticationDialogFragment.title = "احراز هویت انجام شده";
                    authenticationDialogFragment.onCancelClickListener = this::hideAuthenticationDialogLater;
                    authenticationDialogFragment.setCancelable(false);
                    // userRole must be non-null here, because isEmpty is called on it. getData
                    // copies it from Session.userRole.
                    if (!userRole.isEmpty() && userRole.equals("personal")) {
                        // %s inserts Session.fullName as it is, while the barbari and company
                        // messages use %S, which upper-cases their name argument.
                        authenticationDialogFragment.message = String.format(" %s عزیز احراز هویت شما توسط پشتیبانی تایید شده.", Session.fullName);
                    } else if (!userRole.isEmpty() && userRole.equals("barbari")) {
                        authenticationDialogFragment.message = String.format("باربری %S احراز هویت باربری شما توسط پشتیبانی تایید شده.", Session.barbariName);
                    } else if (!userRole.isEmpty() && userRole.equals("company")) {
                        authenticationDialogFragment.message = String.format("شرکت %S احراز هویت شرکت شما توسط پشتیبانی تایید شده.", Session.companyName);
                    } else {
                        // For any other role, break leaves the switch without showing the dialog,
                        // even though its title and listener were already set. The analytics event
                        // below is still logged.
                        break;
                    }
                    authenticationDialogFragment.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "");
                    break;
                // Any other status, including an empty string, goes straight to
                // AuthenticationActivity with no dialog.
                default:
                    AuthenticationActivity.start(view.getContext());
                    break;
            }
        } else {
            AuthenticationActivity.start(view.getContext());

        }
        // Logged for every click, whichever branch ran. living_ostan carries Session.state.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(view.getContext());
        final Bundle bundle = new Bundle();
        // The value is read from Session.livingOstan when the click happens, not from this view
        // model's state field.
        bundle.putString("living_ostan", Session.livingOstan);
        mFirebaseAnalytics.logEvent("authentication_button_clicked", bundle);

    }

    /**
     * All three hide handlers just dismiss the shared dialog and ignore their View argument.
     */
    private void hideAuthenticationDialog(View view) {
        authenticationDialogFragment.dismiss();
    }

    /**
     * view is the original clicked view used as the start context, and view1 is the dialog button,
     * which is not used.
     */
    private void openAuthenticationAndHide(View view, View view1) {
        AuthenticationActivity.start(view.getContext());
        authenticationDialogFragment.dismiss();
    }

    private void hideAuthenticationDialogAlt(View view) {
        authenticationDialogFragment.dismiss();
    }

    private void hideAuthenticationDialogLater(View view) {
        authenticationDialogFragment.dismiss();
    }

    @Override
    public void addOnPropertyChangedCallback(final androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        // Listener registration and notification are kept by ObservableHelper, keyed on this
        // instance, rather than in fields of this class.
        ObservableHelper.addOnPropertyChangedCallback(this, callback);
    }

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    public String getCommentsCount() {
        return this.commentsCount;
    }


    /**
     * Plain field assignments with no notifyPropertyChanged, so views already bound do not
     * refresh. url, walletPrice, premiumPlan, dayOfSubscription and doneAuthenticationText are
     * left untouched and only change through their setters.
     */
    public void getData() {
        this.phoneNumber = Session.phoneNumber;
        this.name = Session.name;
        this.state = Session.state;
        this.city = Session.city;
        this.verificationStatus = Session.verificationStatus;
        this.userVerified = Session.userVerified;
        this.userRole = Session.userRole;
        // String.valueOf always produces a non-null string, so commentsCount is never null after
        // getData.
        this.commentsCount = String.valueOf(Session.commentsCount);
        this.address = Session.address;

    }

    public String getDayOfSubscription() {
        return dayOfSubscription;
    }

    public String getDoneAuthenticationText() {
        return this.doneAuthenticationText;
    }

    public String getName() {
        return this.name;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getPremiumPlan() {
        return premiumPlan;
    }

    public String getState() {
        return this.state;
    }

    public int getTextColorAuthentication() {
        return this.textColorAuthentication;
    }

    public String getUrl() {
        return this.url;
    }

    public String getUserRole() {
        return this.userRole;
    }

    public boolean getUserVerified() {
        return this.userVerified;
    }

    public String getVerificationStatus() {
        return this.verificationStatus;
    }

    public String getWalletPrice() {
        return this.walletPrice;
    }

    @Override
    public void notifyChange() {
        ObservableHelper.notifyChange(this);
    }

    @Override
    public void notifyPropertyChanged(final int fieldId) {
        ObservableHelper.notifyPropertyChanged(this, fieldId);
    }

    @Override
    public void removeOnPropertyChangedCallback(final androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        ObservableHelper.removeOnPropertyChangedCallback(this, callback);
    }

    /**
     * Each setter follows the same pattern: store the value, then notify its own fixed id so only
     * the views bound to that property re-read it.
     */
    public void setAddress(final String address) {
        this.address = address;
        notifyPropertyChanged(4);
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(8);
    }

    public void setCommentsCount(final String commentsCount) {
        this.commentsCount = commentsCount;
        notifyPropertyChanged(11);
    }

    /**
     * The parameter is named dateOfExpire, but it is stored as dayOfSubscription and notified
     * under id 16.
     */
    public void setDayOfSubscription(String dateOfExpire) {
        this.dayOfSubscription = dateOfExpire;
        notifyPropertyChanged(16);
    }

    public void setDoneAuthenticationText(final String doneAuthenticationText) {
        this.doneAuthenticationText = doneAuthenticationText;
        notifyPropertyChanged(21);
    }

    public void setName(final String name) {
        this.name = name;
        notifyPropertyChanged(49);
    }

    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
        notifyPropertyChanged(58);
    }

    public void setPremiumPlan(String premiumPlan) {
        this.premiumPlan = premiumPlan;
        notifyPropertyChanged(61);
    }

    public void setState(final String state) {
        this.state = state;
        notifyPropertyChanged(74);
    }

    /**
     * This takes a resolved colour value, as ProfileFragment passes from getResources().getColor,
     * not a colour resource id.
     */
    public void setTextColorAuthentication(final int textColorAuthentication) {
        this.textColorAuthentication = textColorAuthentication;
        notifyPropertyChanged(80);
    }

    public void setUrl(final String url) {
        this.url = url;
        notifyPropertyChanged(89);
    }

    public void setUserRole(String s) {
        this.userRole = s;
        notifyPropertyChanged(91);
    }

    public void setUserVerified(boolean userVerified) {
        this.userVerified = userVerified;
        notifyPropertyChanged(92);
    }

    public void setVerificationStatus(final String verificationStatus) {
        this.verificationStatus = verificationStatus;
        notifyPropertyChanged(99);
    }

    public void setWalletPrice(String walletPrice) {
        this.walletPrice = walletPrice;
        notifyPropertyChanged(104);
    }
}
