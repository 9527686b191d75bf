/*
 * Part of the backend stand-in: the freight companies and the load owners' coworker drivers.
 * Endpoints: get_companies and search_companies_by_loadowner (pages of 10 companies of a province and
 * city, by name), get_hamkars_list, add_hamkar_driver_v2, add_hamkar_drivers (many phones at once,
 * with the added / not added / already added counts) and remove_hamkar. Companies and drivers are
 * made by other programs: the tests put them in through addCompany and addDriver.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Companies {
    private static final int PAGE = 10;

    /** A freight company the server lists. */
    public static final class Company {
        public final String objectId;
        public final String name;
        public final String phone;
        public final String ostan;
        public final String city;

        Company(String objectId, String name, String phone, String ostan, String city) {
            this.objectId = objectId;
            this.name = name;
            this.phone = phone;
            this.ostan = ostan;
            this.city = city;
        }

        Map<String, Object> json() {
            return Backend.map("objectId", objectId, "className", "Company", "name", name, "phone", phone,
                    "ostan", ostan, "city", city, "address", city);
        }
    }

    /** A driver known to the server by phone number. */
    public static final class Driver {
        public final String objectId;
        public final String phone;
        public final String name;
        public final String vehicle;
        public final String city;
        public final String ostan;
        public final String barbar;

        Driver(String objectId, String phone, String name, String vehicle, String barbar, String ostan, String city) {
            this.objectId = objectId;
            this.phone = phone;
            this.name = name;
            this.vehicle = vehicle;
            this.city = city;
            this.ostan = ostan;
            this.barbar = barbar;
        }

        Map<String, Object> json() {
            return Backend.map("objectId", objectId, "className", "_User", "username", phone, "name", name,
                    "vehicle", vehicle, "barbar", barbar, "living_ostan", ostan, "living_city", city);
        }
    }

    private static final Map<Backend, Companies> ALL = new ConcurrentHashMap<>();

    private final Backend backend;
    private final List<Company> companies = new CopyOnWriteArrayList<>();
    private final Map<String, Driver> driversByPhone = new ConcurrentHashMap<>();
    private final Map<String, List<Driver>> coworkers = new ConcurrentHashMap<>();

    private Companies(Backend backend) {
        this.backend = backend;
    }

    /** The companies and drivers of this server. */
    public static Companies of(Backend backend) {
        return ALL.computeIfAbsent(backend, Companies::new);
    }

    public Company addCompany(String name, String phone, String ostan, String city) {
        Company company = new Company(backend.newId(), name, phone, ostan, city);
        companies.add(company);
        return company;
    }

    public Driver addDriver(String phone, String name) {
        return driversByPhone.computeIfAbsent(normalize(phone), p -> new Driver(backend.newId(), p, name, "کامیون", "کفی", "تهران", "تهران"));
    }

    /** The owner's coworker drivers, in the order they were added. */
    public List<Driver> coworkersOf(Backend.User owner) {
        return coworkers.computeIfAbsent(owner.objectId, id -> new CopyOnWriteArrayList<>());
    }

    /** The phone as the server keeps it (09xxxxxxxxx), or null if it is no mobile number. */
    static String normalize(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[\\s-]", "");
        if (!digits.matches("(\\+98|0098|0)?9\\d{9}")) {
            return null;
        }
        return "0" + digits.substring(digits.length() - 10);
    }

    private static List<Object> page(List<?> items, Integer skip) {
        int from = Math.min(skip == null ? 0 : skip, items.size());
        return new ArrayList<>(items.subList(from, Math.min(from + PAGE, items.size())));
    }

    private List<Object> companies(Backend.Request request, String name) {
        String ostan = request.string("ostan");
        String city = request.string("city");
        List<Object> found = new ArrayList<>();
        for (Company company : companies) {
            if ((ostan == null || ostan.equals(company.ostan)) && (city == null || city.equals(company.city))
                    && (name == null || company.name.contains(name))) {
                found.add(company.json());
            }
        }
        return page(found, request.integer("skip_number"));
    }

    /** Adds the driver with this phone to the owner's coworkers: "added", "invalid" or "already". */
    private String add(Backend.User owner, String phone) {
        Driver driver = driversByPhone.get(String.valueOf(normalize(phone)));
        List<Driver> list = coworkersOf(owner);
        if (driver == null) {
            return "invalid";
        }
        if (list.contains(driver)) {
            return "already";
        }
        list.add(driver);
        return "added";
    }

    static void register(Backend backend) {
        Companies data = of(backend);
        backend.function("get_companies", (caller, request) -> {
            Backend.requireUser(caller);
            return Backend.result(data.companies(request, null));
        });
        backend.function("search_companies_by_loadowner", (caller, request) -> {
            Backend.requireUser(caller);
            return Backend.result(data.companies(request, request.string("name")));
        });
        backend.function("get_hamkars_list", (caller, request) -> {
            List<Object> drivers = new ArrayList<>();
            for (Driver driver : data.coworkersOf(Backend.requireUser(caller))) {
                drivers.add(driver.json());
            }
            // The app pages this list with "skipNumber" (ReqSkipNumber sends both spellings).
            Integer skip = request.integer("skipNumber");
            return Backend.result(page(drivers, skip != null ? skip : request.integer("skip_number")));
        });
        backend.function("add_hamkar_driver_v2", (caller, request) -> {
            Backend.User owner = Backend.requireUser(caller);
            String result = data.add(owner, request.string("driverPhone"));
            if (result.equals("invalid")) {
                throw new Backend.Failure(141, "driver not found");
            }
            if (result.equals("already")) {
                throw new Backend.Failure(141, "driver already added");
            }
            return Backend.result(data.driversByPhone.get(normalize(request.string("driverPhone"))).json());
        });
        backend.function("add_hamkar_drivers", (caller, request) -> {
            Backend.User owner = Backend.requireUser(caller);
            JsonElement phones = request.body.get("wanted_drivers_phone");
            int added = 0;
            int invalid = 0;
            int already = 0;
            List<Object> drivers = new ArrayList<>();
            for (JsonElement phone : phones == null || !phones.isJsonArray() ? new JsonArray() : phones.getAsJsonArray()) {
                String result = data.add(owner, phone.getAsString());
                if (result.equals("added")) {
                    added++;
                    drivers.add(data.driversByPhone.get(normalize(phone.getAsString())).json());
                } else if (result.equals("already")) {
                    already++;
                } else {
                    invalid++;
                }
            }
            return Backend.result(Backend.map("addedUsers", added, "notAddedUsers", invalid, "alreadyAdded", already,
                    "drivers", drivers));
        });
        backend.function("remove_hamkar", (caller, request) -> {
            List<Driver> list = data.coworkersOf(Backend.requireUser(caller));
            String id = request.string("hamkar_id");
            if (!list.removeIf(driver -> driver.objectId.equals(id))) {
                throw new Backend.Failure(141, "no such coworker");
            }
            return Backend.result("removed");
        });
    }
}
