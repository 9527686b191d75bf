package util;

import android.content.Context;
import android.widget.Toast;

/** Shows a short message to the user as a toast (the rating error handler's server messages). */
public final class MessageHelper {
    private MessageHelper() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
