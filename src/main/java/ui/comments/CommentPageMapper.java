package ui.comments;

import checks.Preconditions;

import co.caldefen.loadowner.data.network.response.ResComment;
import co.caldefen.loadowner.data.network.response.ResCommentResult;

import java.util.List;

import mapping.SuccessCallback;

import paging.LoadResultType;

/**
 * Turns one server response into a page result. The key is the page index this mapper was built
 * with.
 */
public final class CommentPageMapper implements SuccessCallback {
    public final CommentPagingSource pagingSource;
    public final int page;

    public CommentPageMapper(CommentPagingSource commentPagingSource, int page) {
        this.pagingSource = commentPagingSource;
        this.page = page;
    }

    @Override // mapping.SuccessCallback
    public final Object apply(Object obj) {
        Integer nextKey;
        CommentPagingSource commentPagingSource = this.pagingSource;
        int page = this.page;
        ResCommentResult resCommentResult = (ResCommentResult) obj;
        Preconditions.checkNotNullParameter(commentPagingSource, "this$0");
        Preconditions.checkNotNullParameter(resCommentResult, "it");
        List<ResComment> comments = resCommentResult.getResCommentResult();
        // An empty page ends the list.
        if (resCommentResult.getResCommentResult().isEmpty()) {
            nextKey = null;
        } else {
            // For example, page 2 with any comments gives next key 3. Loading continues until a
            // page comes back empty.
            nextKey = Integer.valueOf(page + 1);
        }
        return new LoadResultType.ResultType.SuccessResult<>(comments, nextKey);
    }
}
