/*
 * Maps one comment API response to a Paging page for CommentPagingSource. The page holds the
 * returned comments and has no previous key. Its next key is the current page plus one, unless the
 * response is empty, and an empty response has no next key.
 */
package ui.comments;

import kotlin.jvm.internal.Intrinsics;

import co.caldefen.loadowner.data.network.response.ResComment;
import co.caldefen.loadowner.data.network.response.ResCommentResult;

import java.util.List;

import io.reactivex.functions.Function;

import androidx.paging.PagingSource;

public final class CommentPageMapper implements Function<ResCommentResult, PagingSource.LoadResult<Integer, ResComment>> {
    public final CommentPagingSource pagingSource;
    public final int page;

    public CommentPageMapper(CommentPagingSource commentPagingSource, int page) {
        this.pagingSource = commentPagingSource;
        this.page = page;
    }

    @Override // io.reactivex.functions.Function
    public final PagingSource.LoadResult<Integer, ResComment> apply(ResCommentResult obj) {
        Integer nextKey;
        CommentPagingSource commentPagingSource = this.pagingSource;
        int page = this.page;
        ResCommentResult resCommentResult = (ResCommentResult) obj;
        // Both checks throw if the captured source or the response is null.
        Intrinsics.checkNotNullParameter(commentPagingSource, "this$0");
        Intrinsics.checkNotNullParameter(resCommentResult, "it");
        List<ResComment> comments = resCommentResult.getResCommentResult();
        // An empty page ends the list.
        if (resCommentResult.getResCommentResult().isEmpty()) {
            nextKey = null;
        } else {
            // Example: page 2 with comments gives next key 3, which loadSingle turns into offset
            // 30.
            nextKey = Integer.valueOf(page + 1);
        }
        // The previous key is always null, so the list only grows forward and never prepends.
        return new PagingSource.LoadResult.Page<>(comments, null, nextKey);
    }
}
