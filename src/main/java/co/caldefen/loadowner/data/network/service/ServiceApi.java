package co.caldefen.loadowner.data.network.service;

import ae.k_2;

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

import fi.a_2;
import fi.c_2;
import fi.e_2;
import fi.l_2;
import fi.o_2;
import fi.q_2;

import java.util.HashMap;

import yg.w_2;

public interface ServiceApi {

    /**
     * Every function endpoint here posts to a "functions/" path. The name after the prefix must
     * match the server function exactly.
     */
    @o_2("functions/auth_load_owner_v2")
    k_2<ResUser> authLoadOwner(@a_2 ReqAuthLoadOwner body);

    /**
     * The response is typed as Object, so the caller gets no checked fields back.
     */
    @o_2("functions/submit_new_unchecked_load_array_v2")
    k_2<Object> submitNewLoad(@a_2 ReqAddNewLoad body);

    @o_2("functions/submit_new_draft_load_array")
    k_2<Object> submitNewDraft(@a_2 ReqSubmitDraft body);

    @o_2("functions/get_loads_for_owner")
    k_2<ResLoad> getLoads(@a_2 ReqLoad body);

    /**
     * Despite the method name, this posts to get_new_loads_for_owner with a ReqHistoryLoad body.
     */
    @o_2("functions/get_new_loads_for_owner")
    k_2<ResLoad> getHistoryLoads(@a_2 ReqHistoryLoad body);

    @e_2
    @o_2("functions/remove_draft_load")
    k_2<Object> deleteDraft(@c_2("loadId") String loadId);

    /**
     * Overloaded with the String version below. A ReqDeleteLoad argument goes to
     * change_load_status, and a String goes to delete_ad. Changing the argument type silently
     * switches the endpoint.
     */
    @o_2("functions/change_load_status")
    k_2<Object> deleteLoadsItem(@a_2 ReqDeleteLoad body);

    @e_2
    @o_2("functions/delete_ad")
    k_2<Object> deleteLoadsItem(@c_2("ad_id") String body);

    @o_2("functions/submit_edited_loads_v2")
    k_2<ResEditedLoad> editedLoads(@a_2 ReqEditLoad body);

    @o_2("functions/get_main_slider_details_by_loadowner")
    k_2<ResSlider> getSlider();

    @o_2("functions/get_draft_loads")
    k_2<ResDraft> geDraftLoad(@a_2 ReqSkipNumber body);

    @e_2
    @o_2("functions/set_main_slider_clicked_by")
    k_2<Object> sliderClicked(@c_2("sliderId") String body);

    @o_2("functions/submit_new_hamkar_load_array_v2")
    k_2<Object> submitNewLoadHamkar(@a_2 ReqAddNewLoad body);

    @e_2
    @o_2("functions/get_driver_by_phone_v2")
    k_2<ResDriverPhone> getDriverByPhone(@c_2("username") String body);

    @e_2
    @o_2("functions/add_hamkar_driver_v2")
    k_2<ResAddCoworker> addNewCoworker(@c_2("driverPhone") String body);

    /**
     * Keys and values are not checked at compile time. Each key maps to an array of strings.
     */
    @o_2("functions/add_hamkar_drivers")
    k_2<ResAddPhoneContacts> addCoworkerFromPhone(@a_2 HashMap<String, String[]> body);

    @o_2("functions/get_hamkars_list")
    k_2<ResDriverCoworker> getList(@a_2 ReqSkipNumber body);

    @e_2
    @o_2("functions/remove_hamkar")
    k_2<Object> removeHamkar(@c_2("hamkar_id") String body);

    @o_2("functions/get_driver_viewpoints")
    k_2<ResViewPoint> getDriverViewpoints();

    @o_2("functions/rate_driver")
    k_2<Object> SubmitRateDriver(@a_2 ReqRateDriver body);

    /**
     * Shares its path and fields with getMyRatingList. Only the response type differs, so the same
     * reply is parsed into ResRatingDriver here.
     */
    @e_2
    @o_2("functions/get_drivers_for_rating_v2")
    k_2<ResRatingDriver> getRatingList(@c_2("skip_number") Integer skip, @c_2("status") String filterState);

    /**
     * Same request as getRatingList, parsed into ResMyRating instead.
     */
    @e_2
    @o_2("functions/get_drivers_for_rating_v2")
    k_2<ResMyRating> getMyRatingList(@c_2("skip_number") Integer skip, @c_2("status") String filterState);

    @o_2("functions/get_legal_wallet_balance")
    k_2<ResWallet> getWalletBalance();

