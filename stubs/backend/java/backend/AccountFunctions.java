/*
 * Part of the backend stand-in: the account functions (login by SMS code, the user, configs, the
 * update check, profile update, the avatar upload /upload-photo (the file kept, the user's profile
 * image set to its name), logout, support messages). The premium subscription is in Payments.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class AccountFunctions {
    private AccountFunctions() {
    }

    static void register(Backend backend) {
        Random random = new Random();
        backend.function("login_barbari", (caller, request) -> {
            String phone = request.string("phone_number");
            if (phone == null || !phone.matches("09\\d{9}")) {
                throw new Backend.Failure(141, "1004");
            }
            backend.sendCode(phone, String.valueOf(1000 + random.nextInt(9000)));
            return Backend.result("sent");
        });
        backend.function("verify_user", (caller, request) -> {
            String phone = request.string("phone_number");
            String code = request.string("vercode");
            // The app reads a refusal from the body of a successful answer, under "error".
            if (phone == null || code == null || !code.equals(backend.lastCode(phone))) {
                return Backend.map("error", "کد وارد شده صحیح نیست");
            }
            return Backend.result(backend.session(backend.user(phone)));
        });
        backend.function("fetch_user_loadowner", (caller, request) -> {
            Backend.User user = Backend.requireUser(caller);
            return Backend.result(Backend.map("commentsCount", user.commentsCount, "user", user.json()));
        });
        backend.function("get_configs_for_loadowner_v2", (caller, request) -> {
            Backend.User user = Backend.requireUser(caller);
            List<Object> configs = new ArrayList<>(backend.configs.values());
            return Backend.result(Backend.map("configs", configs, "isBanned", user.banned));
        });
        backend.function("get_barbari_update_detail", (caller, request) -> Backend.result(Backend.map(
                "objectId", "update", "update_level", backend.updateLevel, "vcode", backend.updateVersion,
                "version_name", "1." + backend.updateVersion, "title", "به روز رسانی",
                "message", "نسخه جدید برنامه آماده است", "d_link", backend.url + "download")));
        backend.function("update_barbari_info", (caller, request) -> {
            Backend.User user = Backend.requireUser(caller);
            user.name = request.string("name");
            user.state = request.string("state");
            user.city = request.string("city");
            if (request.string("address") != null) {
                user.address = request.string("address");
            }
            return Backend.result(Backend.map("commentsCount", user.commentsCount, "user", user.json()));
        });
        backend.post("/upload-photo", (caller, request) -> {
            Backend.User user = Backend.requireUser(caller);
            byte[] content = request.files.get("avatar");
            if (content == null || content.length == 0) {
                throw new Backend.Failure(141, "no file");
            }
            user.profileImage = backend.newId() + "_avatar.jpg";
            Verification.files.put(user.profileImage, content);
            return Backend.result(Backend.map("name", user.profileImage));
        });
        backend.function("logout_user", (caller, request) -> {
            Backend.requireUser(caller);
            backend.endSession(request.token);
            return Backend.result("logged out");
        });
        backend.function("add_barbari_support_msg", (caller, request) -> {
            Backend.User user = Backend.requireUser(caller);
            if (request.string("message") == null || request.string("message").trim().isEmpty()) {
                throw new Backend.Failure(141, "empty message");
            }
            backend.supportMessages.computeIfAbsent(user.phone, phone -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(request.string("message"));
            return Backend.result("received");
        });
    }
}
