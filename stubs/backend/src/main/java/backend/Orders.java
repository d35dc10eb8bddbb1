// Stand-in for the customer API (not the real server): delivery categories, nearby drivers,
// pricing, orders (create, list, get, update, cancel), their status moves (by admin call), the
// MQTT updates of each move, and ratings. Field names follow the app's OrderResponseModel,
// TerminalsItem, PricingResponseModel, NearbyResponseModel and CreateOrderResponseModel.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Prices routes, creates, edits, lists, advances and cancels orders, and records ratings, over the
 * shared Db maps and driver list. quote scales straight-line leg distances by 1.25 and charges a
 * base plus a per-km fare, 20,000 per drop-off beyond the first, a return leg at 0.7 of the per-km
 * rate and a waiting fee, less any voucher discount, and it stores each quote. create and update
 * price through quote and settle wallet money with db.move before changing the order. advance
 * walks an order through PENDING, ACCEPTED with the nearest free driver of its category, picked up
 * and DELIVERED. Order changes end in publish, which sends orderJson to the broker and passes the
 * order to backend.dorleno.publish.
 */
final class Orders {
    /** Seconds a new order waits for a driver (remainAllocationSeconds counts down from it). */
    static final int ALLOCATION_TTL = 180;
    /** A point farther than this from every served city is outside the service area. */
    static final double CITY_RANGE_M = 60_000;

    static final Map<Integer, String> STRENGTHS = new LinkedHashMap<>();
    static final Map<Integer, String> WEAKNESSES = new LinkedHashMap<>();
    static {
        STRENGTHS.put(1, "برخورد مناسب");
        STRENGTHS.put(2, "تحویل سریع");
        STRENGTHS.put(3, "سلامت مرسوله");
        STRENGTHS.put(4, "ظاهر مرتب");
        WEAKNESSES.put(11, "تاخیر در رسیدن");
        WEAKNESSES.put(12, "برخورد نامناسب");
        WEAKNESSES.put(13, "آسیب به مرسوله");
        WEAKNESSES.put(14, "درخواست هزینه اضافه");
    }

    /** Voucher code -> {percent, cap, fixed amount, category or null}. */
    record Voucher(int percent, long cap, long fixed, String category) {}
    static final Map<String, Voucher> VOUCHERS = Map.of(
            "WELCOME", new Voucher(20, 50_000, 0, null),
            "TAKHFIF10", new Voucher(0, 0, 10_000, null),
            "HALF", new Voucher(50, 200_000, 0, null),
            "BIKE5", new Voucher(0, 0, 5_000, "bike"));

    private final Backend backend;
    private final Db db;

    Orders(Backend backend) {
        this.backend = backend;
        this.db = backend.db;
    }

    // ---- cities and categories ----

    Backend.City nearestCity(Double lat, Double lng) {
        if (!Util.validPoint(lat, lng)) return null;
        Backend.City best = null;
        double bestD = Double.MAX_VALUE;
        for (Backend.City c : Backend.CITIES) {
            double d = Util.meters(lat, lng, c.lat(), c.lng());
            if (d < bestD) { bestD = d; best = c; }
        }
        return bestD <= CITY_RANGE_M ? best : null;
    }

    static Backend.Category category(String key) {
        for (Backend.Category c : Backend.CATEGORIES) if (c.key().equals(key)) return c;
        return null;
    }

    JsonObject categoryJson(Backend.Category c) {
        String icon = backend.baseUrl() + "static/" + c.key();
        return Util.obj("name", c.name(), "description", c.description(), "key", c.key(),
                "defaultIcon", Util.obj("pngUrl", icon + ".png"), "selectedIcon", Util.obj("pngUrl", icon + "-selected.png"),
                "disabledIcon", Util.obj("pngUrl", icon + "-disabled.png"), "markerIcon", Util.obj("pngUrl", icon + "-marker.png"),
                "insuranceActive", c.key().startsWith("van"), "loadAssistance", "DISABLED", "loadAssistanceActive", false,
                "scheduling", "DISABLED", "waitingTimeTitle", "زمان توقف سفیر در مقصد", "waitingTimes", Backend.waitingTimes());
    }

