// Stand-in for the camera library's licence server (RegisterAndLicenseSystem), which cannot be
// had here. It always refuses: every registration gets Status false with the error
// LICENSE_REFUSED, whatever key, system or date it carries. It runs on the JVM host only
// (com.sun.net.httpserver); start it with start(0) and point the setting elrilin.licence.url
// (a system property read by LicenseClient) at url().
package org.elrilin.licenceserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LicenceServerStandIn {
    public static final String PATH = "/Licensing/services/LicensingService.svc/Secure/RegisterAndLicenseSystem";
    private static final String REFUSAL = "{\"Status\":false,\"Exception\":{\"ErrorCode\":\"LICENSE_REFUSED\","
            + "\"ErrorMessage\":\"No licence is granted\"}}";

    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private LicenceServerStandIn(HttpServer server) {
        this.server = server;
    }

    public static LicenceServerStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LicenceServerStandIn standIn = new LicenceServerStandIn(server);
        server.createContext(PATH, exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                standIn.requests.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] body = REFUSAL.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return standIn;
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + PATH;
    }

    /** The registration bodies received so far. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LicenceServerStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Licence server stand-in (always refuses) at " + standIn.url());
    }
}
