/*
 * Part of the backend stand-in: the provinces and cities (static/places.json) and the vehicle types
 * (static/vehicles.json) that the server holds and serves to the launcher.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Places {
    private Places() {
    }

    static void seed(Backend backend) {
        String[][] cities = {
                {"تهران", "تهران", "51.3890", "35.6892"},
                {"تهران", "ری", "51.4360", "35.5946"},
                {"اصفهان", "اصفهان", "51.6680", "32.6539"},
                {"اصفهان", "کاشان", "51.4360", "33.9850"},
                {"فارس", "شیراز", "52.5311", "29.5918"},
        };
        List<Object> cityList = new ArrayList<>();
        List<Object> states = new ArrayList<>();
        for (String[] city : cities) {
            cityList.add(Backend.map("province", city[0], "city", city[1], "longitude", city[2], "latitude", city[3], "state", city[0]));
            if (!states.contains(city[0])) {
                states.add(city[0]);
            }
        }
        backend.staticFile("/static/places.json", Backend.map("cities", cityList, "states", states));
        List<Map<String, Object>> vehicles = new ArrayList<>();
        vehicles.add(Backend.map("v_name", "کامیون", "barbars", List.of("مسقف", "بغل دار", "کفی")));
        vehicles.add(Backend.map("v_name", "تریلی", "barbars", List.of("کفی", "کمپرسی")));
        vehicles.add(Backend.map("v_name", "وانت", "barbars", List.of("معمولی")));
        backend.staticFile("/static/vehicles.json", vehicles);
    }
}
