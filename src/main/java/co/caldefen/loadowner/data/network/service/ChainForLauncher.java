/*
 * Declares five lookups, each returning an e_2 wrapper of its response type. The places and
 * vehicles JSON files are named by absolute address under f_2, and the user, update-detail and
 * config functions by relative path under o_2. UserApi declares the same five paths with Single
 * results.
 */
package co.caldefen.loadowner.data.network.service;

import ae.e_2;

import co.caldefen.loadowner.data.network.response.ResConfig;
import co.caldefen.loadowner.data.network.response.ResPlaces;
import co.caldefen.loadowner.data.network.response.ResUpdate;
import co.caldefen.loadowner.data.network.response.ResUser;
import co.caldefen.loadowner.data.network.response.ResVehicleItem;

import fi.f_2;
import fi.o_2;

import java.util.List;

public interface ChainForLauncher {
    @f_2("https://service.example/static/places.json")
    e_2<ResPlaces> getPlaces();

    @f_2("https://service.example/static/vehicles.json")
    e_2<List<ResVehicleItem>> getVehicles();

    @o_2("functions/fetch_user_loadowner")
    e_2<ResUser> getUser();

    @o_2("functions/get_barbari_update_detail")
    e_2<ResUpdate> updateApplication();

    @o_2("functions/get_configs_for_loadowner_v2")
    e_2<ResConfig> getConfigs();
}
