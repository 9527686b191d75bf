/*
 * Declares the calls to the backend's function endpoints as a Retrofit interface, each answering
 * with an RxJava Single that emits one parsed reply or an error. Nothing is sent until the Single
 * is subscribed, and each new subscription sends the request again. Most paths are relative under
 * functions/ and resolve against the Retrofit base URL, while the four upload calls name absolute
 * addresses. Calls send either a JSON body through @Body, using the configured converter, or form
 * pairs through @FormUrlEncoded and @Field. Calls typed Single<Object> leave the reply unmapped to
 * a model class.
 */
package co.caldefen.loadowner.data.network.service;

import io.reactivex.Single;

import co.caldefen.loadowner.data.network.request.ReqAddNewLoad;
import co.caldefen.loadowner.data.network.request.ReqAuthLoadOwner;
import co.caldefen.loadowner.data.network.request.ReqComment;
import co.caldefen.loadowner.data.network.request.ReqCompanies;
import co.caldefen.loadowner.data.network.request.ReqDeleteLoad;
import co.caldefen.loadowner.data.network.request.ReqEditLoad;
import co.caldefen.loadowner.data.network.request.ReqHistoryLoad;
import co.caldefen.loadowner.data.network.request.ReqLoad;
import co.caldefen.loadowner.data.network.request.ReqRateDriver;
import co.caldefen.loadowner.data.network.request.ReqRemoveRate;
import co.caldefen.loadowner.data.network.request.ReqRequestDrivers;
import co.caldefen.loadowner.data.network.request.ReqSearchBarbari;
import co.caldefen.loadowner.data.network.request.ReqSkipNumber;
import co.caldefen.loadowner.data.network.request.ReqSubmitDraft;
import co.caldefen.loadowner.data.network.response.ResAddCoworker;
import co.caldefen.loadowner.data.network.response.ResAddPhoneContacts;
import co.caldefen.loadowner.data.network.response.ResCommentResult;
import co.caldefen.loadowner.data.network.response.ResCompaniesModel;
import co.caldefen.loadowner.data.network.response.ResDraft;
import co.caldefen.loadowner.data.network.response.ResDriverCoworker;
import co.caldefen.loadowner.data.network.response.ResDriverPhone;
import co.caldefen.loadowner.data.network.response.ResDriversRequest;
import co.caldefen.loadowner.data.network.response.ResEditedLoad;
import co.caldefen.loadowner.data.network.response.ResLoad;
import co.caldefen.loadowner.data.network.response.ResLocationNeshan;
import co.caldefen.loadowner.data.network.response.ResMyRating;
import co.caldefen.loadowner.data.network.response.ResNearDrivers;
import co.caldefen.loadowner.data.network.response.ResPaymentStatus;
import co.caldefen.loadowner.data.network.response.ResRatingDriver;
import co.caldefen.loadowner.data.network.response.ResSendSmsByOwner;
import co.caldefen.loadowner.data.network.response.ResSlider;
import co.caldefen.loadowner.data.network.response.ResSmsPlan;
import co.caldefen.loadowner.data.network.response.ResSmsSubscription;
import co.caldefen.loadowner.data.network.response.ResTrackingList;
import co.caldefen.loadowner.data.network.response.ResTrackingMap;
import co.caldefen.loadowner.data.network.response.ResUser;
import co.caldefen.loadowner.data.network.response.ResViewPoint;
import co.caldefen.loadowner.data.network.response.ResWallet;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.HashMap;

import okhttp3.MultipartBody;

public interface ServiceApi {

    /**
     * Takes a JSON body and yields ResUser, the same reply type as UserApi.getUser.
     */
    @POST("functions/auth_load_owner_v2")
    Single<ResUser> authLoadOwner(@Body ReqAuthLoadOwner body);

    /**
     * submitNewLoadHamkar takes the same ReqAddNewLoad body, and only the function path differs,
     * so one request object can go to either endpoint.
     */
    @POST("functions/submit_new_unchecked_load_array_v2")
    Single<Object> submitNewLoad(@Body ReqAddNewLoad body);

    @POST("functions/submit_new_draft_load_array")
    Single<Object> submitNewDraft(@Body ReqSubmitDraft body);

