/*
 * Routes callbacks from several screens through one class: each instance holds a target object and
 * an integer switchId fixed at construction, and each callback method casts target to the screen
 * type its branch expects and updates that screen. accept and onActivityResult pick a branch by
 * switchId, falling back to a default branch for any id not listed, while onChanged and
 * onVisibilityChanged ignore switchId entirely. Nothing is shared between instances; the caller
 * must pair each switchId with a target of the matching type, or the first cast throws
 * ClassCastException.
 */
package app.callback2;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.ui.handlers.ErrorDialogHandler;
import app.callback3.FormViewModel;
import app.loads.PublishedLoadsFragment;
import session.Session;
import util.ErrorParser;

import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.data.network.response.ResUser;
import co.caldefen.loadowner.data.network.response.Result;
import co.caldefen.loadowner.data.network.response.User;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate;
import co.caldefen.loadowner.ui.buysms.BuySmsActivity;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import co.caldefen.loadowner.ui.loadlist.HomeFragment;
import co.caldefen.loadowner.ui.login.LoginActivity;
import co.caldefen.loadowner.ui.login.VerifyCodeFragment;
import co.caldefen.loadowner.ui.profile.EditProfileActivity;
import co.caldefen.loadowner.ui.web.PaymentWebViewActivity;

import com.github.drjacky.imagepicker.ImagePickerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/* Left out of the build: library-internal code below (see README)
import d8.r;
*/

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import launcher.callbacks.LauncherRunnable;

