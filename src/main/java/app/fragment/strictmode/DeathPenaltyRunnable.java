/*
 * Carries out the death penalty of fragment strict mode. When run, it logs the violation at error
 * level under the FragmentStrictMode tag, naming where it occurred, and then rethrows it, so the
 * thread running it fails with that FragmentViolation.
 */
package app.fragment.strictmode;

import android.util.Log;

import checks.Preconditions;

public final class DeathPenaltyRunnable implements Runnable {
    public final String message;
    public final FragmentViolation violation;

    public DeathPenaltyRunnable(String message, FragmentViolation violation) {
        this.message = message;
        this.violation = violation;
    }

    @Override
    public final void run() {
        String message = this.message;
        FragmentViolation violation = this.violation;
        Preconditions.checkNotNullParameter(violation, "$violation");
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + message, violation);
        throw violation;
    }
}
