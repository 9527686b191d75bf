/*
 * Defines the strict-mode violation for a reused fragment, whose message joins the fragment's
 * string form and the previous ID, for example "Attempting to reuse fragment F with previous ID
 * 7".
 */
package app.fragment.strictmode;

import androidx.fragment.app.p_2;

import checks.Preconditions;

/**
 * A fragment is attempted to be reused.
 */
public final class FragmentReuseViolation extends FragmentViolation {

    public FragmentReuseViolation(p_2 fragment, String previousFragmentId) {
        // The message is built inside the super call, which must come first, so the parameter
        // checks run only after it.
        super(fragment, new StringBuilder("Attempting to reuse fragment ").append(fragment).append(" with ").append(new StringBuilder("previous ID ").append(previousFragmentId).toString()).toString());
        Preconditions.checkNotNullParameter(fragment, "fragment");
        Preconditions.checkNotNullParameter(previousFragmentId, "previousFragmentId");

    }

}