    JsonArray categoriesJson() {
        JsonArray a = new JsonArray();
        for (Backend.Category c : Backend.CATEGORIES) a.add(categoryJson(c));
        return a;
    }

    /** Keys of the cities by-city lists without coordinates (admin). */
    final java.util.Set<String> noCoordinates = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** GET v2/delivery-category/by-city?latitude&longitude */
    JsonObject byCity(Double lat, Double lng) {
        Backend.City near = nearestCity(lat, lng);
        JsonArray cities = new JsonArray();
        for (Backend.City c : Backend.CITIES) {
            boolean hide = noCoordinates.contains(c.key());
            cities.add(Util.obj("cityKey", c.key(), "cityName", c.name(), "latitude", hide ? null : c.lat(),
                    "longitude", hide ? null : c.lng(), "deliveryCategoryKeys", c.categories()));
        }
        return Util.obj("defaultCityKey", (near == null ? Backend.CITIES.get(0) : near).key(),
                "deliveryCategories", categoriesJson(), "cities", cities);
    }

    /** POST v1/customer/nearby_biker_locations: free drivers within 5 km, per category; count -1 = not served here. */
    JsonArray nearby(JsonObject body) {
        Double lat = Util.dbl(body, "latitude"), lng = Util.dbl(body, "longitude");
        if (!Util.validPoint(lat, lng)) throw new Http.Fail(400, "latitude and longitude are required");
        Backend.City city = nearestCity(lat, lng);
        JsonArray out = new JsonArray();
        for (Backend.Category c : Backend.CATEGORIES) {
            JsonArray fleet = new JsonArray();
            boolean served = city != null && city.categories().contains(c.key());
            if (served) {
                for (Db.Driver d : db.drivers) {
                    if (d.category.equals(c.key()) && d.busyWith == null && Util.meters(lat, lng, d.lat, d.lng) <= 5000)
                        fleet.add(Util.obj("latitude", d.lat, "longitude", d.lng));
                }
            }
            out.add(Util.obj("apiValue", c.key(), "count", served ? fleet.size() : -1, "fleet", fleet));
        }
        return out;
    }

    // ---- pricing ----

    private static double[] point(JsonObject t) {
        Double lat = Util.dbl(t, "latitude"), lng = Util.dbl(t, "longitude");
        if (!Util.validPoint(lat, lng)) throw new Http.Fail(400, "Every terminal needs latitude and longitude");
        return new double[]{lat, lng};
    }

    /** Distance along the route (a road factor over straight lines), stops, return trip, waiting time, voucher. */
    Db.Quote quote(Db.User u, List<double[]> points, String categoryKey, boolean hasReturn, int waitingMinutes, String voucher) {
        if (points.size() < 2) throw new Http.Fail(400, "A price needs an origin and at least one destination");
        Backend.Category c = category(categoryKey == null || categoryKey.isBlank() ? "bike" : categoryKey);
        if (c == null) throw new Http.Fail(400, "Unknown delivery category " + categoryKey);
        Backend.City city = nearestCity(points.get(0)[0], points.get(0)[1]);
        if (city == null) throw new Http.Fail(400, "خارج از محدوده سرویس");
        if (!city.categories().contains(c.key())) throw new Http.Fail(400, c.name() + " در " + city.name() + " فعال نیست");
        double meters = 0;
        for (int i = 1; i < points.size(); i++)
            meters += Util.meters(points.get(i - 1)[0], points.get(i - 1)[1], points.get(i)[0], points.get(i)[1]);
        double km = meters * 1.25 / 1000;
        double fare = c.base() + c.perKm() * km + 20_000.0 * (points.size() - 2);
        if (hasReturn) {
            double[] last = points.get(points.size() - 1), first = points.get(0);
            fare += 0.7 * c.perKm() * Util.meters(last[0], last[1], first[0], first[1]) * 1.25 / 1000;
        }
        long waitingFee = Util.roundFare(Math.max(0, waitingMinutes) * (double) c.perWaitMinute());
        long total = Util.roundFare(fare) + waitingFee;
        long discount = 0;
        String message = null, code = voucher == null || voucher.isBlank() ? null : Util.normalize(voucher).toUpperCase(Locale.ROOT);
        if (code != null) {
            Voucher v = VOUCHERS.get(code);
            if (v == null) message = "کد تخفیف معتبر نیست";
            else if (v.category() != null && !v.category().equals(c.key())) message = "این کد تخفیف برای " + c.name() + " نیست";
            else {
                discount = v.fixed() > 0 ? v.fixed() : Math.min(v.cap(), Util.roundFare(total * v.percent() / 100.0));
                discount = Math.min(discount, total);
                message = "SUCCESS";
            }
        }
        Db.Quote q = new Db.Quote(Util.token("pr_"), u.id, total, discount, waitingFee, total - discount,
                "SUCCESS".equals(message) ? code : null, message, c.key());
        db.quotes.put(q.id(), q);
        return q;
    }

