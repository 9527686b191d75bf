/*
 * Drives the load-owner app from sign-in through the launcher into the main screen, switches to
 * the waybill tab, and checks that the web view loaded the waybill URL carrying the session token.
 * It then fetches that page to confirm that its scripts call the fragment's JavaScript interface.
 * It calls dismissProgressBar from a separate thread, as a web view's bridge would, and follows
 * goToAuth into AuthBarnameActivity. There the form is filled, two submits are refused for an
 * empty image, and a third succeeds; the recorded request and session status are then checked.
 * Handing the activity's result back to main must reload the page exactly once.
 */
package co.caldefen.loadowner.ui.barname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Verification;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;
import co.caldefen.loadowner.ui.authentication.AuthenticationActivityTest;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import session.Session;

/**
 * The waybill tab: the wallet site's waybill page (served by the stand-in) in a web view; its
 * goToAuth call opens the barbari verification, which ends in the identity request.
 */
@RunWith(RobolectricTestRunner.class)
public class BarnameFragmentTest {
    /**
     * The backend shared through AppTestSupport; the expected page URL is built from its url, and
     * the user added below lives in it.
     */
    private final Backend backend = AppTestSupport.backend;

    @Test
    public void waybillPageOpensTheBarbariVerification() throws IOException, InterruptedException {
        Backend.User user = backend.addUser("09120000511", "Ali", "تهران", "ری");
        // Session and intro flag are set before the launcher is built, because main is built from
        // the intent that waitForStarted expects the launcher to start.
        AppTestSupport.signIn(user);
        AppTestSupport.introSeen();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.waitForStarted(launcher)).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_barname);
        AppTestSupport.waitFor("the waybill tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof BarnameFragment);
        WebView web = ((BarnameFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).getBinding().webView;

        String url = shadowOf(web).getLastLoadedUrl();
        // The URL must carry the current session token and the app name, e.g. the backend url
        // followed by Waybill?token=<token>&app=loadOwner.
        assertEquals(backend.url + "Waybill?token=" + Session.getToken() + "&app=loadOwner", url);
        String page;
        // The page is read from the backend through a real URL connection; try-with-resources
        // closes the stream even when an assertion would fail.
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // What the page's scripts call: dismissProgressBar when loaded, goToAuth from its button.
        assertTrue(page.contains("JSInterface.dismissProgressBar()") && page.contains("JSInterface.goToAuth()"));
        // The object registered under the name JSInterface is the fragment itself, so the cast
        // holds and its binding is the same one the tab shows.
        BarnameFragment js = (BarnameFragment) shadowOf(web).getJavascriptInterface("JSInterface");
        View loading = ((BarnameFragment) js).getBinding().loadingView;
        // The web view stays hidden until the page reports itself loaded through
        // dismissProgressBar.
        assertEquals(View.INVISIBLE, web.getVisibility());
        // A web view calls its scripts' interface on its own bridge thread.
        Throwable[] thrown = new Throwable[1];
        Thread bridge = new Thread(js::dismissProgressBar);
        bridge.setUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
        bridge.start();
        // join makes sure dismissProgressBar has returned before thrown is read.
        bridge.join();
        assertNull(thrown[0]);
        // The visibility change lands later than the bridge call, so this polls for both the web
        // view shown and the loading view gone.
        AppTestSupport.waitFor("the page shown", () -> web.getVisibility() == View.VISIBLE && loading.getVisibility() == View.GONE);
        js.goToAuth();
        // This intent is kept, because receiveResult further down must be given the same intent
        // that started the verification.
        Intent intent = AppTestSupport.waitForStarted(main);
        AuthBarnameActivity auth = Robolectric.buildActivity(AuthBarnameActivity.class, intent).setup().get();

        View form = auth.getBinding().getRoot();
        // Each field is found by its label and filled; these values reappear below in the recorded
        // request.
        AuthenticationActivityTest.fill(form, "Barbari name", "Barbari Ali");
        AuthenticationActivityTest.fill(form, "Address", "Tehran, Azadi street 11");
        AuthenticationActivityTest.fill(form, "Full name", "Ali Rahimi");
        AuthenticationActivityTest.fill(form, "National code", "0012345611");
        AuthenticationActivityTest.fill(form, "National id", "10101010111");
        // An image the server refuses (an empty file), the card or the photo, is shown as a failure.
        AuthenticationActivityTest.pick(auth, auth.getBinding().imageFirst, auth.imagePickerDialog, AuthenticationActivityTest.GALLERY, new byte[0]);
        AuthenticationActivityTest.pick(auth, auth.getBinding().imageSecond, auth.imagePickerDialog, AuthenticationActivityTest.CAMERA, AuthenticationActivityTest.JPEG);
        auth.getBinding().btnFirst.performClick();
        AuthenticationActivityTest.refused(auth, auth.progressDialogFragment);
        assertTrue(Verification.images(user).isEmpty());
        // Second try: a good card and an empty photo, checked with refusedAfterTheCard, which is
        // also given the user.
        AuthenticationActivityTest.pick(auth, auth.getBinding().imageFirst, auth.imagePickerDialog, AuthenticationActivityTest.GALLERY, AuthenticationActivityTest.JPEG);
        AuthenticationActivityTest.pick(auth, auth.getBinding().imageSecond, auth.imagePickerDialog, AuthenticationActivityTest.CAMERA, new byte[0]);
        auth.getBinding().btnFirst.performClick();
        AuthenticationActivityTest.refusedAfterTheCard(user, auth.progressDialogFragment);
        // Only the photo is picked again; the card from the second try is still in the form.
        AuthenticationActivityTest.pick(auth, auth.getBinding().imageSecond, auth.imagePickerDialog, AuthenticationActivityTest.CAMERA, AuthenticationActivityTest.JPEG);
        auth.getBinding().btnFirst.performClick();

        // The result dialog is added only once the request has gone through.
        AppTestSupport.waitFor("the result dialog", () -> auth.getAuthenticationDialogFragment().isAdded());
        Verification.Request request = Verification.lastRequest(user);
        // The request records the role barbari and each form field exactly as it was typed.
        assertEquals("barbari", request.userRole);
        assertEquals("Barbari Ali", request.barbariName);
        assertEquals("10101010111", request.nationalId);
        assertEquals("Ali Rahimi", request.fullName);
        assertEquals("0012345611", request.nationalCode);
        assertEquals("Tehran, Azadi street 11", request.address);
        // After the request the session's verification status reads waiting.
        assertEquals("waiting", Session.verificationStatus);
        // The dialog's first button finishes the verification activity.
        auth.getAuthenticationDialogFragment().binding.btnFirst.performClick();
        assertTrue(auth.isFinishing());
        // Back on the tab, the page is loaded again.
        shadowOf(main).receiveResult(intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        AppTestSupport.waitFor("the page reloaded", () -> shadowOf(web).getReloadInvocations() == 1);
    }
}
