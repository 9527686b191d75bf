package drafts;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import app.callback3.MultiCallback;
import app.paging.RxPagingSource;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqSkipNumber;
import co.caldefen.loadowner.data.network.response.DraftResultItem;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages the owner's drafts from functions/get_draft_loads (callers also name it
 * app.draft.DraftPagingSource). The key is a page index from 0; each page skips ten drafts per
 * earlier page, and MultiCallback kind 4 turns the response into a page with key draftPage + 1.
 */
public final class DraftSource extends RxPagingSource<Integer, DraftResultItem> {
    /** The page most recently requested; null before the first load. */
    public Integer draftPage;

    @NonNull
    @Override
    public Single<PagingSource.LoadResult<Integer, DraftResultItem>> loadSingle(@NonNull PagingSource.LoadParams<Integer> params) {
        draftPage = params.getKey() == null ? 0 : params.getKey();
        int skip = draftPage * 10;
        return LoadOwnerApplication.getApiClient().create(ServiceApi.class)
                .geDraftLoad(new ReqSkipNumber(skip, skip))
                .subscribeOn(Schedulers.io())
                .map(new MultiCallback(this, 4))
                .onErrorReturn(throwable -> new PagingSource.LoadResult.Error<>((Throwable) throwable));
    }

    @Override
    public Integer getRefreshKey(@NonNull PagingState<Integer, DraftResultItem> state) {
        return draftPage;
    }
}
