// Stand-in for the Vimeo API, the public-IP and time look-ups and the teacher-token check (MEBBIS login + verifytoken): a local HTTP server.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One HTTP server on 127.0.0.1 (free port) that does the work of the outside services the app calls.
 * <pre>
 * GET   /ip                      the caller's address, text/plain
 * GET   /time                    200; the JDK server puts the current Date header on every reply
 * GET   /mebbis/login?id=102     login page (form fields txtKullaniciAd = TCKN, txtSifre = password)
 * POST  /mebbis/login            right password: 302 to http://appsite.localhost:PORT/mebbis/return?Token=...
 * POST  /verifytoken             form username, token, name, surname -> {"operationMessage":"true#t#n#s"}
 * POST  /vimeo/me/videos         create a video (tus), bearer VIMEO_TOKEN
 * GET   /vimeo/videos/{id}       the video, with "files" links once the upload is complete, bearer VIMEO_TOKEN
 * PATCH /vimeo/upload/{id}       tus upload (Upload-Offset), HEAD gives the offset
 * GET   /vimeo/files/{id}.mp4    the uploaded bytes
 * </pre>
 */
public final class LocalServer {
    /** The Vimeo access token this server accepts; the seed `_VimeoTokens/{key}/token` holds it. */
    public static final String VIMEO_TOKEN = "yaps-local-vimeo-token";
    /** The teacher known to the MEBBIS login from the start (a TCKN with valid check digits). */
    public static final String TEACHER_TCKN = "10000000146";
    public static final String TEACHER_PASSWORD = "ogretmen123";
    public static final String TEACHER_FIRST_NAME = "Ay\u015fe";
    public static final String TEACHER_LAST_NAME = "Y\u0131lmaz";

    /** System properties that app.network.Endpoints reads. */
    public static final String PROP_VIMEO_API = "yaps.vimeoApi";
    public static final String PROP_PUBLIC_IP = "yaps.publicIpUrl";
    public static final String PROP_TIME = "yaps.timeUrl";
    public static final String PROP_TOKEN_VERIFY = "yaps.tokenVerifyUrl";
    public static final String PROP_MEBBIS_LOGIN = "yaps.mebbisLoginUrl";

    private static final long TOKEN_LIFETIME_MS = 10 * 60 * 1000L;
    private static final Locale TR = new Locale("tr", "TR");
    private static LocalServer running;

    private final HttpServer server;
    private final ExecutorService executor;
    private final String base;
    private final Map<String, String[]> teachers = new ConcurrentHashMap<>(); // tckn -> password, first, last
    private final Map<String, Issued> tokens = new ConcurrentHashMap<>();
    private final Map<String, Video> videos = new ConcurrentHashMap<>();
    private final AtomicLong nextVideoId = new AtomicLong(100000001L);
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();

    private static final class Issued {
        final String tckn, firstName, lastName;
        final long expiresAt;
        Issued(String tckn, String firstName, String lastName, long expiresAt) {
            this.tckn = tckn; this.firstName = firstName; this.lastName = lastName; this.expiresAt = expiresAt;
        }
    }

    private static final class Video {
        final String id, name, description;
        final long size;
        final JsonElement privacy;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        Video(String id, String name, String description, long size, JsonElement privacy) {
            this.id = id; this.name = name; this.description = description; this.size = size; this.privacy = privacy;
        }
    }

