package co.caldefen.loadowner.ui.launcher;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void knownUserReachesMain() {
        Backend.User user = AppTestSupport.backend.addUser("09120000001", "Ali", "تهران", "تهران");
        AppTestSupport.signIn(user);
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent started = AppTestSupport.waitForStarted(controller.get());
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
