package consumers;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import app.loads2.HamkarLoadsFragment;
import app.notpublished.LoadsFragment;

import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadViewModel;

import io.reactivex.functions.Consumer;

import ui.filter.HistoryLoadDialogFragment;

/**
 * Merged callback (one class for the several lambdas R8 folded together; callers also name it
 * errors., app.consumer., app.consumers. and r0.ActivityErrorConsumer): {@code kind} selects the
 * branch and the type the target is cast to. Each area adds the kinds of its own screens.
 */
public final class ActivityErrorConsumer implements Consumer<Object>, Observer<Object>, io.reactivex.functions.Function<Object, Object> {
    public final Object target;
    public final int kind;

    public ActivityErrorConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) throws Exception {
        switch (kind) {
            case 1: {
                // A new (unchecked) load was submitted: the lists refresh and the form closes.
                AddNewLoadActivity activity = (AddNewLoadActivity) target;
                AddNewLoadViewModel.getFlagMutableLiveData().setValue(true);
                if (activity.progressDialog.isAdded()) {
                    activity.progressDialog.dismiss();
                }
                activity.finish();
                break;
            }
            case 11: {
                // The city list is ready: the origin picker of the history filter opens.
                HistoryLoadDialogFragment dialog = (HistoryLoadDialogFragment) target;
                dialog.vehiclePanel.show(dialog.getChildFragmentManager(), "CityPickerDialogFragment");
                break;
            }
            case 13: {
                // A page stream of the not-published tab goes to its adapter.
                LoadsFragment fragment = (LoadsFragment) target;
                fragment.adapter.submitData(fragment.getLifecycle(), (PagingData) value);
                break;
            }
            case 9: {
                // Reading the phone book failed: the loading dialog closes and a short message says
                // the contacts could not be read.
                co.caldefen.loadowner.ui.drivercoworker.phonebook.PhoneBookActivity activity = (co.caldefen.loadowner.ui.drivercoworker.phonebook.PhoneBookActivity) target;
                if (activity.progressFragment.isAdded()) {
                    activity.progressFragment.dismiss();
                }
                android.widget.Toast.makeText(activity, "\u062e\u0637\u0627 \u062f\u0631 \u06af\u0631\u0641\u062a\u0646 \u0645\u062e\u0627\u0637\u0628\u06cc\u0646", android.widget.Toast.LENGTH_LONG).show();
                break;
            }
            case 7: {
                // A page stream of the coworkers list: the swipe spinner stops and the rows go to
                // the list's adapter.
                coworker.ui.CoworkerFragment2 fragment = (coworker.ui.CoworkerFragment2) target;
                fragment.viewModel.setSwipeRefresh(false);
                fragment.coworkerAdapter.submitData(fragment.getLifecycle(), (PagingData) value);
                break;
            }
            default:
                throw new IllegalStateException("ActivityErrorConsumer: no consumer branch for kind " + kind);

        }
    }

    /** The onErrorReturn mappers of paged lists: report the error body, then end the page with LoadResult.Error. */
    @Override
    public Object apply(Object value) throws Exception {
        switch (kind) {
            case 6: {
                // A failed page of the drivers' comments: the parsed error body goes to the
                // source's error callback (a dialog), and the list shows its retry footer.
                ui.comments.CommentPagingSource source = (ui.comments.CommentPagingSource) target;
                Throwable error = (Throwable) value;
                if (error instanceof retrofit2.HttpException) {
                    source.errorHandler.onError(util.ErrorParser.parse(error));
                }
                return new androidx.paging.PagingSource.LoadResult.Error<>(error);
            }
            default:
                throw new IllegalStateException("ActivityErrorConsumer: no mapper branch for kind " + kind);
        }
    }

    @Override
    public void onChanged(Object value) {

        switch (kind) {
            case 8: {
                // The add-load flag: a new co-worker load refreshes the hamkar list.
                HamkarLoadsFragment fragment = (HamkarLoadsFragment) target;
                if ((Boolean) value) {
                    fragment.loadsAdapter.refresh();
                }
                break;
            }
            default:
                throw new IllegalStateException("ActivityErrorConsumer: no observer branch for kind " + kind);
        }
    }
}
