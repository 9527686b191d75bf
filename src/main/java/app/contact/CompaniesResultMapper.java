/*
 * Turns one companies response into a paging page for the page index the request was made with.
 * The previous key is always null, so this source only pages forward. The next key is the page
 * index plus one unless the response list is empty, which ends the list. An HttpException or
 * IOException raised here becomes a LoadResult.Error instead of leaving the stream.
 */
package app.contact;

import kotlin.jvm.internal.Intrinsics;

import co.caldefen.loadowner.data.network.response.ResCompaniesModel;
import co.caldefen.loadowner.data.network.response.ResCompaniesResult;

import retrofit2.HttpException;

import androidx.paging.PagingSource;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.List;

public final class CompaniesResultMapper implements Function {

    public final CompaniesDataSource source;
    public final int page;

    @Override
    public final Object apply(Object o) {
        CompaniesDataSource source = this.source;
        int page = this.page;
        ResCompaniesModel it = (ResCompaniesModel) o;
        Intrinsics.checkNotNullParameter(source, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            if (false) {
                throw (IOException) null;
            }
            List<ResCompaniesResult> data = it.getResCompaniesResult();
            Integer n;
            // For example, page 2 with results gives next key 3. Page 2 with an empty list gives
            // null, and no further page is requested.
            if (it.getResCompaniesResult().isEmpty()) {
                n = null;
            } else {
                n = page + 1;
            }
            return new PagingSource.LoadResult.Page(data, null, n);
        } catch (HttpException e) {
            return new PagingSource.LoadResult.Error(e);
        } catch (IOException e) {
            return new PagingSource.LoadResult.Error(e);
        }
    }

    public CompaniesResultMapper(CompaniesDataSource companiesDataSource, int i) {
        this.source = companiesDataSource;
        this.page = i;
    }
}
