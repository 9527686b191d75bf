/*
 * Each emission, whose value is ignored, uploads the fragment's personalPhotoFile as the multipart
 * part activityLicenseImage, with the request on the io scheduler and results on the Android main
 * thread. Success goes to a CallbackHandler of type 2 and errors to the shared
 * nextClickedBarbariLogger, and the subscription joins the fragment's disposables.
 */
package app.callback3;

import io.reactivex.Single;

import app.support.DatabaseCallback;

import co.caldefen.loadowner.data.database.CallbackHandler;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class LicenseCallback implements io.reactivex.functions.Consumer<Object> {

    public final Object first;

    public final Object second;

    public LicenseCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        SpecificationFragmentBarbari specificationFragmentBarbari = (SpecificationFragmentBarbari) this.first;
        ServiceApi serviceApi = (ServiceApi) this.second;
        int barbariCode = SpecificationFragmentBarbari.DEFAULT_BARBARI_CODE;
        Objects.requireNonNull(specificationFragmentBarbari);
        // personalPhotoFile must be set before this runs; a null file makes getName below throw
        // NullPointerException.
        RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), specificationFragmentBarbari.personalPhotoFile);
        io.reactivex.disposables.CompositeDisposable compositeDisposable = specificationFragmentBarbari.disposables;
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("activityLicenseImage", specificationFragmentBarbari.personalPhotoFile.getName(), requestBody);
        Single uploadLicense = serviceApi.uploadLicense(filePart).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        // doOnError runs before the subscriber's error handler, so requestFailed shows its fixed
        // message first and errorLogger still receives the same error afterwards.
        uploadLicense = uploadLicense.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(error -> specificationFragmentBarbari.requestFailed("آپلود عکس ناموفق. مجددا تلاش کنید"));
        CallbackHandler databaseCallback = new CallbackHandler(specificationFragmentBarbari, serviceApi, 2);
        DatabaseCallback errorLogger = DatabaseCallback.nextClickedBarbariLogger;
        io.reactivex.disposables.Disposable callbackObserver = uploadLicense.subscribe(databaseCallback, errorLogger);

        // Adding to the fragment's CompositeDisposable lets this upload be disposed together with
        // the fragment's other requests.
        compositeDisposable.add(callbackObserver);
    }
}
