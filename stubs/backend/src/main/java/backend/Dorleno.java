// Stand-in for the Dorleno app's API (com.dorleno.android.component.oracle.Api), on the same server
// and state as the customer API: its own paths under /dorleno/..., and the map hosts the Dorleno
// code names (cedarmaps token, geocode and search; Google distance matrix) answered from the place
// list. Orders, quotes, vouchers, wallets and drivers are those of Orders and Db; order moves come
// from the admin call advanceOrder and are published on MQTT as Dorleno's push payload too.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Answers the Dorleno app's routes from the shared order and user state, and also answers the
 * CedarMaps and Google map routes from the small bundled place list, so those map answers cover
 * only the places in that list, unlike the real services.
 */
final class Dorleno {
    /** The smallest top-up the Dorleno wallet takes, in rials (the app checks the same). */
    static final long MIN_CHARGE = 5_000;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}$");
    private final Backend backend;
    private final Db db;

    Dorleno(Backend backend) {
        this.backend = backend;
        this.db = backend.db;
    }

    private static String phoneOf(JsonObject body) {
        String p = Util.phone(Util.str(body, "phoneNumber"));
        if (p == null) throw new Http.Fail(400, "شماره موبایل معتبر نیست");
        return p;
    }

    JsonObject user(Db.User u, String token) {
        int count = 0;
        for (Db.Order o : db.orders.values()) if (o.userId == u.id) count++;
        return Util.obj("id", u.id, "customerId", u.customerId(), "authToken", token, "name", u.name, "email", u.email,
                "emailId", u.email, "phoneNumber", u.phone, "address", u.address, "postalCode", u.postalCode,
                "currentBalance", u.wallet(Backend.MAIN_WALLET).balance, "orderCount", count,
                "pushUrl", backend.broker.url(), "pushUsername", u.mqttUser(), "pushPassword", u.mqttPassword);
    }

    /** The handshake: the city and its services at the point, support phone, and the version answer. */
    JsonObject handshake(JsonObject b) {
        int version = Util.integer(b, "versionCode", 0);
        Backend.City city = backend.orders.nearestCity(Util.dbl(b, "latitude"), Util.dbl(b, "longitude"));
        if (city == null) city = Backend.CITIES.get(0);
        JsonArray services = new JsonArray();
        for (String key : city.categories()) {
            Backend.Category c = Orders.category(key);
            services.add(Util.obj("apiValue", c.key(), "title", c.name(), "description", c.description(), "active", true));
        }
        String mode = backend.versionMode;
        JsonObject appInfo = Util.obj("isAppVersionSupported", !mode.equals("forced"),
                "nextAppVersion", mode.equals("none") ? version : version + 1,
                "nextAppUrl", backend.baseUrl() + "app/download",
                "message", mode.equals("forced") ? "این نسخه دیگر پشتیبانی نمی‌شود؛ لطفا برنامه را بروزرسانی کنید" : "نسخه جدید برنامه آماده است");
        JsonObject config = Util.obj("defaultCity", Util.obj("name", city.name(), "latitude", city.lat(), "longitude", city.lng()),
                "supportPhoneNumber", "021-12345678", "city", city.key(), "isServiceable", true, "applicableCategories", services);
        return Util.obj("config", config, "appInfo", appInfo);
    }

    /** An order as the Dorleno OrderItem reads it. */
    JsonObject orderItem(Db.Order o) {
        Db.User u = db.users.get(o.userId);
        Db.Driver d = null;
        for (Db.Driver x : db.drivers) if (o.driverId != null && x.id == o.driverId) d = x;
        JsonArray ts = new JsonArray();
        for (Db.Terminal t : o.terminals) {
            String status = o.status.equals("CANCELLED") ? "CANCELLED" : t.status.equals("PENDING") && o.status.equals("ACCEPTED") && t.type.equals("PICKUP") ? "ACCEPTED" : t.status;
            ts.add(Util.obj("id", t.id, "sequenceNumber", t.sequenceNumber, "type", t.type.equals("PICKUP") ? "pickup" : "drop",
                    "latitude", t.latitude, "longitude", t.longitude, "address", t.address, "contactName", t.contactName,
                    "contactPhoneNumber", t.contactPhoneNumber, "plate", t.plate, "unit", t.unit, "comment", t.comment,
                    "status", status, "paymentType", o.paymentType.equals("CREDIT") ? "prepaid" : "cod"));
        }
        JsonArray allotments = new JsonArray();
        if (d != null)
            allotments.add(Util.obj("id", String.valueOf(d.id), "bikerId", d.id, "bikerName", d.name, "bikerPhoneNumber", d.phone,
                    "vehiclePlateNumber", d.plate, "rating", d.rating, "status", o.status, "current", true,
                    "location", Util.obj("latitude", d.lat, "longitude", d.lng)));
        String status = o.status.equals("ACCEPTED") && o.pickedUp ? "PICKED_UP" : o.status;
        return Util.obj("id", o.id, "customerId", u.id, "customerName", u.name, "customerPhonenumber", u.phone,
                "customerEmail", u.email, "status", status, "rating", o.rating == null ? null : Math.round(o.rating),
                "ratingComment", o.comment, "cancelledBy", o.cancelledBy, "createdAt", Util.plain(o.createdAt),
                "customerDeliveryFare", o.fare, "deliveryFarePaymentType", o.paymentType.equals("CREDIT") ? "prepaid" : "cod",
                "isCancellable", o.status.equals("PENDING") || (o.status.equals("ACCEPTED") && !o.pickedUp),
                "isReturn", o.hasReturn, "city", o.cityKey, "deliveryCategory", o.deliveryCategory,
                "sequenceNumberDeliveryCollection", o.paymentParty == 2 ? 2 : 1, "terminals", ts, "allotments", allotments);
    }

    /** The push channel of a customer, as com.lorredex.push.PushService subscribes it (app "dorleno"). */
    static String pushTopic(Db.User u) {
        return "app/dorleno/user/" + u.customerId() + "/orders";
    }

    /** Every move of an order goes to its customer as a push message whose data names the order. */
    void publish(Db.Order o) {
        Db.User u = db.users.get(o.userId);
        if (u == null) return;
        String status = orderItem(o).get("status").getAsString();
        backend.broker.publish(pushTopic(u), Util.GSON.toJson(Util.obj("id", Util.token("pm"), "createdAt", System.currentTimeMillis(),
                "body", "سفارش " + o.id + ": " + status, "data", Util.obj("orderId", String.valueOf(o.id), "status", status))));
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    void register(Http http) {
        http.on("POST", "dorleno/handshake", false, r -> handshake(r.body()));
        http.on("POST", "dorleno/otp/(login|register|voice)", false, r -> {
            JsonObject b = r.body();
            String phone = phoneOf(b), kind = r.group(1).equals("voice") ? Util.str(b, "type") : r.group(1);
            boolean login = "login".equals(kind);
            if (login && db.userByPhone(phone) == null) throw new Http.Fail(404, "این شماره ثبت نام نشده است");
            if (!login && db.userByPhone(phone) != null) throw new Http.Fail(409, "این شماره قبلا ثبت نام کرده است");
            backend.api.issueOtp(phone, login ? "LOGIN" : "REGISTER");
            return Util.obj("message", "کد تایید ارسال شد");
        });
        http.on("POST", "dorleno/login", false, r -> {
            JsonObject b = r.body();
            String phone = phoneOf(b);
            Db.User u = db.userByPhone(phone);
            if (u == null) throw new Http.Fail(404, "این شماره ثبت نام نشده است");
            backend.api.checkOtp(phone, Util.str(b, "otp"), "LOGIN");
            return user(u, db.newSession(u));
        });
        http.on("POST", "dorleno/register", false, r -> {
            JsonObject b = r.body();
            String phone = phoneOf(b), name = Util.str(b, "name"), email = Util.str(b, "email");
            if (db.userByPhone(phone) != null) throw new Http.Fail(409, "این شماره قبلا ثبت نام کرده است");
            if (name == null || name.isBlank()) throw new Http.Fail(400, "نام را وارد کنید");
            if (email != null && !email.isBlank() && !EMAIL.matcher(email.trim()).matches()) throw new Http.Fail(400, "ایمیل وارد شده صحیح نیست");
            backend.api.checkOtp(phone, Util.str(b, "otp"), "REGISTER");
            Db.User u = db.createUser(phone, name.trim());
            u.email = email == null ? "" : email.trim();
            return user(u, db.newSession(u));
        });
        http.on("POST", "dorleno/(user|balance)", true, r -> user(r.user, null));
        http.on("POST", "dorleno/profile", true, r -> {
            JsonObject b = r.body();
            String name = Util.str(b, "name"), email = Util.str(b, "email");
            if (name == null || name.isBlank()) throw new Http.Fail(400, "نام و نام خانوادگی خود را وارد کنید");
            if (email != null && !email.isBlank() && !EMAIL.matcher(email.trim()).matches()) throw new Http.Fail(400, "ایمیل وارد شده صحیح نیست");
            r.user.name = name.trim();
            r.user.email = email == null ? "" : email.trim();
            if (Util.str(b, "address") != null) r.user.address = Util.str(b, "address");
            if (Util.str(b, "postalCode") != null) r.user.postalCode = Util.str(b, "postalCode");
            return user(r.user, null);
        });
        http.on("POST", "dorleno/charge", true, r -> {
            Long amount = Util.lng(r.body(), "amount");
            if (amount == null || amount < MIN_CHARGE) throw new Http.Fail(400, "مبلغ ورودی باید بیشتر از 5000 ریال باشد.");
            Db.Charge c = new Db.Charge();
            c.id = "ch" + db.nextId();
            c.kind = "CHARGE";
            c.userId = r.user.id;
            c.amount = amount;
            c.walletType = Backend.MAIN_WALLET;
            db.charges.put(c.id, c);
            return Util.obj("url", backend.baseUrl() + "pay/" + c.id);
        });
        http.on("POST", "dorleno/transactions", true, r -> {
            JsonObject b = r.body();
            int size = Math.max(1, Util.integer(b, "pageSize", 10)), page = Math.max(1, Util.integer(b, "pageNumber", 1));
            List<Db.Txn> all = r.user.txns;
            List<JsonObject> items = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                Db.Txn t = all.get(i);
                items.add(Util.obj("amount", t.amount, "typeSymbol", t.type.equals("CREDIT") ? "+" : "-", "comment", t.comment,
                        "createdAt", Util.plain(t.createdAt)));
            }
            return Util.obj("totalPageCount", (all.size() + size - 1) / size, "transactionList", array(items));
        });
        http.on("POST", "dorleno/bookmarks", true, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (Db.Favorite f : r.user.favorites.values())
                items.add(Util.obj("id", f.id, "customerId", r.user.customerId(), "nickName", f.name, "address", f.address,
                        "landmark", f.comment, "name", f.contactName, "phoneNumber", f.contactPhoneNumber, "plate", f.plate,
                        "unit", f.unit, "latitude", f.latitude, "longitude", f.longitude));
            return array(items);
        });
        http.on("POST", "dorleno/bookmarks/add", true, r -> {
            JsonObject b = r.body();
            JsonObject d = Util.has(b, "addressDetails") ? Util.child(b, "addressDetails") : b;
            Double lat = Util.dbl(d, "latitude"), lng = Util.dbl(d, "longitude");
            if (!Util.validPoint(lat, lng)) throw new Http.Fail(400, "نقطه روی نقشه معتبر نیست");
            String nick = Util.str(d, "nickName");
            if (nick == null || nick.isBlank()) throw new Http.Fail(400, "نام نشانی را وارد کنید");
            Long id = Util.lng(b, "id");
            Db.Favorite f = id != null && id > 0 ? r.user.favorites.get(id) : null;
            if (f == null) {
                f = new Db.Favorite();
                f.id = db.nextId();
                r.user.favorites.put(f.id, f);
            }
            f.name = nick.trim();
            f.address = Util.str(d, "address");
            f.comment = Util.str(d, "landmark");
            f.contactName = Util.str(d, "name");
            f.contactPhoneNumber = Util.str(d, "phoneNumber");
            f.plate = Util.str(d, "plate");
            f.unit = Util.str(d, "unit");
            f.latitude = lat;
            f.longitude = lng;
            return Util.obj("id", f.id, "message", "نشانی ذخیره شد");
        });
        http.on("POST", "dorleno/bookmarks/remove", true, r -> {
            String id = Util.str(r.body(), "addressId");
            Db.Favorite f = null;
            try { f = r.user.favorites.remove(Long.parseLong(id == null ? "" : id.trim())); } catch (NumberFormatException ignored) {}
            if (f == null) throw new Http.Fail(404, "نشانی پیدا نشد");
            return Util.obj("message", "نشانی حذف شد");
        });
        http.on("POST", "dorleno/proximity", true, r -> backend.orders.nearby(r.body()));
        http.on("POST", "dorleno/price", true, r -> {
            JsonObject b = r.body();
            List<double[]> points = new ArrayList<>();
            for (JsonElement e : Util.list(b, "terminals")) {
                JsonObject t = e.getAsJsonObject();
                points.add(new double[]{Util.dbl(t, "latitude"), Util.dbl(t, "longitude")});
            }
            if (points.size() < 2) throw new Http.Fail(400, "مقصد سفارش را انتخاب کنید");
            Db.Quote q = backend.orders.quote(r.user, points, Util.str(b, "deliveryCategory"), Util.bool(b, "isReturn", false), 0,
                    Util.str(b, "voucherCode"));
            return Util.obj("pricingId", q.id(), "finalCustomerFare", q.finalFare(), "voucherMessage", q.voucherMessage(),
                    "voucherCode", q.voucher());
        });
        http.on("POST", "dorleno/orders/create", true, r -> {
            JsonObject data = Util.child(r.body(), "data");
            if (data == null) throw new Http.Fail(400, "data is required");
            if (Util.list(data, "dropOffDetails").size() == 0) throw new Http.Fail(400, "مقصد سفارش را انتخاب کنید");
            JsonObject details = Util.child(data, "orderDetails");
            if (details != null && "prepaid".equalsIgnoreCase(Util.str(details, "deliveryFarePaymentType")))
                details.addProperty("deliveryFarePaymentType", "CREDIT");
            return backend.orders.create(r.user, data);
        });
        http.on("POST", "dorleno/orders", true, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (Db.Order o : db.orders.values()) if (o.userId == r.user.id) items.add(0, orderItem(o));
            return array(items);
        });
        http.on("POST", "dorleno/orders/get", true, r ->
                Util.obj("orderDetails", orderItem(backend.orders.owned(r.user, Util.str(r.body(), "orderId")))));
        http.on("POST", "dorleno/orders/cancel", true, r -> backend.orders.cancel(r.user, r.body()));
        http.on("POST", "dorleno/orders/payment", true, r -> {
            JsonObject b = r.body();
            Db.Order o = backend.orders.owned(r.user, Util.str(b, "orderId"));
            String mode = Util.str(b, "newPaymentMode");
            JsonArray ts = new JsonArray();
            for (Db.Terminal t : o.terminals)
                ts.add(Util.obj("id", t.id, "latitude", t.latitude, "longitude", t.longitude, "address", t.address, "contactName", t.contactName,
                        "contactPhoneNumber", t.contactPhoneNumber, "plate", t.plate, "unit", t.unit, "comment", t.comment));
            JsonObject body = Util.obj("orderId", String.valueOf(o.id), "terminals", ts,
                    "paymentType", "prepaid".equalsIgnoreCase(mode) ? "CREDIT" : "CASH");
            return backend.orders.update(r.user, body);
        });
        http.on("POST", "dorleno/orders/rate", true, r -> {
            JsonObject b = r.body();
            int rating = Util.integer(b, "rating", 0);
            boolean reason = Util.str(b, "comments") != null && !Util.str(b, "comments").isBlank()
                    || ids(b, "weaknesses").size() > 0 || ids(b, "strengths").size() > 0;
            if (rating >= 1 && rating < 5 && !reason) throw new Http.Fail(400, "لطفا دلیل امتیاز خود را انتخاب کنید");
            b.add("strengths", ids(b, "strengths"));
            b.add("weaknesses", ids(b, "weaknesses"));
            return backend.orders.rate(r.user, b);
        });
        http.on("GET", "dorleno/feedbacks", false, r -> backend.orders.feedback());
        // the map hosts, when the Dorleno map domain points here
        http.on("POST", "v1/token", false, r -> Util.obj("access_token", "cedar-stub-key", "token_type", "bearer"));
        // Checks no access_token, unlike CedarMaps, which refuses geocoding calls without a valid
        // token.
        http.on("GET", "v1/geocode/cedarmaps\\.streets/(-?[\\d.]+),(-?[\\d.]+)\\.json", false, r -> {
            Geo.Hit h = backend.geo.nearest(Double.valueOf(r.group(1)), Double.valueOf(r.group(2)));
            return Util.obj("status", "OK", "results", array(List.of(Util.obj("name", h.place().name(), "address", h.place().address()))));
        });
        http.on("GET", "v1/geocode/cedarmaps\\.streets/([^/]*)\\.json", false, r -> {
            String[] at = r.q("location") == null ? new String[0] : r.q("location").split(",");
            Double lat = at.length == 2 ? Double.valueOf(at[0]) : null, lng = at.length == 2 ? Double.valueOf(at[1]) : null;
            List<JsonObject> items = new ArrayList<>();
            for (Geo.Hit h : backend.geo.search(r.group(1), lat, lng))
                items.add(Util.obj("name", h.place().name(), "address", h.place().address(),
                        "location", Util.obj("center", h.place().lat() + "," + h.place().lng())));
            return Util.obj("status", "OK", "results", array(items));
        });
        http.on("GET", "maps/api/distancematrix/json", false, r -> {
            String[] a = r.q("origins").split(","), b = r.q("destinations").split(",");
            // Reads only the first origin and the first destination as one latitude,longitude
            // pair, so "|"-separated lists and plain addresses are not handled as Google handles
            // them. The reply always has one row with one element, and no API key is checked. The
            // distance is the straight-line distance times 1.25, not a road distance. The time
            // assumes 25 km/h: 2000 m straight gives 2500 m, 360 s, "2.5 km" and "6 دقیقه".
            double m = Util.meters(Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(b[0]), Double.parseDouble(b[1])) * 1.25;
            long seconds = Math.round(m / 1000 / 25 * 3600);
            JsonObject element = Util.obj("status", "OK", "distance", Util.obj("value", Math.round(m), "text", Math.round(m / 100) / 10.0 + " km"),
                    "duration", Util.obj("value", seconds, "text", Math.max(1, seconds / 60) + " دقیقه"));
            return Util.obj("status", "OK", "rows", array(List.of(Util.obj("elements", array(List.of(element))))));
        });
    }

    /** The ids of the chosen feedback entries, sent by the app as {feedbackIds: [...]} or a plain list. */
    private static JsonArray ids(JsonObject b, String key) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) return new JsonArray();
        return e.isJsonArray() ? e.getAsJsonArray() : Util.list(e.getAsJsonObject(), "feedbackIds");
    }
}
