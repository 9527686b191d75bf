/*
 * Tests buying SMS plans in BuySmsActivity. The plans are reached in two ways: through a new load
 * sent with the SMS switch on and no balance, where the server answers 1013, or by showing
 * ErrorDialogHandler's dialog for 1013 on main. In both, the payment dialog's right button starts
 * BuySmsActivity. payAtTheGateway presses send and builds WebViewBrowserActivity from the started
 * intent. It may mark the token paid in Payments, then fires the return address in the web view
 * client, so the gateway finishes and its result goes back to the plans. The tests check the
 * failure and success dialogs, the added balance, and that a balance over Payments.SMS_LIMIT gets
 * the limit dialog and no gateway.
 */
package co.caldefen.loadowner.ui.buysms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog2.PaymentDialog;
import app.ui.handlers.ErrorDialogHandler;
import app.notpublished.LoadsFragment;
import backend.Backend;
import co.caldefen.loadowner.LoadScreens;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivityTest;
import backend.Payments;
import backend.Verification;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import co.caldefen.loadowner.ui.web.WebViewBrowserActivity;

/**
 * Buying an SMS plan: the SMS-limit notice (server error 1013) opens the plans, the chosen plan goes
 * to the bank gateway, and the gateway's return asks the server how the payment ended.
 */
@RunWith(RobolectricTestRunner.class)
public class BuySmsActivityTest {
    private final Backend backend = AppTestSupport.backend;
    /**
     * Payments on the same backend holds each user's SMS account and the state of each payment
     * token.
     */
    private final Payments payments = Payments.of(backend);

    @Test
    public void smsPlanPurchaseEndsInThePaymentFailedDialog() {
        BuySmsActivity activity = openPlansFromANewLoad(backend.addUser("09120000301", "Reza", "تهران", "تهران"));
        assertEquals("تعداد پیامک\u200cهای مجاز شما : 0 ", activity.getBinding().tvRemainingSms.getText().toString());
        assertEquals("۱۰۰ پیامک", activity.getBinding().rdoOne.getText().toString());

        // Checking the second plan updates the price line to 65,000.
        activity.getBinding().rdoTow.setChecked(true);
        assertEquals("مبلغ : 65,000 تومان", activity.getBinding().tvPaymentPrice.getText().toString());
        // With paid false the token is never marked paid, so the check after the return finds a
        // failed payment.
        String token = payAtTheGateway(activity, false);
        assertTrue(token.startsWith("tok"));

        // The dialog is read only after it is added and its binding exists; before that, binding
        // is null.
        AppTestSupport.waitFor("the payment-failed dialog", () -> activity.helper.isAdded() && activity.helper.binding != null);
        assertEquals("پرداخت ناموفق", activity.helper.binding.titleText.getText().toString());
        activity.helper.binding.button.performClick();
        AppTestSupport.waitFor("the dialog to close", () -> !activity.helper.isAdded());
    }

    @Test
    public void paidPlanIsAddedToTheBalanceAndTooLargeABalanceIsRefused() {
        Backend.User user = backend.addUser("09120000302", "Sara", "تهران", "تهران");
        // Start the balance at 20; the third plan then adds 1000, giving 20 + 1000 = 1020, both in
        // the dialog title and in the account.
        payments.account(user).smsCount = 20;
        BuySmsActivity activity = openPlans(user);
        activity.getBinding().rdoThree.setChecked(true);
        payAtTheGateway(activity, true);

        AppTestSupport.waitFor("the success dialog", () -> activity.helper.isAdded() && activity.helper.binding != null);
        assertEquals("تعداد پیامک های شما : 1020", activity.helper.binding.titleText.getText().toString());
        assertEquals(1020, payments.account(user).smsCount);
        activity.helper.binding.button.performClick();
        // Confirming the success dialog finishes the plans with RESULT_OK for the caller.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Over 10,000 SMS the server refuses a new charge (2020): the limit dialog, no gateway.
        payments.account(user).smsCount = Payments.SMS_LIMIT + 1;
        BuySmsActivity again = openPlans(user);
        again.getBinding().sendButton.performClick();
        AppTestSupport.waitFor("the limit dialog", () -> again.helper.isAdded() && again.helper.binding != null);
        assertEquals("محدودیت شارژ پیامک", again.helper.binding.footerText.getText().toString());
        // Every started activity is drained; none may be the gateway browser.
        for (Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertNotEquals(WebViewBrowserActivity.class.getName(), next.getComponent().getClassName());
        }
        // After the refusal the send button is still shown.
        assertEquals(View.VISIBLE, again.getBinding().sendButton.getVisibility());
    }

