package app.load;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.rxjava2.PagingRx;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ListRefreshBinding;
import app.callback.CallbackDispatcher;
import app.ui.handlers.RetryLoadStateAdapter;

import co.caldefen.loadowner.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.rx2.RxConvertKt;

/**
 * The "my ratings" tab of RatingOwnerToDriverActivity: pages the ratings the owner already gave
 * (fragment_my_rating_driver). Pull-to-refresh, the retry button and every return to the tab call
 * reload() (a rating given or deleted on the other tab shows here); the pages reach the adapter
 * through CallbackDispatcher kind 11, which also clears the loading flag.
 */
public final class LoadingPresenter extends Fragment {
    public ListRefreshBinding binding;
    public LoadingViewModel ratingViewModel;
    public final MyRatingAdapter adapter = new MyRatingAdapter();
    public final CompositeDisposable disposables = new CompositeDisposable();
    private final Function1<CombinedLoadStates, Unit> loadStateListener = this::showLoadState;
    private Job pagingJob;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ratingViewModel = new ViewModelProvider(this).get(LoadingViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_rating_driver, container, false);
        binding.setPrimaryItem(this);
        binding.setSecondaryItem(ratingViewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.itemsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.itemsList.setAdapter(adapter.withLoadStateFooter(new RetryLoadStateAdapter(() -> {
            adapter.retry();
            return Unit.INSTANCE;
        })));
        adapter.addLoadStateListener(loadStateListener);
    }

    /** The pager resumes the tab each time it becomes the current page. */
    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    /** Starts a fresh paged stream of the owner's ratings. */
    public final void reload() {
        ratingViewModel.setLoading(true);
        disposables.clear();
        if (pagingJob != null) {
            pagingJob.cancel((CancellationException) null);
        }
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(ratingViewModel);
        pagingJob = JobKt.Job(viewModelScope.getCoroutineContext().get(Job.Key));
        PagingConfig config = new PagingConfig(10, 10, false, 10);
        disposables.add(PagingRx.cachedIn(RxConvertKt.asFlowable(FlowKt.conflate(
                        new Pager<>(config, null, MyRatingPagingSource::new).getFlow()), EmptyCoroutineContext.INSTANCE),
                CoroutineScopeKt.CoroutineScope(viewModelScope.getCoroutineContext().plus(pagingJob)))
                .subscribe(new CallbackDispatcher(this, 11)));
    }

    /** Shows the loading view, the error layout, the empty view or the list, as the refresh state says. */
    private Unit showLoadState(CombinedLoadStates states) {
        LoadState refresh = states.getRefresh();
        boolean loading = refresh instanceof LoadState.Loading;
        boolean error = refresh instanceof LoadState.Error;
        boolean empty = !loading && !error && adapter.getItemCount() == 0;
        binding.loadingAnimation.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.headerLayout.setVisibility(error ? View.VISIBLE : View.GONE);
        binding.contentLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.refreshLayout.setVisibility(!loading && !error && !empty ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.removeLoadStateListener(loadStateListener);
        disposables.clear();
    }
}
