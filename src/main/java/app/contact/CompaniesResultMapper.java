package app.contact;

import checks.Preconditions;

import co.caldefen.loadowner.data.network.response.ResCompaniesModel;
import co.caldefen.loadowner.data.network.response.ResCompaniesResult;

import app.coroutines.ApiException;

import paging.LoadResultType;

import reactivefunctions.SuccessCallback;

import java.io.IOException;
import java.util.List;

/**
 * Turns one page of companies into a paging result.
 */
public final class CompaniesResultMapper implements SuccessCallback {

    public final CompaniesDataSource source;
    public final int page;

    @Override
    public final Object apply(Object o) {
        CompaniesDataSource source = this.source;
        int page = this.page;
        ResCompaniesModel it = (ResCompaniesModel) o;
        Preconditions.checkNotNullParameter(source, "this$0");
        Preconditions.checkNotNullParameter(it, "it");
        try {
            if (false) {
                throw (IOException) null;
            }
            List<ResCompaniesResult> data = it.getResCompaniesResult();
            Integer n;
            // An empty page ends paging with a null next key. Otherwise the next key is page + 1.
            if (it.getResCompaniesResult().isEmpty()) {
                n = null;
            } else {
                n = page + 1;
            }
            return new LoadResultType.ResultType.SuccessResult(data, n);
        } catch (ApiException e) {
            return new LoadResultType.ResultType.ErrorResult(e);
        } catch (IOException e) {
            return new LoadResultType.ResultType.ErrorResult(e);
        }
    }

    public CompaniesResultMapper(CompaniesDataSource companiesDataSource, int i) {
        this.source = companiesDataSource;
        this.page = i;
    }
}
