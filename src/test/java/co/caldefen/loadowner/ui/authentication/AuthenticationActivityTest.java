package co.caldefen.loadowner.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.github.drjacky.imagepicker.ImagePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog2.AuthenticationDialog;
import app.ui.handlers.ErrorDialogHandler;
import backend.Backend;
import backend.Verification;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {
    private final Backend backend = AppTestSupport.backend;

    @Test
    public void privatePersonSendsTheIdentityRequest() throws IOException {
        Backend.User user = backend.addUser("09120000501", "Sara", "تهران", "ری");
        AuthenticationActivity activity = openFromVerifyFirstNotice(user);
        RegulationFragment regulation = (RegulationFragment) current(activity);
        regulation.binding.btnAccept.performClick();
        AppTestSupport.waitFor("user type", () -> current(activity) instanceof UserTypeFragment);
        UserTypeFragment type = (UserTypeFragment) current(activity);
        type.binding.labelThird.performClick();
        type.binding.btnFirst.performClick();
        AppTestSupport.waitFor("private form", () -> current(activity) instanceof SpecificationFragmentPrivate);
        SpecificationFragmentPrivate form = (SpecificationFragmentPrivate) current(activity);
        form.binding.addressInput.setText("Sara Ahmadi");
        form.binding.nameInput.setText("Tehran, Azadi street 1");
        form.binding.phoneInput.setText("0012345678");
        form.binding.leadingIcon.performClick();
        AppTestSupport.waitFor("picker", () -> form.imagePickerDialog.isAdded());
        form.imagePickerDialog.binding.labelSecond.performClick();
        pickImage(activity);
        form.binding.trailingIcon.performClick();
        AppTestSupport.waitFor("picker", () -> form.imagePickerDialog.isAdded());
        form.imagePickerDialog.binding.labelSecond.performClick();
        pickImage(activity);
        assertNotNull(form.nationalCardFile);
        assertNotNull(form.personalPhotoFile);
        form.binding.cancelButton.performClick();
        AppTestSupport.waitFor("the result dialog", () -> form.authenticationDialogFragment.isAdded());
        assertEquals("waiting", user.verificationStatus);
        Verification.Request request = Verification.lastRequest(user);
        assertEquals("personal", request.userRole);
        assertEquals("Sara Ahmadi", request.fullName);
        assertEquals("0012345678", request.nationalCode);
        assertEquals("Tehran, Azadi street 1", request.address);
    }

    private static Fragment current(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.auth_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private AuthenticationActivity openFromVerifyFirstNotice(Backend.User user) {
        AppTestSupport.signIn(user);
        AppTestSupport.introSeen();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.waitForStarted(launcher)).setup().get();
        ErrorDialogHandler.showErrorDialog(main, "5001");
        AppTestSupport.waitFor("the notice", () -> dialog(main) != null);
        dialog(main).binding.btnSecond.performClick();
        return Robolectric.buildActivity(AuthenticationActivity.class, AppTestSupport.waitForStarted(main)).setup().get();
    }

    private static AuthenticationDialog dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AuthenticationDialog && ((AuthenticationDialog) f).binding != null) {
                return (AuthenticationDialog) f;
            }
        }
        return null;
    }

    /** Answers the image picker the host started with a picked image (through the picker stand-in). */
    private static void pickImage(Activity host) throws IOException {
        Intent pickerIntent = AppTestSupport.waitForStarted(host);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();
        Intent device = shadowOf(picker).getNextStartedActivity();
        File image = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(picker).receiveResult(device, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        AppTestSupport.waitFor("the picked image", picker::isFinishing);
        shadowOf(host).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
