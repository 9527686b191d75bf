/*
 * A zero-argument Kotlin function that builds a fresh CommentPagingSource on each invoke, always
 * with the same comment type and error callback.
 */
package ui.comments;

import kotlin.jvm.internal.Lambda;
import app.ui.handlers.ErrorCallback;

import kotlin.jvm.functions.Function0;

public final class CommentSourceFactory extends Lambda<CommentPagingSource> implements Function0<CommentPagingSource> {
    public final String commentType;
    public final ErrorCallback errorCallback;

    public CommentSourceFactory(String commentType, ErrorCallback errorCallback) {
        // The 0 passed to Lambda is the function's arity: it takes no arguments.
        super(0);
        this.commentType = commentType;
        this.errorCallback = errorCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CommentPagingSource invoke() {
        return new CommentPagingSource(this.commentType, this.errorCallback);
    }
}
