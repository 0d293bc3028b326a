// Stand-in server (stubs/server): a small local replacement for the app's business API, common API and file host.
// Plain JDK 17 (com.sun.net.httpserver, javax.crypto), bound to 127.0.0.1. It speaks the client's protocol
// (EvvaRio.NetworkClient and the DalneBex OkHttp clients): AES/CBC bodies keyed by the app's raw key files, HmacMD5
// signature check, the error/msg/data and code/message/data envelopes. Serves its data folder, records reports in
// its runtime folder.
// Run: java -cp target/stub-server stubserver.StubServer [port=8377] [dataDir] [keyDir] [runtimeDir] [clientSignKey]
// In tests: StubServer s = StubServer.start(0, Paths.get("stubs/server/data")); s.baseUrl(); s.stop();
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final int DEFAULT_PORT = 8377;
    /**
     * Paths of the Retrofit clients (DalneBex): they sign with the key the app's start code passes to
     * DalneBex.NetworkSettings.init, not with raw/sign. Their sign is checked only when that key is handed to start().
     */
    private static final Set<String> CLIENT_SIGNED = Set.of("/api/vip/status", "/api/push/token");

    /** One API path: takes the decrypted request object, returns the reply's data or throws Refused. */
    private interface Route {
        Object handle(Map<String, Object> req, HttpExchange ex) throws IOException;
    }

    /** A refusal inside the envelope (HTTP 200, code != 0). */
    private static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path dataDir;
    private final Path runtimeDir;
    private final Crypto crypto;
    private final Map<String, Route> routes = new LinkedHashMap<>();

    private StubServer(int port, Path dataDir, Path keyDir, Path runtimeDir, String... clientSignKeys) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        this.runtimeDir = runtimeDir.toAbsolutePath().normalize();
        this.crypto = new Crypto(keyDir, clientSignKeys);
        Files.createDirectories(this.runtimeDir);
        routes.put("/api/subscription/cfg", (req, ex) -> jsonFile("purchase_config.json"));
        routes.put("/api/subscription/verify", (req, ex) -> {
            // No store can confirm a payment here: every verification is refused, and it is recorded.
            record("verify_requests.jsonl", req);
            throw new Refused(100, "purchase not confirmed");
        });
        routes.put("/api/vip/status", (req, ex) -> {
            // Nobody has paid here (verification always refuses), so every user is unpaid.
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("is_vip", false);
            return d;
        });
        routes.put("/api/push/token", (req, ex) -> {
            record("push_tokens.jsonl", req);
            return new LinkedHashMap<>();
        });
        for (String kind : new String[]{"info", "params", "launch"}) {
            routes.put("/api/install/" + kind, (req, ex) -> {
                record("install_" + kind + ".jsonl", req);
                return new LinkedHashMap<>();
            });
        }
        routes.put("/api/sound/collections", (req, ex) -> collections(ex));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * Starts on 127.0.0.1:port (0 = a free port) with keys from system property stub.raw (default src/main/res/raw)
     * and runtime records in target/stub-runtime.
     */
    public static StubServer start(int port, Path dataDir) throws IOException {
        return start(port, dataDir, Paths.get(System.getProperty("stub.raw", "src/main/res/raw")),
                Paths.get("target/stub-runtime"));
    }

    public static StubServer start(int port, Path dataDir, Path keyDir, Path runtimeDir, String... clientSignKeys)
            throws IOException {
        return new StubServer(port, dataDir, keyDir, runtimeDir, clientSignKeys);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        Path keys = Paths.get(args.length > 2 ? args[2] : System.getProperty("stub.raw", "src/main/res/raw"));
        Path runtime = Paths.get(args.length > 3 ? args[3] : "target/stub-runtime");
        StubServer s = start(port, data, keys, runtime, Arrays.copyOfRange(args, Math.min(args.length, 4), args.length));
        System.out.println("stub server on " + s.baseUrl() + " data=" + data + " keys=" + keys + " runtime=" + runtime);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            System.out.println("stub server: " + ex.getRequestMethod() + " " + path);
            if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
                file(ex, path.substring("/files/".length()));
            } else if (routes.containsKey(path)) {
                api(ex, routes.get(path));
            } else {
                send(ex, 404, "application/json", envelope(404, "no such path", null).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** File host: the raw bytes with an explicit Content-Length and no key header (the client must not decrypt). */
    private void file(HttpExchange ex, String rel) throws IOException {
        Path f = dataDir.resolve("files").resolve(rel).normalize();
        if (!f.startsWith(dataDir.resolve("files")) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = rel.endsWith(".png") ? "image/png" : rel.endsWith(".ogg") ? "audio/ogg"
                : rel.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f));
    }

    @SuppressWarnings("unchecked")
    private void api(HttpExchange ex, Route route) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String iv = ex.getRequestHeaders().getFirst(Crypto.KEY_HEADER);
        byte[] secret = null;
        String json = body;
        if (!body.isBlank() && iv != null && !iv.isEmpty()) {
            // An encrypted body: the signature over the exact Base64 text first, then the secret that opens it.
            boolean check = !CLIENT_SIGNED.contains(ex.getRequestURI().getPath()) || crypto.hasClientSignKeys();
            if (check && !crypto.signOk(body, ex.getRequestHeaders().getFirst(Crypto.SIGN_HEADER))) {
                send(ex, 401, "application/json", envelope(401, "bad sign", null).getBytes(StandardCharsets.UTF_8));
                return;
            }
            for (byte[] s : crypto.secrets()) {
                String plain = crypto.decrypt(s, iv, body);
                if (plain != null && parsesAsObject(plain)) {
                    secret = s;
                    json = plain;
                    break;
                }
            }
            if (secret == null) {
                send(ex, 400, "application/json", envelope(400, "cannot decrypt", null).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        Map<String, Object> req;
        try {
            req = json.isBlank() ? new LinkedHashMap<>() : (Map<String, Object>) Json.parse(json);
        } catch (RuntimeException e) {
            send(ex, 400, "application/json", envelope(400, "bad request body", null).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String reply;
        try {
            reply = envelope(0, "ok", route.handle(req, ex));
        } catch (Refused r) {
            reply = envelope(r.code, r.getMessage(), null);
        }
        if (secret != null) {
            // The reply is encrypted the way the request was, and the IV is echoed in the key header.
            ex.getResponseHeaders().set(Crypto.KEY_HEADER, iv);
            send(ex, 200, "application/json; charset=utf-8", crypto.encrypt(secret, iv, reply).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static boolean parsesAsObject(String s) {
        try {
            return Json.parse(s) instanceof Map;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Both envelopes at once: error/msg for EvvaRio.ApiResponse, code/message for the repository ApiResponse. */
    private static String envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("error", code);
        m.put("message", msg);
        m.put("msg", msg);
        m.put("data", data);
        return Json.write(m);
    }

    /** A data file's JSON without its "_about" notes. */
    @SuppressWarnings("unchecked")
    private Object jsonFile(String name) throws IOException {
        Map<String, Object> m = (Map<String, Object>) Json.parse(Files.readString(dataDir.resolve(name)));
        m.remove("_about");
        return m;
    }

    /** The collections with their relative cover, image and voice paths made absolute on this server. */
    @SuppressWarnings("unchecked")
    private Object collections(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host) + "/";
        Map<String, Object> m = (Map<String, Object>) jsonFile("collections.json");
        for (Object c : (List<Object>) m.get("collections")) {
            Map<String, Object> col = (Map<String, Object>) c;
            absolute(col, "cover_url", base);
            for (Object g : (List<Object>) col.get("gizmos")) {
                absolute((Map<String, Object>) g, "voice_url", base);
                absolute((Map<String, Object>) g, "image_url", base);
            }
        }
        return m;
    }

    private static void absolute(Map<String, Object> m, String key, String base) {
        Object v = m.get(key);
        if (v instanceof String && !((String) v).isEmpty() && !((String) v).startsWith("http")) {
            m.put(key, base + v);
        }
    }

    /** Appends one line {"time":..,"request":{..}} to a runtime file, so a later run can read what came in. */
    private synchronized void record(String file, Map<String, Object> req) throws IOException {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("time", System.currentTimeMillis());
        line.put("request", req);
        Files.writeString(runtimeDir.resolve(file), Json.write(line) + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
