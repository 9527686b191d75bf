package co.caldefen.loadowner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.SupportActivityBinding2;
import backend.Backend;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.LoadScreens;
import co.caldefen.loadowner.ui.profile.ProfileFragmentTest;

/**
 * The support screen, from the profile tab: an empty message is refused on the screen, a message the server refuses shows
 * the warning, and a message is sent to the server with add_barbari_support_msg and shows the
 * success line.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {
    private final Backend backend = AppTestSupport.backend;

    @Test
    public void emptyMessageIsRefusedAndAMessageIsSent() {
        Backend.User user = backend.addUser("09120001001", "Nima", "تهران", "تهران");
        MainActivity main = LoadScreens.startMain(user);
        ProfileFragmentTest.tapRow(ProfileFragmentTest.openProfile(main), "Support");
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class,
                AppTestSupport.waitForStarted(main, SupportActivity.class)).setup().get();
        SupportActivityBinding2 binding = (SupportActivityBinding2) activity.binding;
        AppTestSupport.waitFor("the bindings", () -> !binding.hasPendingBindings());

        // Nothing written: the screen asks for a message and sends nothing.
        binding.buttonSecond.performClick();
        AppTestSupport.waitFor("the empty-message notice", () -> LoadScreens.texts(activity.getWindow().getDecorView()).contains("لطفا پیام خود را وارد کنید"));
        AppTestSupport.settle();
        assertFalse(activity.loader.isAdded());
        assertNull(backend.supportMessages.get(user.phone));

        // Blanks pass the screen's check but the server refuses them: the warning line.
        binding.searchEdit.setText("   ");
        binding.buttonSecond.performClick();
        AppTestSupport.waitFor("the warning", () -> binding.subtitleText.getVisibility() == View.VISIBLE);
        assertFalse(activity.loader.isAdded());
        assertEquals(View.GONE, binding.titleText.getVisibility());
        assertNull(backend.supportMessages.get(user.phone));

        binding.searchEdit.setText("بار من هنوز منتشر نشده است");
        binding.buttonSecond.performClick();
        AppTestSupport.waitFor("the success line", () -> binding.titleText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.subtitleText.getVisibility());
        assertFalse(activity.loader.isAdded());
        assertEquals(List.of("بار من هنوز منتشر نشده است"), backend.supportMessages.get(user.phone));
    }
}
