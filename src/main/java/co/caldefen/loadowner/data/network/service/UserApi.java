/*
 * Declares verification-code, support, user, config, update, logout, upload and
 * premium-subscription calls as a Retrofit interface returning RxJava Singles. The places and
 * vehicles files are read with GET from absolute addresses that bypass the base URL, while every
 * other path is relative. Five of these paths also appear in ChainForLauncher and UserConfigApi.
 */
package co.caldefen.loadowner.data.network.service;

import io.reactivex.Single;

import co.caldefen.loadowner.data.network.request.ReqUser;
import co.caldefen.loadowner.data.network.response.ResConfig;
import co.caldefen.loadowner.data.network.response.ResPlaces;
import co.caldefen.loadowner.data.network.response.ResSubscription;
import co.caldefen.loadowner.data.network.response.ResUpdate;
import co.caldefen.loadowner.data.network.response.ResUser;
import co.caldefen.loadowner.data.network.response.ResVehicleItem;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public interface UserApi {

    @FormUrlEncoded
    @POST("functions/login_barbari")
    Single<Object> getVerifyCode(@Field("phone_number") String phoneNumber);

    /**
     * Posts three form fields and reads the reply as a map of strings. A null playerId is left out
     * of the form.
     */
    @FormUrlEncoded
    @POST("functions/verify_user")
    Single<HashMap<String, String>> validateVerifyCode(@Field("phone_number") String phoneNumber, @Field("vercode") String verCode,
                                                    @Field("playerId") String playerId);

    @FormUrlEncoded
    @POST("functions/add_barbari_support_msg")
    Single<Object> submitSupportMessage(@Field("message") String message);

    @POST("functions/fetch_user_loadowner")
    Single<ResUser> getUser();

    @POST("functions/update_barbari_info")
    Single<ResUser> updateUser(@Body ReqUser body);

    @POST("functions/get_configs_for_loadowner_v2")
    Single<ResConfig> getConfigs();

    @POST("functions/get_barbari_update_detail")
    Single<ResUpdate> updateApplication();

    @GET("https://service.example/static/places.json")
    Single<ResPlaces> getPlaces();

    @GET("https://service.example/static/vehicles.json")
    Single<List<ResVehicleItem>> getVehicles();

    @POST("functions/logout_user")
    Single<Object> logoutUser();

    /**
     * Posts one caller-built part to an absolute address instead of the base URL.
     */
    @Multipart
    @POST("https://service.example/upload-photo")
    Single<Object> uploadFile(@Part MultipartBody.Part requestBody);

    @POST("functions/get_owner_premium_subscription")
    Single<ResSubscription> getPremiumSubscription();
}
