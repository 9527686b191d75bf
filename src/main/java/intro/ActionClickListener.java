package intro;

import android.view.View;

import co.caldefen.loadowner.ui.intro.IntroViewPagerFragment;
import co.caldefen.loadowner.ui.login.LoginActivity;

/**
 * The intro's entry button: records that the intro was seen ("intro_opened" in the intro_caldefen
 * preferences, which the launcher reads) and opens login in place of the intro.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final IntroViewPagerFragment fragment;

    public ActionClickListener(IntroViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.preferences.edit().putBoolean("intro_opened", true).apply();
        LoginActivity.start(fragment.requireContext());
        fragment.requireActivity().finish();
    }
}
