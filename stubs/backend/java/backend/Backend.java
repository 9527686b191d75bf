/*
 * Stand-in for the app's backend server (which can't be had): a small in-memory server on 127.0.0.1
 * at a free port that answers the endpoints the app calls, in the server's conventions: cloud
 * functions at POST /functions/<name> with a form or JSON body, the session in the
 * X-Parse-Session-Token header, replies {"result": ...}, errors as HTTP 400 {"code", "error"}; static
 * files under /static/. Data that other programs create (users, drivers, their requests ...) is put in
 * through this class's own methods. Each area's endpoints are registered by its own class beside this.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Backend {

    /** An error the server answers with HTTP 400 {"code": code, "error": error}. */
    public static final class Failure extends RuntimeException {
        final int code;
        final String error;

        public Failure(int code, String error) {
            super(error);
            this.code = code;
            this.error = error;
        }
    }

    /** A cloud function: gets the caller (null without a valid session) and the request. */
    public interface Function {
        Object call(User caller, Request request);
    }

    /** A web page the server serves (GET or POST): gets the query and form fields, answers HTML. */
    public interface Page {
        String html(Request request);
    }

    /** The request as a function sees it: form or JSON fields, multipart file parts. */
    public static final class Request {
        public final JsonObject body;
        public final Map<String, byte[]> files;
        /** The session token the request carries, or null. */
        public final String token;

        Request(JsonObject body, Map<String, byte[]> files, String token) {
            this.body = body;
            this.files = files;
            this.token = token;
        }

        public String string(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        public Integer integer(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsInt();
        }

        public boolean bool(String name) {
            JsonElement value = body.get(name);
            return value != null && !value.isJsonNull() && value.getAsBoolean();
        }
    }

    /** A load owner known to the server. */
    public static final class User {
        public final String objectId;
        public final String phone;
        public String name = "-";
        public String fullName;
        public String barbariName;
        public String companyName;
        public String state;
        public String city;
        public String address;
        public String profileImage;
        public String verificationStatus;
        public boolean userVerified;
        public String userRole;
        public boolean banned;
        public int commentsCount;

        User(String objectId, String phone) {
            this.objectId = objectId;
            this.phone = phone;
        }

        public Map<String, Object> json() {
            Map<String, Object> user = map("objectId", objectId, "username", phone, "name", name,
                    "fullName", fullName, "barbariName", barbariName, "companyName", companyName,
                    "state", state, "city", city, "address", address,
                    "verificationStatus", verificationStatus, "userVerified", userVerified, "userRole", userRole);
            if (profileImage != null) {
                user.put("profile_image", map("__type", "File", "name", profileImage, "url", "/files/" + profileImage));
            }
            return user;
        }
    }

    private static Backend shared;

    public static final Gson GSON = new Gson();

    private final HttpServer server;
    public final String url;
    private final Map<String, Function> functions = new ConcurrentHashMap<>();
    private final Map<String, Object> staticFiles = new ConcurrentHashMap<>();
    private final Map<String, Function> posts = new ConcurrentHashMap<>();
    private final Map<String, Page> pages = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    public final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();

    /** Configs every user gets (name -> vcode/amount), e.g. the places and vehicles versions. */
    public final Map<String, Map<String, Object>> configs = new LinkedHashMap<>();
    public int updateLevel;
    public int updateVersion = 54;
    /** The support messages received (add_barbari_support_msg), by the sender's phone, in order. */
    public final Map<String, List<String>> supportMessages = new ConcurrentHashMap<>();

    /** The server of this JVM: started on first use and shared by the tests and the start example. */
    public static synchronized Backend shared() {
        if (shared == null) {
            shared = new Backend();
        }
        return shared;
    }

    private Backend() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        config("places", 1, null);
        config("vehicles", 1, null);
        config("active_support_number", 0, "02100000000");
        Places.seed(this);
        AccountFunctions.register(this);
        Verification.register(this);
        Payments.register(this);
        Companies.register(this);
        Loads.register(this);
        Drivers.register(this);
        Ratings.register(this);
        Tracking.register(this);
        Slider.register(this);
    }

    public String newId() {
        return "id" + ids.incrementAndGet();
    }

    public void function(String name, Function function) {
        functions.put(name, function);
    }

    /** A POST endpoint outside functions/ (the uploads), in the same conventions. */
    public void post(String path, Function function) {
        posts.put(path, function);
    }

    /** The user of a session token, or null. */
    public User sessionUser(String token) {
        return sessions.get(token);
    }

    public void staticFile(String path, Object json) {
        staticFiles.put(path, json);
    }

    public void page(String path, Page page) {
        pages.put(path, page);
    }

    public void config(String name, int vcode, String amount) {
        configs.put(name, map("name", name, "vcode", vcode, "amount", amount));
    }

    /** The user with this phone number, created with an incomplete profile (name "-") if new. */
    public User user(String phone) {
        return usersByPhone.computeIfAbsent(phone, p -> new User(newId(), p));
    }

    /** A user with a complete profile. */
    public User addUser(String phone, String name, String state, String city) {
        User user = user(phone);
        user.name = name;
        user.state = state;
        user.city = city;
        return user;
    }

    /** A new session token for the user, as the login gives one. */
    public String session(User user) {
        String token = "r:" + newId();
        sessions.put(token, user);
        return token;
    }

    public void endSession(String token) {
        sessions.remove(token);
    }

    /** The code last sent by SMS to this phone number. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    void sendCode(String phone, String code) {
        codes.put(phone, code);
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static Map<String, Object> result(Object result) {
        return map("result", result);
    }

    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastAnswered = System.nanoTime();

    /** True when no request is being answered and none was for the given time. */
    public boolean quietFor(long millis) {
        return inFlight.get() == 0 && System.nanoTime() - lastAnswered > millis * 1_000_000L;
    }

    private void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            lastAnswered = System.nanoTime();
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if ((path.startsWith("/functions/") || posts.containsKey(path)) && "POST".equals(exchange.getRequestMethod())) {
                Function function = posts.containsKey(path) ? posts.get(path) : functions.get(path.substring("/functions/".length()));
                if (function == null) {
                    reply(exchange, 404, map("code", 141, "error", "Invalid function: " + path));
                    return;
                }
                String token = exchange.getRequestHeaders().getFirst("X-Parse-Session-Token");
                User caller = token == null ? null : sessions.get(token);
                reply(exchange, 200, function.call(caller, request(exchange, token)));
            } else if (pages.containsKey(path)) {
                Request request = request(exchange, null);
                addForm(request.body, exchange.getRequestURI().getRawQuery());
                byte[] html = pages.get(path).html(request).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, html.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(html);
                }
            } else if (staticFiles.containsKey(path)) {
                reply(exchange, 200, staticFiles.get(path));
            } else {
                reply(exchange, 404, map("code", 404, "error", "Not found: " + path));
            }
        } catch (Failure failure) {
            reply(exchange, 400, map("code", failure.code, "error", failure.error));
        } catch (RuntimeException e) {
            reply(exchange, 500, map("code", 1, "error", String.valueOf(e)));
        }
    }

    /** The caller, or the server's "invalid session" error (code 209). */
    public static User requireUser(User caller) {
        if (caller == null) {
            throw new Failure(209, "Invalid session token");
        }
        return caller;
    }

    private static Request request(HttpExchange exchange, String token) throws IOException {
        byte[] raw = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = new JsonObject();
        Map<String, byte[]> files = new LinkedHashMap<>();
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } else if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
            for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(boundary)) {
                int headerEnd = part.indexOf("\r\n\r\n");
                int nameAt = part.indexOf("name=\"");
                if (headerEnd < 0 || nameAt < 0) {
                    continue;
                }
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            }
        } else if (!text.trim().isEmpty()) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                body = json.getAsJsonObject();
            }
        }
        return new Request(body, files, token);
    }

    private static void addForm(JsonObject body, String form) throws IOException {
        for (String pair : form == null ? new String[0] : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, Object json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A list of the values, for building JSON arrays. */
    public static List<Object> list(Iterable<?> values) {
        List<Object> list = new ArrayList<>();
        for (Object value : values) {
            list.add(value);
        }
        return list;
    }
}
