/*
 * Click listener that closes the given profile fragment's authentication dialog; it holds only
 * that fragment.
 */
package app.viewmodels;

import android.view.View;

import co.caldefen.loadowner.ui.profile.ProfileFragment;

public final class ProfileCancelListener implements View.OnClickListener {
    public final ProfileFragment profile;

    public ProfileCancelListener(ProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        this.profile.authenticationDialog.dismiss();
    }
}
