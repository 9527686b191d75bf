package ui.comments;

import app.attribution.Lambda;
import app.ui.handlers.ErrorCallback;

import functions.Producer;

/**
 * Produces a new CommentPagingSource on every call, each carrying this factory's comment type and
 * error callback.
 */
public final class CommentSourceFactory extends Lambda implements Producer {
    public final String commentType;
    public final ErrorCallback errorCallback;

    public CommentSourceFactory(String commentType, ErrorCallback errorCallback) {
        super(0);
        this.commentType = commentType;
        this.errorCallback = errorCallback;
    }

    @Override // functions.Producer
    public final Object produce() {
        return new CommentPagingSource(this.commentType, this.errorCallback);
    }
}
