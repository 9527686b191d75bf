/*
 * loadSingle turns the key into a skip count and calls the rated-list endpoint on the io
 * scheduler. It maps the response to a Page. A failure becomes LoadResult.Error, so Paging shows
 * the retry footer and the stream does not end.
 */
package app.load;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.response.ResMyRating;
import co.caldefen.loadowner.data.network.response.ResultMyRating;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Pages the ratings the owner already gave (getMyRatingList with status "rated"). The key is the
 * skip number: the first page skips 0, and a non-empty page of n items leads to skip + n.
 */
public final class MyRatingPagingSource extends app.paging.RxPagingSource<Integer, ResultMyRating> {
    public static final String STATUS_RATED = "rated";

    /**
     * LoadingPresenter's pager creates a new source for each reload, and each source makes its own
     * service.
     */
    private final ServiceApi api = LoadOwnerApplication.getApiClient().create(ServiceApi.class);

    @Override
    public Single<PagingSource.LoadResult<Integer, ResultMyRating>> loadSingle(PagingSource.LoadParams<Integer> params) {
        // The first load has no key, so it starts at skip 0.
        int skip = params.getKey() != null ? params.getKey() : 0;
        return api.getMyRatingList(skip, STATUS_RATED)
                .subscribeOn(Schedulers.io())
                .map(response -> toPage(response, skip))
                .onErrorReturn(PagingSource.LoadResult.Error::new);
    }

    private static PagingSource.LoadResult<Integer, ResultMyRating> toPage(ResMyRating response, int skip) {
        // A null result is treated as an empty page, which ends paging.
        List<ResultMyRating> items = response.getResult() != null ? response.getResult() : java.util.Collections.emptyList();
        // For example, skip 20 with 10 items gives next key 30; an empty page gives null and no
        // further load. prevKey is null, so paging never loads backward.
        Integer nextKey = items.isEmpty() ? null : skip + items.size();
        return new PagingSource.LoadResult.Page<>(items, null, nextKey);
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, ResultMyRating> state) {
        // A null key makes a refresh start again from skip 0.
        return null;
    }
}
