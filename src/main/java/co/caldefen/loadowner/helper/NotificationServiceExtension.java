package co.caldefen.loadowner.helper;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

/**
 * The push handler (registered for OneSignal in the manifest): every push shows as it came and
 * tells the open load lists to load again.
 */
public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {
    private static final MutableLiveData<Boolean> REFRESH_LOAD_LIST = new MutableLiveData<>();

    /** True after a push arrived, for the load lists to refresh. */
    public static MutableLiveData<Boolean> refreshLoadList() {
        return REFRESH_LOAD_LIST;
    }

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event) {
        REFRESH_LOAD_LIST.postValue(Boolean.TRUE);
        event.complete(event.getNotification());
    }
}
