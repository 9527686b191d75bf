/*
 * Robolectric tests of the payment web page. openPaymentPage signs a user in, goes through the
 * launcher to Main, raises the no-subscription notice, presses its buy button and builds the page
 * from the intent Main starts. fromPage then calls the page's JavaScript interface on a separate
 * thread, as the page script would. The tests check how the app's later subscription check updates
 * Session, sends a lapsed session to login, or is dropped once the page is destroyed.
 */
package co.caldefen.loadowner.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog2.PaymentDialog;
import app.ui.handlers.ErrorDialogHandler;
import backend.Backend;
import backend.Payments;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import co.caldefen.loadowner.ui.login.LoginActivity;
import session.Session;

/**
 * The payment page: the no-subscription notice (server error 4009) opens it; when the page hands
 * back to the app (JSInterface.backToApp), the app asks the server for the subscription again.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentWebViewActivityTest {
    private final Backend backend = AppTestSupport.backend;

    @Test
    public void backToAppRefreshesTheSubscriptionToNone() throws Exception {
        PaymentWebViewActivity page = openPaymentPage(backend.addUser("09120000311", "Nima", "تهران", "تهران"));
        String url = shadowOf(page.binding.webView).getLastLoadedUrl();
        // The page URL is built on the backend's base URL and carries the session token as a query
        // parameter.
        assertTrue(url.startsWith(backend.url + "pages/payment.cargo.example/Credit?device=mobile&sessionToken=r:"));
        // The page is fetched from the test backend through a URL stream, so its HTML can be
        // checked for the backToApp call the app relies on.
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html.contains("JSInterface.backToApp()"));

        fromPage(page, "backToApp");
        AppTestSupport.waitFor("the page to close", page::isFinishing);
        // The user has no subscription, so the check stores 0 days and no plan.
        assertEquals(0, Session.remainingDays);
        assertNull(Session.subscriptionPlan);
    }

    @Test
    public void subscriptionPaidMeanwhileIsKeptAndBackClosesThePage() throws Exception {
        Backend.User user = backend.addUser("09120000312", "Leila", "تهران", "تهران");
        PaymentWebViewActivity page = openPaymentPage(user);
        // The plan is granted after the page opened, so only the check triggered by backToApp can
        // see it.
        Payments.of(backend).grantPremium(user, 30, "طلایی");
        fromPage(page, "backToApp");
        AppTestSupport.waitFor("the page to close", page::isFinishing);
        assertEquals(30, Session.remainingDays);
        assertEquals("طلایی", Session.subscriptionPlan);

        PaymentWebViewActivity again = openPaymentPage(user);
        // The back method closes the page at once, with no wait.
        fromPage(again, "back");
        assertTrue(again.isFinishing());
    }

    @Test
    public void expiredSessionOnThePageGoesToLogin() throws Exception {
        PaymentWebViewActivity page = openPaymentPage(backend.addUser("09120000313", "Omid", "تهران", "تهران"));
        // With the session ended on the backend, the subscription check fails as a lapsed session,
        // and the app then starts LoginActivity.
        backend.endSession(Session.getToken());
        fromPage(page, "backToApp");
        AppTestSupport.waitForStarted(page, LoginActivity.class);
    }

    @Test
    public void leavingThePageWhileTheCheckRunsDropsItsAnswer() throws Exception {
        PaymentWebViewActivity page = openPaymentPage(backend.addUser("09120000314", "Taha", "تهران", "تهران"));
        backend.endSession(Session.getToken());
        fromPage(page, "backToApp");
        // The screen closes as soon as the check is sent, before its answer (a lapsed session) is handled.
        while (page.disposables.size() == 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause, stop and destroy are driven through Instrumentation so the activity's own
        // teardown runs. settle then lets any late answer arrive.
        instrumentation.callActivityOnPause(page);
        instrumentation.callActivityOnStop(page);
        instrumentation.callActivityOnDestroy(page);
        AppTestSupport.settle();
        // No login screen may start, because the answer came after destroy.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** Main shows the no-subscription notice as for a server's 4009; "buy a subscription" opens the page. */
    private PaymentWebViewActivity openPaymentPage(Backend.User user) {
        AppTestSupport.signIn(user);
        AppTestSupport.introSeen();
        // A 12-day plan is stored first, so the wait below can tell when Main's own check has
        // replaced it.
        Session.setSubscription(12, "برنزی");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher starts Main for the signed-in user, and Main is built from that intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.waitForStarted(launcher, MainActivity.class)).setup().get();
        // Main's start asks for the premium subscription too and stores the server's (none: 0 days).
        Payments.Account account = Payments.of(backend).account(user);
        // premiumDays may be null for a user with no plan, and the session then holds 0 days.
        AppTestSupport.waitFor("Main's subscription check", () -> Objects.equals(Session.subscriptionPlan, account.premiumPlan)
                && Session.remainingDays == (account.premiumDays == null ? 0 : account.premiumDays));
        ErrorDialogHandler.showErrorDialog(main, "4009");
        // The notice is the fragment tagged paymentDialog. Its rightButton is the one that starts
        // PaymentWebViewActivity.
        AppTestSupport.waitFor("the no-subscription notice", () -> main.getSupportFragmentManager().findFragmentByTag("paymentDialog") != null
                && ((PaymentDialog) main.getSupportFragmentManager().findFragmentByTag("paymentDialog")).binding != null);
        ((PaymentDialog) main.getSupportFragmentManager().findFragmentByTag("paymentDialog")).binding.rightButton.performClick();
        return Robolectric.buildActivity(PaymentWebViewActivity.class, AppTestSupport.waitForStarted(main, PaymentWebViewActivity.class)).setup().get();
    }

    /** The page's script calls the app's JavaScript interface, on the web view's bridge thread. */
    private static void fromPage(PaymentWebViewActivity page, String method) throws Exception {
        // The shadow web view holds the object registered under the JSInterface name, so the test
        // calls it by reflection without running any script.
        Object bridge = shadowOf(page.binding.webView).getJavascriptInterface("JSInterface");
        // A separate thread means the interface itself must move its work onto the main thread.
        // join returns once the call ends, not once that work is done.
        Thread thread = new Thread(() -> {
            try {
                bridge.getClass().getMethod(method).invoke(bridge);
            } catch (ReflectiveOperationException e) {
                // The exception is wrapped unchecked because a Runnable cannot throw checked
                // exceptions.
                throw new IllegalStateException(e);
            }
        }, "JavaBridge");
        thread.start();
        thread.join();
    }
}
