package co.caldefen.loadowner.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.binding.AppViewBinding;

import co.caldefen.loadowner.R;

import fb.l2_2;

import g.g_2;

import i1.h_2;
import i1.z_2;

import app.util.ErrorParser;

public class AuthenticationActivity extends g_2 {

    public static final int DEFAULT_STATE_CODE = 0;

    public h_2 navController;

    /**
     * Delegates up navigation to the nav controller found in onCreate.
     */
    @Override
    public final boolean L() {
        return l2_2.f(navController, (v0.c_2) navController);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ErrorParser.setLightStatusBar(getWindow().getDecorView(), AuthenticationActivity.this);
        AppViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication);
        binding.prepareBinding();

        // Must run after setContentView, because the nav host view has to exist first.
        navController = z_2.a(this, R.id.auth_nav_host);

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Back pops the nav stack on the three specification screens and the user type screen, and
     * leaves the activity only from the regulation screen. On any other destination back does
     * nothing.
     */
    @Override
    public final void onBackPressed() {
        int destId = navController.f().y;
        if (destId == R.id.specificationFragmentCompany
                || destId == R.id.specificationFragmentPrivate
                || destId == R.id.specificationFragmentBarbari
                || destId == R.id.userTypeFragment2) {
            h_2 navController;
            // Looks the controller up again instead of reusing the field.
            navController = z_2.a(this, R.id.auth_nav_host);
            navController.n();
        } else if (destId == R.id.regulationFragment2) {
            super.onBackPressed();
        }
    }
}
