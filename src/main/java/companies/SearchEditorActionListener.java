/*
 * Runs a company search each time the box's IME action fires, using the fragment's current state
 * and city. The last search's subscription is held in a field and disposed first, so only the
 * latest query feeds the adapter. The results are a paged Flowable built from a Pager, cached in
 * the fragment's view model scope and submitted to companiesPagedAdapter.
 */
package companies;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.rxjava2.PagingRx;

import app.contact.SearchDataSourceFactory;

import co.caldefen.loadowner.ui.companies.CompaniesFragment;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.rx2.RxConvertKt;

import util.ErrorParser;

/**
 * The companies search box's IME action: a non-empty name pages search_companies_by_loadowner for
 * the fragment's province and city (SearchDataSourceFactory) into the companies list; an empty box
 * goes back to the plain list. A new search replaces the previous one.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final CompaniesFragment fragment;
    private Disposable search;

    public SearchEditorActionListener(CompaniesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The text is trimmed, so a box holding only spaces counts as empty.
        String name = view.getText().toString().trim();
        ErrorParser.hideKeyboard(view);
        if (search != null) {
            search.dispose();
            search = null;
        }
        if (name.isEmpty()) {
            fragment.loadCompanies(fragment.state, fragment.city);
            return true;
        }
        // Page size 1, prefetch distance 1, no placeholders, and a first load of 10 items.
        PagingConfig config = new PagingConfig(1, 1, false, 10);
        SearchDataSourceFactory factory = new SearchDataSourceFactory(fragment.state, fragment.city, name);
        // conflate keeps only the newest PagingData when the subscriber falls behind. cachedIn
        // keeps the loaded pages so the stream can be collected again without loading them anew.
        Flowable<PagingData<Object>> pages = PagingRx.cachedIn(
                RxConvertKt.asFlowable(FlowKt.conflate(new Pager<Object, Object>(config, null, factory).getFlow()),
                        EmptyCoroutineContext.INSTANCE),
                ViewModelKt.getViewModelScope(fragment.viewModel));
        search = pages.subscribe(data -> fragment.companiesPagedAdapter.submitData(fragment.getLifecycle(), data));
        // Returning true for every action id consumes the event.
        return true;
    }
}
