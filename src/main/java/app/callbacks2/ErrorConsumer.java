package app.callbacks2;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Error consumer of the history list's page stream: page failures already arrive as
 * LoadResult.Error, so a stream error is only logged.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("HistoryLoadFragment", "paging stream failed", throwable);
    }
}
