package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the restaurant backend, a PHP server that the app reaches at HttpContacts.URL + path.
 * It keeps its state in memory, loaded at start from the seed data file stubs/seed.json; each
 * endpoint works on that state and answers in the shape the app's own parsers read. Requests sent
 * through a proxy (absolute URIs, as for the kitchen login's fixed hosts) are answered by their
 * path; GET images/NAME serves the placeholder image stubs/images/NAME. Run it alone with:
 * BackendServer PORT.
 */
public class BackendServer {

    /** One endpoint: reads the request, changes the state, returns the reply. */
    public interface Endpoint {
        Reply handle(Request request) throws Exception;
    }

    public static class Request {
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public String body = "";

        public String get(String name) {
            return form.get(name);
        }
    }

    public static class Reply {
        final int status;
        final String body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = String.valueOf(body);
        }
    }

    public static Reply ok(Object body) {
        return new Reply(200, body);
    }

    public static Reply status(int status, Object body) {
        return new Reply(status, body);
    }

    /** The state: the seed data, changed by the requests. */
    public JSONObject db;
    private final String seedFile;
    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The path of every request, in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public BackendServer(int port, String seedFile) throws Exception {
        this.seedFile = seedFile;
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts it on a free loopback port with the seed data of stubs/. */
    public static BackendServer start() throws Exception {
        return new BackendServer(0, "stubs/seed.json");
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/seed.json");
        System.out.println("backend stand-in on " + server.url());
    }

    private int lastId = 1000;

    /** A new id for a row the requests add. */
    public int nextId() {
        return ++lastId;
    }

    /** Drops all changes: the state is the seed data again, and each endpoint its own again. */
    public synchronized void reset() throws Exception {
        db = new JSONObject(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        Endpoints.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address the app's "Text.URL" setting takes. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The list of seed table NAME, as a JSON array. */
    public JSONArray table(String name) throws Exception {
        return db.getJSONArray(name);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/", "").replaceFirst("^index\\.php/", "");
            requests.add(path);
            Request request = new Request();
            for (String name : exchange.getRequestHeaders().keySet()) {
                request.headers.put(name.toLowerCase(), exchange.getRequestHeaders().getFirst(name));
            }
            request.body = read(exchange.getRequestBody());
            parseForm(exchange.getRequestURI().getRawQuery(), request.form);
            String type = request.headers.get("content-type");
            if (type != null && type.contains("x-www-form-urlencoded")) {
                parseForm(request.body, request.form);
            }
            Endpoint endpoint = endpoints.get(path);
            if (path.startsWith("images/") && Files.isRegularFile(Paths.get(seedFile).resolveSibling(path))) {
                byte[] image = Files.readAllBytes(Paths.get(seedFile).resolveSibling(path));
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, image.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(image);
                }
                return;
            } else if (endpoint == null) {
                reply = status(404, "no such endpoint: " + path);
            } else {
                synchronized (this) {
                    reply = endpoint.handle(request);
                }
            }
        } catch (Exception e) {
            reply = status(500, e.toString());
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void parseForm(String text, Map<String, String> form) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }
}