    /**
     * The body is an untyped map. The server-side keys must be matched by the caller.
     */
    @o_2("functions/get_origin_by_location")
    k_2<ResLocationNeshan> getLocation(@a_2 HashMap<String, Object> body);

    @o_2("functions/get_owner_subscription_status")
    k_2<ResPaymentStatus> getOwnerSubscriptionStatus();

    @o_2("functions/get_owner_sms_subscription")
    k_2<ResSmsSubscription> getOwnerSmsSubscription();

    /**
     * The reply is read as a map from string to Integer. A value that is not a whole number fails
     * to parse.
     */
    @o_2("functions/get_owner_remaining_sms_count")
    k_2<HashMap<String, Integer>> getOwnerRemainingSmsCount();

    @o_2("functions/get_near_drivers_count")
    k_2<HashMap<String, Integer>> getNearDriversCount(@a_2 ResNearDrivers body);

    @o_2("functions/get_owner_sms_plans")
    k_2<ResSmsPlan> getOwnerSmsPlans();

    @o_2("functions/init_owner_sms_payment")
    k_2<HashMap<String, String>> initOwnerSmsPayment(@a_2 HashMap<String, Object> body);

    @o_2("functions/send_sms_to_drivers_by_owner")
    k_2<HashMap<String, Integer>> sendSmsByOwner(@a_2 ResSendSmsByOwner body);

    @o_2("functions/remove_owner_comments")
    k_2<Object> removeOwnerComments(@a_2 ReqRemoveRate body);

    @o_2("functions/remove_all_owner_comments")
    k_2<Object> removeAllOwnerComments();

    @o_2("functions/search_companies_by_loadowner")
    k_2<ResCompaniesModel> searchCompanies(@a_2 ReqSearchBarbari body);

    @o_2("functions/get_companies")
    k_2<ResCompaniesModel> getCompanies(@a_2 ReqCompanies body);

    @o_2("functions/get_load_request_by_drivers")
    k_2<ResDriversRequest> getDriversRequest(@a_2 ReqRequestDrivers body);

    /**
     * The Java parameter is named loadId, but the value is sent under the key request_object_id,
     * the same key ownerCall and rejectDriverRequest use.
     */
    @e_2
    @o_2("functions/accept_driver_request")
    k_2<Object> acceptDriverRequest(@c_2("request_object_id") String loadId, @c_2("is_hamkar_load") Boolean isHamkarLoad);

    @e_2
    @o_2("functions/submit_owner_call")
    k_2<Object> ownerCall(@c_2("request_object_id") String loadId);

    @e_2
    @o_2("functions/reject_driver_request")
    k_2<Object> rejectDriverRequest(@c_2("request_object_id") String loadId);

    //comments
    @o_2("functions/get_driver_comments_by_loadowner_v2")
    k_2<ResCommentResult> getComment(@a_2 ReqComment body);

    //tracking
    @e_2
    @o_2("functions/submit_tracking_load")
    k_2<Object> submitTrackingLoad(@c_2("driverId") String userId);

    @e_2
    @o_2("functions/get_last_tracking_location_of_user")
    k_2<ResTrackingMap> getLastTrackingLocation(@c_2("userId") String userId);

    /**
     * The parameter is named loadId, but the server key is trackingId. Pass the tracking id, not a
     * load id.
     */
    @e_2
    @o_2("functions/cancel_tracking_load_by_owner")
    k_2<Object> cancelTrackingLoad(@c_2("trackingId") String loadId);

    @e_2
    @o_2("functions/done_tracking_load_by_owner")
    k_2<Object> doneTrackingLoad(@c_2("trackingId") String loadId);

    @o_2("functions/get_tracking_load_list_by_owner")
    k_2<ResTrackingList> getTrackingLoadList(@a_2 ReqSkipNumber body);

    /**
     * The four upload calls use full addresses outside the functions/ prefix and take the body as
     * a single part.
     */
    @l_2
    @o_2("https://service.example/upload-nationalCard-photo")
    k_2<Object> uploadNationalCard(@q_2 w_2.b_2 requestBody);

    @l_2
    @o_2("https://service.example/upload-nationalCard-image-with-user")
    k_2<Object> uploadPersonPhoto(@q_2 w_2.b_2 requestBody);

    @l_2
    @o_2("https://service.example/upload-activityLicense-image")
    k_2<Object> uploadLicense(@q_2 w_2.b_2 requestBody);

    @l_2
    @o_2("https://service.example/upload-newspaper-image")
    k_2<Object> newspaperImage(@q_2 w_2.b_2 requestBody);

}
