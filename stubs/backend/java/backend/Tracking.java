/*
 * Part of the backend stand-in: an owner asks to track a driver, the driver's app answers and sends
 * its points. Endpoints: get_driver_by_phone_v2 (a driver of Drivers by phone; unknown: 2002),
 * submit_tracking_load (driverId: a "waiting" request; an unknown driver is refused with 2002, a
 * driver the owner already has an active request for with 2013, as the app reads them),
 * get_tracking_load_list_by_owner (ReqSkipNumber: newest first, pages of 10),
 * cancel_tracking_load_by_owner (a waiting or accepted request becomes "canceled"),
 * done_tracking_load_by_owner (an accepted one becomes "done") and get_last_tracking_location_of_user
 * (userId: the driver's last point, null before the first; only for an owner whose request the driver
 * accepted). What the driver's app does goes through this class's methods: answer and addPoint.
 */
package backend;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Tracking {
    /** An owner's request to track a driver: waiting, accepted, rejected, canceled or done. */
    public static final class Request {
        public final String objectId;
        public final Backend.User owner;
        public final Drivers.Driver driver;
        public final String createdAt = Instant.now().toString();
        public volatile String updatedAt = createdAt;
        public volatile String status = "waiting";

        Request(String objectId, Backend.User owner, Drivers.Driver driver) {
            this.objectId = objectId;
            this.owner = owner;
            this.driver = driver;
        }

        boolean active() {
            return status.equals("waiting") || status.equals("accepted");
        }

        void set(String status) {
            this.status = status;
            updatedAt = Instant.now().toString();
        }

        /** As the app reads it (ResultTrackingItem). */
        Map<String, Object> json() {
            return Backend.map("_id", objectId, "className", "TrackingLoad", "loadownerId", owner.objectId,
                    "driverId", driver.objectId, "status", status, "createdAt", createdAt, "updatedAt", updatedAt,
                    "user", Backend.map("_id", driver.objectId, "name", driver.name, "username", driver.phone));
        }
    }

    private static final Map<Backend, Tracking> ALL = new ConcurrentHashMap<>();

    private final Backend backend;
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    /** The last point each driver sent (driver id -> the point as the app reads it, ResultTrackingMap). */
    private final Map<String, Map<String, Object>> lastPoints = new ConcurrentHashMap<>();

    private Tracking(Backend backend) {
        this.backend = backend;
    }

    /** The tracking of this server. */
    public static Tracking of(Backend backend) {
        return ALL.get(backend);
    }

    /** The owner's requests, oldest first. */
    public List<Request> requestsOf(Backend.User owner) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests) {
            if (request.owner == owner) {
                found.add(request);
            }
        }
        return found;
    }

    /** The driver accepts or rejects a waiting request in the drivers' app. */
    public void answer(Request request, boolean accepted) {
        if (!request.status.equals("waiting")) {
            throw new IllegalStateException("request is " + request.status);
        }
        request.set(accepted ? "accepted" : "rejected");
    }

    /** The driver's app sends a point. */
    public void addPoint(Drivers.Driver driver, double latitude, double longitude) {
        String now = Instant.now().toString();
        lastPoints.put(driver.objectId, Backend.map("objectId", backend.newId(), "className", "TrackingLocation",
                "userId", driver.objectId, "createdAt", now, "updatedAt", now,
                "location", Backend.map("__type", "GeoPoint", "latitude", latitude, "longitude", longitude)));
    }

    /** One of the owner's requests, or the server's "not found". */
    private Request own(Backend.User caller, String objectId) {
        Backend.User owner = Backend.requireUser(caller);
        for (Request request : requests) {
            if (request.objectId.equals(objectId) && request.owner == owner) {
                return request;
            }
        }
        throw new Backend.Failure(101, "Object not found.");
    }

    static void register(Backend backend) {
        Tracking data = new Tracking(backend);
        ALL.put(backend, data);
        backend.function("get_driver_by_phone_v2", (caller, request) -> {
            Backend.requireUser(caller);
            Drivers.Driver driver = Drivers.of(backend).driverByPhone(String.valueOf(Companies.normalize(request.string("username"))));
            if (driver == null) {
                throw new Backend.Failure(141, "2002");
            }
            return Backend.result(Backend.map("objectId", driver.objectId, "className", "_User", "name", driver.name,
                    "barbar", driver.barbar, "vehicle", driver.vehicle,
                    "hamkar_drivers", Backend.map("__type", "Relation", "className", "_User")));
        });
        backend.function("submit_tracking_load", (caller, request) -> {
            Backend.User owner = Backend.requireUser(caller);
            String id = request.string("driverId");
            Drivers.Driver driver = id == null ? null : Drivers.of(backend).driver(id);
            if (driver == null) {
                throw new Backend.Failure(141, "2002");
            }
            synchronized (data) {
                if (data.requestsOf(owner).stream().anyMatch(r -> r.driver == driver && r.active())) {
                    throw new Backend.Failure(141, "2013");
                }
                data.requests.add(new Request(backend.newId(), owner, driver));
            }
            return Backend.result("submitted");
        });
        backend.function("get_tracking_load_list_by_owner", (caller, request) -> {
            List<Object> items = new ArrayList<>();
            for (Request found : data.requestsOf(Backend.requireUser(caller))) {
                items.add(found.json());
            }
            return Backend.result(Ratings.newestFirst(items, request.integer("skip_number"), 10));
        });
        backend.function("cancel_tracking_load_by_owner", (caller, request) -> {
            Request found = data.own(caller, request.string("trackingId"));
            if (!found.active()) {
                throw new Backend.Failure(141, "request is already " + found.status);
            }
            found.set("canceled");
            return Backend.result("canceled");
        });
        backend.function("done_tracking_load_by_owner", (caller, request) -> {
            Request found = data.own(caller, request.string("trackingId"));
            if (!found.status.equals("accepted")) {
                throw new Backend.Failure(141, "request is " + found.status);
            }
            found.set("done");
            return Backend.result("done");
        });
        backend.function("get_last_tracking_location_of_user", (caller, request) -> {
            String driverId = request.string("userId");
            Request accepted = data.requestsOf(Backend.requireUser(caller)).stream()
                    .filter(r -> r.driver.objectId.equals(driverId) && r.status.equals("accepted")).findFirst()
                    .orElseThrow(() -> new Backend.Failure(141, "no accepted tracking request for this driver"));
            Map<String, Object> point = data.lastPoints.get(driverId);
            if (point == null) {
                return Backend.result(null);
            }
            Map<String, Object> answer = new LinkedHashMap<>(point);
            answer.put("requestTrackingId", accepted.objectId);
            return Backend.result(answer);
        });
    }
}
