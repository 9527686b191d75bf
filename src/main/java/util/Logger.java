package util;

import android.util.Log;

/** The app's error log: a line in the debug log under the given tag (the session's user name). */
public final class Logger {
    private Logger() {
    }

    public static void log(String message, String tag) {
        Log.d(tag != null ? tag : "LoadOwner", String.valueOf(message));
    }
}