    /**
     * A new load that asks for drivers' requests by SMS, sent with no SMS left: the server answers
     * 1013 and the form's SMS-limit notice offers to charge SMS, which opens the plans.
     */
    private BuySmsActivity openPlansFromANewLoad(Backend.User user) {
        // The user is marked verified in the backend before main is started.
        Verification.accept(user);
        MainActivity main = LoadScreens.startMain(user);
        // The loads tab is the home pager's page at index 1; its register button shows once the
        // list is empty.
        LoadsFragment tab = (LoadsFragment) LoadScreens.homePage(main, 1);
        AppTestSupport.waitFor("the empty list", () -> tab.binding.registerButton.isShown());
        tab.binding.registerButton.performClick();
        AddNewLoadActivity form = AddNewLoadActivityTest.open(main);
        AddNewLoadActivityTest.pickCity(form, 3, "تهران", "ری");
        AddNewLoadActivityTest.pickCity(form, 2, "فارس", "شیراز");
        AddNewLoadActivityTest.pickVehicle(form, "تریلی", "کمپرسی");
        // A freight price and the SMS switch on; with a zero balance the server answers 1013
        // instead of storing the load.
        form.binding.driverSafiEdit.setText("25000");
        form.binding.smsSwitch.setChecked(true);
        AddNewLoadActivityTest.send(form);
        AppTestSupport.waitFor("the SMS-limit notice", () -> form.getSupportFragmentManager().findFragmentByTag("paymentDialog") != null
                && ((PaymentDialog) form.getSupportFragmentManager().findFragmentByTag("paymentDialog")).binding != null);
        // The refused load was not stored for the user.
        assertTrue(LoadScreens.loads.of(user).isEmpty());
        ((PaymentDialog) form.getSupportFragmentManager().findFragmentByTag("paymentDialog")).binding.rightButton.performClick();
        // The plans activity is built from the intent that the form started for BuySmsActivity.
        BuySmsActivity activity = Robolectric.buildActivity(BuySmsActivity.class, AppTestSupport.waitForStarted(form, BuySmsActivity.class)).setup().get();
        // Both the plan group and the balance are visible only after the plans have loaded.
        AppTestSupport.waitFor("the plans and the balance", () -> activity.getBinding().radioGroup.getVisibility() == View.VISIBLE
                && activity.getBinding().tvRemainingSms.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Main shows the SMS-limit notice as for a server's 1013; its "charge SMS" opens the plans. */
    private BuySmsActivity openPlans(Backend.User user) {
        AppTestSupport.signIn(user);
        AppTestSupport.introSeen();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.waitForStarted(launcher)).setup().get();
        // Shows the dialog that a server reply of 1013 would bring up, without sending a load.
        ErrorDialogHandler.showErrorDialog(main, "1013");
        AppTestSupport.waitFor("the SMS-limit notice", () -> main.getSupportFragmentManager().findFragmentByTag("paymentDialog") != null
                && ((PaymentDialog) main.getSupportFragmentManager().findFragmentByTag("paymentDialog")).binding != null);
        ((PaymentDialog) main.getSupportFragmentManager().findFragmentByTag("paymentDialog")).binding.rightButton.performClick();
        BuySmsActivity activity = Robolectric.buildActivity(BuySmsActivity.class, AppTestSupport.waitForStarted(main, BuySmsActivity.class)).setup().get();
        AppTestSupport.waitFor("the plans and the balance", () -> activity.getBinding().radioGroup.getVisibility() == View.VISIBLE
                && activity.getBinding().tvRemainingSms.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Pay: the gateway page opens with the payment's token, then returns to the app's return
     * address. The stand-in never completes a payment; with {@code paid} the test marks it paid.
     */
    private String payAtTheGateway(BuySmsActivity activity, boolean paid) {
        activity.getBinding().sendButton.performClick();
        Intent intent = AppTestSupport.waitForStarted(activity, WebViewBrowserActivity.class);
        // The gateway intent carries the payment's token under payment_token; the caller gets it
        // back.
        String token = intent.getStringExtra("payment_token");
        WebViewBrowserActivity gateway = Robolectric.buildActivity(WebViewBrowserActivity.class, intent).setup().get();
        // The token must be marked paid before the return address fires, because that return leads
        // to the payment check.
        if (paid) {
            payments.paid(token);
        }
        android.webkit.WebView web = gateway.binding.webView;
        // A page start at the checkSmsPayment return path makes the web view client finish the
        // browser, which the next assert checks.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://happy.cargo.example/checkSmsPayment", null);
        assertTrue(gateway.isFinishing());
        // The gateway's result is delivered to the plans for the original intent, which leads to
        // asking the server how the payment ended.
        shadowOf(activity).receiveResult(intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        return token;
    }
}
