/*
 * Lists tracking requests in a paged RecyclerView and fills a search field from a picked contact's
 * phone number. onCreate binds a TrackingFragment view model, wires the adapter, observes the
 * model's results and calls loadTrackingRequests. That method marks the model as loading, builds a
 * Pager over TrackingSourceFactory and subscribes to the resulting page stream, keeping the
 * subscription in disposables. Load errors reach errorCallback and are shown in a dialog, and the
 * list footer's retry refreshes the adapter. onActivityResult takes the number for this activity's
 * requestCode and removes spaces and a leading 98 country prefix.
 */
package co.caldefen.loadowner.ui.tracking;

import kotlin.jvm.functions.Function0;

import app.callback.ActionCallback;
import app.callback.ResultCallback;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.TrackingRequestActivityBinding;

import io.reactivex.disposables.CompositeDisposable;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Lambda;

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

import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import androidx.paging.rxjava2.PagingRx;
import kotlinx.coroutines.rx2.RxConvertKt;

import app.tracking2.RequestTrackingAdapter;
import app.tracking2.TrackingFragment;
import app.tracking2.TrackingSourceFactory;

import kotlin.Unit;

import util.ErrorParser;

public final class TrackingRequestActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Set to 10101 in the constructor; onActivityResult handles only replies that carry this code.
     */
    public final int requestCode;
    public ErrorCallback errorCallback;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public RequestTrackingAdapter adapter;
    public TrackingRequestActivityBinding binding;
    public TrackingFragment viewModel;

    public TrackingRequestActivity() {
        requestCode = 10101;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setupWindow(getWindow().getDecorView(), this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tracking_request);
        viewModel = new ViewModelProvider(this).get(TrackingFragment.class);

        getBinding().setViewModel(getViewModel());
        getBinding().setActivity(this);

        getBinding().refreshLayout.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_green_dark, android.R.color.holo_blue_dark, android.R.color.holo_orange_dark);

        getBinding().tripList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RequestTrackingAdapter(this);
        getBinding().tripList.setAdapter(getAdapter());
        getViewModel().results.observe(this, new ResultCallback(this, 9));
        loadTrackingRequests();

        // Local Function0 for the retry footer: invoke asks the adapter to refresh and returns
        // Unit, as a Kotlin function type expects.
        final class RefreshAdapterAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                getAdapter().refresh();
                return Unit.INSTANCE;
            }

            public RefreshAdapterAction() {
                super(0);
            }
        }

        // Replaces the plain adapter set earlier with one that appends a load-state footer below
        // the items, while the inner adapter still receives the paging data.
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
        // After dispose, the CompositeDisposable also disposes anything added later, so a
        // subscription added after this point is cancelled at once.
        super.onDestroy();
        disposables.dispose();
    }

    public final void loadTrackingRequests() {
        // Sets the view model's third delegated property, the loading flag, to true before any
        // page is requested.
        getViewModel().loading.setValue(getViewModel(), TrackingFragment.delegatedProperties[2], Boolean.TRUE);
        // Errors whose getError() is null are ignored, so no dialog appears for them.
        errorCallback = error -> {
            if (error.getError() != null) {
                ErrorDialogHandler.showErrorDialog(TrackingRequestActivity.this, error.getError());
            }
        };

        // Pages of one item, a prefetch distance of one and no placeholders, but the first load
        // asks for ten items.
        PagingConfig settings = new PagingConfig(1, 1, false, 10);
        TrackingSourceFactory sourceFactory = new TrackingSourceFactory(errorCallback);
        // suspending factories and plain ones are wrapped differently
        disposables.add(PagingRx.cachedIn(RxConvertKt.asFlowable(FlowKt.conflate(new Pager<>(settings, null, sourceFactory).getFlow()),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE), ViewModelKt.getViewModelScope(getViewModel())).subscribe(new ActionCallback(this, 10)));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks fall through after the superclass call.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            Cursor nameCursor = getContentResolver().query(uri, null, null, null, null);
            // Only the first row is read, and its data1 column supplies the number.
            if (nameCursor.moveToFirst()) {
                String raw = nameCursor.getString(nameCursor.getColumnIndex("data1"));
                String number = raw.replace(" ", "");
                // Spaces go first, so "+98 912 000" becomes "+98912000" and then "912000";
                // "98912000" likewise gives "912000", and other numbers are kept whole.
                if (number.startsWith("+98")) {
                    getBinding().searchInput.setText(number.substring(3));
                } else if (number.startsWith("98")) {
                    getBinding().searchInput.setText(number.substring(2));
                } else
                    getBinding().searchInput.setText(number);
            }
            // Closed whether or not a row was found.
            nameCursor.close();
        }
    }
}
