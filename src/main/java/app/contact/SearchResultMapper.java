/*
 * Maps a search response into a forward-only page. The previous key is null, and the next key is
 * the page index plus one while results arrive; an empty list gives null and ends paging. No
 * exception is caught here, so a failure thrown here goes to the onErrorReturn step in
 * SearchDataSource.
 */
package app.contact;

import co.caldefen.loadowner.data.network.response.ResCompaniesModel;
import co.caldefen.loadowner.data.network.response.ResCompaniesResult;

import androidx.paging.PagingSource;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

public final class SearchResultMapper implements Function {

    public final SearchDataSource source;
    public final int page;

    @Override
    public final Object apply(Object o) {
        SearchDataSource source = this.source;
        int page = this.page;
        ResCompaniesModel it = (ResCompaniesModel) o;
        // Throws NullPointerException when the mapper was built without a source; the source is
        // not used otherwise.
        Objects.requireNonNull(source);
        List<ResCompaniesResult> data = it.getResCompaniesResult();
        return new PagingSource.LoadResult.Page(data, null, it.getResCompaniesResult().size() == 0 ? null : page + 1);
    }

    public SearchResultMapper(SearchDataSource searchDataSource, int i) {
        this.source = searchDataSource;
        this.page = i;
    }
}
