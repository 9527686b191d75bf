/*
 * Part of the backend stand-in: the drivers (users of the drivers' app) and their requests for the
 * owners' loads, with the functions the app calls on them: get_load_request_by_drivers (the
 * requests for one of the caller's loads, newest first, paged by skip_number), submit_owner_call
 * (the owner calls a requesting driver: the call is recorded), accept_driver_request (with
 * is_hamkar_load, the collection the load is in; the owner then has the driver to rate, see Ratings)
 * and reject_driver_request, with the fields of the app's ReqRequestDrivers and ResultDriverRequest.
 * What the drivers do (sign up, ask for a load with an offered price) goes through this class's public
 * methods.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import co.caldefen.loadowner.data.network.response.ResultDriverRequest;

public final class Drivers {
    public static final int PAGE = 10;

    private static final Map<Backend, Drivers> ALL = Collections.synchronizedMap(new IdentityHashMap<>());

    /** A driver known to the server. */
    public static final class Driver {
        public final String objectId;
        public final String phone;
        public final String name;
        public final String ostan;
        public final String city;
        public final String vehicle;
        public final String barbar;

        Driver(String objectId, String phone, String name, String ostan, String city, String vehicle, String barbar) {
            this.objectId = objectId;
            this.phone = phone;
            this.name = name;
            this.ostan = ostan;
            this.city = city;
            this.vehicle = vehicle;
            this.barbar = barbar;
        }
    }

    /** A driver's request for a load: waiting (status null), "accepted" or "rejected". */
    public static final class Request {
        public final String objectId;
        public final Driver driver;
        public final Loads.Load load;
        public final String offerPrice;
        public final String createdAt;
        public volatile String status;
        /** How often the owner called the driver about it. */
        public volatile int ownerCalls;

        Request(String objectId, Driver driver, Loads.Load load, String offerPrice, String createdAt) {
            this.objectId = objectId;
            this.driver = driver;
            this.load = load;
            this.offerPrice = offerPrice;
            this.createdAt = createdAt;
        }

        /** The request as the server sends it (the app's ResultDriverRequest). */
        public ResultDriverRequest item() {
            return new ResultDriverRequest(driver.name, createdAt, "Object", driver.barbar, "load_request",
                    driver.vehicle, driver.phone, objectId, createdAt, driver.city, driver.ostan, offerPrice, status);
        }
    }

    private final Backend backend;
    private final List<Driver> drivers = new CopyOnWriteArrayList<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    /** When set, the requests list answers with this error (the server is failing). */
    public volatile Backend.Failure listFailure;

    private Drivers(Backend backend) {
        this.backend = backend;
    }

    /** The drivers of this server. */
    public static Drivers of(Backend backend) {
        return ALL.get(backend);
    }

    /** A driver signs up in the drivers' app. */
    public Driver addDriver(String phone, String name, String ostan, String city, String vehicle, String barbar) {
        Driver driver = new Driver(backend.newId(), phone, name, ostan, city, vehicle, barbar);
        drivers.add(driver);
        return driver;
    }

    public Driver driverByPhone(String phone) {
        for (Driver driver : drivers) {
            if (driver.phone.equals(phone)) {
                return driver;
            }
        }
        return null;
    }

    public Driver driver(String objectId) {
        return drivers.stream().filter(driver -> driver.objectId.equals(objectId)).findFirst().orElse(null);
    }

    /** The driver asks for a published load, offering a price (or null); the load counts the request. */
    public synchronized Request ask(Driver driver, Loads.Load load, String offerPrice) {
        if (!"published".equals(load.status)) {
            throw new IllegalStateException("only a published load takes requests");
        }
        Request request = new Request(backend.newId(), driver, load, offerPrice,
                java.time.Instant.ofEpochSecond(1_700_000_000L + requests.size()).toString());
        requests.add(request);
        load.requests++;
        return request;
    }

    /** The requests for the load, newest first. */
    public List<Request> requestsFor(Loads.Load load) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests) {
            if (request.load == load) {
                found.add(0, request);
            }
        }
        return found;
    }

    public Request request(String objectId) {
        for (Request request : requests) {
            if (request.objectId.equals(objectId)) {
                return request;
            }
        }
        return null;
    }

    /** A request for one of the caller's loads, or the server's "not found". */
    private Request requireOwn(Backend.User caller, String objectId) {
        Request request = objectId == null ? null : request(objectId);
        if (request == null || request.load.owner != caller) {
            throw new Backend.Failure(101, "Object not found.");
        }
        return request;
    }

    private static Request waiting(Request request) {
        if (request.status != null) {
            throw new Backend.Failure(141, "request is already " + request.status);
        }
        return request;
    }

    static void register(Backend backend) {
        Drivers store = new Drivers(backend);
        ALL.put(backend, store);
        backend.function("get_load_request_by_drivers", (caller, request) -> {
            Backend.User user = Backend.requireUser(caller);
            Backend.Failure failure = store.listFailure;
            if (failure != null) {
                throw failure;
            }
            Loads.Load load = Loads.of(backend).find(request.string("loadId"));
            if (load == null || load.owner != user) {
                throw new Backend.Failure(101, "Object not found.");
            }
            Integer skip = request.integer("skip_number");
            List<Request> all = store.requestsFor(load);
            List<Object> page = new ArrayList<>();
            for (int i = skip == null ? 0 : Math.max(skip, 0); i < all.size() && page.size() < PAGE; i++) {
                page.add(all.get(i).item());
            }
            return Backend.result(page);
        });
        backend.function("submit_owner_call", (caller, request) -> {
            Request found = store.requireOwn(Backend.requireUser(caller), request.string("request_object_id"));
            found.ownerCalls++;
            return Backend.result("call submitted");
        });
        backend.function("accept_driver_request", (caller, request) -> {
            Request found = store.requireOwn(Backend.requireUser(caller), request.string("request_object_id"));
            // The server looks the load up in the collection the flag names.
            if (found.load.isHamkar() != request.bool("is_hamkar_load")) {
                throw new Backend.Failure(101, "Object not found.");
            }
            waiting(found).status = "accepted";
            Ratings.of(backend).workedWith(found.load.owner, found.driver, found.load);
            return Backend.result("accepted");
        });
        backend.function("reject_driver_request", (caller, request) -> {
            Request found = store.requireOwn(Backend.requireUser(caller), request.string("request_object_id"));
            waiting(found).status = "rejected";
            return Backend.result("rejected");
        });
    }
}
