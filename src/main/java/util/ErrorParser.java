package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import co.caldefen.loadowner.data.network.response.ResError;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * The app's small screen helpers: the network check, error bodies parsed into ResError, Snackbar
 * messages, the status bar and the soft keyboard.
 */
public final class ErrorParser {

    private ErrorParser() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** A long Snackbar with the message on the given view; the caller shows it. */
    public static Snackbar makeSnackbar(View view, Context context, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        return snackbar;
    }

    /**
     * The server's error ({"code", "error", "message"}) from an HTTP error response; any other
     * failure gives a ResError that carries only its message.
     */
    public static ResError parse(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            try {
                ResponseBody body = httpException.response() != null ? httpException.response().errorBody() : null;
                ResError error = body != null ? new Gson().fromJson(body.string(), ResError.class) : null;
                if (error != null) {
                    return error;
                }
            } catch (Exception ignored) {
                // not a JSON error body: fall back to the status
            }
            return new ResError(httpException.code(), null, httpException.message());
        }
        return new ResError(null, null, throwable != null ? throwable.getMessage() : null);
    }

    /** White status bar with dark icons, content laid out below it. */
    public static void setupWindow(View decorView, Activity activity) {
        setupStatusBarColor(decorView, activity, android.R.color.white);
    }

    public static void setupStatusBarColor(View decorView, Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        setLightStatusBar(colorRes == android.R.color.white || ContextCompat.getColor(activity, colorRes) == Color.WHITE, window);
    }

    /** Dark status-bar icons (light bar) when true, light icons when false. */
    public static void setLightStatusBar(boolean light, Window window) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    /** Splash: the content covers the whole screen, bars hidden. */
    public static void applyFullScreen(View decorView, Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        WindowCompat.getInsetsController(activity.getWindow(), decorView).hide(WindowInsetsCompat.Type.systemBars());
    }

    /** While a request runs the window ignores touches; false gives them back. */
    public static void applyWindowFlags(boolean notTouchable, Window window) {
        if (notTouchable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public static boolean isKeyboardVisible(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openUri(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** Persian and Arabic-Indic digits become ASCII digits; other characters stay. */
    public static String normalizeNumber(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c >= '\u06F0' && c <= '\u06F9') {
                builder.append((char) ('0' + c - '\u06F0'));
            } else if (c >= '\u0660' && c <= '\u0669') {
                builder.append((char) ('0' + c - '\u0660'));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
