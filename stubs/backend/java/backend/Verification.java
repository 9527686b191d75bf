/*
 * Part of the backend stand-in: identity verification and the waybill page. It stands in for the
 * server's four image uploads (POST /upload-nationalCard-photo, /upload-nationalCard-image-with-user,
 * /upload-activityLicense-image, /upload-newspaper-image: the file is kept for the caller and its
 * name returned), the identity request auth_load_owner_v2 (checks the role's images were uploaded,
 * records the request, sets the user's verification status to "waiting"; the staff's acceptance is
 * accept(user)) and the wallet site's waybill page (GET /Waybill?token=...: a plain page that calls
 * the app's JSInterface).
 */
package backend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Verification {
    /** An identity request as the server received it. */
    public static final class Request {
        public final Backend.User user;
        public final String userRole;
        public final String nationalCode;
        public final String fullName;
        public final String companyName;
        public final String barbariName;
        public final String landLine;
        public final String address;
        public final String nationalId;
        /** The images of the user when the request came (kind -> stored file name). */
        public final Map<String, String> images;

        Request(Backend.User user, Backend.Request request, Map<String, String> images) {
            this.user = user;
            userRole = request.string("userRole");
            nationalCode = request.string("nationalCode");
            fullName = request.string("fullName");
            companyName = request.string("companyName");
            barbariName = request.string("barbariName");
            landLine = request.string("landLine");
            address = request.string("address");
            nationalId = request.string("nationalId");
            this.images = Map.copyOf(images);
        }
    }

    /** The identity requests received, oldest first. */
    public static final List<Request> requests = new CopyOnWriteArrayList<>();
    /** Each user's uploaded images: kind (the upload's part name) -> stored file name. */
    private static final Map<String, Map<String, String>> images = new ConcurrentHashMap<>();
    /** The uploaded files' contents, by stored file name. */
    public static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private Verification() {
    }

    /** The images the user uploaded so far (kind -> stored file name). */
    public static Map<String, String> images(Backend.User user) {
        return images.computeIfAbsent(user.objectId, id -> new ConcurrentHashMap<>());
    }

    /** The last identity request of the user, or null. */
    public static Request lastRequest(Backend.User user) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).user == user) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** The staff accept the user's identity (as a private person unless the user asked otherwise). */
    public static void accept(Backend.User user) {
        if (user.userRole == null) {
            user.userRole = "personal";
        }
        user.verificationStatus = "accepted";
        user.userVerified = true;
    }

    static void register(Backend backend) {
        upload(backend, "/upload-nationalCard-photo", "cardImage");
        upload(backend, "/upload-nationalCard-image-with-user", "nationalCardImageWithUser");
        upload(backend, "/upload-activityLicense-image", "activityLicenseImage");
        upload(backend, "/upload-newspaper-image", "newspaperImage");
        backend.function("auth_load_owner_v2", (caller, request) -> {
            Backend.User user = Backend.requireUser(caller);
            String role = request.string("userRole");
            String second = "personal".equals(role) ? "nationalCardImageWithUser"
                    : "company".equals(role) ? "newspaperImage"
                    : "barbari".equals(role) ? "activityLicenseImage" : null;
            if (second == null) {
                throw new Backend.Failure(141, "unknown user role");
            }
            Map<String, String> uploaded = images(user);
            if (!uploaded.containsKey("cardImage") || !uploaded.containsKey(second)) {
                throw new Backend.Failure(141, "images missing");
            }
            requests.add(new Request(user, request, uploaded));
            user.userRole = role;
            user.verificationStatus = "waiting";
            user.userVerified = false;
            if (request.string("fullName") != null && !request.string("fullName").isEmpty()) {
                user.fullName = request.string("fullName");
            }
            if (request.string("companyName") != null && !request.string("companyName").isEmpty()) {
                user.companyName = request.string("companyName");
            }
            if (request.string("barbariName") != null && !request.string("barbariName").isEmpty()) {
                user.barbariName = request.string("barbariName");
            }
            if (request.string("address") != null && !request.string("address").isEmpty()) {
                user.address = request.string("address");
            }
            return Backend.result(Backend.map("commentsCount", user.commentsCount, "user", user.json()));
        });
        backend.page("/Waybill", request -> {
            if (request.string("token") == null || backend.sessionUser(request.string("token")) == null) {
                throw new Backend.Failure(209, "Invalid session token");
            }
            return "<!DOCTYPE html><html><body onload=\"JSInterface.dismissProgressBar()\">"
                    + "<h1>بارنامه</h1><p>برای صدور بارنامه ابتدا احراز هویت باربری را انجام دهید.</p>"
                    + "<button onclick=\"JSInterface.goToAuth()\">احراز هویت</button></body></html>";
        });
    }

    /** An upload endpoint: keeps the multipart part {@code part} for the caller, returns its name. */
    private static void upload(Backend backend, String path, String part) {
        backend.post(path, (caller, request) -> {
            Backend.User user = Backend.requireUser(caller);
            byte[] content = request.files.get(part);
            if (content == null || content.length == 0) {
                throw new Backend.Failure(141, "no file");
            }
            String name = backend.newId() + "_" + part + ".jpg";
            files.put(name, content);
            images(user).put(part, name);
            return Backend.result(Backend.map("name", name, "url", backend.url + "files/" + name));
        });
    }
}
