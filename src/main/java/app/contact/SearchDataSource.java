/*
 * Loads company search results by province, city and name in pages of ten. Each page key is a page
 * index that becomes a skip offset. SearchResultMapper turns each response into a page, and
 * LoadErrorMapper.INSTANCE maps a failed request into a result.
 */
package app.contact;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqSearchBarbari;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import io.reactivex.Single;

import app.paging.RxPagingSource;

import io.reactivex.schedulers.Schedulers;

import mapping.LoadErrorMapper;

public final class SearchDataSource extends RxPagingSource {
    /**
     * These fields are public and not final. Because loadSingle reads them on every call, a change
     * only affects loads made after it.
     */
    public String province;
    public String city;
    public String name;


    @Override
    public final Object getRefreshKey(PagingState pagingState) {
        Integer anchorPosition = pagingState.getAnchorPosition();
        return anchorPosition != null ? anchorPosition / 10 : null;
    }

    @Override
    public final Single loadSingle(PagingSource.LoadParams loadParams) {
        // A null key means the first load, which starts at page 0.
        int intValue = loadParams.getKey() != null ? (Integer) loadParams.getKey() : 0;
        ServiceApi serviceApi = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
        ReqSearchBarbari reqSearchBarbari = new ReqSearchBarbari();
        reqSearchBarbari.setCity(city);
        // The province value goes into the request's ostan field.
        reqSearchBarbari.setOstan(province);
        reqSearchBarbari.setName(name);
        // Skip is the page index times ten; for example, key 4 requests from row 40.
        reqSearchBarbari.setSkipNumber(intValue * 10);
        return serviceApi.searchCompanies(reqSearchBarbari).subscribeOn(Schedulers.io()).map(new SearchResultMapper(this, intValue)).onErrorReturn(LoadErrorMapper.INSTANCE);
    }

    public SearchDataSource(String str, String str2, String str3) {
        this.province = str;
        this.city = str2;
        this.name = str3;
    }
}
