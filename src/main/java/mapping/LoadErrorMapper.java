package mapping;

import androidx.paging.PagingSource;

import io.reactivex.functions.Function;

/**
 * onErrorReturn mapper of the drivers-request pages: a failed request becomes a LoadResult.Error, so
 * the paged list shows its retry footer instead of ending the stream.
 */
public final class LoadErrorMapper implements Function<Throwable, PagingSource.LoadResult> {
    public static final LoadErrorMapper INSTANCE = new LoadErrorMapper();

    @Override
    public PagingSource.LoadResult apply(Throwable throwable) {
        return new PagingSource.LoadResult.Error<>(throwable);
    }
}
