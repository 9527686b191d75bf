/*
 * Counts down 60 seconds in one-second ticks for the verify-code screen. Each tick writes the
 * remaining seconds into the binding's code text and keeps it disabled. onFinish enables it again.
 */
package app.login.callbacks;

import android.os.CountDownTimer;

import co.caldefen.loadowner.ui.login.VerifyCodeFragment;

public final class ResendCountdownTimer extends CountDownTimer {
    public final VerifyCodeFragment fragment;

    public ResendCountdownTimer(VerifyCodeFragment fragment) {
        super(60000L, 1000L);
        this.fragment = fragment;
    }
    @Override
    public final void onFinish() {
        VerifyCodeFragment fragment = this.fragment;
        fragment.binding.setEnabled(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {

        // Integer division drops the fraction, so 59500 ms remaining shows as 59.
        String text = millisUntilFinished / 1000L + " ثانیه تا درخواست مجدد";
        fragment.binding.setCode(text);
        fragment.binding.setEnabled(false);
    }
}
