/*
 * Tracks where a JSON writer is within nested arrays and objects. Each context stores its type in
 * a (1 array, 2 object, other values otherwise), its value index in b, the pending field name, and
 * an optional tracker for repeated names. A child context is made lazily on first use and then
 * reused through reset, so one chain of contexts serves every depth. checkFieldName and advance
 * return status codes that tell the generator how to handle separators or report an error.
 */
package json;

import java.util.HashSet;

import o6.f_2;
import o6.g_2;
import o6.j_2;
import o6.k_2;

public final class JsonWriteContext extends k_2 {
    /**
     * Last name accepted by checkFieldName; reset clears it.
     */
    public String currentName;

    /**
     * True between checkFieldName accepting a name and advance using it, which keeps names and
     * values alternating in an object.
     */
    public boolean nameWritten;

    /**
     * Current value of this context.
     */
    public Object currentValue;

    /**
     * Enclosing context, fixed at construction; reset never changes it.
     */
    public final JsonWriteContext parent;

    // // // Child context, lazy-constructed

    public JsonWriteContext child;

    // // // Optional duplicate detection

    public DuplicateKeyTracker duplicateTracker;

    // // // Instance construction, config, reuse

    public JsonWriteContext(final int type, final JsonWriteContext parent, final DuplicateKeyTracker dups) {
        // b starts at -1, meaning no value yet; the first advance moves it to 0.
        this.a = type;
        this.parent = parent;
        this.duplicateTracker = dups;
        this.b = -1;
    }

    public JsonWriteContext(final int type, final JsonWriteContext parent, final DuplicateKeyTracker dups,
                               final Object currValue) {
        this.a = type;
        this.parent = parent;
        this.duplicateTracker = dups;
        this.b = -1;
        this.currentValue = currValue;
    }

    // // // Abstract method implementations

    @Override public final String a() {
        return this.currentName;
    }

    @Override public final void d(final Object v) {
        this.currentValue = v;
    }

    /*
    /**********************************************************************
    /* Factory methods
    /**********************************************************************
     */

    public final JsonWriteContext createChildArray() {
        // Only one child is cached per context, so a context obtained earlier from this parent is
        // the same object and is cleared by the reset below. The tracker copy keeps the owner but
        // starts with no names, so a child's names never mix with its parent's.
        JsonWriteContext ctxt = this.child;
        if (ctxt == null) {
            // type 1: array
            this.child = ctxt = new JsonWriteContext(1, this,
                    this.duplicateTracker == null ? null : this.duplicateTracker.copy());
            return ctxt;
        }
        // The reused child keeps its existing tracker and only clears its names.
        return ctxt.reset(1);
    }

    public final JsonWriteContext createChildObject() {
        JsonWriteContext ctxt = this.child;
        if (ctxt == null) {
            // type 2: object
            this.child = ctxt = new JsonWriteContext(2, this,
                    this.duplicateTracker == null ? null : this.duplicateTracker.copy());
            return ctxt;
        }
        return ctxt.reset(2);
    }

    public final JsonWriteContext createChildObjectWithValue(final Object currentValue) {
        JsonWriteContext ctxt = this.child;
        if (ctxt == null) {
            this.child = ctxt = new JsonWriteContext(2, this,
                    this.duplicateTracker == null ? null : this.duplicateTracker.copy(),
                    currentValue);
            return ctxt;
        }
        // Works like reset but stores the new current value instead of null.
        return ctxt.resetWithValue(2, currentValue);
    }

    /**
     * Clears the name, value and index, and empties the tracker's names, so the reused context
     * starts like a new one of the given type.
     */
    public final JsonWriteContext reset(final int type) {
        this.a = type;
        this.b = -1;
        this.currentName = null;
        this.nameWritten = false;
        this.currentValue = null;
        if (this.duplicateTracker != null) {
            this.duplicateTracker.firstName = null;
            this.duplicateTracker.secondName = null;
            this.duplicateTracker.seenNames = null;
        }
        return this;
    }

    public final JsonWriteContext resetWithValue(final int type, final Object currentValue) {
        this.a = type;
        this.b = -1;
        this.currentName = null;
        this.nameWritten = false;
        this.currentValue = currentValue;
        if (this.duplicateTracker != null) {
            this.duplicateTracker.firstName = null;
            this.duplicateTracker.secondName = null;
            this.duplicateTracker.seenNames = null;
        }
        return this;
    }

    /*
    /**********************************************************************
    /* State changes; writing
    /**********************************************************************
     */

    /**
     * Method called to write a field name
     *
     * @return Status indicating what the caller is allowed to do next:
     *     0 without separator, 1 after a comma, 4 if a value is expected instead
     *
     * @throws j_2 if strict duplicate detection finds the name again
     */
    public final int checkFieldName(final String name) throws j_2 {
        // Accepted only in an object with no name pending. Trace with tracking on: "a" goes to
        // firstName, "b" to secondName, and another "a" matches firstName and throws. A third
        // distinct name "c" moves a, b and c into seenNames, so a later "c" fails the add and
        // throws.
        if ((this.a == 2) && !this.nameWritten) {
            this.nameWritten = true;
            this.currentName = name;
            final DuplicateKeyTracker dups = this.duplicateTracker;
            if (dups != null) { // only called when strict checks in use
                boolean isDup;
                if (dups.firstName == null) {
                    dups.firstName = name;
                    isDup = false;
                } else if (name.equals(dups.firstName)) {
                    isDup = true;
                } else if (dups.secondName == null) {
                    dups.secondName = name;
                    isDup = false;
                } else if (name.equals(dups.secondName)) {
                    isDup = true;
                } else {
                    if (dups.seenNames == null) {
                        dups.seenNames = new HashSet<>(16);
                        dups.seenNames.add(dups.firstName);
                        dups.seenNames.add(dups.secondName);
                    }
                    isDup = !dups.seenNames.add(name);
                }
                if (isDup) {
                    final Object src = dups.owner;
                    // The owner is attached as the generator only when it is a g_2; otherwise null
                    // is passed.
                    throw new f_2("Duplicate field '" + name + "'", (src instanceof g_2) ? (g_2) src : null);
                }
            }
            // 0 for the object's first field, since b is still -1, and 1 for later ones; after the
            // first value advance sets b to 0, so the second name returns 1.
            return this.b < 0 ? 0 : 1;
        }
        // 4 when this is not an object or a name is already waiting for its value.
        return 4;
    }

    /**
     * Method used (internally) for handling book-keeping, to keep track
     * of index of the current value (which is maintained for Object
     * contexts, even if not needed by content generator)
     *
     * @return Status code that generator is to use for handling separator
     *     (comma)
     */
    public final int advance() {
        // In an object, 5 means a value came without a name; otherwise the pending name is used
        // up, b goes up and 2 is returned.
        if (this.a == 2) {
            if (!this.nameWritten) {
                return 5;
            }
            this.nameWritten = false;
            this.b++;
            return 2;
        }
        if (this.a == 1) {
            // Post-increment: the first element sees -1 and returns 0, and later elements return
            // 1.
            final int ix = this.b++;
            return (ix >= 0) ? 1 : 0;
        }
        // Any other type returns 0 for its first value and 3 after that; for example b goes from
        // -1 to 0 and returns 0, then from 0 to 1 and returns 3.
        this.b++;
        return (this.b != 0) ? 3 : 0;

    }
}
