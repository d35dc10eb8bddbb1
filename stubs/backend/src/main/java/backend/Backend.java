// Stand-in for the customer API (not the real server) behind the app's AppApi, with an embedded
// MQTT broker in place of the EMQX broker. In memory; every reply is computed from the request
// and the state. Start: mvn -f stubs/backend/pom.xml -q exec:java -Dexec.args="8080 1883"
// (0 picks a free port). Tests in the same JVM call Backend.start(0, 0) and the admin methods
// below; the same admin calls exist over HTTP under /admin/... for the start command.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
    /** The wallet that counts toward the balance the app shows (UserRepository.fetchWallets). */
    static final String MAIN_WALLET = "DORLENO";
    static final String OTHER_WALLET = "ASAN_PARDAKHT";
    /** The app always sends versionCode 2500 (VersionRepository). */
    static final int APP_VERSION = 2500;

    record City(String key, String name, double lat, double lng, List<String> categories) {}

    record Category(String key, String name, String description, long base, long perKm, long perWaitMinute) {}

    static final List<City> CITIES = List.of(
            new City("tehran", "تهران", 35.6892, 51.3890, List.of("bike", "bike-without-box", "van", "van-heavy")),
            new City("karaj", "کرج", 35.8355, 50.9915, List.of("bike", "van")));

    static final List<Category> CATEGORIES = List.of(
            new Category("bike", "موتور باکس‌دار", "بسته تا ۲۰ کیلوگرم", 60_000, 9_000, 2_000),
            new Category("bike-without-box", "موتور", "اسناد و بسته‌های سبک", 50_000, 8_000, 1_500),
            new Category("van", "وانت", "بار تا ۵۰۰ کیلوگرم", 250_000, 25_000, 6_000),
            new Category("van-heavy", "کامیونت", "بار تا ۲ تن", 450_000, 40_000, 10_000));

    static JsonArray waitingTimes() {
        JsonArray a = new JsonArray();
        int[] minutes = {0, 5, 10, 20, 30};
        for (int m : minutes) a.add(Util.obj("title", m == 0 ? "بدون توقف" : m + " دقیقه", "value", m));
        return a;
    }

    final Db db = new Db();
    final Geo geo;
    final Orders orders;
    final Api api;
    final Dorleno dorleno;
    final Broker broker;
    private final HttpServer http;
    private final ExecutorService pool;
    volatile boolean verbose = Boolean.getBoolean("backend.verbose");

    // settable by admin calls
    volatile String versionMode = "none"; // none | optional | forced
    volatile int nextVersion = 2600;
    volatile int pollingBeforeAccept = 10, pollingAfterAccept = 30, pricingRefresh = 60, maxDestinations = 3;
    volatile boolean pricingRefused;

    private Backend(int httpPort, int mqttPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 64);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        geo = new Geo(this);
        orders = new Orders(this);
        api = new Api(this);
        dorleno = new Dorleno(this);
        broker = new Broker(this, mqttPort);
        db.seedDrivers(CITIES);
        Http router = new Http(this);
        geo.register(router);
        api.register(router);
        dorleno.register(router);
        registerOrders(router);
        registerAdmin(router);
        http.createContext("/", router);
    }

    /** Starts the HTTP server and the broker; 0 for either port picks a free one. */
    public static Backend start(int httpPort, int mqttPort) {
        try {
            Backend b = new Backend(httpPort, mqttPort);
            b.broker.start();
            b.http.start();
            System.out.println("[backend] customer API stand-in on " + b.baseUrl() + ", MQTT on " + b.broker.url());
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("backend stub could not start: " + e, e);
        }
    }

    public int httpPort() { return http.getAddress().getPort(); }

    public int mqttPort() { return broker.port(); }

    public String baseUrl() { return "http://127.0.0.1:" + httpPort() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        broker.stop();
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int mqttPort = args.length > 1 ? Integer.parseInt(args[1]) : 1883;
        Backend b = start(httpPort, mqttPort);
        b.verbose = true;
        System.out.println("[backend] admin: GET " + b.baseUrl() + "admin (list of admin calls); MQTT observer login: "
                + Broker.OBSERVER + " / " + b.mqttObserverPassword());
        CountDownLatch forever = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        forever.await();
    }

    // ---- admin calls (Java) ----

    private <T> T locked(java.util.function.Supplier<T> s) {
        synchronized (db) { return s.get(); }
    }

    /** The last one-time code sent to this phone, or null. */
    public String lastOtp(String phone) {
        return locked(() -> {
            Db.Otp o = db.otps.get(Util.phone(phone));
            return o == null ? null : o.code;
        });
    }

    /** Creates (or finds) a user and returns its customer id. */
    public String createUser(String phone, String name) {
        return locked(() -> user(phone, name).customerId());
    }

    /** A session token for the user (as after a login), for tests that skip the sign-in screens. */
    public String sessionToken(String phone) {
        return locked(() -> db.newSession(existing(phone)));
    }

    /** A host (super-app) token that v2/auth/token exchanges for a session; creates the user if needed. */
    public String hostToken(String phone, String name) {
        return locked(() -> {
            String t = Util.token("host_");
            db.hostTokens.put(t, user(phone, name).id);
            return t;
        });
    }

    /** Ends every session of the user, so its next call gets 401 (and the app refreshes its token). */
    public int expireSessions(String phone) {
        return locked(() -> {
            long id = existing(phone).id;
            int before = db.sessions.size();
            db.sessions.values().removeIf(v -> v == id);
            return before - db.sessions.size();
        });
    }

    /** Adds money to the user's main wallet (as a completed top-up would). */
    public long creditWallet(String phone, long amount) {
        return locked(() -> db.move(existing(phone), MAIN_WALLET, amount, true, "CHARGE", db.nextId(), "شارژ آزمایشی").balanceAfter);
    }

    /** Moves an order to ACCEPTED, PICKED_UP, DELIVERED or CANCELLED, publishing each change; returns its status. */
    public String advanceOrder(String orderId, String to) {
        return locked(() -> orders.advance(Long.parseLong(orderId.trim()), to).get("status").getAsString());
    }

    /** The ids of a user's orders, newest first. */
    public List<String> orderIds(String phone) {
        return locked(() -> {
            long id = existing(phone).id;
            java.util.ArrayList<String> ids = new java.util.ArrayList<>();
            for (Db.Order o : db.orders.values()) if (o.userId == id) ids.add(0, String.valueOf(o.id));
            return ids;
        });
    }

    public void stopBroker() { broker.stop(); }

    public void startBroker() {
        try { broker.start(); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public boolean brokerRunning() { return broker.running(); }

    public String mqttObserverPassword() { return broker.observerPassword; }

    /** none: up to date; optional: a newer version is offered; forced: this version is unsupported. */
    public void setVersionMode(String mode) {
        String m = mode == null ? "" : mode.trim().toLowerCase(Locale.ROOT);
        if (!List.of("none", "optional", "forced").contains(m)) throw new IllegalArgumentException("mode must be none, optional or forced");
        versionMode = m;
    }

    /** Takes a geo provider (VALDETIA, CEDAR, SMAPP, MAP_DOT_IR) down (503) or back up. */
    public void setGeoProviderDown(String provider, boolean down) {
        String p = provider.trim().toUpperCase(Locale.ROOT);
        if (!List.of(Geo.PROVIDERS).contains(p)) throw new IllegalArgumentException("unknown provider " + provider);
        locked(() -> down ? geo.down.add(p) : geo.down.remove(p));
    }

    /** order/pricing refuses every route (400 with a message), or prices again. */
    public void setPricingRefused(boolean refused) {
        pricingRefused = refused;
    }

    /** by-city lists the city (tehran, karaj) without coordinates, or with them again. */
    public void setCityWithoutCoordinates(String key, boolean without) {
        if (without) orders.noCoordinates.add(key); else orders.noCoordinates.remove(key);
    }

    /** The polling and repricing intervals user/config hands out (seconds). */
    public void setIntervals(int beforeAccept, int afterAccept, int pricingRefreshSeconds) {
        pollingBeforeAccept = beforeAccept;
        pollingAfterAccept = afterAccept;
        pricingRefresh = pricingRefreshSeconds;
    }

    private Db.User user(String phone, String name) {
        String p = Util.phone(phone);
        if (p == null) throw new Http.Fail(400, "invalid phone " + phone);
        Db.User u = db.userByPhone(p);
        return u != null ? u : db.createUser(p, name == null || name.isBlank() ? "کاربر آزمایشی" : name);
    }

    private Db.User existing(String phone) {
        Db.User u = db.userByPhone(Util.phone(phone) == null ? "" : Util.phone(phone));
        if (u == null) throw new Http.Fail(404, "No user with phone " + phone);
        return u;
    }

    // ---- routes ----

    private void registerOrders(Http h) {
        h.on("GET", "v2/delivery-category/by-city", true, r -> orders.byCity(r.qd("latitude"), r.qd("longitude")));
        h.on("GET", "v2/items/templates", true, r -> {
            String cat = r.q("deliveryCategory");
            boolean van = cat != null && cat.startsWith("van");
            JsonArray templates = new JsonArray(), services = new JsonArray();
            if (van) {
                templates.add(Util.obj("id", 1, "type", "furniture", "description", "مبلمان", "unit", "عدد", "deliveryCategories", List.of("van", "van-heavy")));
                templates.add(Util.obj("id", 2, "type", "appliance", "description", "لوازم خانگی", "unit", "عدد", "deliveryCategories", List.of("van", "van-heavy")));
                services.add(Util.obj("id", 1, "name", "کارگر برای بارگیری", "serviceType", "LOADING", "measuringUnitText", "نفر", "deliveryCategories", List.of("van", "van-heavy")));
            }
            return Util.obj("itemTemplates", templates, "itemServices", services, "orderLevelServices", List.of(),
                    "instruction", van ? "اقلام بار را انتخاب کنید" : "", "messages", List.of());
        });
        h.on("POST", "v1/customer/nearby_biker_locations", true, r -> orders.nearby(r.body()));
        h.on("POST", "v1/customer/order/pricing", true, r -> orders.pricing(r.user, r.body()));
        h.on("POST", "v1/customer/create_order", true, r -> orders.create(r.user, r.body()));
        h.on("POST", "v1/customer/cancel_order", true, r -> orders.cancel(r.user, r.body()));
        h.on("PUT", "v1/customer/update-order", true, r -> orders.update(r.user, r.body()));
        h.on("GET", "v2/orders", true, r -> orders.list(r.user, r.q("type"), r.qi("pageNumber", 1), r.qi("pageSize", 20)));
        h.on("GET", "v2/orders/([^/]+)", true, r -> orders.orderJson(orders.owned(r.user, r.group(1))));
        h.on("GET", "v1/customer/feedback/bike", true, r -> orders.feedback());
        h.on("POST", "v1/customer/rate_order", true, r -> orders.rate(r.user, r.body()));
    }

    private void registerAdmin(Http h) {
        h.on("GET", "admin", false, r -> Util.obj("calls", List.of(
                "GET  /admin/otp?phone=", "POST /admin/users?phone=&name=", "POST /admin/session?phone=",
                "POST /admin/host-token?phone=&name=", "POST /admin/sessions/expire?phone=", "POST /admin/wallet/credit?phone=&amount=",
                "GET  /admin/orders", "POST /admin/orders/{id}/advance?to=ACCEPTED|PICKED_UP|DELIVERED|CANCELLED",
                "POST /admin/broker/stop", "POST /admin/broker/start", "POST /admin/version?mode=none|optional|forced",
                "POST /admin/geo/{provider}/down", "POST /admin/geo/{provider}/up", "POST /admin/pricing/refuse|accept",
                "POST /admin/intervals?beforeAccept=&afterAccept=&pricingRefresh=", "GET  /admin/state")));
        h.on("GET", "admin/otp", false, r -> {
            String otp = lastOtpLocked(r.q("phone"));
            if (otp == null) throw new Http.Fail(404, "No code was sent to " + r.q("phone"));
            return Util.obj("phone", Util.phone(r.q("phone")), "otp", otp);
        });
        h.on("POST", "admin/users", false, r -> Util.obj("customerId", user(r.q("phone"), r.q("name")).customerId()));
        h.on("POST", "admin/session", false, r -> Util.obj("token", db.newSession(existing(r.q("phone")))));
        h.on("POST", "admin/host-token", false, r -> {
            String t = Util.token("host_");
            db.hostTokens.put(t, user(r.q("phone"), r.q("name")).id);
            return Util.obj("token", t);
        });
        h.on("POST", "admin/sessions/expire", false, r -> {
            long id = existing(r.q("phone")).id;
            db.sessions.values().removeIf(v -> v == id);
            return Util.obj("expired", true);
        });
        h.on("POST", "admin/wallet/credit", false, r -> {
            long amount = Long.parseLong(r.q("amount") == null ? "0" : r.q("amount"));
            if (amount <= 0) throw new Http.Fail(400, "amount must be positive");
            return Util.obj("balance", db.move(existing(r.q("phone")), MAIN_WALLET, amount, true, "CHARGE", db.nextId(), "شارژ آزمایشی").balanceAfter);
        });
        h.on("GET", "admin/orders", false, r -> {
            JsonArray a = new JsonArray();
            db.orders.values().forEach(o -> {
                JsonObject j = orders.orderJson(o);
                // the rating's comment and reasons, which the customer API does not echo
                j.addProperty("ratingComment", o.comment);
                j.add("ratingReasons", Util.tree(o.reasons));
                a.add(j);
            });
            return a;
        });
        h.on("POST", "admin/orders/(\\d+)/advance", false, r -> orders.advance(Long.parseLong(r.group(1)), r.q("to")));
        h.on("POST", "admin/broker/(stop|start)", false, r -> {
            if (r.group(1).equals("stop")) broker.stop(); else broker.start();
            return Util.obj("running", broker.running(), "url", broker.url());
        });
        h.on("POST", "admin/version", false, r -> {
            try { setVersionMode(r.q("mode")); } catch (IllegalArgumentException e) { throw new Http.Fail(400, e.getMessage()); }
            if (r.q("nextVersion") != null) nextVersion = r.qi("nextVersion", nextVersion);
            return api.version();
        });
        h.on("POST", "admin/geo/([A-Za-z_]+)/(down|up)", false, r -> {
            String p = r.group(1).toUpperCase(Locale.ROOT);
            if (!List.of(Geo.PROVIDERS).contains(p)) throw new Http.Fail(400, "unknown provider " + p);
            if (r.group(2).equals("down")) geo.down.add(p); else geo.down.remove(p);
            return Util.obj("down", geo.down);
        });
        h.on("POST", "admin/cities/([a-z]+)/coordinates/(off|on)", false, r -> {
            setCityWithoutCoordinates(r.group(1), r.group(2).equals("off"));
            return Util.obj("withoutCoordinates", orders.noCoordinates);
        });
        h.on("POST", "admin/pricing/(refuse|accept)", false, r -> {
            setPricingRefused(r.group(1).equals("refuse"));
            return Util.obj("pricingRefused", pricingRefused);
        });
        h.on("POST", "admin/intervals", false, r -> {
            setIntervals(r.qi("beforeAccept", pollingBeforeAccept), r.qi("afterAccept", pollingAfterAccept), r.qi("pricingRefresh", pricingRefresh));
            return Util.obj("beforeAccept", pollingBeforeAccept, "afterAccept", pollingAfterAccept, "pricingRefresh", pricingRefresh);
        });
        h.on("GET", "admin/state", false, r -> {
            JsonArray users = new JsonArray();
            for (Db.User u : db.users.values()) {
                JsonObject o = Util.obj("customerId", u.customerId(), "phone", u.phone, "name", u.name,
                        "balance", u.wallet(MAIN_WALLET).balance, "mqttUser", u.mqttUser(), "topic", u.topicRoot() + "/+",
                        "fcmToken", u.fcmToken);
                users.add(o);
            }
            return Util.obj("baseUrl", baseUrl(), "mqtt", broker.url(), "brokerRunning", broker.running(),
                    "mqttObserver", Util.obj("username", Broker.OBSERVER, "password", broker.observerPassword),
                    "versionMode", versionMode, "geoDown", geo.down, "users", users, "orders", db.orders.size());
        });
    }

    private String lastOtpLocked(String phone) {
        Db.Otp o = db.otps.get(Util.phone(phone));
        return o == null ? null : o.code;
    }
}