    /** POST v1/customer/order/pricing; accepts both request shapes of the app's PricingRequestModel files. */
    JsonObject pricing(Db.User u, JsonObject body) {
        if (backend.pricingRefused) throw new Http.Fail(400, "قیمت این مسیر محاسبه نشد");
        List<double[]> points = new ArrayList<>();
        for (JsonElement e : Util.list(body, "terminals")) if (e.isJsonObject()) points.add(point(e.getAsJsonObject()));
        Db.Quote q = quote(u, points, Util.str(body, "deliveryCategory"), Util.bool(body, "isReturn", false),
                Util.integer(body, "waitingTime", 0), Util.str(body, "voucherCode"));
        return Util.obj("totalFare", q.totalFare(), "subsidy", q.subsidy(), "timeFactor", q.waitingFee(),
                "finalCustomerFare", q.finalFare(), "totalSurgeAmount", 0, "pricingId", q.id(), "voucherMessage", q.voucherMessage());
    }

    // ---- orders ----

    private Db.Terminal terminal(JsonObject t, String type) {
        double[] p = point(t);
        Db.Terminal x = new Db.Terminal();
        x.type = type;
        x.latitude = p[0];
        x.longitude = p[1];
        x.address = Util.str(t, "address");
        x.contactName = Util.str(t, "contactName");
        String phone = Util.str(t, "contactPhoneNumber");
        x.contactPhoneNumber = Util.phone(phone) != null ? Util.phone(phone) : phone;
        x.plate = Util.str(t, "plate");
        x.unit = Util.str(t, "unit");
        x.comment = Util.str(t, "comment");
        x.merchandise = Util.child(t, "merchandise");
        return x;
    }

    private static String payment(String raw) {
        if (raw == null || raw.isBlank()) return "CASH";
        String p = raw.trim().toUpperCase(Locale.ROOT);
        if (p.equals("CASH") || p.equals("COD")) return "CASH";
        if (p.equals("CREDIT") || p.equals("WALLET")) return "CREDIT";
        throw new Http.Fail(400, "Unknown payment type " + raw);
    }

    private List<double[]> points(List<Db.Terminal> ts) {
        List<double[]> pts = new ArrayList<>();
        for (Db.Terminal t : ts) pts.add(new double[]{t.latitude, t.longitude});
        return pts;
    }

