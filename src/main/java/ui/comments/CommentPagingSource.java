package ui.comments;

import app.paging.RxPagingSource;
import app.timing.Providers;
import app.ui.handlers.ErrorCallback;

import checks.Preconditions;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqComment;
import co.caldefen.loadowner.data.network.response.ResComment;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import errors.ActivityErrorConsumer;

import paging.LoadResultType;
import paging.PagingState;

import reactive.ApiSingle;

/**
 * Pages the comments of one type. Keys are page indexes starting at 0.
 */
public final class CommentPagingSource extends RxPagingSource<Integer, ResComment> {
    public final ErrorCallback errorHandler;
    public final String commentType;

    /**
     * Throws when the error handler is null; commentType is not checked.
     */
    public CommentPagingSource(String commentType, ErrorCallback errorHandler) {
        Preconditions.checkNotNullParameter(errorHandler, "error");
        this.commentType = commentType;
        this.errorHandler = errorHandler;
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, ResComment> pagingState) {
        return pagingState.anchorPosition;
    }

    /**
     * The request runs on Providers.secondary. Failures never reach the caller as errors:
     * onErrorReturn turns them into the value built by ActivityErrorConsumer.
     */
    @Override
    public ApiSingle<LoadResultType.ResultType<Integer, ResComment>> loadSingle2(LoadResultType.LoadParams<Integer> loadParams) {
        Preconditions.checkNotNullParameter(loadParams, "params");
        Integer key = loadParams.getKey();
        // The first load has no key, so it starts at page 0. Page 3 asks the server for offset 30.
        int position = (key != null) ? key : 0;

        // Each page holds ten comments, so the request offset is the page index times ten.
        return LoadOwnerApplication.getApiClient().b(ServiceApi.class).getComment(new ReqComment(commentType, position * 10))
                .subscribeOn(Providers.secondary)
                .map(new CommentPageMapper(this, position))
                .onErrorReturn(new ActivityErrorConsumer(this, 6));
    }
}