    /**
     * getHistoryLoads also yields ResLoad, so one model serves both lists even though the request
     * classes and endpoints differ.
     */
    @POST("functions/get_loads_for_owner")
    Single<ResLoad> getLoads(@Body ReqLoad body);

    @POST("functions/get_new_loads_for_owner")
    Single<ResLoad> getHistoryLoads(@Body ReqHistoryLoad body);

    @FormUrlEncoded
    @POST("functions/remove_draft_load")
    Single<Object> deleteDraft(@Field("loadId") String loadId);

    /**
     * Overloaded with the next method, and the static argument type picks the call. A
     * ReqDeleteLoad goes as JSON to change_load_status, while a String goes as form field ad_id to
     * delete_ad.
     */
    @POST("functions/change_load_status")
    Single<Object> deleteLoadsItem(@Body ReqDeleteLoad body);

    @FormUrlEncoded
    @POST("functions/delete_ad")
    Single<Object> deleteLoadsItem(@Field("ad_id") String body);

    @POST("functions/submit_edited_loads_v2")
    Single<ResEditedLoad> editedLoads(@Body ReqEditLoad body);

    @POST("functions/get_main_slider_details_by_loadowner")
    Single<ResSlider> getSlider();

    /**
     * Paged with ReqSkipNumber, the same request class used by getList and getTrackingLoadList.
     */
    @POST("functions/get_draft_loads")
    Single<ResDraft> geDraftLoad(@Body ReqSkipNumber body);

    @FormUrlEncoded
    @POST("functions/set_main_slider_clicked_by")
    Single<Object> sliderClicked(@Field("sliderId") String body);

    @POST("functions/submit_new_hamkar_load_array_v2")
    Single<Object> submitNewLoadHamkar(@Body ReqAddNewLoad body);

    /**
     * The phone number travels under the form key username.
     */
    @FormUrlEncoded
    @POST("functions/get_driver_by_phone_v2")
    Single<ResDriverPhone> getDriverByPhone(@Field("username") String body);

    @FormUrlEncoded
    @POST("functions/add_hamkar_driver_v2")
    Single<ResAddCoworker> addNewCoworker(@Field("driverPhone") String body);

    /**
     * The map is serialized as one JSON object whose values are arrays; for example, one key
     * mapped to two strings becomes {"key":["a","b"]}.
     */
    @POST("functions/add_hamkar_drivers")
    Single<ResAddPhoneContacts> addCoworkerFromPhone(@Body HashMap<String, String[]> body);

    @POST("functions/get_hamkars_list")
    Single<ResDriverCoworker> getList(@Body ReqSkipNumber body);

    @FormUrlEncoded
    @POST("functions/remove_hamkar")
    Single<Object> removeHamkar(@Field("hamkar_id") String body);

    @POST("functions/get_driver_viewpoints")
    Single<ResViewPoint> getDriverViewpoints();

    @POST("functions/rate_driver")
    Single<Object> SubmitRateDriver(@Body ReqRateDriver body);

    /**
     * Shares its function path and form fields with getMyRatingList. The two differ only in the
     * class the reply is parsed into, ResRatingDriver here and ResMyRating there, so skip 20 with
     * a given status reaches the same endpoint either way.
     */
    @FormUrlEncoded
    @POST("functions/get_drivers_for_rating_v2")
    Single<ResRatingDriver> getRatingList(@Field("skip_number") Integer skip, @Field("status") String filterState);

    @FormUrlEncoded
    @POST("functions/get_drivers_for_rating_v2")
    Single<ResMyRating> getMyRatingList(@Field("skip_number") Integer skip, @Field("status") String filterState);

    @POST("functions/get_legal_wallet_balance")
    Single<ResWallet> getWalletBalance();

    @POST("functions/get_origin_by_location")
    Single<ResLocationNeshan> getLocation(@Body HashMap<String, Object> body);

    @POST("functions/get_owner_subscription_status")
    Single<ResPaymentStatus> getOwnerSubscriptionStatus();

    @POST("functions/get_owner_sms_subscription")
    Single<ResSmsSubscription> getOwnerSmsSubscription();

