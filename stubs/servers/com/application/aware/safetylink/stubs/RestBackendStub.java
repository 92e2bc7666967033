package com.application.aware.safetylink.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the company's REST server. Every app request is a POST to {@code <platform>/api}
 * carrying {"type":..., "payload":{...}}; the answer is {"error":bool, "payload":{...}}. It serves
 * the calls the app's repositories make over a small user store: user.login (checks the password,
 * sets the SESSION cookie, sends the configuration when the client's versions differ),
 * user.logout, user.password.reset (recorded), user.profile.get/update, region.list,
 * escalation.list/update, device.activate and app.version.get. A call other than
 * login, app version and password ones without a live session answers 401.
 * <p>
 * Use in a test: {@code RestBackendStub s = new RestBackendStub(); s.addUser("a@b.co", "pw")
 * .monitoringCentre("127.0.0.1", port); s.start();} then point the app at it through its own server
 * setting (the "platform" preference, or the servers screen) with {@code s.getUrl()};
 * {@code s.expireSessions()} lapses every session; {@code s.getResetRequests()} lists reset emails;
 * {@code s.getRequests()} lists the request types served; {@code s.emptyAnswers} lists the types
 * answered with an empty body; {@code s.stop()} at the end.
 */
public class RestBackendStub {
    private static final String COOKIE = "SESSION";

    private final Map<String, User> mUsers = new ConcurrentHashMap<>();
    private final Map<String, User> mSessions = new ConcurrentHashMap<>();
    private final List<String> mResetRequests = new CopyOnWriteArrayList<>();
    private final List<String> mRequests = new CopyOnWriteArrayList<>();
    private final Gson mGson = new Gson();
    /** region.list answer: {"regions":[...], "countries":[...]}. */
    public final JsonObject regions = new JsonObject();
    /** app.version.get answer: {"version":...}, the newest app version offered. */
    public final JsonObject appVersion = new JsonObject();
    /** Request types answered 204 with no body (a successful status with an empty body). */
    public final Set<String> emptyAnswers = ConcurrentHashMap.newKeySet();
    private HttpServer mServer;

    public RestBackendStub() {
        regions.add("regions", new JsonArray());
        regions.add("countries", new JsonArray());
    }

    /** A user of the store; fields are what the server keeps and sends back at login. */
    public static class User {
        public final String login;
        public String password;
        public boolean callSign;
        public boolean escalationsRequired;
        public String licenseVersion = "1";
        public String userVersion = "1";
        /** Profile fields sent at login and by user.profile.get (userLogin, fullName, title...). */
        public final JsonObject profile = new JsonObject();
        /** Configuration sent at login: options, communication, monitor. */
        public final JsonObject config = new JsonObject();
        public JsonArray escalations = new JsonArray();
        /** Device identifiers activated for this user. */
        public final Set<String> devices = new HashSet<>();

        User(String login, String password) {
            this.login = login;
            this.password = password;
            profile.addProperty("userLogin", login);
            // Every switch of the app's Options, off, as the server sends them all.
            JsonObject options = new JsonObject();
            for (String name : new String[] {"show10Codes", "showTermsOfUse", "editShiftTime", "quitAfterSignOff",
                    "slCompanion", "emergency", "emergencyOnLockScreen", "journey", "assist", "hazard", "checkin",
                    "autoSignOn", "disableSafetyTimer"}) {
                options.addProperty(name, false);
            }
            options.addProperty("editEscalations", "off");
            JsonObject notifications = new JsonObject();
            notifications.addProperty("editable", false);
            notifications.addProperty("companion", false);
            notifications.addProperty("server", false);
            options.add("notifications", notifications);
            config.add("options", options);
            config.add("communication", new JsonObject());
            config.add("monitor", new JsonObject());
        }

        /** The monitoring centre the communication configuration points the app at. */
        public User monitoringCentre(String host, int port) {
            config.getAsJsonObject("communication").addProperty("serverHost", host);
            config.getAsJsonObject("communication").addProperty("serverPort", port);
            return this;
        }

        /** Sets one switch of the configuration's options. */
        public User option(String name, Object value) {
            config.getAsJsonObject("options").add(name, new Gson().toJsonTree(value));
            return this;
        }
    }

    /** Adds an account; set callSign on it to let the app log in by call sign (no password). */
    public User addUser(String login, String password) {
        User user = new User(login, password);
        mUsers.put(login, user);
        return user;
    }

    public User getUser(String login) {
        return mUsers.get(login);
    }

