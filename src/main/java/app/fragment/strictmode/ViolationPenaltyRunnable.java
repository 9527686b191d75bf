/*
 * Defers the listener penalty of a strict-mode policy. When run, it checks both captured values
 * and calls the policy's listener. onViolation takes no argument, so the stored violation is only
 * checked and is not passed on.
 */
package app.fragment.strictmode;

import checks.Preconditions;

public final class ViolationPenaltyRunnable implements Runnable {

    public final FragmentStrictMode.Policy policy;
    public final FragmentViolation violation;

    public ViolationPenaltyRunnable(FragmentStrictMode.Policy policy, FragmentViolation violation) {
        this.policy = policy;
        this.violation = violation;
    }

    @Override
    public final void run() {
        FragmentStrictMode.Policy policy = this.policy;
        FragmentViolation violation = this.violation;
        Preconditions.checkNotNullParameter(policy, "$policy");
        Preconditions.checkNotNullParameter(violation, "$violation");
        policy.listener.onViolation();
    }
}
