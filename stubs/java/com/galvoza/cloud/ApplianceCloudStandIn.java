// Stand-in for the Galvoza appliance cloud (the magic SDK's backend), which cannot run here. It
// keeps real state in memory: users by their auth id, sessions, the things bound to each user and
// their OTA updates. It runs on the JVM host only (com.sun.net.httpserver): start it with
// start(0) and point the setting galvoza.cloud.url (a system property read by ApiClient) at
// url(). It hands out no MQTT broker ("mi" is empty): device traffic has no broker here.
package com.galvoza.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class ApplianceCloudStandIn {
    /** Polls an update takes before the appliance reports it done. */
    public static final int OTA_POLLS = 1;

    private final HttpServer server;
    private final Map<String, String> sessions = new HashMap<>();          // session -> auth id
    private final Map<String, Map<String, JSONObject>> things = new HashMap<>(); // auth id -> udid -> thing
    private final Map<String, Integer> updates = new HashMap<>();          // udid -> polls left

    private ApplianceCloudStandIn(HttpServer server) {
        this.server = server;
    }

    public static ApplianceCloudStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApplianceCloudStandIn cloud = new ApplianceCloudStandIn(server);
        server.createContext("/", exchange -> {
            try {
                cloud.handle(exchange);
            } catch (Exception e) {
                byte[] out = "{\"code\":\"SERVER_ERROR\"}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(500, out.length);
                exchange.getResponseBody().write(out);
                exchange.close();
            }
        });
        server.start();
        return cloud;
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized boolean isSignedIn(String authId) {
        return sessions.containsValue(authId);
    }

    private synchronized void handle(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
            send(exchange, 401, new JSONObject().put("code", "APP_NOT_AUTHORIZED"));
            return;
        }
        if (path.equals("/iua/app/extLogin")) {
            String authId = new JSONObject(body).getString("auth_id");
            String session = UUID.randomUUID().toString();
            sessions.put(session, authId);
            things.computeIfAbsent(authId, k -> new LinkedHashMap<>());
            send(exchange, 200, new JSONObject().put("session", session).put("id", "home-" + authId).put("mi", ""));
            return;
        }
        String session = exchange.getRequestHeaders().getFirst("X-GALVOZA-SESSION");
        String authId = session == null ? null : sessions.get(session);
        if (authId == null) {
            send(exchange, 401, new JSONObject().put("code", "INVALID_SESSION"));
            return;
        }
        Map<String, JSONObject> mine = things.get(authId);
        Map<String, String> form = form(body);
        String udid = form.containsKey("udid") ? form.get("udid") : query(exchange, "udid");
        switch (path) {
            case "/iua/app/signOut":
                sessions.remove(session);
                send(exchange, 200, new JSONObject());
                return;
            case "/app/things":
                send(exchange, 200, new JSONObject().put("things", new JSONArray(mine.values())).put("states", new JSONObject()));
                return;
            case "/app/things/verifyScannedBLE": {
                // A provisioning appliance is known to the cloud by its radio's MAC address.
                String mac = form.get("mac_id");
                if (mac == null || mac.isEmpty()) {
                    send(exchange, 404, new JSONObject().put("code", "UNKNOWN_DEVICE"));
                    return;
                }
                String id = mac.replace(":", "");
                send(exchange, 200, new JSONObject().put("udid", "GZ" + id).put("hardware_id", id).put("type", 1)
                        .put("password", "").put("f_ver", "1").put("f_lib_ver", "4").put("ssid", "IOT5-APPLIANCE-" + id));
                return;
            }
            case "/app/user/bind": {
                JSONObject request = new JSONObject(body);
                JSONObject thing = new JSONObject().put("udid", request.getString("udid")).put("uat", request.optString("uat"))
                        .put("hardware_id", request.getString("udid")).put("type", 1).put("password", "")
                        .put("f_ver", "1").put("f_lib_ver", "4").put("config_ver", "1").put("ota", false);
                mine.put(request.getString("udid"), thing);
                send(exchange, 200, new JSONObject().put("config", new JSONObject()).put("config_ver", "1").put("ota", false));
                return;
            }
            default:
                break;
        }
        if (udid == null || !mine.containsKey(udid)) {
            send(exchange, 404, new JSONObject().put("code", "THING_NOT_FOUND"));
            return;
        }
        switch (path) {
            case "/app/things/ota":
                if ("GET".equals(exchange.getRequestMethod())) {
                    int left = updates.getOrDefault(udid, 0);
                    if (left > 0) {
                        updates.put(udid, left - 1);
                    } else if (updates.remove(udid) != null) {
                        JSONObject thing = mine.get(udid);
                        thing.put("f_ver", String.valueOf(Integer.parseInt(thing.getString("f_ver")) + 1));
                    }
                    send(exchange, 200, new JSONObject().put("ota", updates.containsKey(udid)));
                } else {
                    updates.put(udid, OTA_POLLS);
                    send(exchange, 200, new JSONObject().put("udid", udid));
                }
                return;
            case "/app/things/reset":
                mine.remove(udid);
                updates.remove(udid);
                send(exchange, 200, new JSONObject());
                return;
            default:
                send(exchange, 404, new JSONObject().put("code", "NOT_FOUND"));
        }
    }

    /** The firmware version the cloud holds for one of the user's things. */
    public synchronized String firmwareOf(String authId, String udid) throws Exception {
        return things.get(authId).get(udid).getString("f_ver");
    }

    private static Map<String, String> form(String body) {
        Map<String, String> values = new HashMap<>();
        if (body.startsWith("{")) return values;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        if (query == null) return null;
        return form(query).get(name);
    }

    private void send(HttpExchange exchange, int status, JSONObject json) throws IOException {
        byte[] out = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        ApplianceCloudStandIn cloud = start(args.length > 0 ? Integer.parseInt(args[0]) : 8098);
        System.out.println("Appliance cloud stand-in at " + cloud.url());
    }
}
