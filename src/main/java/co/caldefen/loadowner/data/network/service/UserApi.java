package co.caldefen.loadowner.data.network.service;

import ae.k_2;

import co.caldefen.loadowner.data.network.request.ReqUser;
import co.caldefen.loadowner.data.network.response.ResConfig;
import co.caldefen.loadowner.data.network.response.ResPlaces;
import co.caldefen.loadowner.data.network.response.ResSubscription;
import co.caldefen.loadowner.data.network.response.ResUpdate;
import co.caldefen.loadowner.data.network.response.ResUser;
import co.caldefen.loadowner.data.network.response.ResVehicleItem;

import fi.a_2;
import fi.c_2;
import fi.e_2;
import fi.f_2;
import fi.l_2;
import fi.o_2;
import fi.q_2;

import java.util.HashMap;
import java.util.List;

import yg.w_2;

public interface UserApi {

    @e_2
    @o_2("functions/login_barbari")
    k_2<Object> getVerifyCode(@c_2("phone_number") String phoneNumber);

    @e_2
    @o_2("functions/verify_user")
    k_2<HashMap<String, String>> validateVerifyCode(@c_2("phone_number") String phoneNumber, @c_2("vercode") String verCode,
                                                    @c_2("playerId") String playerId);

    @e_2
    @o_2("functions/add_barbari_support_msg")
    k_2<Object> submitSupportMessage(@c_2("message") String message);

    /**
     * The same path also appears in ChainForLauncher and UserConfigApi, so a path change must be
     * repeated there.
     */
    @o_2("functions/fetch_user_loadowner")
    k_2<ResUser> getUser();

    @o_2("functions/update_barbari_info")
    k_2<ResUser> updateUser(@a_2 ReqUser body);

    @o_2("functions/get_configs_for_loadowner_v2")
    k_2<ResConfig> getConfigs();

    @o_2("functions/get_barbari_update_detail")
    k_2<ResUpdate> updateApplication();

    /**
     * The static data files use full addresses rather than the functions/ prefix.
     */
    @f_2("https://service.example/static/places.json")
    k_2<ResPlaces> getPlaces();

    @f_2("https://service.example/static/vehicles.json")
    k_2<List<ResVehicleItem>> getVehicles();

    @o_2("functions/logout_user")
    k_2<Object> logoutUser();

    @l_2
    @o_2("https://service.example/upload-photo")
    k_2<Object> uploadFile(@q_2 w_2.b_2 requestBody);

    @o_2("functions/get_owner_premium_subscription")
    k_2<ResSubscription> getPremiumSubscription();
}
