package co.caldefen.loadowner.ui.tracking;

import actions.DisposableAction;

import app.callback.ActionCallback;
import app.callback.ResultCallback;

import compat.CompatActivity;

import app.binding.TrackingRequestActivityBinding;

import disposables.DisposableBag;

import flows.FlowOperators;

import app.attribution.Lambda;

import app.ui.handlers.ErrorCallback;
import app.ui.handlers.ErrorDialogHandler;
import app.ui.handlers.RetryLoadStateAdapter;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.caldefen.loadowner.R;

import paging.FactoryCall;
import paging.PagingFlowSource;
import paging.PagingSettings;
import paging.SuspendingFactoryCall;
import paging.SuspendingSourceFactory;

import rxpaging.RxFlowConverter;
import rxpaging.RxPagingHelper;

import text.StringUtils;

import app.tracking2.RequestTrackingAdapter;
import app.tracking2.TrackingFragment;
import app.tracking2.TrackingSourceFactory;

import unit.Unit;

import utils.ViewUtils;

/**
 * Paged list of tracking requests with pull-to-refresh and a retry footer. It also fills the
 * search box from a phone number picked from contacts.
 */
public final class TrackingRequestActivity extends CompatActivity {
    public static final int INITIAL_VALUE = 0;
    public final int requestCode;
    public ErrorCallback errorCallback;
    public final DisposableBag disposables = new DisposableBag();
    public RequestTrackingAdapter adapter;
    public TrackingRequestActivityBinding binding;
    public TrackingFragment viewModel;

    /**
     * The value 10101 is matched against the result in onActivityResult.
     */
    public TrackingRequestActivity() {
        requestCode = 10101;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setupDecorView(getWindow().getDecorView(), this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tracking_request);
        viewModel = new ViewModelProvider(this).get(TrackingFragment.class);

        getBinding().setViewModel(getViewModel());
        getBinding().setActivity(this);

        getBinding().refreshLayout.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_green_dark, android.R.color.holo_blue_dark, android.R.color.holo_orange_dark);

        getBinding().tripList.setLayoutManager(new LinearLayoutManager(1));
        adapter = new RequestTrackingAdapter(this);
        getBinding().tripList.setAdapter(getAdapter());
        // The observer is registered before loadTrackingRequests starts the stream, so the first
        // results are not missed.
        getViewModel().results.observe(this, new ResultCallback(this, 9));
        loadTrackingRequests();

        // Retry action for the load-state footer. It restarts paging from the first page through
        // refresh().
        final class RefreshAdapterAction extends Lambda implements DisposableAction {
            @Override
            public final Object invoke() {
                getAdapter().refresh();
                return Unit.INSTANCE;
            }

            public RefreshAdapterAction() {
                super(0);
            }
        }

        // The combined adapter returned here replaces the one set above, so the footer appears
        // below the rows. The refresh action still calls the inner adapter.
        getBinding().tripList.setAdapter(getAdapter().withLoadStateFooter(new RetryLoadStateAdapter(new RefreshAdapterAction())));
    }

    public final RequestTrackingAdapter getAdapter() {
        return adapter;
    }

    public final TrackingRequestActivityBinding getBinding() {
        return binding;
    }

    public final TrackingFragment getViewModel() {
        return viewModel;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the paging subscription added in loadTrackingRequests.
        disposables.dispose();
    }

    public final void loadTrackingRequests() {
        // Loading is raised before the stream starts.
        getViewModel().loading.setValue(TrackingFragment.delegatedProperties[2], Boolean.TRUE);
        // Errors with a null cause are ignored and only non-null ones open a dialog.
        errorCallback = error -> {
            if (error.getError() != null) {
                ErrorDialogHandler.showErrorDialog(TrackingRequestActivity.this, error.getError());
            }
        };

        PagingSettings settings = new PagingSettings(1, INITIAL_VALUE, 10, 50);
        TrackingSourceFactory sourceFactory = new TrackingSourceFactory(errorCallback);
        // suspending factories and plain ones are wrapped differently
        disposables.add(RxPagingHelper.cachedIn(RxFlowConverter.convert(FlowOperators.buffer(new PagingFlowSource<>(
                (Object) sourceFactory instanceof SuspendingSourceFactory ? new SuspendingFactoryCall(sourceFactory) : new FactoryCall(sourceFactory, null),
                null, settings).flow, -1)), RxPagingHelper.scopeOf(getViewModel())).subscribe(new ActionCallback(this, 10)));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for this screen's own request code with RESULT_OK is handled. data is
        // assumed to be non-null then.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            Cursor nameCursor = getContentResolver().query(uri, null, null, null, null);
            if (nameCursor.moveToFirst()) {
                // "data1" is the contacts column that holds the phone number.
                String raw = nameCursor.getString(nameCursor.getColumnIndex("data1"));
                // Spaces are removed and a leading +98 or 98 is dropped, e.g. "+98 912 345 6789"
                // becomes "9123456789" and "0912 345 6789" becomes "09123456789".
                String number = StringUtils.replace(raw, " ", "");
                if (number.startsWith("+98")) {
                    getBinding().searchInput.setText(StringUtils.removePrefix(number, "+98"));
                } else if (number.startsWith("98")) {
                    getBinding().searchInput.setText(StringUtils.removePrefix(number, "98"));
                } else
                    getBinding().searchInput.setText(number);
            }
            // The cursor is closed whether or not a row was found.
            nameCursor.close();
        }
    }
}
