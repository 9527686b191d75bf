package co.caldefen.loadowner.ui.profile;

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

/** Edit profile, from the profile tab's row with the user's name. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    @Test
    public void aShortNameIsRefusedAndANewNameAddressAndCityAreSaved() {
        Backend.User user = AppTestSupport.backend.addUser("09120000321", "Hadi", "تهران", "تهران");
        user.address = "Azadi street 10";
        MainActivity main = LoadScreens.startMain(user);
        ProfileFragment profile = ProfileFragmentTest.openProfile(main);
        ProfileFragmentTest.tapRow(profile, "Hadi");
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class,
                AppTestSupport.waitForStarted(main, EditProfileActivity.class)).setup().get();
        AppTestSupport.waitFor("the form", () -> LoadScreens.layout(edit.getWindow().getDecorView()) && !edit.binding.hasPendingBindings());
        // The name field and the address field, as the binding fills them.
        assertEquals("Hadi", edit.binding.phoneInput.getText().toString());
        assertEquals("Azadi street 10", edit.binding.nameInput.getText().toString());
        assertEquals("تهران - تهران", edit.binding.titleText.getText().toString());

        edit.binding.phoneInput.setText("H");
        edit.binding.cancelButton.performClick();
        AppTestSupport.waitFor("the name error", () -> !edit.binding.hasPendingBindings() && edit.binding.priceText.getVisibility() == View.VISIBLE);
        assertFalse(edit.isFinishing());
        assertEquals("Hadi", user.name);

        edit.binding.phoneInput.setText("Hadi Karimi");
        edit.binding.nameInput.setText("Enghelab street 24");
        edit.binding.titleText.performClick();
        AppTestSupport.waitFor("the city picker", () -> edit.cityPicker != null && edit.cityPicker.isAdded());
        CompleteUserInfoActivityTest.clickRow(edit.cityPicker, "تهران");
        CompleteUserInfoActivityTest.clickRow(edit.cityPicker, "ری");
        AppTestSupport.waitFor("the picked city", () -> "ری".equals(edit.getViewModel().getCity()));
        edit.binding.cancelButton.performClick();
        AppTestSupport.waitFor("the save", edit::isFinishing);
        assertEquals("Hadi Karimi", user.name);
        assertEquals("Enghelab street 24", user.address);
        assertEquals("ری", user.city);

        // Back on the tab (resumed), it shows the new name.
        profile.onResume();
        AppTestSupport.waitFor("the new name on the tab", () -> "Hadi Karimi".equals(
                ((ProfileFragmentBinding2) profile.binding).nameText2.getText().toString()));
    }
}