    /** POST v1/customer/create_order with {data: {orderDetails, pickUpDetails, dropOffDetails}} (or those keys at the top). */
    JsonObject create(Db.User u, JsonObject body) {
        JsonObject data = Util.has(body, "data") ? Util.child(body, "data") : body;
        JsonObject details = Util.child(data, "orderDetails");
        if (details == null) throw new Http.Fail(400, "orderDetails is required");
        JsonArray pick = Util.list(data, "pickUpDetails"), drops = Util.list(data, "dropOffDetails");
        if (pick.size() != 1 || drops.size() < 1) throw new Http.Fail(400, "An order needs one pick-up and at least one drop-off");
        if (drops.size() > backend.maxDestinations) throw new Http.Fail(400, "At most " + backend.maxDestinations + " destinations");
        Db.Order o = new Db.Order();
        o.terminals.add(terminal(pick.get(0).getAsJsonObject(), "PICKUP"));
        for (JsonElement e : drops) o.terminals.add(terminal(e.getAsJsonObject(), "DROPOFF"));
        for (Db.Terminal t : o.terminals) t.id = o.nextTerminalId++;
        o.paymentParty = Util.integer(details, "sequenceNumberDeliveryCollection", 1) == 2 ? 2 : 1;
        if (o.paymentParty == 2 && drops.size() > 1) throw new Http.Fail(400, "پرداخت در مقصد فقط با یک مقصد ممکن است");
        o.hasReturn = Util.bool(details, "isReturn", false);
        o.waitingTime = Math.max(0, Util.integer(details, "waitingTime", 0));
        Db.Quote q = quote(u, points(o.terminals), Util.str(details, "deliveryCategory"), o.hasReturn, o.waitingTime,
                Util.str(details, "voucherCode"));
        if (q.voucherMessage() != null && !"SUCCESS".equals(q.voucherMessage())) throw new Http.Fail(400, q.voucherMessage());
        o.id = db.nextId();
        o.userId = u.id;
        o.createdAt = System.currentTimeMillis();
        o.deliveryCategory = q.category();
        o.cityKey = nearestCity(o.terminals.get(0).latitude, o.terminals.get(0).longitude).key();
        o.voucherCode = q.voucher();
        o.fare = q.finalFare();
        o.paymentType = payment(Util.str(details, "deliveryFarePaymentType"));
        if (o.paymentType.equals("CREDIT")) {
            o.walletType = u.wallet(Util.str(details, "customerWalletType")).type;
            requireActive(u.wallet(o.walletType));
            db.move(u, o.walletType, o.fare, false, "ORDER", o.id, "پرداخت سفارش " + o.id);
            o.paidFromWallet = o.fare;
        }
        renumber(o);
        db.orders.put(o.id, o);
        publish(o);
        return Util.obj("status_code", "200", "api_status", "success", "message", "سفارش ثبت شد", "key", "ORDER_CREATED",
                "data", Util.obj("orderId", o.id));
    }

    static void requireActive(Db.Wallet w) {
        if (!"ACTIVE".equals(w.status)) throw new Http.Fail(400, w.name + " فعال نیست");
    }

    private static void renumber(Db.Order o) {
        for (int i = 0; i < o.terminals.size(); i++) o.terminals.get(i).sequenceNumber = i + 1;
    }

    Db.Order owned(Db.User u, String id) {
        Db.Order o = null;
        try { o = db.orders.get(Long.parseLong(id == null ? "" : id.trim())); } catch (NumberFormatException ignored) {}
        if (o == null || o.userId != u.id) throw new Http.Fail(404, "Order " + id + " not found");
        return o;
    }

    private static boolean canCancel(Db.Order o) {
        return o.status.equals("PENDING") || (o.status.equals("ACCEPTED") && !o.pickedUp);
    }

    /** POST v1/customer/cancel_order {orderId, customerId} */
    JsonObject cancel(Db.User u, JsonObject body) {
        Db.Order o = owned(u, Util.str(body, "orderId"));
        if (!canCancel(o)) throw new Http.Fail(400, "این سفارش دیگر قابل لغو نیست");
        close(o, "CANCELLED", "CUSTOMER");
        return Util.obj("status_code", "200", "api_status", "success", "message", "سفارش لغو شد", "key", "ORDER_CANCELLED",
                "data", Util.obj("orderId", o.id));
    }

    private void close(Db.Order o, String status, String cancelledBy) {
        o.status = status;
        o.cancelledBy = cancelledBy;
        if (status.equals("CANCELLED") && o.paidFromWallet > 0) {
            db.move(db.users.get(o.userId), o.walletType, o.paidFromWallet, true, "ORDER", o.id, "بازگشت وجه سفارش " + o.id);
            o.paidFromWallet = 0;
        }
        freeDriver(o);
        publish(o);
    }

