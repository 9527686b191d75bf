package json;

import java.io.IOException;

import o6.g_2;
import o6.m_2;
import o6.o_2;

import u6.e_2;

/**
 * Base class for JSON generators with shared feature handling and
 * escaping configuration.
 */
public abstract class AbstractJsonGenerator extends p6.a_2 {
    /*
	/**********************************************************************
	/* Constants
	/**********************************************************************
	 */

    /**
     * Default escape code table.
     */
    public final static int[] DEFAULT_ESCAPES = q6.a_2.d;

    /*
    /**********************************************************************
    /* Configuration
    /**********************************************************************
     */

    /**
     * Context object given at construction.
     */
    public final q6.b_2 bufferRecycler;

    /**
     * Escape codes in use; starts as {@link #DEFAULT_ESCAPES}.
     */
    public int[] escapes = DEFAULT_ESCAPES;

    public o_2 characterEscapes = e_2.y;

    /**
     * Escape limit: 127 when non-ASCII escaping is enabled, otherwise 0.
     * Negative values are stored as 0.
     */
    public int maxNonEscaped;

    /**
     * True when field names are written without quotes.
     */
    public boolean fieldNamesUnquoted;

    /*
    /**********************************************************************
    /* Constructors
    /**********************************************************************
     */

    public AbstractJsonGenerator(q6.b_2 bufferRecycler, int stdFeatures,
                                 m_2 codec) {
        super(stdFeatures, codec);
        this.bufferRecycler = bufferRecycler;
        // maxNonEscaped stays 0 unless ESCAPE_NON_ASCII is on.
        if (g_2.a_2.ESCAPE_NON_ASCII.e(stdFeatures)) {
            this.maxNonEscaped = 127;
        }
        this.fieldNamesUnquoted = !g_2.a_2.QUOTE_FIELD_NAMES.e(stdFeatures);
    }

    /*
    /**********************************************************************
    /* Additional configuration, simple settings
    /**********************************************************************
     */

    @Override public final void Z0(final int mask, final int flags) {
        // flags picks which features change and mask gives their new values. Only features in
        // p6.a_2.w need side state updated here. With ESCAPE_NON_ASCII set in both flags and mask,
        // the limit becomes 127.
        if ((p6.a_2.w & flags) != 0) {
            this.u = g_2.a_2.WRITE_NUMBERS_AS_STRINGS.e(mask);

            if (g_2.a_2.ESCAPE_NON_ASCII.e(flags)) {
                this.setMaxNonEscaped(g_2.a_2.ESCAPE_NON_ASCII.e(mask) ? 127 : 0);
            }

            if (g_2.a_2.STRICT_DUPLICATE_DETECTION.e(flags)) {
                JsonWriteContext ctxt = this.v;
                if (g_2.a_2.STRICT_DUPLICATE_DETECTION.e(mask)) {
                    // An existing tracker is kept so the names already seen in the current scope
                    // are not lost.
                    if (ctxt.duplicateTracker == null) {  // but skip, if already got one
                        ctxt.duplicateTracker = new DuplicateKeyTracker(this);
                        this.v = ctxt;
                    }
                } else {
                    // Only the current context loses its tracker. A child context already built
                    // keeps its own tracker when it is reused.
                    ctxt.duplicateTracker = null;
                    this.v = ctxt;
                }
            }
        }

        // This reads mask even when flags does not include QUOTE_FIELD_NAMES.
        this.fieldNamesUnquoted = !g_2.a_2.QUOTE_FIELD_NAMES.e(mask);
    }

    /*
    /**********************************************************************
    /* Overridden configuration methods
    /**********************************************************************
     */

    @Override public final g_2 g(final g_2.a_2 f) {
        final int mask = f.s; // Got to turn it off
        this.t &= ~ mask;
        // Side state is reset only for features inside p6.a_2.w.
        if ((mask & p6.a_2.w) != 0) {
            if (f == g_2.a_2.WRITE_NUMBERS_AS_STRINGS) {
                this.u = false;
            } else if (f == g_2.a_2.ESCAPE_NON_ASCII) {
                this.setMaxNonEscaped(0);
            } else if (f == g_2.a_2.STRICT_DUPLICATE_DETECTION) {
                // Only the current context's tracker is removed.
                this.v.duplicateTracker = null;
            }
        }
        // This is checked outside the p6.a_2.w test because the quoting state lives in this class.
        if (f == g_2.a_2.QUOTE_FIELD_NAMES) {
            this.fieldNamesUnquoted = true;
        }
        return this;
    }

    /*
    /**********************************************************************
    /* Implementations for other methods
    /**********************************************************************
     */

    // Reports that a field name was expected in the current context.
    public final void reportInvalidFieldName(final String actionVerb) throws IOException {
        // Produces, for example, "Can not write a string, expecting field name (context: ...)".
        this.d(String.format("Can not %s, expecting field name (context: %s)", actionVerb, this.v.e()));
    }

    public final g_2 setMaxNonEscaped(final int maxNonEscaped) {
        // Returns this so calls can be chained.
        this.maxNonEscaped = maxNonEscaped < 0 ? 0 : maxNonEscaped; return this;
    }
}
