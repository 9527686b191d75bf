package device;

import android.content.Context;

import org.osmdroid.config.Configuration;

/**
 * Sets up osmdroid before a map view resumes: its settings are kept in the app's own preferences and
 * requests carry the app's package name as the user agent.
 */
public final class MapInitializer {
    private MapInitializer() {
    }

    public static void initialize(Context context) {
        Configuration.getInstance().load(context, context.getSharedPreferences("osmdroid", Context.MODE_PRIVATE));
        Configuration.getInstance().setUserAgentValue(context.getPackageName());
    }
}