    private void freeDriver(Db.Order o) {
        for (Db.Driver d : db.drivers) if (o.driverId != null && d.id == o.driverId) d.busyWith = null;
    }

    /** PUT v1/customer/update-order: stops, waiting time, return trip, paying party, payment. */
    JsonObject update(Db.User u, JsonObject body) {
        Db.Order o = owned(u, Util.str(body, "orderId"));
        if (!o.ongoing()) throw new Http.Fail(400, "فقط سفارش جاری قابل ویرایش است");
        JsonArray ts = Util.list(body, "terminals");
        List<Db.Terminal> next = new ArrayList<>();
        Set<Integer> kept = new HashSet<>();
        for (int i = 0; i < ts.size(); i++) {
            JsonObject t = ts.get(i).getAsJsonObject();
            Integer id = Util.has(t, "id") ? Util.integer(t, "id", -1) : null;
            Db.Terminal old = null;
            for (Db.Terminal x : o.terminals) if (id != null && x.id == id) old = x;
            Db.Terminal n = terminal(t, i == 0 ? "PICKUP" : "DROPOFF");
            if (old != null) {
                boolean moved = Math.abs(old.latitude - n.latitude) > 1e-6 || Math.abs(old.longitude - n.longitude) > 1e-6;
                if (!old.status.equals("PENDING") && moved) throw new Http.Fail(400, "A visited terminal cannot move");
                n.id = old.id;
                n.status = old.status;
                n.arrivedAt = old.arrivedAt;
                n.leftAt = old.leftAt;
                kept.add(old.id);
            }
            next.add(n);
        }
        if (next.size() < 2) throw new Http.Fail(400, "An order needs one pick-up and at least one drop-off");
        if (next.size() - 1 > backend.maxDestinations) throw new Http.Fail(400, "At most " + backend.maxDestinations + " destinations");
        if (o.pickedUp && !kept.contains(o.terminals.get(0).id)) throw new Http.Fail(400, "The pick-up is done and cannot change");
        for (Db.Terminal x : o.terminals)
            if (!x.status.equals("PENDING") && !kept.contains(x.id)) throw new Http.Fail(400, "A visited terminal cannot be removed");
        boolean hasReturn = Util.bool(body, "isReturn", o.hasReturn);
        int waiting = Math.max(0, Util.integer(body, "waitingTime", o.waitingTime));
        int party = Util.integer(body, "payingParty", o.paymentParty) == 2 ? 2 : 1;
        if (party == 2 && next.size() > 2) throw new Http.Fail(400, "پرداخت در مقصد فقط با یک مقصد ممکن است");
        String voucher = Util.has(body, "voucherCode") ? Util.str(body, "voucherCode") : o.voucherCode;
        Db.Quote q = quote(u, points(next), o.deliveryCategory, hasReturn, waiting, voucher);
        if (q.voucherMessage() != null && !"SUCCESS".equals(q.voucherMessage())) throw new Http.Fail(400, q.voucherMessage());
        String pay = Util.has(body, "paymentType") && !Util.str(body, "paymentType").isBlank() ? payment(Util.str(body, "paymentType")) : o.paymentType;
        String walletType = pay.equals("CREDIT") ? u.wallet(Util.str(body, "customerWalletType")).type : null;
        // money first (checked before anything moves), then the order
        long want = pay.equals("CREDIT") ? q.finalFare() : 0;
        long refund = o.paidFromWallet > 0 && (want == 0 || !o.walletType.equals(walletType)) ? o.paidFromWallet : 0;
        long debit = want - (refund > 0 ? 0 : o.paidFromWallet); // negative: part of the earlier payment comes back
        if (debit > 0) {
            Db.Wallet w = u.wallet(walletType);
            requireActive(w);
            if (w.balance < debit) throw new Http.Fail(400, "موجودی کیف پول کافی نیست (balance " + w.balance + ", needed " + debit + ")");
        }
        if (refund > 0) db.move(u, o.walletType, refund, true, "ORDER", o.id, "بازگشت وجه سفارش " + o.id);
        if (debit != 0) db.move(u, walletType, Math.abs(debit), debit < 0, "ORDER", o.id, (debit > 0 ? "پرداخت سفارش " : "بازگشت وجه سفارش ") + o.id);
        o.paidFromWallet = want;
        o.paymentType = pay;
        o.walletType = walletType;
        for (Db.Terminal n : next) if (n.id == 0) n.id = o.nextTerminalId++;
        o.terminals = next;
        renumber(o);
        o.hasReturn = hasReturn;
        o.waitingTime = waiting;
        o.paymentParty = party;
        o.voucherCode = q.voucher();
        o.fare = q.finalFare();
        publish(o);
        return Util.obj("api_status", "success", "status_code", "200", "message", "سفارش به روز شد", "data", orderJson(o));
    }