    public synchronized void start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/api", this::handle);
        mServer.start();
    }

    public synchronized void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mServer = null;
        }
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /** The server address to type into the app's server setting. */
    public String getUrl() {
        return "http://" + mServer.getAddress().getAddress().getHostAddress() + ":" + getPort() + "/";
    }

    /** Lapses every session: later calls answer 401 until the app logs in again. */
    public void expireSessions() {
        mSessions.clear();
    }

    public List<String> getResetRequests() {
        return new ArrayList<>(mResetRequests);
    }

    public List<String> getRequests() {
        return new ArrayList<>(mRequests);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            JsonObject req = mGson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            String type = req.get("type").getAsString();
            JsonObject p = req.has("payload") && req.get("payload").isJsonObject() ? req.getAsJsonObject("payload") : new JsonObject();
            mRequests.add(type);
            User user = mSessions.get(String.valueOf(session(ex)));
            switch (type) {
                case "user.login":
                    login(ex, p);
                    return;
                case "user.password.reset":
                    String email = str(p, "email");
                    mResetRequests.add(email);
                    if (mUsers.containsKey(String.valueOf(email))) {
                        send(ex, 200, false, new JsonObject());
                    } else {
                        send(ex, 200, true, error("Unknown email"));
                    }
                    return;
                case "app.version.get":
                    send(ex, 200, false, appVersion);
                    return;
                default:
                    break;
            }
            if (user == null) {
                send(ex, 401, true, error("Session expired"));
                return;
            }
            if (emptyAnswers.contains(type)) {
                ex.sendResponseHeaders(204, -1);
                ex.close();
                return;
            }
            JsonObject out = new JsonObject();
            switch (type) {
                case "user.logout":
                    mSessions.remove(session(ex));
                    break;
                case "user.profile.get":
                    out.add("profile", user.profile);
                    break;
                case "user.profile.update":
                    if (p.has("profile")) {
                        for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("profile").entrySet()) {
                            if (!"address".equals(e.getKey())) {
                                user.profile.add(e.getKey(), e.getValue());
                            }
                        }
                        JsonObject address = p.getAsJsonObject("profile").getAsJsonObject("address");
                        if (address != null) {
                            for (Map.Entry<String, JsonElement> e : address.entrySet()) {
                                user.profile.add(e.getKey(), e.getValue());
                            }
                        }
                    }
                    if (p.has("attributes")) {
                        for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("attributes").entrySet()) {
                            user.profile.add(e.getKey(), e.getValue());
                        }
                    }
                    break;
                case "region.list":
                    out = regions;
                    break;
                case "escalation.list":
                    out.add("escalations", user.escalations);
                    break;
                case "escalation.update":
                    user.escalations = p.getAsJsonArray("escalations");
                    user.escalationsRequired = false;
                    break;
                case "device.activate":
                    user.devices.add(str(p, "deviceIdentifier"));
                    break;
                default:
                    send(ex, 400, true, error("Unknown request " + type));
                    return;
            }
            send(ex, 200, false, out);
        } catch (RuntimeException e) {
            send(ex, 400, true, error(String.valueOf(e.getMessage())));
        }
    }

    private void login(HttpExchange ex, JsonObject p) throws IOException {
        String callSign = str(p, "callSign");
        User user = mUsers.get(String.valueOf(callSign != null ? callSign : str(p, "email")));
        if (user == null || (callSign == null ? !user.password.equals(str(p, "password")) : !user.callSign)) {
            send(ex, 403, true, error("Invalid login or password"));
            return;
        }
        String session = UUID.randomUUID().toString();
        mSessions.put(session, user);
        ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session + "; Path=/");
        JsonObject out = new JsonObject();
        out.add("profile", user.profile);
        out.addProperty("device", user.devices.contains(str(p, "deviceIdentifier")));
        out.addProperty("escalationsRequired", user.escalationsRequired);
        if (!Objects.equals(user.licenseVersion, str(p, "licenseVersion"))
                || !Objects.equals(user.userVersion, str(p, "userVersion"))) {
            JsonObject config = user.config.deepCopy();
            config.addProperty("licenseVersion", user.licenseVersion);
            config.addProperty("userVersion", user.userVersion);
            out.add("config", config);
        }
        send(ex, 200, false, out);
    }

    private static String session(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String c : header.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(COOKIE)) {
                        return kv[1];
                    }
                }
            }
        }
        return null;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject error(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("error", text);
        return o;
    }

    private void send(HttpExchange ex, int code, boolean error, JsonObject payload) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.add("payload", payload);
        byte[] bytes = mGson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
