/*
 * Part of the backend stand-in: ratings and comments. An owner rates the drivers it worked with (a
 * driver whose request for one of its loads it accepted: Drivers calls workedWith), one entry per
 * driver and load. Endpoints: get_drivers_for_rating_v2 (skip_number, status "waiting": the entries
 * still to rate, pages of 5 as the app steps; "rated": the ratings given, with their stars),
 * rate_driver (ReqRateDriver: stars 1 to 5, points among the viewpoints' ids), remove_owner_comments
 * (ReqRemoveRate: entries by id) and remove_all_owner_comments (every entry of the owner),
 * get_driver_viewpoints (the strengths and weaknesses the rating dialog offers; addViewpoint adds
 * more), get_driver_comments_by_loadowner_v2 (ReqComment: the comments drivers left on a load owner,
 * newest first, pages of 10). The drivers' app writes those comments: tests put them in with comment.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

public final class Ratings {
    /** The owner's rating of a driver for a load: "waiting" until rated, then "rated". */
    public static final class Entry {
        public final String objectId;
        public final Backend.User owner;
        public final Drivers.Driver driver;
        public final Loads.Load load;
        public volatile String status = "waiting";
        public volatile Integer stars;
        public volatile String message;
        public volatile List<String> points = List.of();

        Entry(String objectId, Backend.User owner, Drivers.Driver driver, Loads.Load load) {
            this.objectId = objectId;
            this.owner = owner;
            this.driver = driver;
            this.load = load;
        }

        /** As the app reads it (RatingDriverResult, ResultMyRating). */
        Map<String, Object> json() {
            return Backend.map("_id", objectId, "stars", stars, "load", Backend.map("_id", load.objectId,
                    "loading_city", load.loadingCity, "loading_ostan", load.loadingOstan,
                    "destination_city", load.destinationCity, "destination_ostan", load.destinationOstan,
                    "barbar", load.barbar, "vehicle", load.vehicle, "_created_at", load.createdAt,
                    "user", owner.objectId, "load_status", load.status),
                    "driver", Backend.map("_id", driver.objectId, "name", driver.name, "username", driver.phone,
                            "barbar", driver.barbar, "vehicle", driver.vehicle, "living_city", driver.city,
                            "living_ostan", driver.ostan));
        }
    }

    /** A comment a driver left on a load owner. */
    public record Comment(String objectId, Drivers.Driver driver, Backend.User owner, double stars, String message,
                          String createdAt) {
        Map<String, Object> json() {
            return Backend.map("objectId", objectId, "driver_name", driver.name, "stars", stars, "message", message,
                    "createdAt", Backend.map("__type", "Date", "iso", createdAt));
        }
    }

    private static final Map<Backend, Ratings> ALL = new ConcurrentHashMap<>();

    private final Backend backend;
    /** In the order they were made or last rated; the lists show the newest first. */
    private final List<Entry> entries = new CopyOnWriteArrayList<>();
    private final List<Comment> comments = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> strengths = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> weaknesses = new CopyOnWriteArrayList<>();

    private Ratings(Backend backend) {
        this.backend = backend;
        for (String point : new String[] {"خوش برخورد", "وقت شناس", "مراقبت از بار"}) {
            addViewpoint(true, point);
        }
        for (String point : new String[] {"تاخیر در بارگیری", "بدقولی", "برخورد نامناسب"}) {
            addViewpoint(false, point);
        }
    }

    /** The ratings of this server. */
    public static Ratings of(Backend backend) {
        return ALL.get(backend);
    }

    /** A strength or weakness the rating dialog offers; returns its id. */
    public String addViewpoint(boolean strength, String point) {
        String id = backend.newId();
        (strength ? strengths : weaknesses).add(Backend.map("objectId", id, "className", "ViewPoint", "point", point));
        return id;
    }

    /** The owner worked with the driver on the load: an entry to rate (once per driver and load). */
    public synchronized Entry workedWith(Backend.User owner, Drivers.Driver driver, Loads.Load load) {
        for (Entry entry : entries) {
            if (entry.owner == owner && entry.driver == driver && entry.load == load) {
                return entry;
            }
        }
        Entry entry = new Entry(backend.newId(), owner, driver, load);
        entries.add(entry);
        return entry;
    }

    /** The owner's entries (waiting and rated), oldest first. */
    public List<Entry> entriesOf(Backend.User owner) {
        List<Entry> found = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.owner == owner) {
                found.add(entry);
            }
        }
        return found;
    }

    /** The driver leaves a comment on the owner (in the drivers' app); the owner's comment count rises. */
    public Comment comment(Drivers.Driver driver, Backend.User owner, double stars, String message) {
        Comment comment = new Comment(backend.newId(), driver, owner, stars, message, Instant.now().toString());
        comments.add(comment);
        owner.commentsCount++;
        return comment;
    }

    /** Up to size items from skip on, newest (last added) first. */
    static List<Object> newestFirst(List<?> items, Integer skip, int size) {
        List<Object> page = new ArrayList<>();
        for (int i = items.size() - 1 - Math.max(skip == null ? 0 : skip, 0); i >= 0 && page.size() < size; i--) {
            page.add(items.get(i));
        }
        return page;
    }

    private boolean isViewpoint(String id) {
        return Stream.concat(strengths.stream(), weaknesses.stream()).anyMatch(point -> point.get("objectId").equals(id));
    }

    static void register(Backend backend) {
        Ratings data = new Ratings(backend);
        ALL.put(backend, data);
        backend.function("get_driver_viewpoints", (caller, request) -> {
            Backend.requireUser(caller);
            return Backend.result(Backend.map("strengths", data.strengths, "weakness", data.weaknesses));
        });
        backend.function("get_drivers_for_rating_v2", (caller, request) -> {
            String status = request.string("status");
            if (!"waiting".equals(status) && !"rated".equals(status)) {
                throw new Backend.Failure(141, "unknown status");
            }
            List<Object> found = new ArrayList<>();
            for (Entry entry : data.entriesOf(Backend.requireUser(caller))) {
                if (entry.status.equals(status)) {
                    found.add(entry.json());
                }
            }
            return Backend.result(newestFirst(found, request.integer("skip_number"), 5));
        });
        backend.function("rate_driver", (caller, request) -> {
            Backend.User owner = Backend.requireUser(caller);
            Entry found = null;
            for (Entry entry : data.entriesOf(owner)) {
                if (entry.status.equals("waiting") && entry.driver.objectId.equals(request.string("driver_id"))
                        && entry.load.objectId.equals(request.string("load_id"))) {
                    found = entry;
                }
            }
            if (found == null) {
                throw new Backend.Failure(101, "Object not found.");
            }
            Integer stars = request.integer("stars");
            if (stars == null || stars < 1 || stars > 5) {
                throw new Backend.Failure(141, "stars must be 1 to 5");
            }
            List<String> points = new ArrayList<>();
            JsonElement given = request.body.get("points");
            for (JsonElement point : given != null && given.isJsonArray() ? given.getAsJsonArray() : new JsonArray()) {
                if (!data.isViewpoint(point.getAsString())) {
                    throw new Backend.Failure(141, "unknown point");
                }
                points.add(point.getAsString());
            }
            found.stars = stars;
            found.message = request.string("message");
            found.points = points;
            found.status = "rated";
            data.entries.remove(found);
            data.entries.add(found);
            return Backend.result("rated");
        });
        backend.function("remove_owner_comments", (caller, request) -> {
            List<Entry> own = data.entriesOf(Backend.requireUser(caller));
            JsonElement ids = request.body.get("comments");
            List<Entry> removed = new ArrayList<>();
            for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                Entry entry = own.stream().filter(e -> e.objectId.equals(id.getAsString())).findFirst()
                        .orElseThrow(() -> new Backend.Failure(101, "Object not found."));
                removed.add(entry);
            }
            data.entries.removeAll(removed);
            return Backend.result("removed");
        });
        backend.function("remove_all_owner_comments", (caller, request) -> {
            data.entries.removeAll(data.entriesOf(Backend.requireUser(caller)));
            return Backend.result("removed");
        });
        backend.function("get_driver_comments_by_loadowner_v2", (caller, request) -> {
            Backend.User user = Backend.requireUser(caller);
            String ownerId = request.string("loadownerId") == null ? user.objectId : request.string("loadownerId");
            List<Object> found = new ArrayList<>();
            for (Comment comment : data.comments) {
                if (comment.owner.objectId.equals(ownerId)) {
                    found.add(comment.json());
                }
            }
            return Backend.result(newestFirst(found, request.integer("skip_number"), 10));
        });
    }
}
