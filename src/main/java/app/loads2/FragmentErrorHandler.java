/*
 * Shows an error dialog for a failed request on one of two fragments, chosen by type. Type 0 casts
 * host to HamkarLoadsFragment and shows ResError.getError() over its activity. Any other type
 * casts host to HistoryLoadFragment and shows getMessage() with its context field. Nothing is
 * shown when the chosen text is null.
 */
package app.loads2;

import androidx.fragment.app.Fragment;

import app.historyload.HistoryLoadFragment;
import app.ui.handlers.ErrorCallback;
import app.ui.handlers.ErrorDialogHandler;

import co.caldefen.loadowner.data.network.response.ResError;

public final class FragmentErrorHandler implements ErrorCallback {

    // 0 = HamkarLoadsFragment, any other value = HistoryLoadFragment
    public final int type;

    public final Fragment host;

    public FragmentErrorHandler(final Fragment host, final int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onError(final ResError resError) {
        switch (this.type) {
            case 0: {
                // This cast throws ClassCastException if host does not match the type given at
                // construction.
                final HamkarLoadsFragment hamkarLoadsFragment = (HamkarLoadsFragment) this.host;
                if (resError.getError() != null) {
                    ErrorDialogHandler.showErrorDialog(hamkarLoadsFragment.requireActivity(), resError.getError());
                }
                return;
            }
            default: {
                final HistoryLoadFragment historyLoadFragment = (HistoryLoadFragment) this.host;
                if (resError.getMessage() != null) {
                    ErrorDialogHandler.showErrorDialog(historyLoadFragment.context, resError.getMessage());
                }
                return;
            }
        }
    }
}
