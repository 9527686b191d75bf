/*
 * Part of the backend stand-in: the owners' loads (the server's collections unchecked_new_load,
 * new_load and new_hamkar_load) and their drafts, with the load functions the app calls:
 * get_loads_for_owner (a list by collection and status, paged by createdAt), get_new_loads_for_owner
 * (the history, filtered, paged by skip_number), submit_new_unchecked_load_array_v2 and
 * submit_new_hamkar_load_array_v2 (one load per vehicle type, stored with an empty description when
 * none is sent; an owner who never asked for identity verification is refused with 5001), change_load_status (a published load
 * ends with a reason), delete_ad (a waiting or rejected load is deleted), submit_new_draft_load_array,
 * get_draft_loads and remove_draft_load. What the server's staff do (publish or reject a waiting
 * load) and what other programs do to a load (drivers' requests, views) goes through this class's
 * public methods; other parts of the stand-in find a load with find(objectId).
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import co.caldefen.loadowner.data.network.request.ReqAddNewLoad;
import co.caldefen.loadowner.data.network.request.ReqHistoryLoad;
import co.caldefen.loadowner.data.network.request.ReqLoad;
import co.caldefen.loadowner.data.network.request.ReqSkipNumber;
import co.caldefen.loadowner.data.network.request.ReqSubmitDraft;
import co.caldefen.loadowner.data.network.response.DraftResultItem;
import co.caldefen.loadowner.data.network.response.Loadowner;
import co.caldefen.loadowner.data.network.response.Location;
import co.caldefen.loadowner.data.network.response.ResultLoadItem;
import co.caldefen.loadowner.data.network.response.Vehicle;
import co.caldefen.loadowner.ui.citypicker.GeoLocation;
import co.caldefen.loadowner.ui.filter.HistoryVehicleItem;
import co.caldefen.loadowner.ui.vehicle.VehicleItem;

public final class Loads {
    /** Loads or drafts in one answer. */
    public static final int PAGE = 10;
    public static final String WAITING_COLLECTION = "unchecked_new_load";
    public static final String PUBLISHED_COLLECTION = "new_load";
    public static final String HAMKAR_COLLECTION = "new_hamkar_load";

    private static final Map<Backend, Loads> ALL = Collections.synchronizedMap(new IdentityHashMap<>());

    /** One stored load: one vehicle type of a submitted form. */
    public static final class Load {
        public final String objectId;
        public final Backend.User owner;
        public final String createdAt;
        public String updatedAt;
        /** Where the load is now, and where it was submitted (an own load's record stays there). */
        public String collection;
        public String submittedTo;
        public String status;
        public String rejectionReason;
        public String ownerName;
        public String callPhoneNum;
        public String loadingCity;
        public String loadingOstan;
        public String destinationCity;
        public String destinationOstan;
        public String vehicle;
        public String barbar;
        public Integer safiType;
        public Long driverSafi;
        public String desc;
        public Boolean getCalls;
        public Boolean getSms;
        public GeoLocation location;
        /** Counts other programs change: drivers' requests, views, drivers told by SMS. */
        public int requests;
        public int views;
        public int informedDrivers;
        public boolean ownerSentSms;

        Load(String objectId, Backend.User owner, String createdAt) {
            this.objectId = objectId;
            this.owner = owner;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }

        public boolean isHamkar() {
            return HAMKAR_COLLECTION.equals(collection);
        }

        /** The load as the server sends it (the app's ResultLoadItem). */
        public ResultLoadItem item() {
            Location point = location == null ? null
                    : new Location("GeoPoint", location.getLatitude(), location.getLongitude());
            return new ResultLoadItem(ownerSentSms, safiType, getCalls, destinationOstan, isHamkar(), collection,
                    requests, vehicle, loadingCity, createdAt, false, "Object", callPhoneNum, views, objectId,
                    status, updatedAt, ownerName, barbar, destinationCity, loadingOstan, owner.name, getSms,
                    informedDrivers, driverSafi, owner.objectId, desc, rejectionReason, point);
        }
    }

    /** A saved form (the app's ReqSubmitDraft) with its id, owner and date. */
    public static final class Draft {
        public final String objectId;
        public final Backend.User owner;
        public final String createdAt;
        public final ReqSubmitDraft form;

        Draft(String objectId, Backend.User owner, String createdAt, ReqSubmitDraft form) {
            this.objectId = objectId;
            this.owner = owner;
            this.createdAt = createdAt;
            this.form = form;
        }

        /** The draft as the server sends it (the app's DraftResultItem). */
        public DraftResultItem item() {
            List<Vehicle> vehicles = new ArrayList<>();
            if (form.getVehicle() != null) {
                for (VehicleItem item : form.getVehicle()) {
                    vehicles.add(new Vehicle(item.getVehicle(), item.getBarbar()));
                }
            }
            Integer safi = form.getDriverSafi() == null ? null : form.getDriverSafi().intValue();
            return new DraftResultItem(new ArrayList<>(vehicles), owner.objectId,
                    new Loadowner("Pointer", "_User", owner.objectId), form.getOwnerName(), "draft",
                    form.getLoadingCity(), form.getLoadingOstan(), form.getDestinationCity(),
                    form.getDestinationOstan(), owner.userRole, form.getCallPhoneNum(), form.getGetSms(),
                    form.getGetCalls(), form.getDesc(), safi, form.getSafiType(), false, 0, false, 0, 0,
                    createdAt, createdAt, null, objectId, "Object", "draft_load");
        }
    }

    private final Backend backend;
    private final List<Load> loads = new CopyOnWriteArrayList<>();
    private final List<Draft> drafts = new CopyOnWriteArrayList<>();
    private long lastTime;
    /** When set, the load lists answer with this error (the server is failing). */
    public volatile Backend.Failure listFailure;
    /** When set, the load lists answer their pages after the first with this error. */
    public volatile Backend.Failure laterPagesFailure;

    private Loads(Backend backend) {
        this.backend = backend;
    }

    /** The loads of this server. */
    public static Loads of(Backend backend) {
        return ALL.get(backend);
    }

    public Load find(String objectId) {
        for (Load load : loads) {
            if (load.objectId.equals(objectId)) {
                return load;
            }
        }
        return null;
    }

    /** The owner's loads, newest first. */
    public List<Load> of(Backend.User owner) {
        return select(load -> load.owner == owner);
    }

    public List<Draft> drafts(Backend.User owner) {
        List<Draft> mine = new ArrayList<>();
        for (Draft draft : drafts) {
            if (draft.owner == owner) {
                mine.add(0, draft);
            }
        }
        return mine;
    }

    /**
     * Stores a submitted form as the server does: one load per vehicle type, an own load waiting for
     * the staff's check, a coworkers' load published at once.
     */
    public List<Load> submit(Backend.User owner, boolean hamkar, ReqAddNewLoad form) {
        if (form.getLoadingCity() == null || form.getLoadingOstan() == null || form.getDestinationCity() == null
                || form.getDestinationOstan() == null) {
            throw new Backend.Failure(141, "origin and destination are required");
        }
        if (form.getVehicle() == null || form.getVehicle().isEmpty()) {
            throw new Backend.Failure(141, "a vehicle is required");
        }
        // Drivers' requests by SMS draw on the owner's SMS balance: with none left the answer is 1013.
        if (Boolean.TRUE.equals(form.getGetSms()) && Payments.of(backend).account(owner).smsCount <= 0) {
            throw new Backend.Failure(141, "1013");
        }
        List<Load> added = new ArrayList<>();
        for (VehicleItem item : form.getVehicle()) {
            Load load = new Load(backend.newId(), owner, now());
            load.collection = hamkar ? HAMKAR_COLLECTION : WAITING_COLLECTION;
            load.submittedTo = load.collection;
            load.status = hamkar ? "published" : "waiting";
            load.ownerName = form.getOwnerName();
            load.callPhoneNum = form.getCallPhoneNum();
            load.loadingCity = form.getLoadingCity();
            load.loadingOstan = form.getLoadingOstan();
            load.destinationCity = form.getDestinationCity();
            load.destinationOstan = form.getDestinationOstan();
            load.vehicle = item.getVehicle();
            load.barbar = item.getBarbar();
            load.safiType = form.getSafiType();
            load.driverSafi = form.getDriverSafi();
            load.desc = form.getDesc() == null ? "" : form.getDesc();
            load.getCalls = form.getGetCalls();
            load.getSms = form.getGetSms();
            load.location = form.getLocation();
            loads.add(load);
            added.add(load);
        }
        return added;
    }

    /** The staff publish a waiting load: it moves to the published loads. */
    public Load publish(String objectId) {
        Load load = require(objectId);
        load.collection = PUBLISHED_COLLECTION;
        load.status = "published";
        load.updatedAt = now();
        return load;
    }

    /** The staff reject a waiting load with a reason. */
    public Load reject(String objectId, String reason) {
        Load load = require(objectId);
        load.status = "rejected";
        load.rejectionReason = reason;
        load.updatedAt = now();
        return load;
    }

    /** A published load ends: "successful", "unsuccessful" or "cancel" (then it is in the history). */
    public Load end(String objectId, String status) {
        Load load = require(objectId);
        if (!"published".equals(load.status)) {
            throw new Backend.Failure(141, "load is not published");
        }
        if (!Arrays.asList("successful", "unsuccessful", "cancel").contains(status)) {
            throw new Backend.Failure(141, "unknown status");
        }
        load.status = status;
        load.updatedAt = now();
        return load;
    }

    private Load require(String objectId) {
        Load load = objectId == null ? null : find(objectId);
        if (load == null) {
            throw new Backend.Failure(101, "Object not found.");
        }
        return load;
    }

    private Load requireOwn(Backend.User caller, String objectId) {
        Load load = require(objectId);
        if (load.owner != caller) {
            throw new Backend.Failure(119, "Permission denied.");
        }
        return load;
    }

    private List<Load> select(Predicate<Load> filter) {
        List<Load> selected = new ArrayList<>();
        for (Load load : loads) {
            if (filter.test(load)) {
                selected.add(load);
            }
        }
        selected.sort(Comparator.comparing((Load load) -> load.createdAt).reversed());
        return selected;
    }

    private static List<Object> page(List<?> items, int skip, java.util.function.Function<Object, Object> json) {
        List<Object> page = new ArrayList<>();
        for (int i = Math.max(skip, 0); i < items.size() && page.size() < PAGE; i++) {
            page.add(json.apply(items.get(i)));
        }
        return page;
    }

    /** Strictly increasing times, so the createdAt cursor never skips or repeats a load. */
    private synchronized String now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(lastTime));
    }

    private void checkLists(boolean laterPage) {
        Backend.Failure failure = laterPage && laterPagesFailure != null ? laterPagesFailure : listFailure;
        if (failure != null) {
            throw failure;
        }
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    static void register(Backend backend) {
        Loads store = new Loads(backend);
        ALL.put(backend, store);
        backend.function("get_loads_for_owner", (caller, request) -> {
            Backend.User user = Backend.requireUser(caller);
            ReqLoad req = Backend.GSON.fromJson(request.body, ReqLoad.class);
            store.checkLists(req.getDate() != null);
            List<String> statuses = Arrays.asList(String.valueOf(req.getStatus()).split(" "));
            List<Load> found = store.select(load -> load.owner == user
                    && (load.collection.equals(req.getCollection()) || load.submittedTo.equals(req.getCollection()))
                    && statuses.contains(load.status)
                    && (req.getDate() == null || load.createdAt.compareTo(req.getDate()) < 0));
            return Backend.result(page(found, 0, load -> ((Load) load).item()));
        });
        backend.function("get_new_loads_for_owner", (caller, request) -> {
            Backend.User user = Backend.requireUser(caller);
            ReqHistoryLoad req = Backend.GSON.fromJson(request.body, ReqHistoryLoad.class);
            store.checkLists(req.getSkipNumber() != null && req.getSkipNumber() > 0);
            List<String> statuses = Arrays.asList(String.valueOf(req.getStatus()).split(" "));
            List<Load> found = store.select(load -> load.owner == user && statuses.contains(load.status)
                    && matches(req.getLoadingCity(), load.loadingCity) && matches(req.getLoadingOstan(), load.loadingOstan)
                    && matches(req.getDestinationCity(), load.destinationCity)
                    && matches(req.getDestinationOstan(), load.destinationOstan)
                    && vehicleMatches(req.getVehicle(), load));
            int skip = req.getSkipNumber() == null ? 0 : req.getSkipNumber();
            return Backend.result(page(found, skip, load -> ((Load) load).item()));
        });
        backend.function("submit_new_unchecked_load_array_v2", (caller, request) -> {
            Backend.User user = Backend.requireUser(caller);
            requireVerificationAsked(user);
            store.submit(user, false, Backend.GSON.fromJson(request.body, ReqAddNewLoad.class));
            return Backend.result("submitted");
        });
        backend.function("submit_new_hamkar_load_array_v2", (caller, request) -> {
            Backend.User user = Backend.requireUser(caller);
            requireVerificationAsked(user);
            store.submit(user, true, Backend.GSON.fromJson(request.body, ReqAddNewLoad.class));
            return Backend.result("submitted");
        });
        backend.function("change_load_status", (caller, request) -> {
            Load load = store.requireOwn(Backend.requireUser(caller), request.string("ad_id"));
            store.end(load.objectId, request.string("load_status"));
            return Backend.result("changed");
        });
        backend.function("delete_ad", (caller, request) -> {
            Load load = store.requireOwn(Backend.requireUser(caller), request.string("ad_id"));
            if (!"waiting".equals(load.status) && !"rejected".equals(load.status)) {
                throw new Backend.Failure(141, "only a waiting or rejected load is deleted");
            }
            store.loads.remove(load);
            return Backend.result("deleted");
        });
        backend.function("submit_new_draft_load_array", (caller, request) -> {
            Backend.User user = Backend.requireUser(caller);
            ReqSubmitDraft form = Backend.GSON.fromJson(request.body, ReqSubmitDraft.class);
            if (form.getLoadingOstan() == null || form.getDestinationOstan() == null) {
                throw new Backend.Failure(141, "origin and destination are required");
            }
            store.drafts.add(new Draft(backend.newId(), user, store.now(), form));
            return Backend.result("saved");
        });
        backend.function("get_draft_loads", (caller, request) -> {
            Backend.User user = Backend.requireUser(caller);
            ReqSkipNumber req = Backend.GSON.fromJson(request.body, ReqSkipNumber.class);
            int skip = req.getSkip_number() == null ? 0 : req.getSkip_number();
            return Backend.result(page(store.drafts(user), skip, draft -> ((Draft) draft).item()));
        });
        backend.function("remove_draft_load", (caller, request) -> {
            Backend.User user = Backend.requireUser(caller);
            String id = request.string("loadId");
            if (!store.drafts.removeIf(draft -> draft.owner == user && draft.objectId.equals(id))) {
                throw new Backend.Failure(101, "Object not found.");
            }
            return Backend.result("removed");
        });
    }

    /** An owner who has never asked for identity verification may not add a load (5001). */
    private static void requireVerificationAsked(Backend.User user) {
        if (user.verificationStatus == null) {
            throw new Backend.Failure(141, "5001");
        }
    }

    /** No vehicle filter, or the load's vehicle is one of them (with its barbar, when barbars are named). */
    private static boolean vehicleMatches(List<HistoryVehicleItem> wanted, Load load) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        for (HistoryVehicleItem item : wanted) {
            if (Objects.equals(item.getVehicle(), load.vehicle)
                    && (item.getBarbars() == null || item.getBarbars().isEmpty() || item.getBarbars().contains(load.barbar))) {
                return true;
            }
        }
        return false;
    }
}
