package app.support;

/* Left out of the build: the SMS-sender case below (see README)
import ae.j_2;
import ae.m_2;
*/

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import com.github.drjacky.imagepicker.ImagePicker;
import com.github.drjacky.imagepicker.constant.ImageProvider;

import app.binding.ExceptionFactory;
import app.callback2.ResponseCallback;

import co.caldefen.loadowner.data.network.response.LocationNearDrivers;
import co.caldefen.loadowner.data.network.response.ResSendSmsByOwner;
import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
/* Left out of the build: the SMS-sender screen; and a ProfileViewModel dialog listener, which the view model's method references already give (see README)
import co.caldefen.loadowner.ui.profile.ProfileViewModel;
import co.caldefen.loadowner.ui.smssender.SmsSenderActivity;
*/

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several screens. kind picks the branch, and target must have the type
 * that branch casts to, or the click throws ClassCastException.
 */
public final class ViewClickHandler implements View.OnClickListener {

    // Selects which captured target this listener acts for.
    public final int kind;
    public final Object target;




    @Override public final void onClick(View view) {
        // Cases 0 and 1 use this CAMERA source; case 2 overrides it with GALLERY.
        ImageProvider source = ImageProvider.CAMERA;
        switch (kind) {
            case 0: {
                AuthBarnameActivity activity = (AuthBarnameActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityResultLauncher launcher = activity.documentResultLauncher;
                ImagePicker.Builder builder = new ImagePicker.Builder(activity);
                builder.crop();
                builder.cropFreeStyle();
                builder.provider(source);
                builder.cameraOnly();
                launcher.launch(builder.createIntent());
                if (activity.imagePickerDialog.isAdded()) {
                    activity.imagePickerDialog.dismiss();
                }
                break;
            }
            case 1: {
                ActivityResultLauncher launcher;
                SpecificationFragmentBarbari fragment = (SpecificationFragmentBarbari) target;
                launcher = fragment.documentLauncher;
                FragmentActivity context = fragment.requireActivity();
                ImagePicker.Builder builder = new ImagePicker.Builder(context);
                builder.crop();
                builder.cropFreeStyle();
                builder.provider(source);
                builder.cameraOnly();
                launcher.launch(builder.createIntent());
                if (fragment.imagePickerDialog.isAdded()) {
                    fragment.imagePickerDialog.dismiss();
                }
                break;
            }
            case 2: {
                ActivityResultLauncher launcher;
                SpecificationFragmentPrivate fragment = (SpecificationFragmentPrivate) target;
                launcher = fragment.galleryLauncher;
                FragmentActivity context = fragment.requireActivity();
                ImagePicker.Builder builder = new ImagePicker.Builder(context);
                builder.crop();
                builder.cropFreeStyle();
                builder.provider(ImageProvider.GALLERY);
                // Unlike the camera cases, this branch skips builder.cameraOnly() and instead limits c to
                // three image MIME types.
                builder.galleryMimeTypes(new String[]{"image/png", "image/jpg", "image/jpeg"});
                launcher.launch(builder.createIntent());
                if (fragment.imagePickerDialog.isAdded()) {
                    fragment.imagePickerDialog.dismiss();
                }
                break;
            }
            case 3: {
                LauncherActivity activity = (LauncherActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.finish();
                break;
            }
            /* Left out of the build: the SMS-sender screen; and a ProfileViewModel dialog listener, which the view model's method references already give (see README)
            case 4: {
                ProfileViewModel.hideAuthenticationDialog((ProfileViewModel) target, view);
                break;
            }
            // Every kind other than 0 to 4 lands here, so an unlisted kind casts target to
            // SmsSenderActivity.
            default: {
                SmsSenderActivity activity = (SmsSenderActivity) target;
                activity.pagerAdapter.m0(false, false);
                // r0 is called only while G returns false, so this dialog is not added again under
                // the same tag.
                if (!activity.progressDialog.G())
                    activity.progressDialog
                            .r0(activity.G(), "progress_SmsSendingActivity");

                ce.a_2 disposables = activity.disposables;
                // The request body is built from smsContent, the current coordinates and maxCount
                // as they stand at click time.
                m_2 single = activity.api.sendSmsByOwner(new ResSendSmsByOwner(activity.smsContent,
                        new LocationNearDrivers(activity.location.latitude,
                                activity.location.longitude),
                        activity.maxCount))
                        .g(se.a_2.b);
                j_2 scheduler = be.a_2.a();
                ResponseCallback onSuccess = new ResponseCallback(activity, 6);
                DispatchCallback onError = new DispatchCallback(activity, 11);
                ie.b_2 observer = new ie.b_2<>(onSuccess, onError);
                Objects.requireNonNull(observer, "observer is null");
                try {
                    single.a(new le.c_2.a_2<>(observer, scheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw ExceptionFactory.wrapFailure(e, "subscribeActual failed", e);
                }
                // The observer goes into the activity's disposables only after the subscribe call
                // has returned without throwing.
                disposables.a(observer);
                break;
            }
            */
        }
    }

    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
