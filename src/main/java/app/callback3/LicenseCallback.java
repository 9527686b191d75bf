package app.callback3;

import ae.k_2;

import app.support.ErrorLogger;

import c8.m_2;

import app.support.DatabaseCallback;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari;

import java.util.Objects;

import wb.z_2;

import x9.j_2;

import yg.d0_2;
import yg.v_2;
import yg.w_2;

/**
 * Each interface method casts first and second to its own pair of types, so an instance only works
 * for the method that matches the objects it was built with.
 */
public final class LicenseCallback implements ee.b_2, e8.b_2.a_2, s7.h_2 {

    public final Object first;

    public final Object second;

    public LicenseCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void e(Object obj) {
        SpecificationFragmentBarbari specificationFragmentBarbari = (SpecificationFragmentBarbari) this.first;
        ServiceApi serviceApi = (ServiceApi) this.second;
        int barbariCode = SpecificationFragmentBarbari.DEFAULT_BARBARI_CODE;
        Objects.requireNonNull(specificationFragmentBarbari);
        // The photo is sent as a multipart part named activityLicenseImage with a wildcard media
        // type; personalPhotoFile must be set beforehand.
        d0_2 requestBody = d0_2.c(v_2.b("*/*"), specificationFragmentBarbari.personalPhotoFile);
        ce.a_2 compositeDisposable = specificationFragmentBarbari.disposables;
        w_2.b_2 filePart = w_2.b_2.b("activityLicenseImage", specificationFragmentBarbari.personalPhotoFile.getName(), requestBody);
        k_2 uploadLicense = serviceApi.uploadLicense(filePart).g(se.a_2.b);
        DatabaseCallback databaseCallback = new DatabaseCallback(specificationFragmentBarbari, serviceApi, 2);
        ErrorLogger errorLogger = ErrorLogger.licenseUploadError;
        ie.b_2 callbackObserver = new ie.b_2<>(databaseCallback, errorLogger);
        uploadLicense.a(callbackObserver);
        compositeDisposable.a(callbackObserver);
    }

    @Override
    public final void a(Exception exc) {
        j_2 taskSource = (j_2) this.first;
        z_2 result = (z_2) this.second;
        // A non-null exception fails taskSource; only a null one completes it with result.
        if (exc != null) {
            taskSource.c(exc);
        } else {
            taskSource.d(result);
        }
    }

    @Override
    public final Object d() {
        m_2 store = (m_2) this.first;
        Iterable events = (Iterable) this.second;
        store.c.o(events);
        return null;
    }
}
