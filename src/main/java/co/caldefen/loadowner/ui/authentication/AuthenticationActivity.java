/*
 * Hosts the authentication navigation graph and decides per destination what the back button does.
 * The three specification screens and userTypeFragment2 pop back one step, the regulation screen
 * uses the default behaviour, and on any other destination the press is ignored. start launches
 * the activity from a Context.
 */
package co.caldefen.loadowner.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.binding.AppViewBinding;

import co.caldefen.loadowner.R;

import androidx.navigation.ui.NavigationUI;

import androidx.appcompat.app.AppCompatActivity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import util.ErrorParser;

public class AuthenticationActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE_CODE = 0;

    public NavController navController;

    @Override
    public final boolean onSupportNavigateUp() {
        // The AppBarConfiguration is rebuilt from the graph on every call, and its top-level
        // destination is the graph's start destination.
        return NavigationUI.navigateUp(navController, new androidx.navigation.ui.AppBarConfiguration.Builder(navController.getGraph()).build());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ErrorParser.setupWindow(getWindow().getDecorView(), AuthenticationActivity.this);
        AppViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication);
        binding.prepareBinding();

        // navController is only set here, so onBackPressed and onSupportNavigateUp depend on
        // onCreate having run first.
        navController = Navigation.findNavController(this, R.id.auth_nav_host);

    }

    public static void start(Context context) {
        // No flags are added, so the caller must pass a Context that can start an activity without
        // FLAG_ACTIVITY_NEW_TASK, such as an Activity.
        Intent intent = new Intent(context, AuthenticationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        // For example, on specificationFragmentPrivate back pops to the previous destination, and
        // on regulationFragment2 the activity's default handling runs. On any destination not
        // listed, the press is consumed and nothing happens.
        int destId = navController.getCurrentDestination().getId();
        if (destId == R.id.specificationFragmentCompany
                || destId == R.id.specificationFragmentPrivate
                || destId == R.id.specificationFragmentBarbari
                || destId == R.id.userTypeFragment2) {
            NavController navController;
            navController = Navigation.findNavController(this, R.id.auth_nav_host);
            navController.popBackStack();
        } else if (destId == R.id.regulationFragment2) {
            super.onBackPressed();
        }
    }
}
