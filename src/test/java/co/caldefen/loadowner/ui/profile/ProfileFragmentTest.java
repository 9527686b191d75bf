/*
 * Robolectric tests of Main's profile tab. Each starts Main for a fresh backend user, opens the
 * tab through openProfile, then checks the bound texts or taps a row by its label and follows the
 * screen or dialog that row opens. openProfile and tapRow are public static, so other screen tests
 * reach their screens the same way. An opened activity exists only as an intent until the test
 * builds it with Robolectric.buildActivity.
 */
package co.caldefen.loadowner.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.ProfileFragmentBinding2;
import app.dialog.LogoutDialogFragment;
import backend.Backend;
import backend.Payments;
import backend.Slider;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.LoadScreens;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.login.LoginActivity;
import co.caldefen.loadowner.ui.paymentdetail.PaymentDetailActivity;
import co.caldefen.loadowner.ui.web.UserWalletWebViewActivity;

/** Main's profile tab and the screens that it opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /** Main's fifth tab, once its user request has come back. */
    public static ProfileFragment openProfile(MainActivity main) {
        // Selecting the nav item makes Main swap the fragment in main_container.
        // executePendingTransactions applies that swap at once, so findFragmentById returns the
        // profile fragment rather than the previous tab.
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.nav_profile);
        main.getSupportFragmentManager().executePendingTransactions();
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The tab counts as ready only when the window is laid out, the binding exists and the
        // loading animation is gone.
        AppTestSupport.waitFor("the profile", () -> LoadScreens.layout(main.getWindow().getDecorView())
                && profile.binding != null && profile.binding.loadingAnimation.getVisibility() == View.GONE);
        return profile;
    }

    /** Taps the tab's row that shows this text. */
    public static void tapRow(ProfileFragment profile, String text) {
        ((View) LoadScreens.viewWithText(profile.binding.getRoot(), TextView.class, text).getParent()).performClick();
    }

    @Test
    public void showsTheUserVerificationWalletAndNoPremiumPlanAndTheSlideOpensItsLink() {
        Backend.User user = AppTestSupport.backend.addUser("09120000301", "Parsa", "تهران", "تهران");
        // The balance is stored as 125000 and must appear as "12,500 تومان", one tenth of it with
        // digit grouping, as the wait below checks.
        Payments.of(AppTestSupport.backend).account(user).walletBalance = 125000;
        // A single slide is registered, so the slider has exactly one image to find and click. Its
        // link is what the started intent must carry.
        Slider.Slide slide = Slider.of(AppTestSupport.backend).addSlide("/a.png", "https://offer.example/a");
        MainActivity main = LoadScreens.startMain(user);
        ProfileFragment profile = openProfile(main);
        ProfileFragmentBinding2 binding = (ProfileFragmentBinding2) profile.binding;

        assertEquals("Parsa", binding.nameText2.getText().toString());
        assertEquals("09120000301", binding.phoneText2.getText().toString());
        assertEquals("انجام نشده", binding.authenticationStatusText.getText().toString());
        // No subscription (4009): the buy row shows, the plan's row stays hidden.
        assertEquals(View.VISIBLE, binding.topLayout.getVisibility());
        assertEquals(View.GONE, binding.middleLayout.getVisibility());
        assertEquals("نسخه: 9.0.6", binding.nameText.getText().toString());
        // The balance is polled, while name and phone are asserted at once, because it may arrive
        // after the tab's first layout.
        AppTestSupport.waitFor("the wallet balance", () -> "12,500 تومان".equals(binding.phoneText.getText().toString())
                && binding.phoneText.getVisibility() == View.VISIBLE);

        // The slider may still be empty when first checked, so the wait repeats until findSlide
        // reaches an ImageView.
        AppTestSupport.waitFor("the slide", () -> findSlide(binding.imageSlider) != null);
        findSlide(binding.imageSlider).performClick();
        Intent link = AppTestSupport.waitForStarted(main);
        assertEquals("https://offer.example/a", link.getDataString());
        // Clicking the slide both starts an intent for its link and reports the click to the
        // backend, which counts it once for this slide's id.
        AppTestSupport.waitFor("the click reported", () -> Slider.of(AppTestSupport.backend).clicks(slide.objectId()) == 1);
    }

    @Test
    public void aRejectedVerificationRowOffersToEditAndOpensVerification() {
        Backend.User user = AppTestSupport.backend.addUser("09120000305", "Hadi", "تهران", "تهران");
        // The status is set on the backend record before Main starts. The tab then shows the
        // rejected wording, and the Authentication row opens a dialog.
        user.verificationStatus = "rejected";
        MainActivity main = LoadScreens.startMain(user);
        ProfileFragment profile = openProfile(main);
        AppTestSupport.waitFor("the status", () -> "احراز هویت شما رد شد".equals(
                ((ProfileFragmentBinding2) profile.binding).authenticationStatusText.getText().toString()));
        tapRow(profile, "Authentication");
        AppTestSupport.waitFor("the dialog", () -> profile.authenticationDialog.binding != null);
        assertEquals("خطا در اطلاعات", profile.authenticationDialog.binding.labelFirst.getText().toString());
        // btnSecond starts AuthenticationActivity, and the dialog must be dismissed once it does.
        profile.authenticationDialog.binding.btnSecond.performClick();
        AppTestSupport.waitForStarted(main, co.caldefen.loadowner.ui.authentication.AuthenticationActivity.class);
        assertTrue(!profile.authenticationDialog.isAdded());
    }

    @Test
    public void paymentDetailOpensFromThePlanRowWhenSubscribed() {
        Backend.User user = AppTestSupport.backend.addUser("09120000303", "Mina", "تهران", "تهران");
        // A 30-day plan reverses the unsubscribed layout: middleLayout (the plan's row) shows and
        // topLayout (the buy row) hides.
        Payments.of(AppTestSupport.backend).grantPremium(user, 30, "طلایی");
        MainActivity main = LoadScreens.startMain(user);
        ProfileFragment profile = openProfile(main);
        assertEquals(View.VISIBLE, profile.binding.middleLayout.getVisibility());
        assertEquals(View.GONE, profile.binding.topLayout.getVisibility());
        tapRow(profile, "Payment history");
        PaymentDetailActivity detail = Robolectric.buildActivity(PaymentDetailActivity.class,
                AppTestSupport.waitForStarted(main, PaymentDetailActivity.class)).setup().get();
        // The detail texts are matched exactly as displayed, including the trailing space after
        // the plan name and the remaining-day count.
        AppTestSupport.waitFor("the subscription's detail", () -> LoadScreens.texts(detail.getBinding().getRoot())
                .containsAll(java.util.List.of("اشتراک طلایی ", "30 روز باقی مانده")));
    }

    @Test
    public void walletRowOpensTheWalletPageWithTheUsersToken() {
        Backend.User user = AppTestSupport.backend.addUser("09120000304", "Ali", "تهران", "تهران");
        MainActivity main = LoadScreens.startMain(user);
        tapRow(openProfile(main), "Wallet");
        UserWalletWebViewActivity page = Robolectric.buildActivity(UserWalletWebViewActivity.class,
                AppTestSupport.waitForStarted(main, UserWalletWebViewActivity.class)).setup().get();
        // The shadow web view records the last URL instead of loading it. The expected token is
        // read from the same preferences the app uses, so the URL must carry whatever token the
        // session holds.
        String url = shadowOf(page.binding.webView).getLastLoadedUrl();
        assertEquals(AppTestSupport.backend.url + "pages/wallet.cargo.example/OwnerWallet?token="
                + prefs.AppPrefs.preferences.getString("token", null) + "&app=loadOwner", url);
    }

    /**
     * Follows only the first child at each level until it reaches an ImageView. A view group with
     * no children gives null, which keeps the waits polling.
     */
    private static View findSlide(View slider) {
        return slider instanceof android.widget.ImageView ? slider : slider instanceof android.view.ViewGroup
                && ((android.view.ViewGroup) slider).getChildCount() > 0 ? findSlide(((android.view.ViewGroup) slider).getChildAt(0)) : null;
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        Backend.User user = AppTestSupport.backend.addUser("09120000302", "Sara", "تهران", "تهران");
        MainActivity main = LoadScreens.startMain(user);
        tapRow(openProfile(main), "Log out");
        // The dialog is looked up by its fragment tag and used only once its binding is set,
        // because the fragment can be found before its view exists.
        AppTestSupport.waitFor("the log-out dialog", () -> main.getSupportFragmentManager().findFragmentByTag("logoutDialog") != null
                && ((LogoutDialogFragment) main.getSupportFragmentManager().findFragmentByTag("logoutDialog")).binding != null);
        ((LogoutDialogFragment) main.getSupportFragmentManager().findFragmentByTag("logoutDialog")).binding.secondButton.performClick();

        // Logging out must finish Main, clear the stored token and clear the in-memory session
        // user.
        AppTestSupport.waitForStarted(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals(null, prefs.AppPrefs.preferences.getString("token", null));
        assertEquals(null, session.Session.currentUser);
    }
}
