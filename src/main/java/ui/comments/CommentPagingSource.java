/*
 * Loads comments of one type ten at a time as RxJava Singles for Paging. Keys are page indexes,
 * and each page is fetched with an offset of ten times the index. CommentPageMapper turns each
 * response into a page. Any error becomes a returned value through ActivityErrorConsumer.
 */
package ui.comments;

import app.paging.RxPagingSource;
import io.reactivex.schedulers.Schedulers;
import app.ui.handlers.ErrorCallback;

import kotlin.jvm.internal.Intrinsics;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqComment;
import co.caldefen.loadowner.data.network.response.ResComment;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import consumers.ActivityErrorConsumer;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import io.reactivex.Single;

public final class CommentPagingSource extends RxPagingSource<Integer, ResComment> {
    public final ErrorCallback errorHandler;
    public final String commentType;

    public CommentPagingSource(String commentType, ErrorCallback errorHandler) {
        // Only the error handler is null-checked; commentType goes into every request exactly as
        // given.
        Intrinsics.checkNotNullParameter(errorHandler, "error");
        this.commentType = commentType;
        this.errorHandler = errorHandler;
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, ResComment> pagingState) {
        // Example: anchor 25 gives page 2. A null anchor returns null, and loadSingle then treats
        // the missing key as page 0.
        Integer anchor = pagingState.getAnchorPosition();
        // The anchor is an item position; each page holds ten comments.
        return (anchor != null) ? anchor / 10 : null;
    }

    /**
     * A new API service and request are built on each call, and the call runs on the io scheduler.
     * The result is mapped with this page's index, and onErrorReturn makes the Single emit a value
     * instead of an error.
     */
    @Override
    public Single<PagingSource.LoadResult<Integer, ResComment>> loadSingle(PagingSource.LoadParams<Integer> loadParams) {
        Intrinsics.checkNotNullParameter(loadParams, "params");
        Integer key = loadParams.getKey();
        // A null key, as on the initial load, becomes page 0 and therefore offset 0.
        int position = (key != null) ? key : 0;

        // Each page holds ten comments, so the request offset is the page index times ten.
        return LoadOwnerApplication.getApiClient().create(ServiceApi.class).getComment(new ReqComment(commentType, position * 10))
                .subscribeOn(Schedulers.io())
                .map(new CommentPageMapper(this, position))
                .onErrorReturn((io.reactivex.functions.Function) new ActivityErrorConsumer(this, 6));
    }
}
