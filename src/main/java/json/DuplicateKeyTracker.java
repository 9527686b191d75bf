package json;

import java.util.HashSet;

/**
 * Tracks the field names written in one object scope to detect duplicates.
 */
public final class DuplicateKeyTracker {
    /**
     * The first field name seen in the current scope.
     */
    public String firstName;

    /**
     * The second field name seen in the current scope.
     */
    public String secondName;

    /**
     * All field names of the current scope, created once a third distinct name is seen.
     */
    public HashSet<String> seenNames;

    /**
     * owner is the source given to the duplicate-field exception, but only when it is a g_2.
     */
    public final Object owner;

    public DuplicateKeyTracker(Object owner) {
        this.owner = owner;
    }

    /**
     * The copy starts empty with the same owner. Names seen in this scope do not carry into the
     * child scope.
     */
    public DuplicateKeyTracker copy() {
        return new DuplicateKeyTracker(this.owner);
    }
}
