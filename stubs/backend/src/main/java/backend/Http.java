// Stand-in for the customer API (not the real server): a tiny router over the JDK's HttpServer.
// Handlers take a Req and return a JsonElement (sent as JSON), a Raw (any body), or null (empty
// 200); they throw Http.Fail for error replies, whose body is the app's ValdetiaError shape
// {api_status, status_code, message}.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes each exchange by matching the raw path, with leading slashes stripped and repeated
 * slashes merged, against the registered patterns in registration order, then checking the method.
 * The first route that matches both gets a Req built from the query string and the request body,
 * and its handler runs under a lock on backend.db; if the route needs it, the user is first looked
 * up from the authorization header. A path matched only under other methods gives 405, and an
 * unmatched path gives 404. A Raw result is sent as it is, null gives an empty body, and any other
 * result is serialized as a JsonElement; a Fail becomes its status and error JSON, and any other
 * exception becomes 500.
 */
final class Http implements HttpHandler {

    interface Handler { Object handle(Req req) throws Exception; }

    /** An error reply. */
    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    /** A reply that is not JSON (HTML pages, images). */
    record Raw(int status, String contentType, byte[] body) {
        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: method, path groups, query, headers, JSON body. */
    static final class Req {
        final HttpExchange ex;
        final Matcher path;
        final Map<String, String> query = new LinkedHashMap<>();
        final String bodyText;
        Db.User user; // set for authenticated routes

        Req(HttpExchange ex, Matcher path) throws IOException {
            this.ex = ex;
            this.path = path;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String part : raw.split("&")) {
                    if (part.isEmpty()) continue;
                    int eq = part.indexOf('=');
                    String k = eq < 0 ? part : part.substring(0, eq);
                    String v = eq < 0 ? "" : part.substring(eq + 1);
                    query.put(decode(k), decode(v));
                }
            }
            bodyText = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        String group(int i) { return decode(path.group(i)); }

        String q(String name) { return query.get(name); }

        Double qd(String name) {
            try { return q(name) == null || q(name).isBlank() ? null : Double.valueOf(q(name)); }
            catch (NumberFormatException e) { throw new Fail(400, "Bad number in " + name); }
        }

        int qi(String name, int def) {
            try { return q(name) == null || q(name).isBlank() ? def : Integer.parseInt(q(name)); }
            catch (NumberFormatException e) { throw new Fail(400, "Bad number in " + name); }
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        JsonObject body() {
            if (bodyText.isBlank()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(bodyText);
                if (!e.isJsonObject()) throw new Fail(400, "A JSON object was expected");
                return e.getAsJsonObject();
            } catch (RuntimeException e) {
                if (e instanceof Fail) throw e;
                throw new Fail(400, "Malformed JSON body");
            }
        }
    }

    private record Route(String method, Pattern pattern, boolean auth, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    private final Backend backend;

    Http(Backend backend) { this.backend = backend; }

    /** Adds a route; the pattern matches the whole path without its leading slash. */
    void on(String method, String regex, boolean auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), auth, handler));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("/{2,}", "/");
        String method = ex.getRequestMethod();
        int status = 200;
        Object out;
        try {
            out = dispatch(ex, method, path);
        } catch (Fail f) {
            status = f.status;
            out = error(f.status, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = error(500, "Internal error: " + e);
        }
        if (out instanceof Raw raw) {
            send(ex, raw.status(), raw.contentType(), raw.body());
        } else {
            String json = out == null ? "" : Util.GSON.toJson((JsonElement) out);
            send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
        if (backend.verbose) System.out.println("[backend] " + method + " /" + path + " -> " + (out instanceof Raw r ? r.status() : status));
    }

    private Object dispatch(HttpExchange ex, String method, String path) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(method)) continue;
            Req req = new Req(ex, m);
            synchronized (backend.db) {
                if (r.auth) req.user = backend.db.userForToken(req.header("authorization"));
                return r.handler.handle(req);
            }
        }
        throw pathKnown ? new Fail(405, "Method " + method + " not allowed on /" + path)
                : new Fail(404, "No endpoint /" + path);
    }

    static JsonObject error(int status, String message) {
        return Util.obj("api_status", "error", "status_code", String.valueOf(status), "message", message);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (body.length > 0) os.write(body);
        }
    }

    static String decode(String s) {
        return s == null ? null : URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
