/*
 * Paint subclass whose constructors can set a PorterDuff xfermode. setAlpha runs the value through
 * f_2.c and, below API 30, writes it into the color's top byte instead of calling super.
 * setTextLocales does nothing.
 */
package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import c5.f_2;

public final class CompatPaint extends Paint {
    public CompatPaint() {

    }

    public CompatPaint(final int nothing) {
        super(nothing);
    }

    /**
     * The int argument is not used; ANTI_ALIAS_FLAG is always passed.
     */
    public CompatPaint(final int falgags, final PorterDuff.Mode xfermode) {
        super(Paint.ANTI_ALIAS_FLAG);
        this.setXfermode(new PorterDuffXfermode(xfermode));
    }

    public CompatPaint(final PorterDuff.Mode xfermode) {
        this.setXfermode(new PorterDuffXfermode(xfermode));
    }

    @Override public final void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < 30) {
            final int argb = this.getColor();
            // Keeps the RGB bits and replaces only alpha: color 0xFF336699 with f_2.c returning
            // 0x80 becomes 0x80336699.
            this.setColor(f_2.c(alpha) << 24 | (argb & 0xffffff));
        } else {
            super.setAlpha(f_2.c(alpha));
        }
    }

    @Override public final void setTextLocales(LocaleList locales) {
        // Intentionally ignored.
    }
}