    /**
     * Parsed as a map of string keys to Integer, so each value in the reply object must convert to
     * an integer, or parsing fails and the Single emits an error.
     */
    @POST("functions/get_owner_remaining_sms_count")
    Single<HashMap<String, Integer>> getOwnerRemainingSmsCount();

    @POST("functions/get_near_drivers_count")
    Single<HashMap<String, Integer>> getNearDriversCount(@Body ResNearDrivers body);

    @POST("functions/get_owner_sms_plans")
    Single<ResSmsPlan> getOwnerSmsPlans();

    @POST("functions/init_owner_sms_payment")
    Single<HashMap<String, String>> initOwnerSmsPayment(@Body HashMap<String, Object> body);

    @POST("functions/send_sms_to_drivers_by_owner")
    Single<HashMap<String, Integer>> sendSmsByOwner(@Body ResSendSmsByOwner body);

    @POST("functions/remove_owner_comments")
    Single<Object> removeOwnerComments(@Body ReqRemoveRate body);

    @POST("functions/remove_all_owner_comments")
    Single<Object> removeAllOwnerComments();

    @POST("functions/search_companies_by_loadowner")
    Single<ResCompaniesModel> searchCompanies(@Body ReqSearchBarbari body);

    @POST("functions/get_companies")
    Single<ResCompaniesModel> getCompanies(@Body ReqCompanies body);

    @POST("functions/get_load_request_by_drivers")
    Single<ResDriversRequest> getDriversRequest(@Body ReqRequestDrivers body);

    /**
     * The Boolean is posted in its string form, true or false. A null isHamkarLoad leaves that
     * pair out while request_object_id is still sent.
     */
    @FormUrlEncoded
    @POST("functions/accept_driver_request")
    Single<Object> acceptDriverRequest(@Field("request_object_id") String loadId, @Field("is_hamkar_load") Boolean isHamkarLoad);

    /**
     * Posts the same single request_object_id field as acceptDriverRequest, without the Boolean;
     * rejectDriverRequest below does the same.
     */
    @FormUrlEncoded
    @POST("functions/submit_owner_call")
    Single<Object> ownerCall(@Field("request_object_id") String loadId);

    @FormUrlEncoded
    @POST("functions/reject_driver_request")
    Single<Object> rejectDriverRequest(@Field("request_object_id") String loadId);

    //comments
    @POST("functions/get_driver_comments_by_loadowner_v2")
    Single<ResCommentResult> getComment(@Body ReqComment body);

    //tracking
    @FormUrlEncoded
    @POST("functions/submit_tracking_load")
    Single<Object> submitTrackingLoad(@Field("driverId") String userId);

    @FormUrlEncoded
    @POST("functions/get_last_tracking_location_of_user")
    Single<ResTrackingMap> getLastTrackingLocation(@Field("userId") String userId);

    /**
     * The parameter is named loadId, but its value is posted under trackingId; doneTrackingLoad
     * below does the same.
     */
    @FormUrlEncoded
    @POST("functions/cancel_tracking_load_by_owner")
    Single<Object> cancelTrackingLoad(@Field("trackingId") String loadId);

    @FormUrlEncoded
    @POST("functions/done_tracking_load_by_owner")
    Single<Object> doneTrackingLoad(@Field("trackingId") String loadId);

    @POST("functions/get_tracking_load_list_by_owner")
    Single<ResTrackingList> getTrackingLoadList(@Body ReqSkipNumber body);

    @Multipart
    @POST("https://service.example/upload-nationalCard-photo")
    Single<Object> uploadNationalCard(@Part MultipartBody.Part requestBody);

    @Multipart
    @POST("https://service.example/upload-nationalCard-image-with-user")
    Single<Object> uploadPersonPhoto(@Part MultipartBody.Part requestBody);

    /**
     * Same multipart shape as the two calls above, each posting one caller-built part to its own
     * absolute address.
     */
    @Multipart
    @POST("https://service.example/upload-activityLicense-image")
    Single<Object> uploadLicense(@Part MultipartBody.Part requestBody);

    @Multipart
    @POST("https://service.example/upload-newspaper-image")
    Single<Object> newspaperImage(@Part MultipartBody.Part requestBody);

}
