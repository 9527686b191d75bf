/*
 * Binds the profile screen: texts, text color and an image come from a ProfileViewModel, and click
 * actions are carried out through a ProfileFragment. onChangeViewModel turns view-model property
 * notifications into dirty bits. executeBindings then reads only the getters whose bits are set
 * and pushes the values into the views. Every clickable layout gets a ClickListener with a numeric
 * id, and onClick switches on that id to start an activity, open a link, show a dialog or show the
 * verification-status dialog. The fragment is read only when a click happens.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.SupportActivity;
import co.caldefen.loadowner.ui.authentication.AuthenticationActivity;
import co.caldefen.loadowner.ui.paymentdetail.PaymentDetailActivity;
import co.caldefen.loadowner.ui.profile.EditProfileActivity;
import co.caldefen.loadowner.ui.profile.ProfileFragment;
import co.caldefen.loadowner.ui.profile.ProfileViewModel;
import co.caldefen.loadowner.ui.rating.RatingOwnerToDriverActivity;
import co.caldefen.loadowner.ui.tracking.TrackingRequestActivity;
import co.caldefen.loadowner.ui.web.PaymentWebViewActivity;
import co.caldefen.loadowner.ui.web.UserWalletWebViewActivity;
import co.caldefen.loadowner.utils.CircleImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.denzcoskun.imageslider.ImageSlider;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.databinding.adapters.TextViewBindingAdapter;
import session.Session;
import callback.ClickListener;
import app.callbacks.ActionClickListener;
import app.viewmodels.ProfileCancelListener;
import app.viewmodels.ProfileDismissListener;
import app.ui.handlers.DialogActionClickListener;
import app.dialog.LogoutDialogFragment;
import util.ErrorParser;

public final class ProfileFragmentBinding2 extends ProfileFragmentBinding implements ClickListener.ClickHandler {

    /**
     * Slots 17–20 hold views the superclass needs that have no expressions of their own. The
     * constructor's casts depend on these indexes.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.loading_subscription, 17);
        viewIdToIndex.put(R.id.loading_wallet_balance, 18);
        viewIdToIndex.put(R.id.slider, 19);
        viewIdToIndex.put(R.id.tv_version_app, 20);
    }

    /**
     * Bits: 0x1 is the whole view model, 0x2 the fragment, 0x8 name, 0x10 phone, 0x20 url, 0x40
     * wallet price, 0x80 authentication text, 0x100 authentication color, and 0x200 a full rebind
     * from invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final TextView authenticationStatusText;
    public final LinearLayout authenticationLayout;
    public final LinearLayout walletLayout;
    public final LinearLayout paymentLayout;
    public final LinearLayout trackingLayout;
    public final LinearLayout ratingLayout;
    public final LinearLayout supportLayout;
    public final TextView nameText2;
    public final TextView phoneText2;
    public final CircleImageView profileImage;
    public final LinearLayout logoutLayout;
    public final LinearLayout editProfileLayout;
    public final ClickListener editProfileListener;
    public final ClickListener supportListener;
    public final ClickListener ratingListener;
    public final ClickListener authenticationListener;
    public final ClickListener logoutListener;
    public final ClickListener paymentListener;
    public final ClickListener walletListener;
    public final ClickListener trackingListener;
    public final ClickListener guideListener;
    public final ClickListener paymentDetailListener;
    public final ClickListener userWalletListener;

    public ProfileFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // 21 is the slot count, covering indexes 0 to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, ProfileFragmentBinding2.viewIdToIndex));
    }
    private ProfileFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets slots 5, 6, 7, 17, 18, 19, 20 and 8, in the order its constructor
        // declares them.
        super(bindingComponent, root, (LinearLayout) bindings[5], (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7], (LottieAnimationView) bindings[17], (LottieAnimationView) bindings[18]
            , (ImageSlider) bindings[19], (TextView) bindings[20], (TextView) bindings[8]
            );
        this.topLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.bottomLayout.setTag(null);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.authenticationStatusText = (TextView) bindings[10];
        this.authenticationStatusText.setTag(null);
        this.authenticationLayout = (LinearLayout) bindings[11];
        this.authenticationLayout.setTag(null);
        this.walletLayout = (LinearLayout) bindings[12];
        this.walletLayout.setTag(null);
        this.paymentLayout = (LinearLayout) bindings[13];
        this.paymentLayout.setTag(null);
        this.trackingLayout = (LinearLayout) bindings[14];
        this.trackingLayout.setTag(null);
        this.ratingLayout = (LinearLayout) bindings[15];
        this.ratingLayout.setTag(null);
        this.supportLayout = (LinearLayout) bindings[16];
        this.supportLayout.setTag(null);
        this.nameText2 = (TextView) bindings[2];
        this.nameText2.setTag(null);
        this.phoneText2 = (TextView) bindings[3];
        this.phoneText2.setTag(null);
        this.profileImage = (CircleImageView) bindings[4];
        this.profileImage.setTag(null);
        this.logoutLayout = (LinearLayout) bindings[9];
        this.logoutLayout.setTag(null);
        this.editProfileLayout = (LinearLayout) bindings[1];
        this.editProfileLayout.setTag(null);
        // phoneText is the superclass view from slot 8. executeBindings writes the wallet price
        // into it.
        this.phoneText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.editProfileListener = new ClickListener(this, 1);
        this.supportListener = new ClickListener(this, 11);
        this.ratingListener = new ClickListener(this, 9);
        this.authenticationListener = new ClickListener(this, 7);
        this.logoutListener = new ClickListener(this, 5);
        this.paymentListener = new ClickListener(this, 3);
        this.walletListener = new ClickListener(this, 2);
        this.trackingListener = new ClickListener(this, 10);
        this.guideListener = new ClickListener(this, 8);
        this.paymentDetailListener = new ClickListener(this, 6);
        this.userWalletListener = new ClickListener(this, 4);
        // Must follow the listener setup, since the 0x200 pass attaches these listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a full rebind does not inherit older partial
                // bits.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel. No other observable is
        // tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProfileViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed. It sets 0x1, which every data mask in
        // executeBindings includes, so all values are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // name
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 58) {
            // phone number
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 89) {
            // image url
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 104) {
            // wallet price
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // authentication text
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 80) {
            // authentication text color
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileViewModel viewModel = mViewModel;
        int textColorAuthentication = 0;
        String walletPrice = null;
        String doneAuthenticationText;
        String name;
        String phoneNumber;
        String url;

        // 0x3f9 is the union of every data bit plus 0x1 and 0x200. Example: only a name change
        // (0x8) matches 0x209, so only getName is called. The other values stay null or 0, but
        // their setters are guarded too and are not applied.
        if ((dirtyFlags & 0x3f9L) != 0) {
            // 0x281 is the text bit 0x80, the view-model bit 0x1 and the full bit 0x200. Each mask
            // below follows the same pattern for its own field bit.
            doneAuthenticationText = (dirtyFlags & 0x281L) != 0 && viewModel != null ? viewModel.getDoneAuthenticationText() : null;
            name = (dirtyFlags & 0x209L) != 0 && viewModel != null ? viewModel.getName() : null;
            phoneNumber = (dirtyFlags & 0x211L) != 0 && viewModel != null ? viewModel.getPhoneNumber() : null;
            url = (dirtyFlags & 0x221L) != 0 && viewModel != null ? viewModel.getUrl() : null;
            if ((dirtyFlags & 0x241L) != 0 && viewModel != null) {
                walletPrice = viewModel.getWalletPrice();
            }
            if ((dirtyFlags & 0x301L) != 0 && viewModel != null) {
                textColorAuthentication = viewModel.getTextColorAuthentication();
            }
        } else {
            phoneNumber = null;
            doneAuthenticationText = null;
            name = null;
            url = null;
            walletPrice = null;
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Pairings by id: topLayout 2, middleLayout 3, bottomLayout 4, editProfileLayout 1,
            // authenticationLayout 6, walletLayout 7, paymentLayout 8, trackingLayout 9,
            // ratingLayout 10, supportLayout 11, logoutLayout 5. The action for each layout is the
            // onClick case with that id.
            this.topLayout.setOnClickListener(this.walletListener);
            this.middleLayout.setOnClickListener(this.paymentListener);
            this.bottomLayout.setOnClickListener(this.userWalletListener);
            this.editProfileLayout.setOnClickListener(this.editProfileListener);
            this.authenticationLayout.setOnClickListener(this.paymentDetailListener);
            this.walletLayout.setOnClickListener(this.authenticationListener);
            this.paymentLayout.setOnClickListener(this.guideListener);
            this.trackingLayout.setOnClickListener(this.ratingListener);
            this.ratingLayout.setOnClickListener(this.trackingListener);
            this.supportLayout.setOnClickListener(this.supportListener);
            this.logoutLayout.setOnClickListener(this.logoutListener);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.authenticationStatusText, doneAuthenticationText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // With a null view model the color stays 0, which as an ARGB value is fully
            // transparent.
            this.authenticationStatusText.setTextColor(textColorAuthentication);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.nameText2, name);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText2, phoneNumber);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            BindingAdapters.loadImage(this.profileImage, url);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // The wallet price goes into the superclass's phoneText view, not into phoneText2.
            TextViewBindingAdapter.setText(this.phoneText, walletPrice);
        }
    }

    @Override
    public final void onClick(int id, View view) {
        // Read at click time, so a fragment set after binding takes effect immediately. While it
        // is null, every case does nothing.
        ProfileFragment fragment = mFragment;
        switch (id) {
            case 1: {
                if (fragment != null) {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity.
                    Context context = fragment.requireActivity();
                    context.startActivity(new Intent(context, EditProfileActivity.class));
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    PaymentWebViewActivity.start(fragment.requireActivity());
                }
                break;
            }
            case 3: {
                if (fragment != null) {
                    Context context = fragment.requireActivity();
                    Intent intent = new Intent(context, PaymentDetailActivity.class);
                    // SINGLE_TOP reuses the activity if it is already on top of the task instead
                    // of stacking a copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                }
                break;
            }
            case 4: {
                if (fragment != null) {
                    Context context = fragment.requireActivity();
                    context.startActivity(new Intent(context, UserWalletWebViewActivity.class));
                }
                break;
            }
            case 5: {
                if (fragment != null) {
                    // Id 5, attached to logoutLayout. A null status starts AuthenticationActivity
                    // directly, while a non-null one is trimmed and matched against three known
                    // values.
                    if (fragment.viewModel.getVerificationStatus() != null) {
                        // Shows a dialog matching the current verification status
                        switch (fragment.viewModel.getVerificationStatus().trim()) {
                            case "accepted":
                                fragment.authenticationDialog.title = "\u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u0647";
                                fragment.authenticationDialog.onCancelClickListener = new ProfileDismissListener(fragment);
                                fragment.authenticationDialog.setCancelable(false);
                                fragment.authenticationDialog.showConfirmButton = false;
                                // The message depends on the role: "personal", "barbari" or
                                // "company" each format in the Session name for that role. Any
                                // other role breaks out of the switch without showing the dialog,
                                // though the title and cancel listener are already set.
                                if (!fragment.viewModel.getUserRole().isEmpty()
                                        && fragment.viewModel.getUserRole().equals("personal")) {
                                    fragment.authenticationDialog.message = String.format(" %s \u0639\u0632\u06cc\u0632 \u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0634\u0645\u0627 \u062a\u0648\u0633\u0637 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0627\u06cc\u06cc\u062f \u0634\u062f\u0647.",
                                            Session.fullName);
                                } else if (!fragment.viewModel.getUserRole().isEmpty()
                                        && fragment.viewModel.getUserRole().equals("barbari")) {
                                    fragment.authenticationDialog.message = String.format("\u0628\u0627\u0631\u0628\u0631\u06cc %S \u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0628\u0627\u0631\u0628\u0631\u06cc \u0634\u0645\u0627 \u062a\u0648\u0633\u0637 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0627\u06cc\u06cc\u062f \u0634\u062f\u0647.",
                                            Session.barbariName);
                                } else if (!fragment.viewModel.getUserRole().isEmpty()
                                        && fragment.viewModel.getUserRole().equals("company")) {
                                    fragment.authenticationDialog.message = String.format("\u0634\u0631\u06a9\u062a %S \u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0634\u0631\u06a9\u062a \u0634\u0645\u0627 \u062a\u0648\u0633\u0637 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0627\u06cc\u06cc\u062f \u0634\u062f\u0647.",
                                            Session.companyName);
                                } else {
                                    break;
                                }
                                // Shown only after a role matched and the message was set.
                                fragment.authenticationDialog.show(fragment.requireActivity().getSupportFragmentManager(), "");
                                break;
                            case "rejected":
                                // Unlike "accepted", this state shows a confirm button, wired to
                                // ActionClickListener with id 2, and cancel goes to
                                // DialogActionClickListener with id 3.
                                fragment.authenticationDialog.setCancelable(false);
                                fragment.authenticationDialog.onCancelClickListener = new DialogActionClickListener(fragment, 3);
                                fragment.authenticationDialog.onConfirmClickListener = new ActionClickListener(fragment, 2);
                                fragment.authenticationDialog.confirmText = "\u0648\u06cc\u0631\u0627\u06cc\u0634";
                                fragment.authenticationDialog.showConfirmButton = true;
                                fragment.authenticationDialog.message = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u0645\u0627 \u062a\u0648\u0633\u0637 \u0646\u0627\u0638\u0631 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f\u0647 \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0627 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u06cc\u062f.";
                                fragment.authenticationDialog.title = "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0637\u0644\u0627\u0639\u0627\u062a";
                                fragment.authenticationDialog.show(fragment.requireActivity().getSupportFragmentManager(), "");
                                break;
                            case "waiting":
                                // No confirm button, and cancel goes to ProfileCancelListener. The
                                // dialog fields are set again each time because the same dialog
                                // instance is reused for every status.
                                fragment.authenticationDialog.setCancelable(false);
                                fragment.authenticationDialog.onCancelClickListener = new ProfileCancelListener(fragment);
                                fragment.authenticationDialog.showConfirmButton = false;
                                fragment.authenticationDialog.message = "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0634\u0645\u0627 \u062f\u0631 \u0633\u06cc\u0633\u062a\u0645 \u062b\u0628\u062a \u0634\u062f\u0647 \u0628\u0639\u062f \u0627\u0632 \u0628\u0631\u0631\u0633\u06cc \u0648 \u062a\u0627\u06cc\u06cc\u062f \u062a\u0648\u0633\u0637 \u0646\u0627\u0638\u0631 \u0628\u0647 \u0634\u0645\u0627 \u0627\u0637\u0644\u0627\u0639 \u062f\u0627\u062f\u0647 \u0645\u06cc \u0634\u0648\u062f.";
                                fragment.authenticationDialog.title = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0634\u062f\u0647";
                                fragment.authenticationDialog.show(fragment.requireActivity().getSupportFragmentManager(), "");
                                break;
                            default:
                                // Any status other than the three known ones goes to
                                // AuthenticationActivity, the same as a null status.
                                AuthenticationActivity.start(fragment.requireActivity());
                                break;
                        }
                    } else {
                        AuthenticationActivity.start(fragment.requireActivity());
                    }
                    // Runs after every status branch, including the unmatched-role break. The
                    // event carries Session.livingOstan.
                    fragment.firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.requireActivity());
                    Bundle bundle = new Bundle();
                    bundle.putString("living_ostan", Session.livingOstan);
                    fragment.firebaseAnalytics.logEvent("authentication_button_clicked", bundle);
                }
                break;
            }
            case 6: {
                if (fragment != null) {
                    Context context = fragment.requireActivity();
                    context.startActivity(new Intent(context, TrackingRequestActivity.class));
                }
                break;
            }
            case 7: {
                if (fragment != null) {
                    Context context = fragment.requireActivity();
                    context.startActivity(new Intent(context, RatingOwnerToDriverActivity.class));
                }
                break;
            }
            case 8: {
                if (fragment != null) {
                    Context context = fragment.requireActivity();
                    context.startActivity(new Intent(context, TrackingRequestActivity.class));
                }
                break;
            }
            case 9: {
                if (fragment != null) {
                    Context context = fragment.requireActivity();
                    context.startActivity(new Intent(context, SupportActivity.class));
                }
                break;
            }
            case 10: {
                if (fragment != null) {
                    // Opens a fixed guide URI through ErrorParser.openUri.
                    ErrorParser.openUri(fragment.requireActivity(), Uri.parse("https://guide.example/appguide/rahnama-loadowner/"));
                }
                break;
            }
            case 11: {
                if (fragment != null) {
                    // Uses the parent fragment manager under the tag "logoutDialog".
                    new LogoutDialogFragment(fragment.requireActivity()).show(fragment.getParentFragmentManager(), "logoutDialog");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void setFragment(ProfileFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings tests 0x2. The fragment only matters when onClick reads
            // it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
    @Override
    public final void setViewModel(ProfileViewModel ViewModel) {
        // Moves the local field 0 observer to the new view model, so its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }

    @Override
    public final void setPhone(String Phone) {
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 29 and 90 match the ids passed to notifyPropertyChanged in the two setters. Any other id
        // returns false.
        if (variableId == 29) {
            setFragment((ProfileFragment) variable);
        } else if (variableId == 90) {
            setViewModel((ProfileViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
