/*
 * Hosts the bottom-navigation tabs in main_container and requests the premium subscription when
 * created. Picking a tab builds a fresh fragment that replaces the shown one, so tabs keep no
 * state across switches. The request's disposable sits in a CompositeDisposable that onDestroy
 * disposes. A Branch session starts in onStart with the launching intent's data and restarts in
 * onNewIntent after the new intent is stored. Back opens an exit dialog instead of closing the
 * screen.
 */
package co.caldefen.loadowner.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.callback.CallbackDispatcher;
import app.callback.SubscriptionHandler;
import app.callbacks2.CallbackHandler2;
import app.dialog2.ExitAppDialog;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.UserApi;
import co.caldefen.loadowner.ui.barname.BarnameFragment;
import co.caldefen.loadowner.ui.companies.CompaniesFragment;
import co.caldefen.loadowner.ui.coworker.CoworkerFragment;
import co.caldefen.loadowner.ui.loadlist.HomeFragment;
import co.caldefen.loadowner.ui.profile.ProfileFragment;

import io.branch.referral.Branch;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The main screen: a bottom navigation over the tabs Home, waybill, Companies and Coworker (the
 * Profile tab is not built yet and shows Home).
 * On start it reads the user's premium subscription and joins the Branch session.
 */
public class MainActivity extends AppCompatActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-activity context start it. With CLEAR_TASK the existing task is
        // emptied first, so this screen becomes its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // Runs only on first creation: after a recreation the fragment manager has already
        // restored the last tab, and selecting Home here would replace it. Selecting an item fires
        // the listener above, which calls showTab.
        if (savedInstanceState == null) {
            navigation.setSelectedItemId(R.id.nav_home);
        }
        // The network call runs on the io scheduler and its result arrives on the main thread.
        // Success goes to SubscriptionHandler.SUBSCRIPTION_HANDLER and errors go to
        // CallbackDispatcher.
        disposables.add(LoadOwnerApplication.getApiClient().create(UserApi.class).getPremiumSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscriptionHandler.SUBSCRIPTION_HANDLER, new CallbackDispatcher(this, 0)));
    }

    private void showTab(int itemId) {
        Fragment tab;
        if (itemId == R.id.nav_barname) {
            tab = new BarnameFragment();
        } else if (itemId == R.id.nav_companies) {
            tab = new CompaniesFragment();
        } else if (itemId == R.id.nav_coworker) {
            tab = new CoworkerFragment();
        } else if (itemId == R.id.nav_profile) {
            tab = new ProfileFragment();
        } else {
            // Any id not matched above, including nav_home, shows HomeFragment.
            tab = new HomeFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, tab).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Branch.sessionBuilder(this).withCallback(new CallbackHandler2(this, 0))
                .withData(getIntent() != null ? getIntent().getData() : null).init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored first so later getIntent() calls, including the one in onStart, see the new
        // intent rather than the launching one.
        setIntent(intent);
        Branch.sessionBuilder(this).withCallback(new CallbackHandler2(this, 0)).reInit();
    }

    @Override
    public void onBackPressed() {
        ExitAppDialog exitDialog = new ExitAppDialog();
        // finishAffinity closes this activity together with every activity below it in the task.
        exitDialog.onConfirmClickListener = view -> finishAffinity();
        // "Change phone number" asks to log out; log-out ends the session at the server and opens login.
        exitDialog.onCancelClickListener = view -> {
            exitDialog.dismiss();
            new app.dialog.LogoutDialogFragment(this).show(getSupportFragmentManager(), "logoutDialog");
        };
        exitDialog.show(getSupportFragmentManager(), "exitDialog");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
