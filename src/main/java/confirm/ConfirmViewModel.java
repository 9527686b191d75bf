package confirm;

import co.caldefen.loadowner.base.BaseViewModel;

/** The three lines an info dialog (fragment_info) shows: title, message and note; a null line is left out. */
public final class ConfirmViewModel extends BaseViewModel {
    public String title;
    public String message;
    public String note;

    public ConfirmViewModel(String title, String message, String note) {
        this.title = title;
        this.message = message;
        this.note = note;
    }
}
