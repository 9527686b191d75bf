/*
 * Turns one server response into a paging LoadResult for a given page index. It yields a Page with
 * the result list, no previous key, and a next key of page plus one, unless the list is empty,
 * which signals the end of appending. For example, page 2 with items gives next key 3, while an
 * empty page 2 gives null.
 */
package driverrequest;

import retrofit2.HttpException;

import co.caldefen.loadowner.data.network.response.ResDriversRequest;

import java.util.List;

import androidx.paging.PagingSource;
import kotlin.jvm.internal.Intrinsics;

public final class DriversRequestPageMapper implements io.reactivex.functions.Function {
    public final DriversRequestPagingSource source;
    public final int page;

    @Override public final Object apply(Object o) {
        PagingSource.LoadResult errorResult;
        DriversRequestPagingSource driversRequestPagingSource = this.source;
        int i = this.page;
        ResDriversRequest resDriversRequest = (ResDriversRequest) o;
        Intrinsics.checkNotNullParameter(driversRequestPagingSource, "this$0");
        Intrinsics.checkNotNullParameter(resDriversRequest, "it");
        Integer pageKey = Integer.valueOf(i);
        // Only HttpException is caught here; a null result list fails checkNotNull with
        // NullPointerException, which passes through.
        try {
            List result = resDriversRequest.getResult();
            Intrinsics.checkNotNull(result);
            boolean isEmpty = resDriversRequest.getResult().isEmpty();
            Integer nextKey = null;
            if (!isEmpty) {
                Intrinsics.checkNotNull(pageKey);
                nextKey = Integer.valueOf(pageKey.intValue() + 1);
            }

            // A null previous key means the source never loads pages before this one.
            errorResult = new PagingSource.LoadResult.Page<>(result, null, nextKey);
        } catch (HttpException e) {

            errorResult = new PagingSource.LoadResult.Error<>(e);
        }
        return errorResult;
    }

    public DriversRequestPageMapper(DriversRequestPagingSource driversRequestPagingSource, int i) {
        this.source = driversRequestPagingSource;
        this.page = i;
    }
}
