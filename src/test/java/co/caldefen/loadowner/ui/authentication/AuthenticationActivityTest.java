/*
 * Drives identity verification for each of the three user types. An unverified owner sends a new
 * load, and the form shows the verify-first notice, whose button starts the verification screen.
 * That screen's navigation host moves from the rules to the user type and then to that type's
 * form. Fields are filled by their hints, and images come in through the image picker, with camera
 * or gallery results faked from byte arrays. On sending, the national card is uploaded first and
 * the second image next, before the identity request is made. An empty byte array is an image the
 * server refuses, so a test can fail either upload.
 */
package co.caldefen.loadowner.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.github.drjacky.imagepicker.ImagePickerActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog2.AuthenticationDialog;
import app.dialog2.PickImageDialog;
import app.notpublished.LoadsFragment;
import backend.Backend;
import backend.Verification;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.LoadScreens;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivityTest;
import session.Session;

/**
 * Identity verification: from the notice the load form shows when the server refuses an unverified
 * owner's new load (error 5001), through the rules, the user type and the form with its images, to the
 * identity request (auth_load_owner_v2), for each user type.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {
    /**
     * These are the values for pick's camera argument: CAMERA answers through the device camera
     * and GALLERY through the gallery.
     */
    public static final boolean CAMERA = true;
    public static final boolean GALLERY = false;
    /**
     * Content for each image the server should accept. new byte[0] is passed where an upload must
     * be refused.
     */
    public static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    private final Backend backend = AppTestSupport.backend;

    @Test
    public void privatePersonSendsTheIdentityRequest() throws IOException {
        Backend.User user = backend.addUser("09120000501", "Sara", "تهران", "ری");
        AuthenticationActivity activity = openFromVerifyFirstNotice(user);
        // Type 0 gives the private person's form, and its cancelButton is what sends it.
        SpecificationFragmentPrivate form = (SpecificationFragmentPrivate) chooseType(activity, 0);
        fill(form.requireView(), "Full name", "Sara Ahmadi");
        fill(form.requireView(), "Address", "Tehran, Azadi street 1");
        fill(form.requireView(), "National code", "0012345678");
        // The leadingIcon image is uploaded first, as cardImage, and the trailingIcon image after
        // it.
        pick(activity, form.binding.leadingIcon, form.imagePickerDialog, GALLERY, JPEG);
        pick(activity, form.binding.trailingIcon, form.imagePickerDialog, CAMERA, JPEG);
        form.binding.cancelButton.performClick();

        AppTestSupport.waitFor("the result dialog", () -> form.authenticationDialogFragment.isAdded());
        Verification.Request request = Verification.lastRequest(user);
        assertEquals("personal", request.userRole);
        assertEquals("Sara Ahmadi", request.fullName);
        assertEquals("0012345678", request.nationalCode);
        assertEquals("Tehran, Azadi street 1", request.address);
        assertTrue(request.images.containsKey("nationalCardImageWithUser"));
        // The app's session takes the waiting status from the reply, while the company test checks
        // the backend's user instead.
        assertEquals("waiting", Session.verificationStatus);
        // btnFirst dismisses the result and closes the verification screen.
        form.authenticationDialogFragment.binding.btnFirst.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void companySendsTheIdentityRequest() throws IOException {
        Backend.User user = backend.addUser("09120000502", "Reza", "تهران", "ری");
        AuthenticationActivity activity = openFromVerifyFirstNotice(user);
        SpecificationFragmentCompany form = (SpecificationFragmentCompany) chooseType(activity, 1);
        fill(form.requireView(), "Company name", "Caldefen Co");
        fill(form.requireView(), "Address", "Tehran, Azadi street 2");
        fill(form.requireView(), "Full name", "Reza Karimi");
        fill(form.requireView(), "National code", "0012345679");
        fill(form.requireView(), "National id", "10101010101");
        pick(activity, form.binding.secondImage, form.imagePickerDialog, CAMERA, JPEG);
        pick(activity, form.binding.firstImage, form.imagePickerDialog, GALLERY, JPEG);
        form.binding.saveButton.performClick();

        AppTestSupport.waitFor("the result dialog", () -> form.authenticationDialogFragment.isAdded());
        Verification.Request request = Verification.lastRequest(user);
        assertEquals("company", request.userRole);
        assertEquals("Caldefen Co", request.companyName);
        assertEquals("Reza Karimi", request.fullName);
        assertEquals("0012345679", request.nationalCode);
        assertEquals("10101010101", request.nationalId);
        assertEquals("Tehran, Azadi street 2", request.address);
        assertTrue(request.images.containsKey("newspaperImage"));
        assertEquals("waiting", user.verificationStatus);
        form.authenticationDialogFragment.binding.btnFirst.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void barbariSendsTheIdentityRequest() throws IOException {
        Backend.User user = backend.addUser("09120000503", "Ali", "تهران", "ری");
        AuthenticationActivity activity = openFromVerifyFirstNotice(user);
        SpecificationFragmentBarbari form = (SpecificationFragmentBarbari) chooseType(activity, 2);
        fill(form.requireView(), "Barbari name", "Barbari Ali");
        fill(form.requireView(), "Address", "Tehran, Azadi street 3");
        fill(form.requireView(), "Full name", "Ali Rahimi");
        fill(form.requireView(), "National code", "0012345670");
        fill(form.requireView(), "National id", "10101010102");
        // The card image is empty, so the first upload is refused and nothing is stored.
        pick(activity, form.binding.nationCardImage, form.imagePickerDialog, GALLERY, new byte[0]);
        pick(activity, form.binding.personalPhotoImage, form.imagePickerDialog, CAMERA, JPEG);
        form.binding.btnUpload.performClick();
        refused(activity, form.progressDialogFragment);
        assertTrue(Verification.images(user).isEmpty());
        // Now the card is accepted and the photo is empty: the card is stored, then the second
        // upload is refused.
        pick(activity, form.binding.nationCardImage, form.imagePickerDialog, GALLERY, JPEG);
        pick(activity, form.binding.personalPhotoImage, form.imagePickerDialog, CAMERA, new byte[0]);
        form.binding.btnUpload.performClick();
        refusedAfterTheCard(user, form.progressDialogFragment);
        // Only the photo is picked again, and the card picked before stays in the form for the
        // third send.
        pick(activity, form.binding.personalPhotoImage, form.imagePickerDialog, CAMERA, JPEG);
        form.binding.btnUpload.performClick();

        AppTestSupport.waitFor("the result dialog", () -> form.authenticationDialogFragment.isAdded());
        Verification.Request request = Verification.lastRequest(user);
        assertEquals("barbari", request.userRole);
        assertEquals("Barbari Ali", request.barbariName);
        assertEquals("Ali Rahimi", request.fullName);
        assertEquals("10101010102", request.nationalId);
        assertEquals("0012345670", request.nationalCode);
        assertEquals("Tehran, Azadi street 3", request.address);
        assertTrue(request.images.containsKey("activityLicenseImage"));
        assertEquals("waiting", Session.verificationStatus);
        form.authenticationDialogFragment.binding.btnFirst.performClick();
        assertTrue(activity.isFinishing());
    }

    /** The form refuses a missing national code, and sends nothing. */
    @Test
    public void aMissingNationalCodeIsRefused() throws IOException {
        Backend.User user = backend.addUser("09120000504", "Mina", "تهران", "ری");
        AuthenticationActivity activity = openFromVerifyFirstNotice(user);
        SpecificationFragmentPrivate form = (SpecificationFragmentPrivate) chooseType(activity, 0);
        fill(form.requireView(), "Full name", "Mina Sadeghi");
        fill(form.requireView(), "Address", "Tehran, Azadi street 4");
        pick(activity, form.binding.leadingIcon, form.imagePickerDialog, GALLERY, JPEG);
        pick(activity, form.binding.trailingIcon, form.imagePickerDialog, CAMERA, JPEG);
        form.binding.cancelButton.performClick();

        // The refusal appears while no progress dialog is shown and nothing is uploaded, so the
        // national code is checked before any upload.
        AppTestSupport.waitFor("the refusal", () -> texts(activity).contains("کد ملی را وارد کنید"));
        assertFalse(form.progressDialogFragment.isAdded());
        assertTrue(Verification.images(user).isEmpty());
        assertNull(user.verificationStatus);
    }

    /** An image the server refuses (an empty file), first or second, shows the failure, and no request is made. */
    @Test
    public void aRefusedUploadIsShown() throws IOException {
        Backend.User user = backend.addUser("09120000505", "Hadi", "تهران", "ری");
        AuthenticationActivity activity = openFromVerifyFirstNotice(user);
        SpecificationFragmentPrivate form = (SpecificationFragmentPrivate) chooseType(activity, 0);
        fill(form.requireView(), "Full name", "Hadi Moradi");
        fill(form.requireView(), "Address", "Tehran, Azadi street 5");
        fill(form.requireView(), "National code", "0012345671");
        // First round: the first image is empty, so the very first upload is refused.
        pick(activity, form.binding.leadingIcon, form.imagePickerDialog, GALLERY, new byte[0]);
        pick(activity, form.binding.trailingIcon, form.imagePickerDialog, CAMERA, JPEG);
        form.binding.cancelButton.performClick();

        refused(activity, form.progressDialogFragment);
        pick(activity, form.binding.leadingIcon, form.imagePickerDialog, GALLERY, JPEG);
        // Second round: the card goes through and the second image is refused, so no identity
        // request is ever made.
        pick(activity, form.binding.trailingIcon, form.imagePickerDialog, CAMERA, new byte[0]);
        form.binding.cancelButton.performClick();
        refusedAfterTheCard(user, form.progressDialogFragment);
        assertNull(Verification.lastRequest(user));
        assertNull(user.verificationStatus);
    }

    /** Waits for the upload failure to be shown with the progress dialog closed. */
    public static void refused(Activity activity, DialogFragment progress) {
        // texts(activity) joins every text in the window, so contains matches the failure line as
        // part of the whole. The progress dialog must also be gone.
        AppTestSupport.waitFor("the failure", () -> texts(activity).contains("آپلود عکس ناموفق. مجددا تلاش کنید") && !progress.isAdded());
    }

    /** The national card was taken and the second image refused: the progress dialog is closed. */
    public static void refusedAfterTheCard(Backend.User user, DialogFragment progress) {
        // The card in the backend shows the first upload is done. settle then runs the pending
        // work, so the refused second upload has been handled before the checks.
        AppTestSupport.waitFor("the card upload", () -> Verification.images(user).containsKey("cardImage"));
        AppTestSupport.settle();
        assertFalse(progress.isAdded());
        // Exactly one image, the card, is stored.
        assertEquals(1, Verification.images(user).size());
    }

    /** Back walks the steps back to the rules, and leaves the screen from there. */
    @Test
    public void backReturnsStepByStep() {
        AuthenticationActivity activity = openFromVerifyFirstNotice(backend.addUser("09120000506", "Nima", "تهران", "ری"));
        // Type 2 opens the barbari form, two steps past the rules.
        chooseType(activity, 2);
        activity.onBackPressed();
        AppTestSupport.waitFor("user type", () -> current(activity) instanceof UserTypeFragment);
        activity.onBackPressed();
        AppTestSupport.waitFor("the rules", () -> current(activity) instanceof RegulationFragment);
        assertFalse(activity.isFinishing());
        // From the rules, back leaves the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * A new load from an owner who never asked for verification is refused (5001): the form shows
     * the "verify first" notice, whose edit button opens the screen.
     */
    private AuthenticationActivity openFromVerifyFirstNotice(Backend.User user) {
        // Verification.accept is not called, so the owner is unverified and the server refuses the
        // send.
        MainActivity main = LoadScreens.startMain(user);
        LoadsFragment tab = (LoadsFragment) LoadScreens.homePage(main, 1);
        AppTestSupport.waitFor("the new-load button", () -> tab.binding.registerButton.isShown());
        tab.binding.registerButton.performClick();
        AddNewLoadActivity form = AddNewLoadActivityTest.open(main);
        AddNewLoadActivityTest.pickCity(form, 3, "تهران", "ری");
        AddNewLoadActivityTest.pickCity(form, 2, "فارس", "شیراز");
        AddNewLoadActivityTest.pickVehicle(form, "تریلی", "کمپرسی");
        AddNewLoadActivityTest.send(form);
        AuthenticationDialog[] notice = new AuthenticationDialog[1];
        AppTestSupport.waitFor("the notice", () -> {
            // The loop keeps the last notice that has a binding, so the wait ends only once its
            // buttons exist.
            for (Fragment f : form.getSupportFragmentManager().getFragments()) {
                if (f instanceof AuthenticationDialog && ((AuthenticationDialog) f).binding != null) {
                    notice[0] = (AuthenticationDialog) f;
                }
            }
            return notice[0] != null;
        });
        // The refused load was not stored.
        assertTrue(LoadScreens.loads.of(user).isEmpty());
        notice[0].binding.btnSecond.performClick();
        // The notice's second button starts the verification screen from the load form, and the
        // screen is built from that intent.
        return Robolectric.buildActivity(AuthenticationActivity.class, AppTestSupport.waitForStarted(form, AuthenticationActivity.class)).setup().get();
    }

    /** Types the text into the field that this label names. */
    public static void fill(View view, String label, String text) {
        // String.valueOf turns a missing hint into the text null, so a field without a hint never
        // matches a real label. Every field with the hint is filled, and a label that no field has
        // fills nothing without failing.
        if (view instanceof EditText && label.equals(String.valueOf(((EditText) view).getHint()))) {
            ((EditText) view).setText(text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i), label, text);
            }
        }
    }

    /** Accepts the rules, picks the user type (0 private, 1 company, 2 barbari), returns its form. */
    private static Fragment chooseType(AuthenticationActivity activity, int type) {
        ((RegulationFragment) current(activity)).binding.btnAccept.performClick();
        // Accepting the rules moves the nav host on to the user type.
        AppTestSupport.waitFor("the user type", () -> current(activity) instanceof UserTypeFragment);
        // Type 0 clicks labelThird, 1 clicks labelSecond and any other value clicks labelFirst, so
        // every type above 1 picks the barbari form.
        UserTypeFragment types = (UserTypeFragment) current(activity);
        (type == 0 ? types.binding.labelThird : type == 1 ? types.binding.labelSecond : types.binding.labelFirst).performClick();
        // btnFirst confirms the chosen type. The wait then needs a primary fragment that is new
        // and not null.
        types.binding.btnFirst.performClick();
        AppTestSupport.waitFor("the form", () -> current(activity) != types && current(activity) != null);
        return current(activity);
    }

    static Fragment current(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.auth_nav_host);
        // The nav host child manager's primary navigation fragment is the step shown. The wait in
        // chooseType also checks that it is not null.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Clicks the image view, takes the pick-image dialog's camera or gallery choice, and answers
     * the picker stand-in with an image of these bytes.
     */
    public static void pick(Activity host, View image, PickImageDialog dialog, boolean camera, byte[] content) throws IOException {
        image.performClick();
        // The image view opens the pick-image dialog, and its binding must exist before a choice
        // is clicked.
        AppTestSupport.waitFor("the pick-image dialog", () -> dialog.isAdded() && dialog.binding != null);
        (camera ? dialog.binding.labelFirst : dialog.binding.labelSecond).performClick();
        // labelFirst chose the camera and labelSecond the gallery. Either way, the host starts the
        // image picker, whose intent is taken here.
        Intent pickerIntent = AppTestSupport.waitForStarted(host);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();
        // The picker starts the device's camera or gallery. The assert checks that the camera
        // choice led to an image capture and the gallery choice to another action.
        Intent device = shadowOf(picker).getNextStartedActivity();
        assertEquals(camera, MediaStore.ACTION_IMAGE_CAPTURE.equals(device.getAction()));
        if (camera) {
            Uri photo = device.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // For the camera, the bytes are served at the output Uri the picker asked for, and the
            // result carries no data.
            shadowOf(picker.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(content));
            shadowOf(picker).receiveResult(device, Activity.RESULT_OK, null);
        } else {
            // For the gallery, the bytes go to a temp file whose file Uri becomes the result's
            // data. deleteOnExit removes the file when the JVM ends.
            File file = File.createTempFile("picked", ".jpg");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(content);
            }
            shadowOf(picker).receiveResult(device, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        // The picker finishes once it has handled the result.
        AppTestSupport.waitFor("the picked image", picker::isFinishing);
        // The picker's result code and intent are handed to the host as the answer to the picker
        // intent, the way the system would return them.
        shadowOf(host).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** All texts on the activity's screen (snackbars included). */
    public static String texts(Activity activity) {
        // Unlike LoadScreens.texts, hidden views are included and the texts are joined with line
        // breaks. Callers therefore match with String.contains, where part of one text is enough.
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A TextView's text is appended, and ViewGroups are walked depth-first.
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
