/*
 * Static helper that replaces a window's background with a flat ColorDrawable of the given ARGB
 * color.
 */
package app.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * WindowUtils
 * <p>
 * This class provides window utilities.
 */
public final class WindowUtils {

    public static void setWindowBackgroundColor(int color, @NonNull Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
