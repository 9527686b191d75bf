package app.notification;

import androidx.databinding.BaseObservable;

/** The text a one-line notice (the progress dialog) shows; the binding observes it. */
public class NotificationModel extends BaseObservable {
    public String text;

    public NotificationModel(String text) {
        this.text = text;
    }
}
