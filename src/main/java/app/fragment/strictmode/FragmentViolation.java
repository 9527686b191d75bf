package app.fragment.strictmode;

import androidx.fragment.app.p_2;

import checks.Preconditions;

/**
 * Base class for all violation classes.
 * <p>
 * See each subclass for details.
 */
public abstract class FragmentViolation extends RuntimeException {

    public final p_2 fragment;

    /**
     * Unchecked, so penalties can throw it anywhere. The fragment must not be null.
     */
    public FragmentViolation(p_2 fragment, String message) {
        super(message);
        Preconditions.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

}
