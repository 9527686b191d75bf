package co.caldefen.loadowner;

/**
 * Binding resource ids. The bindings pass their variable ids as numbers; only {@code _all} (0, "every
 * property changed") is named in the code.
 */
public class BR {
    public static final int _all = 0;
}
