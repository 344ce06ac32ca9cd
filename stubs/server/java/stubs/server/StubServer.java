/*
 * Stands in for the three servers the app calls and that can't be had here: the cleaner's config
 * server (BeanApi), the VPN config server (net/Net.kt) and the VPN API (http/HttpHelper).
 * One JDK HTTPS server on localhost, serving the data files in stubs/server/data.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Paths (below the base URL that start() returns):
 * cleaner/config (POST: data/cleaner-config.json), vpn-config/config (GET: data/vpn-config.json),
 * vpn-api/geo/list (data/locations.json), vpn-api/geo/profile (POST {"b01": location id}: that
 * location's profile from data/profiles.json, 0 = the first location that has one),
 * vpn-api/configure (data/settings.json), vpn-api/feedback and vpn-api/connect-log (POST keeps the
 * JSON body), files/NAME (data/NAME as it is).
 * "{base}" in a JSON file is replaced by the base URL.
 */
public class StubServer {
    private static final Path DIR = Paths.get("stubs/server");
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final int SUCCESS = 2000;

    private static HttpsServer server;
    private static ExecutorService executor;
    private static String baseUrl;
    /** Restarts reuse the port, so clients that keep their base URL reach the new server. */
    private static int lastPort = 0;
    private static final Object LOCK = new Object();
    private static final Map<String, String> overrides = new HashMap<>();
    private static final List<String> feedback = new ArrayList<>();
    private static final List<String> connectLogs = new ArrayList<>();

    /**
     * Starts the server (if it is not running) on a free port of localhost and points the app's
     * three servers at it: system properties cleaner.config.url, vpn.config.url and vpn.api.url.
     * Returns the base URL, e.g. https://localhost:PORT/.
     */
    public static synchronized String start() throws Exception {
        if (server != null) {
            return baseUrl;
        }
        SSLContext ssl = SSLContext.getInstance("TLS");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(DIR.resolve("keystore.p12").toFile())) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        ssl.init(kmf.getKeyManagers(), null, null);

        InetAddress loopback = InetAddress.getLoopbackAddress();
        try {
            server = HttpsServer.create(new InetSocketAddress(loopback, lastPort), 0);
        } catch (BindException e) {
            server = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StubServer::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        lastPort = server.getAddress().getPort();
        baseUrl = "https://localhost:" + lastPort + "/";
        System.setProperty("cleaner.config.url", baseUrl + "cleaner/");
        System.setProperty("vpn.config.url", baseUrl + "vpn-config/");
        System.setProperty("vpn.api.url", baseUrl + "vpn-api/");
        return baseUrl;
    }

    /**
     * Stops the server; the properties keep pointing at it, so calls now fail as with a server
     * that is down. Kept feedback, logs and replaced answers are dropped.
     */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
        synchronized (LOCK) {
            overrides.clear();
            feedback.clear();
            connectLogs.clear();
        }
    }

    /**
     * Serves text in place of the data file name until stop(), e.g. a cleaner config with ads off.
     */
    public static void setData(String name, String text) {
        synchronized (LOCK) {
            overrides.put(name, text);
        }
    }

    /** The feedback bodies posted so far (JSON texts). */
    public static List<String> feedback() {
        synchronized (LOCK) {
            return new ArrayList<>(feedback);
        }
    }

    /** The connect logs posted so far (JSON texts). */
    public static List<String> connectLogs() {
        synchronized (LOCK) {
            return new ArrayList<>(connectLogs);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            switch (path) {
                case "/cleaner/config":
                    send(exchange, 200, json("cleaner-config.json"));
                    break;
                case "/vpn-config/config":
                    send(exchange, 200, json("vpn-config.json"));
                    break;
                case "/vpn-api/geo/list":
                    send(exchange, 200, json("locations.json"));
                    break;
                case "/vpn-api/geo/profile":
                    send(exchange, 200, profile(JsonParser.parseString(body).getAsJsonObject().get("b01").getAsInt()));
                    break;
                case "/vpn-api/configure":
                    send(exchange, 200, json("settings.json"));
                    break;
                case "/vpn-api/feedback":
                    send(exchange, 200, keep(feedback, body));
                    break;
                case "/vpn-api/connect-log":
                    send(exchange, 200, keep(connectLogs, body));
                    break;
                default:
                    String name = path.substring(path.lastIndexOf('/') + 1);
                    if (path.equals("/files/" + name) && Files.isRegularFile(DIR.resolve("data").resolve(name))) {
                        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "text/html");
                        byte[] bytes = Files.readAllBytes(DIR.resolve("data").resolve(name));
                        exchange.sendResponseHeaders(200, bytes.length);
                        exchange.getResponseBody().write(bytes);
                        exchange.close();
                    } else {
                        send(exchange, 404, envelope(404, "Not found: " + path, JsonNull.INSTANCE));
                    }
            }
        } catch (RuntimeException e) {
            // A body that is not the JSON the path expects.
            send(exchange, 400, envelope(400, "Bad request: " + e, JsonNull.INSTANCE));
        }
    }

    private static String text(String name) throws IOException {
        synchronized (LOCK) {
            if (overrides.containsKey(name)) {
                return overrides.get(name);
            }
        }
        return new String(Files.readAllBytes(DIR.resolve("data").resolve(name)), StandardCharsets.UTF_8);
    }

    private static String json(String name) throws IOException {
        return text(name).replace("{base}", baseUrl);
    }

    /**
     * The profile of a location; id 0 picks the first listed location that has one.
     */
    private static String profile(int id) throws IOException {
        JsonObject profiles = JsonParser.parseString(text("profiles.json")).getAsJsonObject();
        if (id == 0) {
            JsonArray locations = JsonParser.parseString(text("locations.json")).getAsJsonObject().getAsJsonArray("result");
            for (JsonElement location : locations) {
                String locationId = location.getAsJsonObject().get("b01").getAsString();
                if (profiles.has(locationId)) {
                    return envelope(SUCCESS, "success", profiles.get(locationId));
                }
            }
        } else if (profiles.has(String.valueOf(id))) {
            return envelope(SUCCESS, "success", profiles.get(String.valueOf(id)));
        }
        return envelope(4004, "No server for location " + id, JsonNull.INSTANCE);
    }

    /** Keeps the posted JSON body. */
    private static String keep(List<String> list, String body) {
        synchronized (LOCK) {
            list.add(JsonParser.parseString(body).getAsJsonObject().toString());
            return envelope(SUCCESS, "success", JsonNull.INSTANCE);
        }
    }

    private static String envelope(int code, String message, JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("result", result);
        return reply.toString();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
