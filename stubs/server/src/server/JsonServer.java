// Stand-in for the app's JSON server (stubs/server), which can't be had here.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's JSON server, which can't be had here. It listens on this machine only.
 * POSTs to /api/ carry a JSON body whose "method" names the operation; every reply has the shape
 * {"error", "status", "message", "data"}. Users and lookups come from a seed file (seed.json);
 * sessions, codes and what the app sends are kept in memory. Every method but login needs the
 * "token" header of a session that login issued, else it answers status 201.
 *
 * Start: mvn -q -f app.xml test-compile exec:java -Dexec.mainClass=server.JsonServer
 * -Dexec.classpathScope=test (settings: server.port / SERVER_PORT, default 8089;
 * server.seed / SERVER_SEED, default stubs/server/seed.json).
 */
public class JsonServer {

    private final HttpServer http;
    private final JsonObject seed;
    private final File uploads;
    private final SecureRandom random = new SecureRandom();
    /** Session token to the user object it was issued for. */
    final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** admin_id to the code issued at its last login. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    /** List method to the reports filed through its form, newest first. */
    final Map<String, List<JsonObject>> reports = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100);
    private final Activities activities;
    private final Complaints complaints;
    private final Volunteers volunteers;

    public JsonServer(int port, File seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        uploads = Files.createTempDirectory("uploads").toFile();
        activities = new Activities(this, seed.getAsJsonArray("activities"));
        complaints = new Complaints(this, seed.getAsJsonArray("complaints"));
        volunteers = new Volunteers(seed);
        File pictures = new File(seedFile.getParentFile(), "pictures");
        for (File picture : pictures.isDirectory() ? pictures.listFiles() : new File[0]) {
            Files.copy(picture.toPath(), new File(uploads, picture.getName()).toPath());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handleApi);
        http.createContext("/uploads/", this::handleUpload);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(setting("server.port", "SERVER_PORT", "8089"));
        JsonServer server = new JsonServer(port, new File(setting("server.seed", "SERVER_SEED", "stubs/server/seed.json")));
        System.out.println("JSON server stand-in on http://localhost:" + server.port() + "/api/");
    }

    private static String setting(String property, String variable, String fallback) {
        String value = System.getProperty(property, System.getenv(variable));
        return value == null || value.isEmpty() ? fallback : value;
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            reply = volunteers.handle(exchange.getRequestURI().getPath(), request);
            reply = reply != null ? reply : dispatch(request, exchange.getRequestHeaders().getFirst("token"),
                    "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
        } catch (RuntimeException e) {
            reply = reply(true, 400, "Bad request: " + e.getMessage(), null);
        }
        send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    JsonObject dispatch(JsonObject request, String token, String webRoot) {
        String method = text(request, "method");
        if ("api_login_security_new".equals(method)) {
            return login(request);
        }
        JsonObject user = token == null ? null : sessions.get(token);
        if (user == null) {
            return reply(true, 201, "Your session has ended, please log in again.", null);
        }
        if ("otp_verification".equals(method)) {
            return verifyCode(request);
        }
        Reports.Form form = Reports.FORMS.get(method);
        if (form != null) {
            reports.computeIfAbsent(form.list, k -> new CopyOnWriteArrayList<>())
                    .add(0, form.store(this, request, user));
            return reply(false, 200, form.saved, null);
        }
        Reports.Form listed = Reports.LISTS.get(method);
        if (listed != null) {
            JsonObject data = new JsonObject();
            data.addProperty("file_dir", webRoot + "uploads/");
            JsonArray mine = new JsonArray();
            for (JsonObject record : reports.getOrDefault(method, new CopyOnWriteArrayList<>())) {
                if (text(record, listed.userKey).equals(text(user, "admin_id"))) {
                    mine.add(record);
                }
            }
            data.add(listed.listKey, mine);
            return reply(false, 200, "", data);
        }
        JsonObject reply = activities.handle(method, request, user);
        if (reply == null) {
            reply = complaints.handle(method, request, user);
        }
        return reply != null ? reply : reply(true, 404, "Unknown method: " + method, null);
    }

    private JsonObject login(JsonObject request) {
        if (parseCode(text(request, "app_code")) < parseCode(text(seed, "min_app_code"))) {
            return reply(true, 209, "A newer version of the app is needed. Please update it.", null);
        }
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject user = entry.getAsJsonObject("user");
            if (text(user, "admin_username").equals(text(request, "username"))
                    && text(entry, "password").equals(text(request, "password"))) {
                String token = UUID.randomUUID().toString();
                String code = String.valueOf(1000 + random.nextInt(9000));
                JsonObject sessionUser = user.deepCopy();
                sessionUser.addProperty("session_id", token);
                sessions.put(token, sessionUser);
                codes.put(text(user, "admin_id"), code);
                System.out.println("Code for " + text(user, "admin_username") + ": " + code);
                JsonObject data = seed.getAsJsonObject("lookups").deepCopy();
                data.add("user", sessionUser);
                data.addProperty("otp", code);
                data.addProperty("district_name", name(data, "districts", "district_id", text(user, "admin_district_id"), "district_name"));
                data.addProperty("division_name", name(data, "divisions", "division_id", text(user, "admin_division_id"), "division_name"));
                data.addProperty("tehsil_name", name(data, "tehsils", "tehsil_id", text(user, "admin_tehsil_id"), "tehsil_name"));
                JsonObject reply = reply(false, 200, "Logged in.", data);
                reply.addProperty("usertype", text(user, "admin_authority"));
                return reply;
            }
        }
        return reply(true, 401, "Invalid user name or password.", null);
    }

    private JsonObject verifyCode(JsonObject request) {
        String issued = codes.get(text(request, "admin_id"));
        if (issued != null && issued.equals(text(request, "otp"))) {
            return reply(false, 200, "Code verified.", null);
        }
        return reply(true, 400, "The code is not valid.", null);
    }

    /** The name a lookup list of the seed gives the entry with that id, or "". */
    String lookupName(String list, String idKey, String id, String nameKey) {
        return name(seed.getAsJsonObject("lookups"), list, idKey, id, nameKey);
    }

    String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /**
     * Saves a picture sent as Base64 (with or without a data: prefix) under uploads/ and returns
     * its file name; no picture gives "".
     */
    String savePicture(String base64) {
        String data = base64 == null ? "" : base64.substring(base64.indexOf(',') + 1).trim();
        if (data.isEmpty()) {
            return "";
        }
        String name = UUID.randomUUID() + ".jpg";
        try {
            Files.write(new File(uploads, name).toPath(), Base64.getMimeDecoder().decode(data));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return name;
    }

    private void handleUpload(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/uploads/".length());
        File file = new File(uploads, name);
        if (name.contains("/") || !file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/jpeg", Files.readAllBytes(file.toPath()));
    }

    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject reply(boolean error, int status, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", error);
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String name(JsonObject lookups, String list, String idKey, String id, String nameKey) {
        for (JsonElement element : lookups.getAsJsonArray(list)) {
            if (text(element.getAsJsonObject(), idKey).equals(id)) {
                return text(element.getAsJsonObject(), nameKey);
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