/**
 * Shared callback implementation; {@code switchId} selects which screen's handler runs.
 */
   public final class UiCallbackDispatcher implements io.reactivex.functions.Consumer, androidx.activity.result.ActivityResultCallback, Observer, net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener {
   /**
    * Selects the branch in accept and onActivityResult; being final, an instance keeps one role
    * for its lifetime.
    */
   public final int switchId;
   /**
    * The screen the chosen branch casts and mutates; its runtime type must match what that branch
    * expects for switchId.
    */
   public final Object target;

   /* Left out of the build: a duplicate of HomeFragment's own tab-title lambda, which the screen uses (see README)
   @Override
   public final void a(TabLayout.g_2 tab, int position) {
      HomeFragment homeFragment = (HomeFragment)this.target;
      homeFragment.viewPager.d(1, false);
      TabLayout tabLayout = homeFragment.tabLayout;
      tabLayout.l(tabLayout.h(1), true);
      String title;
      switch (position) {
         case 0:
            title = "\u0645\u0646\u062a\u0634\u0631 \u0634\u062f\u0647";
            break;
         case 1:
            title = "\u0645\u0646\u062a\u0634\u0631 \u0646\u0634\u062f\u0647";
            break;
         case 2:
            title = "\u062a\u0627\u0631\u06cc\u062e\u0686\u0647 \u0628\u0627\u0631";
            break;
         default:
            // Positions above 2 return without giving the tab a title.
            return;
      }

      tab.a(title);
   }
   */

   @Override
   public final void accept(Object t) {
      // Cases 0, 3, 4 and 8 are explicit; every other id lands in the payment branch, so an
      // unexpected id fails there unless target is a PaymentWebViewActivity.
      int caseId = this.switchId;
      switch (caseId) {
         case 0:
            AddNewLoadActivity addLoadActivity = (AddNewLoadActivity)this.target;
            // Case 0 never reads t; any emitted value just triggers the draft flow.
            addLoadActivity.analytics.logEvent("add_draft", new Bundle());
            if (addLoadActivity.progressDialog.isAdded()) {
               // The dialog is dismissed only while its fragment is attached, so a callback
               // arriving after it closed skips dismissal.
               addLoadActivity.progressDialog.dismiss();
            }

            // The draft analytics event and the dialog dismissal happen before
            // vehicleSelector.refresh().
            addLoadActivity.vehicleSelector.refresh();
            break;
         case 3:
            BuySmsActivity buySmsActivity = (BuySmsActivity)this.target;
            Throwable throwable = (Throwable)t;
            int buyCode = BuySmsActivity.DEFAULT_VALUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buySmsActivity, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
            ResError buyError = ErrorParser.parse(throwable);
            // The dialog is skipped only when parse returns null; a non-null result is shown even
            // if its error text is null.
            if (buyError != null) {
               ErrorDialogHandler.showErrorDialog(buySmsActivity, buyError.getError());
            }

            // return here behaves like break, since nothing follows the switch.
            return;
         case 4:
            LauncherActivity launcherActivity = (LauncherActivity)this.target;
            ResUser user = (ResUser)t;
            LauncherActivity.Companion companion = LauncherActivity.Companion;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
            // The user is saved before the null checks, so a response missing result or user still
            // reaches the session and then throws NullPointerException.
            session.Session.saveUser(user);
            Result result = user.getResult();
            kotlin.jvm.internal.Intrinsics.checkNotNull(result);
            User infoUser = result.getUser();
            kotlin.jvm.internal.Intrinsics.checkNotNull(infoUser);
            // Example: a name like "a-b" contains "-" and yields configType 3; a name like "ab"
            // yields 1.
            String name = infoUser.getName();
            int configType;
            // When StringsKt.contains(name, "-", false) holds, configs load with type 3; otherwise with type 1.
            if (kotlin.text.StringsKt.contains(name, "-", false)) {
               configType = 3;
            } else {
               configType = 1;
            }

            launcherActivity.loadConfigs(configType);
            break;
         case 8:
            EditProfileActivity profileActivity = (EditProfileActivity)this.target;
            Throwable uploadError = (Throwable)t;
            int profileCode = EditProfileActivity.DEFAULT_CODE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileActivity, "this$0");
            // Unlike the other dismissals here, this one has no isAdded check.
            profileActivity.getProgressDialog().dismiss();
            ErrorParser.makeSnackbar(profileActivity.getBinding().getRoot(), profileActivity, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u0639\u06a9\u0633\u060c \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f").show();
            break;
         default:
            PaymentWebViewActivity paymentActivity = (PaymentWebViewActivity)this.target;
            Throwable paymentError = (Throwable)t;
            int paymentCode = PaymentWebViewActivity.DEFAULT_CODE;
            Objects.requireNonNull(paymentActivity);
            // Only HttpException errors are inspected. Other errors leave the progress dialog as it is.
            if (paymentError instanceof retrofit2.HttpException) {
               // The error body is read once by string(), so it is parsed a single time with a
               // Gson adapter.
               okhttp3.ResponseBody errorBody = ((retrofit2.HttpException)paymentError).response().errorBody();
               TypeAdapter errorAdapter = new Gson().getAdapter(ResError.class);
               try {
                  ResError errorResponse = (ResError)errorAdapter.fromJson(errorBody.string());
                  // Either condition opens the login screen: error "3000" with a null code, or any
                  // error with code 209; the null check before the comparison avoids unboxing a
                  // null code.
                  if (Objects.equals(errorResponse.getError(), "3000")
                     || errorResponse.getCode() != null && errorResponse.getCode() == 209) {
                     LoginActivity.start(paymentActivity);
                  }

                  // This check runs independently of the login check, so one response can both
                  // open login and finish this screen; the literal-first equals tolerates a null
                  // error.
                  if ("4009".equals(errorResponse.getError())) {
                     Session.setSubscription(0, null);
                     if (paymentActivity.progressDialog.isAdded()) {
                        paymentActivity.progressDialog.dismiss();
                     }

                     // Subscription is cleared and the dialog dismissed before finish, so the
                     // session is updated even though the screen closes.
                     paymentActivity.finish();
                  }
               } catch (IOException e) {
                  // A body that cannot be read or parsed only dismisses the dialog and prints the
                  // trace; the screen stays open.
                  if (paymentActivity.progressDialog.isAdded()) {
                     paymentActivity.progressDialog.dismiss();
                  }

                  e.printStackTrace();
               }
            }
      }
   }

   @Override
   public final void onActivityResult(Object t) {
      // Cases 1 and 2 handle the two specification forms; every other id is treated as the image
      // picker's camera result.
      int caseId = this.switchId;
      switch (caseId) {
         case 1:
            SpecificationFragmentCompany companyFragment = (SpecificationFragmentCompany)this.target;
            androidx.activity.result.ActivityResult companyResult = (androidx.activity.result.ActivityResult)t;
            int companyCode = SpecificationFragmentCompany.DEFAULT_COMPANY_CODE;
            Objects.requireNonNull(companyFragment);
            // -1 is RESULT_OK; an OK result with no intent or no URI returns quietly, leaving any
            // earlier file and path untouched.
            if (companyResult.getResultCode() == -1) {
               if (companyResult.getData() == null || companyResult.getData().getData() == null) {
                  return;
               }
               Uri imageUri = companyResult.getData().getData();
               // The file and the displayed path both come from the same URI path, keeping them in
               // step.
               companyFragment.nationalCardFile = new File(imageUri.getPath());
               FormViewModel formViewModel = companyFragment.viewModel;
               formViewModel.imageUrl = imageUri.getPath();
               // The property-change notice follows the assignment, so observers for id 86 read
               // the new path; reversing the two would publish the old one.
               formViewModel.notifyPropertyChanged(86);
            } else if (companyResult.getResultCode() == 64) {
               // Result code 64 shows a toast; any other code is ignored.
               companyFragment.showResultToast(companyResult);
            }
            break;
         case 2:
            SpecificationFragmentPrivate privateFragment = (SpecificationFragmentPrivate)this.target;
            androidx.activity.result.ActivityResult privateResult = (androidx.activity.result.ActivityResult)t;
            int privateCode = SpecificationFragmentPrivate.DEFAULT_PRIVATE_CODE;
            Objects.requireNonNull(privateFragment);
            if (privateResult.getResultCode() == -1) {
               if (privateResult.getData() == null || privateResult.getData().getData() == null) {
                  return;
               }
               Uri imageUri = privateResult.getData().getData();
               privateFragment.nationalCardFile = new File(imageUri.getPath());
               // The private form sets its path through the view model setter rather than a field
               // plus explicit notification.
               privateFragment.viewModel.setUriNationalCart(imageUri.getPath());
            } else if (privateResult.getResultCode() == 64) {
               privateFragment.showResultToast(privateResult);
            }
            break;
         default:
            ImagePickerActivity picker = (ImagePickerActivity)this.target;
            androidx.activity.result.ActivityResult pickerResult = (androidx.activity.result.ActivityResult)t;


            com.github.drjacky.imagepicker.provider.CameraProvider pickerProvider = picker.mCameraProvider;
            // With no camera provider the result is dropped, neither setting an image nor
            // cancelling.
            if (pickerProvider != null) {

               // On RESULT_OK the provider's stored URI is passed to setImage with true. Any other result
               // calls setResultCancel() on the provider.
               if (pickerResult.getResultCode() == -1) {
                  ImagePickerActivity owner = pickerProvider.activity;
                  Uri imageUri = pickerProvider.mCameraUri;
                  // An OK result with a null mCameraUri throws here instead of passing null to
                  // setImage.
                  kotlin.jvm.internal.Intrinsics.checkNotNull(imageUri);
                  owner.setImage(imageUri, true);
               } else {
                  pickerProvider.setResultCancel();
               }
            }
      }
   }

   /**
    * No validation: a mismatched target or id surfaces only when a callback fires.
    */
   public UiCallbackDispatcher(Object target, int switchId) {
      this.switchId = switchId;
      this.target = target;
   }

   /* Left out of the build: a copy of a library-internal event-store callback (see README)
   @Override
   public final Object b(Object loads) {
      r eventStore = (r)this.target;
      Cursor cursor = (Cursor)loads;
      s7.b_2 logger = r.w;
      Objects.requireNonNull(eventStore);

      // Same row layout as the cursor branch in RequestCallbackDispatcher, but rows are marked
      // MAX_RETRIES_REACHED.
      while (cursor.moveToNext()) {
         int id = cursor.getInt(0);
         String category = cursor.getString(1);
         eventStore.i(id, z7.c_2.a_2.MAX_RETRIES_REACHED, category);
      }

      return null;
   }
   */

   @Override
   public final void onChanged(Object t) {
      // switchId is not consulted; any instance used as this observer must wrap a
      // PublishedLoadsFragment.
      PublishedLoadsFragment publishedFragment = (PublishedLoadsFragment)this.target;
      Boolean refresh = (Boolean)t;
      int initialPage = PublishedLoadsFragment.initialPage;
      Objects.requireNonNull(publishedFragment);
      // Unboxing a null value throws NullPointerException; false is a no-op, and only true reloads
      // the adapter.
      if (refresh) {
         publishedFragment.adapter.refresh();
      }
   }

   @Override
   public final void onVisibilityChanged(boolean visible) {
      VerifyCodeFragment verifyFragment = (VerifyCodeFragment)this.target;
      // Both conditions are needed: the keyboard being shown while another view holds focus takes
      // the else path.
      if (visible && verifyFragment.binding.pinEntry.hasFocus()) {
         // 8 is View.GONE, so the logo gives up its layout space while the pin is typed.
         verifyFragment.binding.logoImage.setVisibility(8);
      } else {
         // Restoring the logo is left to LauncherRunnable case 1, posted to the logo view with a
         // 50 ms delay rather than run immediately.
         verifyFragment.binding.logoImage.postDelayed(new LauncherRunnable(verifyFragment, 1), 50L);
      }
   }
}