    /** GET v2/orders?type&pageNumber&pageSize, newest first. */
    JsonArray list(Db.User u, String type, int page, int size) {
        String t = type == null ? "ALL" : type.trim().toUpperCase(Locale.ROOT);
        List<Db.Order> mine = new ArrayList<>();
        for (Db.Order o : db.orders.values()) {
            if (o.userId != u.id) continue;
            boolean match = switch (t) {
                case "ONGOING", "PENDING", "ACCEPTED", "ACTIVE" -> o.ongoing();
                case "DELIVERED", "FINISHED", "DONE" -> o.status.equals("DELIVERED");
                case "CANCELLED", "CANCELED" -> o.status.equals("CANCELLED");
                case "ALL", "" -> true;
                default -> throw new Http.Fail(400, "Unknown order type " + type);
            };
            if (match) mine.add(0, o);
        }
        page = Math.max(1, page);
        size = Math.max(1, Math.min(100, size));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) out.add(orderJson(mine.get(i)));
        return out;
    }

    // ---- status moves (admin) ----

    private static int rank(Db.Order o) {
        return o.status.equals("PENDING") ? 0 : o.pickedUp ? 2 : 1;
    }

    /** Moves an order to ACCEPTED, PICKED_UP, DELIVERED (through the steps between) or CANCELLED (by the driver). */
    JsonObject advance(long orderId, String to) {
        Db.Order o = db.orders.get(orderId);
        if (o == null) throw new Http.Fail(404, "Order " + orderId + " not found");
        String target = to == null ? "" : to.trim().toUpperCase(Locale.ROOT);
        if (!o.ongoing()) throw new Http.Fail(409, "Order " + orderId + " is already " + o.status);
        if (target.equals("CANCELLED")) {
            close(o, "CANCELLED", o.driverId == null ? "CUSTOMER" : "BIKER");
            return orderJson(o);
        }
        int want = switch (target) {
            case "ACCEPTED" -> 1;
            case "PICKED_UP" -> 2;
            case "DELIVERED" -> 3;
            default -> throw new Http.Fail(400, "to must be ACCEPTED, PICKED_UP, DELIVERED or CANCELLED");
        };
        if (want <= rank(o)) throw new Http.Fail(409, "Order " + orderId + " is already past " + target);
        long now = System.currentTimeMillis();
        while (rank(o) < want && o.ongoing()) {
            Db.Terminal pickup = o.terminals.get(0), last = o.terminals.get(o.terminals.size() - 1);
            switch (rank(o)) {
                case 0 -> {
                    Db.Driver d = assignDriver(o);
                    o.driverId = d.id;
                    o.status = "ACCEPTED";
                    o.acceptedAt = now;
                }
                case 1 -> {
                    o.pickedUp = true;
                    pickup.status = "PICKED_UP";
                    pickup.arrivedAt = now;
                    pickup.leftAt = now;
                    moveDriver(o, pickup);
                }
                default -> {
                    for (Db.Terminal t : o.terminals) {
                        if (t.type.equals("DROPOFF")) { t.status = "DELIVERED"; t.arrivedAt = now; t.leftAt = now; }
                    }
                    moveDriver(o, last);
                    o.status = "DELIVERED";
                    o.deliveredAt = now;
                    freeDriver(o);
                }
            }
            publish(o);
        }
        return orderJson(o);
    }

    private Db.Driver assignDriver(Db.Order o) {
        Db.Terminal p = o.terminals.get(0);
        Db.Driver best = null;
        for (Db.Driver d : db.drivers) {
            if (d.busyWith != null || !d.category.equals(o.deliveryCategory)) continue;
            if (best == null || Util.meters(p.latitude, p.longitude, d.lat, d.lng) < Util.meters(p.latitude, p.longitude, best.lat, best.lng)) best = d;
        }
        if (best == null) throw new Http.Fail(409, "No free driver for " + o.deliveryCategory);
        best.busyWith = o.id;
        return best;
    }

    private void moveDriver(Db.Order o, Db.Terminal t) {
        for (Db.Driver d : db.drivers) if (o.driverId != null && d.id == o.driverId) { d.lat = t.latitude; d.lng = t.longitude; }
    }

    /** Publishes the order on its topic in the shape EmqxGateway parses: {data: "<{type, data: order}>"}. */
    void publish(Db.Order o) {
        Db.User u = db.users.get(o.userId);
        String inner = Util.GSON.toJson(Util.obj("type", "ORDER_STATUS_UPDATE", "data", orderJson(o)));
        backend.broker.publish(u.topicRoot() + "/" + o.id, Util.GSON.toJson(Util.obj("data", inner)));
        backend.dorleno.publish(o);
    }

    // ---- JSON of an order ----

    private static String statusText(Db.Order o) {
        return switch (o.status) {
            case "PENDING" -> "در جستجوی سفیر";
            case "ACCEPTED" -> o.pickedUp ? "سفیر در راه مقصد" : "سفیر در راه مبدا";
            case "DELIVERED" -> "تحویل داده شد";
            default -> "لغو شد";
        };
    }

    JsonObject orderJson(Db.Order o) {
        Db.User u = db.users.get(o.userId);
        Db.Driver d = null;
        for (Db.Driver x : db.drivers) if (o.driverId != null && x.id == o.driverId) d = x;
        JsonArray ts = new JsonArray();
        int active = o.terminals.size() - 1;
        for (int i = o.terminals.size() - 1; i >= 0; i--) if (o.terminals.get(i).status.equals("PENDING")) active = i;
        for (Db.Terminal t : o.terminals) {
            boolean collect = o.paymentType.equals("CASH") && (t.type.equals("PICKUP") ? o.paymentParty == 1 : o.paymentParty == 2 && t.sequenceNumber == 2);
            ts.add(Util.obj("id", t.id, "sequenceNumber", t.sequenceNumber, "type", t.type, "latitude", t.latitude,
                    "longitude", t.longitude, "address", t.address, "verboseAddress", t.address, "contactName", t.contactName,
                    "contactPhoneNumber", t.contactPhoneNumber, "plate", t.plate, "unit", t.unit, "comment", t.comment,
                    "status", t.status, "statusText", t.status.equals("PENDING") ? "در انتظار" : t.type.equals("PICKUP") ? "بسته تحویل گرفته شد" : "تحویل داده شد",
                    "arrivedAt", Util.iso(t.arrivedAt), "arrivedAtJalali", Util.jalali(t.arrivedAt), "leftAt", Util.iso(t.leftAt),
                    "leftAtJalali", Util.jalali(t.leftAt), "paymentType", o.paymentType, "collectCash", collect ? String.valueOf(o.fare) : "0",
                    "cashOnPickup", t.type.equals("PICKUP") && collect ? o.fare : 0, "cashOnDelivery", !t.type.equals("PICKUP") && collect ? o.fare : 0,
                    "packageHandlerName", t.status.equals("DELIVERED") ? t.contactName : null,
                    "packageHandlerSignatureUrl", t.status.equals("DELIVERED") && t.type.equals("DROPOFF") ? backend.baseUrl() + "static/signature-" + o.id + "-" + t.id + ".png" : null,
                    "merchandise", t.merchandise));
        }
        long remain = o.status.equals("PENDING") ? Math.max(0, ALLOCATION_TTL - (System.currentTimeMillis() - o.createdAt) / 1000) : 0;
        String summary = o.paymentType.equals("CREDIT") ? "پرداخت از کیف پول" : o.paymentParty == 2 ? "پرداخت نقدی در مقصد" : "پرداخت نقدی در مبدا";
        String tracking = backend.baseUrl() + "track/" + o.id;
        return Util.obj("id", String.valueOf(o.id), "status", o.status, "statusText", statusText(o), "ongoing", o.ongoing(), "owner", true,
                "createdAt", Util.iso(o.createdAt), "createdAtJalali", Util.jalali(o.createdAt),
                "acceptedAt", Util.iso(o.acceptedAt), "acceptedAtJalali", Util.jalali(o.acceptedAt),
                "customerName", u.name, "customerPhonenumber", u.phone, "deliveryCategory", o.deliveryCategory,
                "terminals", ts, "activeTerminalIndex", active, "waitingTime", o.waitingTime, "hasReturn", o.hasReturn,
                "returning", false, "voucherCode", o.voucherCode, "deliveryFare", o.fare, "paymentType", o.paymentType,
                "walletType", o.walletType, "paymentParty", o.paymentParty, "paymentSummary", summary,
                "cancelledBy", o.cancelledBy, "remainAllocationSeconds", remain, "allocationTtl", ALLOCATION_TTL,
                "canCancel", canCancel(o), "canEdit", o.ongoing(), "hasDriver", d != null,
                "driverName", d == null ? null : d.name, "driverPhoneNumber", d == null ? null : d.phone,
                "driverPlateNumber", d == null ? null : d.plate, "driverImageUrl", d == null ? null : backend.baseUrl() + "static/driver-" + d.id + ".png",
                "driverRating", d == null ? null : d.rating, "driverLatitude", d == null ? null : d.lat, "driverLongitude", d == null ? null : d.lng,
                "orderRating", o.rating, "commentTitle", null, "commentDescription", null, "commentSeverity", null,
                "trackingUrl", tracking, "trackingShareText", "پیگیری سفارش " + o.id + ": " + tracking,
                "notificationTitle", statusText(o), "deepLink", null);
    }

    // ---- feedback and rating ----

    JsonObject feedback() {
        JsonArray s = new JsonArray(), w = new JsonArray();
        STRENGTHS.forEach((id, text) -> s.add(Util.obj("id", id, "feedback", text)));
        WEAKNESSES.forEach((id, text) -> w.add(Util.obj("id", id, "feedback", text)));
        return Util.obj("strengths", s, "weaknesses", w);
    }

    private static List<Integer> ids(JsonObject body, String key, Map<Integer, String> known) {
        JsonElement e = Util.has(body, key) ? body.get(key) : null;
        JsonArray a = e == null ? new JsonArray() : e.isJsonArray() ? e.getAsJsonArray() : Util.list(e.getAsJsonObject(), "ids");
        List<Integer> out = new ArrayList<>();
        for (JsonElement x : a) {
            int id = x.getAsInt();
            if (!known.containsKey(id)) throw new Http.Fail(400, "Unknown " + key + " id " + id);
            out.add(id);
        }
        return out;
    }

    /** POST v1/customer/rate_order */
    JsonObject rate(Db.User u, JsonObject body) {
        Db.Order o = owned(u, Util.str(body, "orderId"));
        if (!o.status.equals("DELIVERED")) throw new Http.Fail(400, "فقط سفارش تحویل شده قابل امتیازدهی است");
        if (o.rating != null) throw new Http.Fail(409, "این سفارش قبلا امتیاز گرفته است");
        int rating = Util.integer(body, "rating", 0);
        if (rating < 1 || rating > 5) throw new Http.Fail(400, "rating must be 1 to 5");
        o.reasons.addAll(ids(body, "strengths", STRENGTHS));
        o.reasons.addAll(ids(body, "weaknesses", WEAKNESSES));
        o.rating = (float) rating;
        o.comment = Util.str(body, "comments");
        publish(o);
        return Util.obj("api_status", "success", "status_code", "200", "key", "ORDER_RATED", "message", "از امتیاز شما سپاسگزاریم");
    }
}
