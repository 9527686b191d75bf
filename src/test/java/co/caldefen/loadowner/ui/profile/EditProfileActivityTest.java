/*
 * Robolectric tests of the edit-profile screen reached from the profile tab. Each starts Main as a
 * backend user and opens the form through openEdit, which waits until the form is laid out and its
 * binding has no pending work. The tests then drive the fields and check what the in-memory
 * backend user holds once the screen finishes.
 */
package co.caldefen.loadowner.ui.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.ProfileFragmentBinding2;
import backend.Backend;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.LoadScreens;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.authentication.AuthenticationActivityTest;

/** Edit profile, from the profile tab's row with the user's name. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    @Test
    public void aShortNameIsRefusedAndANewNameAddressAndCityAreSaved() {
        Backend.User user = AppTestSupport.backend.addUser("09120000321", "Hadi", "تهران", "تهران");
        // The address is set on the backend record before Main starts, so the form already shows
        // it the first time it reads the user.
        user.address = "Azadi street 10";
        MainActivity main = LoadScreens.startMain(user);
        EditProfileActivity edit = openEdit(main, user);
        // The tab is held now so that, after the edit screen finishes, this same instance can be
        // resumed by hand to check that it shows the new name.
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(co.caldefen.loadowner.R.id.main_container);
        // The name field and the address field, as the binding fills them.
        assertEquals("Hadi", edit.binding.phoneInput.getText().toString());
        assertEquals("Azadi street 10", edit.binding.nameInput.getText().toString());
        // The location field joins the two place values given to addUser with a spaced dash.
        assertEquals("تهران - تهران", edit.binding.titleText.getText().toString());

        // A one-letter name is refused. Pressing the save button (cancelButton in this binding)
        // must show the error text (priceText), keep the screen open and leave the backend name
        // unchanged.
        edit.binding.phoneInput.setText("H");
        edit.binding.cancelButton.performClick();
        // The wait also checks hasPendingBindings, so the visibility is not read from a view the
        // binding has yet to update.
        AppTestSupport.waitFor("the name error", () -> !edit.binding.hasPendingBindings() && edit.binding.priceText.getVisibility() == View.VISIBLE);
        AppTestSupport.settle();
        assertFalse(edit.isFinishing());
        assertEquals("Hadi", user.name);

        // Fixing the name clears its error.
        edit.binding.phoneInput.setText("Hadi Karimi");
        // The error hides as the text changes, without another press of save.
        AppTestSupport.waitFor("the name error gone", () -> !edit.binding.hasPendingBindings() && edit.binding.priceText.getVisibility() == View.GONE);
        edit.binding.nameInput.setText("Enghelab street 24");
        edit.binding.titleText.performClick();
        AppTestSupport.waitFor("the city picker", () -> edit.cityPicker != null && edit.cityPicker.isAdded());
        // The picker is walked in two steps, first the province row and then the city row. The
        // view model holds the pick before save is pressed.
        CompleteUserInfoActivityTest.clickRow(edit.cityPicker, "تهران");
        CompleteUserInfoActivityTest.clickRow(edit.cityPicker, "ری");
        AppTestSupport.waitFor("the picked city", () -> "ری".equals(edit.getViewModel().getCity()));
        edit.binding.cancelButton.performClick();
        // The screen finishing is the sign that the save went through. The backend record is then
        // checked field by field.
        AppTestSupport.waitFor("the save", edit::isFinishing);
        assertEquals("Hadi Karimi", user.name);
        assertEquals("Enghelab street 24", user.address);
        assertEquals("ری", user.city);

        // Back on the tab (resumed), it shows the new name.
        profile.onResume();
        // The tab's name text is polled because the refreshed user arrives some time after
        // onResume.
        AppTestSupport.waitFor("the new name on the tab", () -> "Hadi Karimi".equals(
                ((ProfileFragmentBinding2) profile.binding).nameText2.getText().toString()));
    }

    @Test
    public void aPickedAvatarIsUploadedAndKeptWithTheUser() throws Exception {
        Backend.User user = AppTestSupport.backend.addUser("09120000322", "Nasrin", "تهران", "تهران");
        user.address = "Azadi street 10";
        EditProfileActivity edit = openEdit(LoadScreens.startMain(user), user);
        byte[] photo = {1, 2, 3, 4};
        // The image picker is answered with a four-byte photo, so the uploaded bytes can be
        // compared exactly afterwards.
        AuthenticationActivityTest.pick(edit, ((app.binding.EditProfileBinding) edit.binding).coordinatorLayout, edit.imagePicker, false, photo);
        AppTestSupport.waitFor("the picked file", () -> edit.imageFile != null);
        edit.binding.cancelButton.performClick();
        AppTestSupport.waitFor("the save", edit::isFinishing);
        // The backend's Verification file store, keyed by the id now saved in user.profileImage,
        // must hold the same bytes. The unchanged name shows that the save kept the other fields.
        assertArrayEquals(photo, backend.Verification.files.get(user.profileImage));
        assertEquals("Nasrin", user.name);
    }

    /** The profile tab's row with the user's name opens edit profile. */
    private static EditProfileActivity openEdit(MainActivity main, Backend.User user) {
        ProfileFragmentTest.tapRow(ProfileFragmentTest.openProfile(main), user.name);
        // Robolectric only records started intents and does not launch them, so the intent Main
        // started is built into a running activity here.
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class,
                AppTestSupport.waitForStarted(main, EditProfileActivity.class)).setup().get();
        AppTestSupport.waitFor("the form", () -> LoadScreens.layout(edit.getWindow().getDecorView()) && !edit.binding.hasPendingBindings());
        return edit;
    }
}
