package app.callback2;

import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

/* Left out of the build: unused by the code that is built (see README)
import checks.Preconditions;
*/

import app.citypicker.CityPickerDialog;

import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;
import co.caldefen.loadowner.ui.coworker.CoworkerFragment;
/* Left out of the build: the edit-load screen (see README)
import co.caldefen.loadowner.ui.editload.EditLoadActivity;
*/
import co.caldefen.loadowner.ui.profile.CompleteUserInfoActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.callback3.FormViewModel;

/* Left out of the build: a copy of a location library's code below (see README)
import gps.GpsDisabledException;
*/

import app.loads.PublishedLoadsFragment;

import app.notpublished.LoadsFragment;


import io.reactivex.functions.Consumer;

import com.google.android.gms.tasks.OnFailureListener;
/* Left out of the build: library-internal code below (see README)
import tasks.Encoder;
*/

import util.ErrorParser;
/* Left out of the build: library-internal code below (see README)
import utils.LocationHelper;
*/

import java.io.File;
import java.util.Objects;

/**
 * Each interface method casts target to its own class, so an instance must only be registered
 * where that method's cast matches the target. A mismatched registration fails with
 * ClassCastException when the callback runs.
 */
public final class ViewCallback implements Consumer, ActivityResultCallback,
        Observer, OnFailureListener {
    // Selects which of the callback bodies below handles the event.
    public final int dispatchKind;
    public final Object target;

    /**
     * dispatchKind is read only by accept and onChanged. The other callback methods ignore it.
     */
    public ViewCallback(Object target, int dispatchKind) {
        this.dispatchKind = dispatchKind;
        this.target = target;
    }

    /* Left out of the build: a copy of a location library's callback (see README)
    @Override
    public final void onSuccess(Object obj) {
        LocationHelper.Listener this$0 = (LocationHelper.Listener) this.target;
        Location location = (Location) obj;
        // A null location is dropped, so the listener is never told that no fix was available.
        if (location != null) {
            this$0.onLocation(location);
        }
    }
    */

    @Override
    public final void onFailure(Exception exc) {
        Fragment this$0 = (CityPickerDialog) this.target;
        int requestCode = CityPickerDialog.LOCATION_REQUEST_CODE;
        Objects.requireNonNull(this$0);
        // Only GpsDisabledException gives the user feedback; every other failure is ignored. The
        // duration 1 equals Toast.LENGTH_LONG.
        /* Left out of the build: a copy of a location library's message (see README)
        if (exc instanceof GpsDisabledException) {
            Toast.makeText(this$0.requireContext(), "Mohon aktifkan GPS anda", 1).show();
        }
        */
    }

    @Override
    public final void accept(Object obj) {
        // Any kind other than 0 or 4 takes the default branch, so an unlisted kind must come with
        // a CompleteUserInfoActivity target.
        switch (this.dispatchKind) {
            case 0:
                AddNewLoadActivity this$0 = (AddNewLoadActivity) this.target;
                androidx.paging.PagingData event = (androidx.paging.PagingData) obj;
                this$0.vehicleSelector.submitData(this$0.vehicleKey, event);
                return;
            /* Left out of the build with the edit-load screen (see README)
            case 4:
                EditLoadActivity this$02 = (EditLoadActivity) this.target;
                Throwable throwable = (Throwable) obj;
                int initialValue = EditLoadActivity.INITIAL_VALUE;
                // The log tag is the runtime class name, so a subclass logs under its own name.
                String simpleName = this$02.getClass().getSimpleName();
                Log.d(simpleName, "onCreateView: " + throwable);
                return;
            */
            default:
                CompleteUserInfoActivity this$03 = (CompleteUserInfoActivity) this.target;
                Throwable throwable2 = (Throwable) obj;
                CompleteUserInfoActivity.Companion companion = CompleteUserInfoActivity.COMPANION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.getProgressDialog().dismiss();
                ErrorParser.makeSnackbar(this$03.getBinding().getRoot(), this$03, "خطا در ثبت اطلاعات، لطفا دوباره تلاش کنید").show();
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        SpecificationFragmentCompany this$0 = (SpecificationFragmentCompany) this.target;
        ActivityResult result = (ActivityResult) obj;
        int defaultCompanyCode = SpecificationFragmentCompany.DEFAULT_COMPANY_CODE;
        Objects.requireNonNull(this$0);
        int resultCode = result.getResultCode();
        // -1 is Activity.RESULT_OK. Codes other than -1 and 64 are ignored.
        if (resultCode == -1) {
            // This branch expects the returned intent to carry a data URI with a path. A missing
            // one throws here or in the File constructor.
            Uri imageUri = result.getData().getData();
            this$0.personalPhotoFile = new File(imageUri.getPath());
            FormViewModel formViewModel = this$0.viewModel;
            formViewModel.filePath = imageUri.getPath();
            // Observers are notified only after both the file and filePath hold the new path.
            formViewModel.notifyPropertyChanged(87);
        } else if (resultCode == 64) {
            this$0.showResultToast(result);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 5 targets LoadsFragment and every other kind PublishedLoadsFragment. A null Boolean
        // throws on unboxing, while false does nothing.
        switch (this.dispatchKind) {
            case 5:
                LoadsFragment this$0 = (LoadsFragment) this.target;
                Boolean shouldRefresh = (Boolean) obj;
                int defaultFlag = LoadsFragment.DEFAULT_FLAG;
                Objects.requireNonNull(this$0);
                if (shouldRefresh.booleanValue()) {
                    this$0.adapter.refresh();
                    return;
                }
                return;
            default:
                PublishedLoadsFragment this$02 = (PublishedLoadsFragment) this.target;
                Boolean shouldRefresh2 = (Boolean) obj;
                int initialPage = PublishedLoadsFragment.initialPage;
                Objects.requireNonNull(this$02);
                if (shouldRefresh2.booleanValue()) {
                    this$02.adapter.refresh();
                    return;
                }
                return;
        }
    }

    /* Left out of the build: a duplicate of CoworkerFragment's own tab-title lambda, which the screen uses (see README)
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        CoworkerFragment this$0 = (CoworkerFragment) this.target;
        // This runs once per configured tab, so every call resets the pager and tab selection to
        // index 1.
        this$0.viewPager.setCurrentItem(1, false);
        TabLayout tabLayout = this$0.tabLayout;
        tabLayout.l(tabLayout.h(1), true);
        String str;
        // Only positions 0 and 1 get text. Later tabs stay unlabeled.
        if (position != 0) {
            if (position != 1) {
                return;
            }
            str = "بار همکار";
        } else {
            str = "راننده همکار";
        }
        tab.a(str);
    }
    */
}
