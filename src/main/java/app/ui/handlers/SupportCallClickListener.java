package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import co.caldefen.loadowner.data.network.response.ConfigsItem;

import java.util.List;
import java.util.Objects;

import prefs.AppPrefs;

/**
 * Handler for the support call button in the [AuthenticationDialog]. It launches the dialer with
 * the support number, if one is configured.
 */
public final class SupportCallClickListener implements View.OnClickListener {

    /**
     * Shared instance; the listener keeps no state, so one object can serve every dialog.
     */
    public static final SupportCallClickListener INSTANCE = new SupportCallClickListener();
    @Override
    public final void onClick(View view) {
        // With no config result, the tap does nothing.
        if (!(AppPrefs.getConfig().getResult() != null)) return;

        List<ConfigsItem> configs = AppPrefs.getConfig().getResult().getConfigs();
        // Throws NullPointerException if the result has no configs list. Each item named
        // "active_support_number" opens its own dial screen.
        for (ConfigsItem item : Objects.requireNonNull(configs)) {
            if (item.getName().equals("active_support_number")) {
                // ACTION_DIAL only pre-fills the dialer and places no call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + item.getAmount()));
                view.getContext().startActivity(intent);
            }
        }


    }
}
