/*
 * Stub server: stands in for the app's backend hosts (shop-backend.example, grocery-api.example,
 * shop-api.example, shop.example: /api.php and the uploaded logos under /logo/) and for Google's
 * maps web services (maps.googleapis.com: /maps/api/geocode/json and /maps/api/directions/json).
 * Listens on 127.0.0.1 over http (stub.httpPort, default 80) and https (stub.httpsPort, default 443,
 * PKCS12 key store from stub.keystore / stub.storepass). The work is done by Backend and Maps.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Runs one handler behind both an HTTP and an HTTPS listener, which share a four-thread daemon
 * pool, and routes each request by its raw path: /api.php goes to Backend.answer, the two maps
 * JSON paths go to Maps, /logo/NAME.jpg goes to Backend.logo, and anything else gets a plain 404.
 * A RuntimeException from a handler becomes a 500 with a JSON error body, and every exchange is
 * closed in a finally block. The address, ports, data folder, key store and SMS outbox path all
 * come from system properties with defaults. lastSms scans the outbox's tab-separated lines and
 * keeps the last text whose number matches.
 */
public class StubServer {

    private static boolean started;

    public static void main(String[] args) throws Exception {
        startOnce();
        System.out.println("Stub server listening on " + ip() + ", http " + port("stub.httpPort", 80)
                + ", https " + port("stub.httpsPort", 443));
        Thread.currentThread().join();
    }

    /** Starts both listeners once per JVM; later calls do nothing. */
    public static synchronized void startOnce() {
        if (started)
            return;
        try {
            final Backend backend = new Backend(Paths.get(System.getProperty("stub.data", "stubs/server/data")), outbox());
            HttpHandler handler = new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    serve(backend, exchange);
                }
            };
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread thread = new Thread(r, "stub-server");
                thread.setDaemon(true);
                return thread;
            });
            HttpServer http = HttpServer.create(new InetSocketAddress(ip(), port("stub.httpPort", 80)), 0);
            http.createContext("/", handler);
            http.setExecutor(pool);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(ip(), port("stub.httpsPort", 443)), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", handler);
            https.setExecutor(pool);
            http.start();
            https.start();
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("Stub server could not start", e);
        }
    }

    /** The text of the last SMS written to the outbox for this number (with or without 966), or null. */
    public static String lastSms(String mobileNumber) throws IOException {
        Path file = outbox();
        if (!Files.exists(file))
            return null;
        String text = null;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            int tab = line.indexOf('\t');
            if (tab > 0 && Backend.mobile(line.substring(0, tab)).equals(Backend.mobile(mobileNumber)))
                text = line.substring(tab + 1);
        }
        return text;
    }

    /** The loopback address that the hosts file gives the app's hosts. */
    private static String ip() {
        return System.getProperty("stub.ip", "127.0.0.1");
    }

    static Path outbox() {
        return Paths.get(System.getProperty("stub.outbox", "target/stub/sms-outbox.txt"));
    }

    private static int port(String property, int port) {
        return Integer.parseInt(System.getProperty(property, String.valueOf(port)));
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("stub.storepass", "changeit").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("stub.keystore", "target/stub/stub.p12")))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void serve(Backend backend, HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            Params params = new Params(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = "application/json; charset=utf-8";
            int code = 200;
            JsonObject answer = null;
            byte[] out = null;
            try {
                if (path.equals("/api.php"))
                    answer = backend.answer(params, exchange.getRequestHeaders().getFirst("Auth"), body, base(exchange));
                else if (path.equals("/maps/api/geocode/json"))
                    answer = Maps.geocode(params);
                else if (path.equals("/maps/api/directions/json"))
                    answer = Maps.directions(params);
                else if (path.startsWith("/logo/") && path.endsWith(".jpg"))
                    out = backend.logo(path.substring(6, path.length() - 4));
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                answer = new JsonObject();
                answer.addProperty("success", "0");
                answer.addProperty("msg", "msg_server_error");
                answer.add("result", new JsonArray());
            }
            if (answer != null) {
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
            } else if (out != null) {
                type = out.length > 0 && out[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
            } else {
                code = 404;
                type = "text/plain";
                out = "Not found".getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(code, out.length);
            exchange.getResponseBody().write(out);
        } finally {
            exchange.close();
        }
    }

    /** Scheme and host the caller used, so that URLs handed back reach this server the same way. */
    private static String base(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return (exchange instanceof HttpsExchange ? "https" : "http") + "://" + (host == null ? "shop-api.example" : host);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Query parameters as sent (first value of each name), decoded on reading. */
    static class Params {
        private final Map<String, String> raw = new HashMap<>();

        Params(String query) {
            if (query != null)
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && !raw.containsKey(pair.substring(0, eq)))
                        raw.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
        }

        /** Percent-decoded value ("" when absent); '+' stays '+', as the app sends most values unencoded. */
        String get(String name) {
            String value = raw.get(name);
            return value == null ? "" : decode(value.replace("+", "%2B")).trim();
        }

        /** Form-decoded value ('+' is a space), for values the app encodes with URLEncoder. */
        String form(String name) {
            String value = raw.get(name);
            return value == null ? "" : decode(value).trim();
        }

        private static String decode(String value) {
            try {
                return URLDecoder.decode(value, "UTF-8");
            } catch (IllegalArgumentException | UnsupportedEncodingException e) {
                return value;
            }
        }
    }
}