    private LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "LocalServer");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        teachers.put(TEACHER_TCKN, new String[]{TEACHER_PASSWORD, TEACHER_FIRST_NAME, TEACHER_LAST_NAME});
    }

    /** Starts the server once (later calls do nothing) and returns its base URL, e.g. http://127.0.0.1:40123. */
    public static synchronized String start() {
        if (running == null) {
            try {
                LocalServer s = new LocalServer();
                // Started from a daemon thread so the dispatcher thread is a daemon too and never keeps the JVM alive.
                Thread starter = new Thread(s.server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                running = s;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("LocalServer could not start", e);
            }
        }
        return running.base;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    public static String baseUrl() {
        return start();
    }

    /** Starts the server and points the app's endpoint settings (system properties) at it. */
    public static String install() {
        String base = start();
        System.setProperty(PROP_VIMEO_API, base + "/vimeo");
        System.setProperty(PROP_PUBLIC_IP, base + "/ip");
        System.setProperty(PROP_TIME, base + "/time");
        System.setProperty(PROP_TOKEN_VERIFY, base + "/verifytoken");
        System.setProperty(PROP_MEBBIS_LOGIN, base + "/mebbis/login?id=102");
        return base;
    }

    /** Registers a teacher the MEBBIS login accepts. */
    public static void addTeacher(String tckn, String password, String firstName, String lastName) {
        start();
        running.teachers.put(tckn, new String[]{password, firstName, lastName});
    }

    /** Seeds a fully uploaded video (as create + tus upload would) and returns its uri, "/videos/{id}". */
    public static String addVideo(String name, byte[] bytes) {
        start();
        String id = String.valueOf(running.nextVideoId.getAndIncrement());
        Video video = new Video(id, name, name, bytes.length, null);
        video.data.write(bytes, 0, bytes.length);
        running.videos.put(id, video);
        return "/videos/" + id;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(install());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals("/ip") && method.equals("GET")) {
                // A real public-IP look-up returns the caller's public address. This server
                // listens only on loopback, so the reply is the loopback address the client
                // connected from, such as 127.0.0.1.
                send(ex, 200, "text/plain; charset=utf-8", ex.getRemoteAddress().getAddress().getHostAddress() + "\n");
            } else if (path.equals("/time") && method.equals("GET")) {
                send(ex, 200, "text/plain; charset=utf-8", "ok\n");
            } else if (path.equals("/mebbis/login")) {
                mebbisLogin(ex, method);
            } else if (path.equals("/mebbis/return")) {
                send(ex, 200, "text/html; charset=utf-8", "<html><body><p>Do\u011frulan\u0131yor...</p></body></html>");
            } else if (path.equals("/verifytoken") && method.equals("POST")) {
                verifyToken(ex);
            } else if (path.equals("/vimeo/me/videos") && method.equals("POST")) {
                createVideo(ex);
            } else if (path.startsWith("/vimeo/videos/") && method.equals("GET")) {
                getVideo(ex, path.substring("/vimeo/videos/".length()));
            } else if (path.startsWith("/vimeo/upload/")) {
                upload(ex, method, path.substring("/vimeo/upload/".length()));
            } else if (path.startsWith("/vimeo/files/") && method.equals("GET")) {
                file(ex, path.substring("/vimeo/files/".length()).replaceFirst("\\.mp4$", ""));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found\n");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    // MEBBIS login: the page the validator's WebView loads; a right TCKN/password redirects to the app site with a Token.
    private void mebbisLogin(HttpExchange ex, String method) throws IOException {
        String error = "";
        if (method.equals("POST")) {
            Map<String, String> form = form(ex);
            String tckn = form.getOrDefault("txtKullaniciAd", "").trim();
            String[] teacher = teachers.get(tckn);
            if (teacher != null && teacher[0].equals(form.get("txtSifre"))) {
                String token = newToken();
                tokens.put(token, new Issued(tckn, teacher[1], teacher[2], System.currentTimeMillis() + TOKEN_LIFETIME_MS));
                ex.getResponseHeaders().set("Location",
                        "http://appsite.localhost:" + server.getAddress().getPort() + "/mebbis/return?Token=" + token);
                ex.sendResponseHeaders(302, -1);
                return;
            }
            error = "<p id='hata'>Kullan\u0131c\u0131 ad\u0131 veya \u015fifre hatal\u0131.</p>";
        }
        send(ex, 200, "text/html; charset=utf-8", "<html><body><form method='post' action='/mebbis/login'>"
                + error
                + "<input id='txtKullaniciAd' name='txtKullaniciAd'/>"
                + "<input id='txtSifre' name='txtSifre' type='password'/>"
                + "<button id='btnGiris' type='submit'>Giri\u015f</button></form></body></html>");
    }

    // "true#tckn#name#surname" for a token this server issued and that has not expired; without '#' otherwise.
    private void verifyToken(HttpExchange ex) throws IOException {
        Map<String, String> form = form(ex);
        String token = form.getOrDefault("token", "").trim();
        Issued issued = tokens.get(token);
        String message;
        if (issued == null || issued.expiresAt < System.currentTimeMillis()) {
            tokens.remove(token);
            message = "Oturum ge\u00e7ersiz veya s\u00fcresi dolmu\u015f";
        } else {
            boolean tcknOk = issued.tckn.equals(form.getOrDefault("username", "").trim());
            boolean nameOk = norm(issued.firstName).equals(norm(form.get("name")));
            boolean surnameOk = norm(issued.lastName).equals(norm(form.get("surname")));
            message = "true#" + tcknOk + "#" + nameOk + "#" + surnameOk;
            if (tcknOk && nameOk && surnameOk) {
                tokens.remove(token); // used up
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("operationMessage", message);
        send(ex, 200, "application/json; charset=utf-8", reply.toString());
    }

    private void createVideo(HttpExchange ex) throws IOException {
        if (!authorized(ex)) return;
        JsonObject body;
        try {
            body = gson.fromJson(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            body = null;
        }
        JsonObject upload = body != null && body.has("upload") && body.get("upload").isJsonObject() ? body.getAsJsonObject("upload") : null;
        // Only the tus approach is accepted, and any other gives 400. Vimeo also accepts other
        // upload approaches, such as post and pull.
        if (upload == null || !upload.has("approach") || !"tus".equals(upload.get("approach").getAsString())
                || !upload.has("size") || upload.get("size").getAsLong() < 0) {
            vimeoError(ex, 400, "The upload approach must be tus, with a size.");
            return;
        }
        String id = String.valueOf(nextVideoId.getAndIncrement());
        Video video = new Video(id, str(body, "name"), str(body, "description"), upload.get("size").getAsLong(), body.get("privacy"));
        videos.put(id, video);
        send(ex, 200, "application/vnd.vimeo.video+json", videoJson(video).toString());
    }

    private void getVideo(HttpExchange ex, String id) throws IOException {
        if (!authorized(ex)) return;
        Video video = videos.get(id);
        if (video == null) {
            vimeoError(ex, 404, "The requested video couldn't be found.");
            return;
        }
        send(ex, 200, "application/vnd.vimeo.video+json", videoJson(video).toString());
    }

    // tus 1.0.0: the upload link is the capability, so no Authorization is needed here (the app sends one anyway).
    private void upload(HttpExchange ex, String method, String id) throws IOException {
        Video video = videos.get(id);
        ex.getResponseHeaders().set("Tus-Resumable", "1.0.0");
        if (video == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        synchronized (video) {
            if (method.equals("HEAD")) {
                ex.getResponseHeaders().set("Upload-Offset", String.valueOf(video.data.size()));
                ex.getResponseHeaders().set("Upload-Length", String.valueOf(video.size));
                ex.getResponseHeaders().set("Cache-Control", "no-store");
                ex.sendResponseHeaders(200, -1);
                return;
            }
            if (!method.equals("PATCH")) {
                ex.sendResponseHeaders(405, -1);
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String offset = ex.getRequestHeaders().getFirst("Upload-Offset");
            if (type == null || !type.startsWith("application/offset+octet-stream")) {
                ex.sendResponseHeaders(415, -1);
                return;
            }
            if (offset == null || !offset.trim().equals(String.valueOf(video.data.size()))) {
                ex.sendResponseHeaders(409, -1);
                return;
            }
            byte[] chunk = readAll(ex.getRequestBody());
            if (video.data.size() + (long) chunk.length > video.size) {
                ex.sendResponseHeaders(413, -1);
                return;
            }
            video.data.write(chunk, 0, chunk.length);
            ex.getResponseHeaders().set("Upload-Offset", String.valueOf(video.data.size()));
            ex.sendResponseHeaders(204, -1);
        }
    }

    private void file(HttpExchange ex, String id) throws IOException {
        Video video = videos.get(id);
        if (video == null || !complete(video)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found\n");
            return;
        }
        byte[] bytes;
        synchronized (video) {
            bytes = video.data.toByteArray();
        }
        send(ex, 200, "video/mp4", bytes);
    }

    private JsonObject videoJson(Video video) {
        boolean complete;
        long length;
        synchronized (video) {
            complete = complete(video);
            length = video.data.size();
        }
        JsonObject json = new JsonObject();
        json.addProperty("uri", "/videos/" + video.id);
        json.addProperty("name", video.name);
        json.addProperty("description", video.description);
        json.addProperty("link", base + "/vimeo/videos/" + video.id);
        // The status goes straight from uploading to available as soon as the last byte arrives.
        // Vimeo has no such shortcut: it transcodes the upload first, and the video is not
        // available until that finishes.
        json.addProperty("status", complete ? "available" : "uploading");
        if (video.privacy != null) json.add("privacy", video.privacy);
        JsonObject upload = new JsonObject();
        upload.addProperty("status", complete ? "complete" : "in_progress");
        upload.addProperty("approach", "tus");
        upload.addProperty("upload_link", base + "/vimeo/upload/" + video.id);
        upload.addProperty("size", video.size);
        upload.addProperty("offset", length);
        json.add("upload", upload);
        JsonArray files = new JsonArray();
        if (complete) {
            JsonObject file = new JsonObject();
            // There is always exactly one SD 360p, 640x360 rendition, whatever the uploaded bytes
            // hold. Vimeo derives the listed renditions and their dimensions from the actual
            // video.
            file.addProperty("quality", "sd");
            file.addProperty("rendition", "360p");
            file.addProperty("type", "video/mp4");
            file.addProperty("width", 640);
            file.addProperty("height", 360);
            file.addProperty("size", length);
            file.addProperty("public_name", "SD 360p");
            file.addProperty("link", base + "/vimeo/files/" + video.id + ".mp4");
            files.add(file);
        }
        json.add("files", files);
        return json;
    }

    private static boolean complete(Video video) {
        return video.data.size() == video.size;
    }

    private boolean authorized(HttpExchange ex) throws IOException {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String token = header == null ? "" : header.trim();
        if (token.regionMatches(true, 0, "bearer ", 0, 7)) {
            token = token.substring(7).trim();
            // Only the one fixed VIMEO_TOKEN is accepted. Vimeo accepts any valid access token
            // that carries the needed scopes.
            if (token.equals(VIMEO_TOKEN)) return true;
        }
        vimeoError(ex, 401, "Unable to authenticate you.");
        return false;
    }

    private void vimeoError(HttpExchange ex, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        send(ex, status, "application/vnd.vimeo.error+json", error.toString());
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static String norm(String s) {
        return s == null ? "" : s.trim().replaceAll("\\s+", " ").toUpperCase(TR);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Form fields of a POST body, URL-decoded; a value that does not decode is kept as sent. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
