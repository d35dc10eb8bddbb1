// Stand-in for the customer API (not the real server): the endpoints of the app's AppApi
// (com/valdetia/passenger/api/AppApi.kt) other than geo (Geo.java): sign-in with one-time codes,
// tokens, user/config, profile, wallets and the payment pages, transactions, favourite
// addresses, stores, push tokens and the version check. Orders.java does the order work.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Api {
    static final long OTP_TTL_MS = 120_000;

    private final Backend backend;
    private final Db db;
    private final Orders orders;

    Api(Backend backend) {
        this.backend = backend;
        this.db = backend.db;
        this.orders = backend.orders;
    }

    private static JsonObject ok(String key, String message) {
        return Util.obj("api_status", "success", "status_code", "200", "key", key, "message", message);
    }

    private static String phoneOf(JsonObject body) {
        String p = Util.phone(Util.str(body, "phoneNumber", "mobile", "phone"));
        if (p == null) throw new Http.Fail(400, "شماره موبایل معتبر نیست");
        return p;
    }

    // ---- one-time codes and tokens ----

    String issueOtp(String phone, String purpose) {
        Db.Otp o = new Db.Otp();
        o.code = Util.otp();
        o.purpose = purpose;
        o.expiresAt = System.currentTimeMillis() + OTP_TTL_MS;
        db.otps.put(phone, o);
        System.out.println("[backend] OTP for " + phone + " (" + purpose.toLowerCase(Locale.ROOT) + "): " + o.code);
        return o.code;
    }

    void checkOtp(String phone, String code, String purpose) {
        Db.Otp o = db.otps.get(phone);
        if (o == null || !o.purpose.equals(purpose)) throw new Http.Fail(400, "ابتدا کد تایید را دریافت کنید");
        if (System.currentTimeMillis() > o.expiresAt) throw new Http.Fail(400, "کد تایید منقضی شده است");
        if (o.attempts >= 5) throw new Http.Fail(429, "تعداد تلاش بیش از حد؛ کد جدید بگیرید");
        if (!o.code.equals(Util.normalize(code == null ? "" : code))) {
            o.attempts++;
            throw new Http.Fail(400, "کد تایید اشتباه است");
        }
        db.otps.remove(phone);
    }

    /** LoginResponseModel: {token, config}. */
    JsonObject login(Db.User u, String deepLink) {
        return Util.obj("token", db.newSession(u), "customerId", u.customerId(), "config", config(u, deepLink));
    }

    // ---- user/config ----

    JsonObject profile(Db.User u) {
        return Util.obj("phoneNumber", u.phone, "name", u.name, "email", u.email, "address", u.address,
                "postalCode", u.postalCode, "customerId", u.customerId(), "id", u.customerId());
    }

    JsonObject walletJson(Db.Wallet w) {
        String icon = backend.baseUrl() + "static/wallet-" + w.type.toLowerCase(Locale.ROOT) + ".png";
        boolean off = w.status.endsWith("UNAVAILABLE");
        return Util.obj("type", w.type, "name", w.name, "alternativeName", w.name, "description", w.description,
                "balance", w.balance, "status", w.status, "default", w.isDefault, "image", icon, "icon", Util.obj("pngUrl", icon),
                "unavailableTitle", off ? w.name + " در دسترس نیست" : "", "unavailableText", off ? "لطفا کمی بعد دوباره تلاش کنید" : "");
    }

    JsonObject favoriteJson(Db.User u, Db.Favorite f) {
        return Util.obj("id", String.valueOf(f.id), "customerId", u.customerId(), "name", f.name, "address", f.address,
                "unit", f.unit, "plate", f.plate, "comment", f.comment, "contactName", f.contactName,
                "contactPhoneNumber", f.contactPhoneNumber, "latitude", f.latitude, "longitude", f.longitude);
    }

    JsonObject config(Db.User u, String deepLink) {
        JsonArray wallets = new JsonArray(), favorites = new JsonArray();
        u.wallets.values().forEach(w -> wallets.add(walletJson(w)));
        u.favorites.values().forEach(f -> favorites.add(favoriteJson(u, f)));
        JsonObject insurance = Util.obj(
                "packageTypes", List.of(Util.obj("title", "مدارک و اسناد", "value", 1), Util.obj("title", "بسته کوچک", "value", 2),
                        Util.obj("title", "بسته بزرگ", "value", 3)),
                "packageValues", List.of(Util.obj("title", "تا ۱ میلیون تومان", "value", 10_000_000L),
                        Util.obj("title", "تا ۱۰ میلیون تومان", "value", 100_000_000L)),
                "defaultPackageTypeIndex", 0, "defaultPackageValueIndex", 0);
        JsonObject staticConfig = Util.obj(
                "pollingIntervalBeforeAcceptInSeconds", backend.pollingBeforeAccept,
                "pollingIntervalAfterAcceptInSeconds", backend.pollingAfterAccept,
                "pollingPricingIntervalInSeconds", backend.pricingRefresh,
                "reverseGeoTimeoutInSeconds", 5, "forwardGeoTimeoutInSeconds", 5,
                "unknownAddressText", "آدرس نامشخص",
                "geoProviders", backend.geo.providersConfig(),
                "forwardGeoExecutionOrder", List.of(Geo.PROVIDERS), "reverseGeoExecutionOrder", List.of(Geo.PROVIDERS),
                "waitingTimes", Backend.waitingTimes(), "maxNumberOfDestinations", backend.maxDestinations,
                "insuranceConfig", insurance);
        JsonObject waiting = Util.obj("gifLink", backend.baseUrl() + "static/waiting.png", "repeatCount", 0,
                "link", null, "title", "در جستجوی سفیر", "description", "نزدیک‌ترین سفیر به زودی سفارش را می‌پذیرد");
        JsonObject experiment = Util.obj("enable", true, "data", Util.obj("experiments", List.of(Util.obj(
                "name", "waitingStatus", "version", 1, "seeds", List.of(Util.obj("from", 0, "to", 100, "case", "waiting"))))));
        return Util.obj(
                "profile", profile(u),
                "wallets", wallets,
                "credit", Util.obj("balance", u.wallet(Backend.MAIN_WALLET).balance),
                "ipg", List.of(Util.obj("title", "درگاه آزمایشی", "icon", backend.baseUrl() + "static/ipg.png", "active", true, "selected", false)),
                "deliveryCategories", orders.categoriesJson(),
                "defaultDeliveryCategory", "bike",
                "favoriteAddresses", favorites,
                "mapTileProvider", "MAPBOX",
                "support", Util.obj("phoneNumber", "02100000000"),
                "staticConfig", staticConfig,
                "deepLink", deepLink,
                "sheypoorchi", Util.obj("emqx", Util.obj("isEnable", true, "url", backend.broker.url(),
                        "username", u.mqttUser(), "password", u.mqttPassword, "topic", u.topicRoot() + "/+")),
                "defaultWaiting", waiting,
                "waitingGifs", List.of(waiting),
                "experiment", experiment,
                "nearbyRadius", 0.05);
    }

    // ---- money ----

    /** Completes a top-up or activation when its payment page is opened. */
    Http.Raw payPage(String id) {
        Db.Charge c = db.charges.get(id);
        if (c == null) return new Http.Raw(404, "text/html; charset=utf-8", "<h1>Unknown payment</h1>".getBytes());
        Db.User u = db.users.get(c.userId);
        Db.Wallet w = u.wallet(c.walletType);
        if (c.done) return Http.Raw.html(page("این پرداخت قبلا انجام شده است", w));
        c.done = true;
        if (c.kind.equals("ACTIVATE")) {
            w.status = "ACTIVE";
            return Http.Raw.html(page(w.name + " فعال شد", w));
        }
        db.move(u, w.type, c.amount, true, "CHARGE", Long.parseLong(c.id.replaceAll("\\D", "")), "افزایش اعتبار");
        String extra = "";
        if ("BATCH_CREDIT_ORDER".equals(c.action) && !c.orderIds.isEmpty()) {
            try {
                payOrders(u, c.orderIds, w.type);
                extra = " و سفارش‌ها پرداخت شدند";
            } catch (Http.Fail f) {
                extra = " (" + f.getMessage() + ")";
            }
        }
        return Http.Raw.html(page("پرداخت موفق" + extra, w));
    }

    private static String page(String title, Db.Wallet w) {
        return "<!doctype html><html lang=\"fa\" dir=\"rtl\"><meta charset=\"utf-8\"><title>" + title + "</title><body><h1>" + title
                + "</h1><p id=\"balance\">" + w.name + ": " + w.balance + " ریال</p></body></html>";
    }

    /** Switches ongoing cash orders to the wallet, all or nothing. */
    private void payOrders(Db.User u, List<String> ids, String walletType) {
        Db.Wallet w = u.wallet(walletType);
        Orders.requireActive(w);
        List<Db.Order> list = new ArrayList<>();
        long total = 0;
        for (String id : ids) {
            Db.Order o = orders.owned(u, id);
            if (!o.ongoing()) throw new Http.Fail(400, "سفارش " + id + " جاری نیست");
            if (o.paymentType.equals("CASH") && !list.contains(o)) { list.add(o); total += o.fare; }
        }
        if (w.balance < total) throw new Http.Fail(400, "موجودی کیف پول کافی نیست (balance " + w.balance + ", needed " + total + ")");
        for (Db.Order o : list) {
            db.move(u, w.type, o.fare, false, "ORDER", o.id, "پرداخت سفارش " + o.id);
            o.paymentType = "CREDIT";
            o.walletType = w.type;
            o.paidFromWallet = o.fare;
            orders.publish(o);
        }
    }

    private JsonObject txnJson(Db.Txn t) {
        return Util.obj("id", t.id, "amount", t.amount, "type", t.type, "balanceAfterTransaction", t.balanceAfter,
                "externalRefType", t.refType, "externalRefId", t.refId, "comment", t.comment,
                "createdAt", Util.plain(t.createdAt), "createdAtJalali", Util.jalali(t.createdAt),
                "walletType", t.walletType, "walletName", t.walletName,
                "walletImage", backend.baseUrl() + "static/wallet-" + t.walletType.toLowerCase(Locale.ROOT) + ".png");
    }

    // ---- favourites and stores ----

    private void fillFavorite(Db.Favorite f, JsonObject b) {
        Double lat = Util.dbl(b, "latitude"), lng = Util.dbl(b, "longitude");
        if (!Util.validPoint(lat, lng)) throw new Http.Fail(400, "latitude and longitude are required");
        f.latitude = lat;
        f.longitude = lng;
        f.name = Util.str(b, "name");
        f.address = Util.str(b, "address");
        f.unit = Util.str(b, "unit");
        f.plate = Util.str(b, "plate");
        f.comment = Util.str(b, "comment");
        f.contactName = Util.str(b, "contactName");
        String phone = Util.str(b, "contactPhoneNumber");
        f.contactPhoneNumber = Util.phone(phone) != null ? Util.phone(phone) : phone;
    }

    private Db.Favorite favorite(Db.User u, String id) {
        Db.Favorite f = null;
        try { f = u.favorites.get(Long.parseLong(id)); } catch (NumberFormatException ignored) {}
        if (f == null) throw new Http.Fail(404, "Favorite address " + id + " not found");
        return f;
    }

    private void fillStore(Db.User u, Db.Shop s, JsonObject b) {
        String name = Util.str(b, "name"), code = Util.normalize(Util.str(b, "nationalCode"));
        String iban = Util.normalize(Util.str(b, "ibanNumber"));
        if (name == null || name.isBlank()) throw new Http.Fail(400, "نام فروشگاه را وارد کنید");
        if (!Util.validNationalCode(code)) throw new Http.Fail(400, "کد ملی معتبر نیست");
        iban = iban == null ? null : iban.replace(" ", "").toUpperCase(Locale.ROOT);
        if (!Util.validIban(iban)) throw new Http.Fail(400, "شماره شبا معتبر نیست");
        String phone = Util.str(b, "phoneNumber");
        s.name = name.trim();
        s.nationalCode = code;
        s.ibanNumber = iban;
        s.phoneNumber = Util.phone(phone) != null ? Util.phone(phone) : u.phone;
    }

    private static JsonObject storeJson(Db.Shop s) {
        return Util.obj("id", String.valueOf(s.id), "name", s.name, "phoneNumber", s.phoneNumber,
                "nationalCode", s.nationalCode, "ibanNumber", s.ibanNumber);
    }

    // ---- version check ----

    JsonObject version() {
        String mode = backend.versionMode;
        boolean newer = !mode.equals("none");
        return Util.obj("data", Util.obj(
                "nextAppVersion", newer ? backend.nextVersion : Backend.APP_VERSION,
                "nextAppUrl", newer ? backend.baseUrl() + "app/download" : null,
                "isAppVersionSupported", !mode.equals("forced"),
                "message", switch (mode) {
                    case "optional" -> "نسخه جدید برنامه آماده است";
                    case "forced" -> "این نسخه دیگر پشتیبانی نمی‌شود؛ لطفا برنامه را به روز کنید";
                    default -> "برنامه به روز است";
                }));
    }

    private static byte[] png(String name) throws Exception {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        var g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f)));
        g.fillOval(4, 4, 40, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- routes ----

    void register(Http http) {
        // sign-in
        http.on("POST", "v2/auth/login/otp", false, r -> {
            String phone = phoneOf(r.body());
            if (db.userByPhone(phone) == null) throw new Http.Fail(404, "این شماره ثبت نام نشده است");
            return Util.obj("message", "کد تایید " + issueOtp(phone, "LOGIN") + " به " + phone + " ارسال شد");
        });
        http.on("POST", "v2/auth/register/otp", false, r -> {
            String phone = phoneOf(r.body());
            if (db.userByPhone(phone) != null) throw new Http.Fail(409, "این شماره قبلا ثبت نام کرده است");
            return Util.obj("message", "کد تایید " + issueOtp(phone, "REGISTER") + " به " + phone + " ارسال شد");
        });
        http.on("POST", "v2/auth/login", false, r -> {
            JsonObject b = r.body();
            String phone = phoneOf(b);
            Db.User u = db.userByPhone(phone);
            if (u == null) throw new Http.Fail(404, "این شماره ثبت نام نشده است");
            checkOtp(phone, Util.str(b, "otp", "code"), "LOGIN");
            return login(u, null);
        });
        http.on("POST", "v2/auth/register", false, r -> {
            JsonObject b = r.body();
            String phone = phoneOf(b), name = Util.str(b, "name");
            if (db.userByPhone(phone) != null) throw new Http.Fail(409, "این شماره قبلا ثبت نام کرده است");
            if (name == null || name.isBlank()) throw new Http.Fail(400, "نام را وارد کنید");
            checkOtp(phone, Util.str(b, "otp", "code"), "REGISTER");
            return login(db.createUser(phone, name.trim()), null);
        });
        http.on("POST", "v2/auth/token", false, r -> {
            String host = Util.str(r.body(), "token");
            Long id = host == null ? null : db.hostTokens.get(host.trim());
            if (id == null) throw new Http.Fail(401, "Unknown host token");
            return login(db.users.get(id), null);
        });

        // user
        http.on("GET", "v2/user/config", true, r -> config(r.user, r.header("deepLink")));
        http.on("PUT", "v2/user/profile", true, r -> {
            JsonObject b = r.body();
            String name = Util.str(b, "name"), email = Util.str(b, "email"), postal = Util.normalize(Util.str(b, "postalCode"));
            if (name == null || name.isBlank()) throw new Http.Fail(400, "نام را وارد کنید");
            if (email != null && !email.isBlank() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Http.Fail(400, "ایمیل معتبر نیست");
            if (postal != null && !postal.isBlank() && !postal.matches("\\d{10}")) throw new Http.Fail(400, "کد پستی باید ۱۰ رقم باشد");
            r.user.name = name.trim();
            r.user.email = email == null ? "" : email.trim();
            if (Util.has(b, "address")) r.user.address = Util.str(b, "address");
            r.user.postalCode = postal == null ? "" : postal;
            return profile(r.user);
        });

        // wallets
        http.on("GET", "v2/wallet", true, r -> {
            JsonArray a = new JsonArray();
            r.user.wallets.values().forEach(w -> a.add(walletJson(w)));
            return a;
        });
        http.on("POST", "v2/wallet/charge", true, r -> {
            JsonObject b = r.body();
            Long amount = Util.lng(b, "amount");
            if (amount == null || amount < 10_000 || amount > 500_000_000) throw new Http.Fail(400, "مبلغ باید بین ۱۰٬۰۰۰ و ۵۰۰٬۰۰۰٬۰۰۰ ریال باشد");
            Db.Wallet w = r.user.wallet(Util.str(b, "walletType"));
            Orders.requireActive(w);
            Db.Charge c = new Db.Charge();
            c.id = "ch" + db.nextId();
            c.kind = "CHARGE";
            c.userId = r.user.id;
            c.amount = amount;
            c.walletType = w.type;
            c.action = Util.str(b, "action", "type");
            for (JsonElement e : Util.list(b, "orderIds")) c.orderIds.add(e.getAsString());
            db.charges.put(c.id, c);
            return Util.obj("url", backend.baseUrl() + "pay/" + c.id);
        });
        http.on("POST", "v2/wallet/active", true, r -> {
            Db.Wallet w = r.user.wallet(Util.str(r.body(), "walletType"));
            if (w.status.equals("ACTIVE")) throw new Http.Fail(400, w.name + " قبلا فعال شده است");
            if (w.status.equals("PERMANENT_UNAVAILABLE")) throw new Http.Fail(400, w.name + " در دسترس نیست");
            Db.Charge c = new Db.Charge();
            c.id = "ac" + db.nextId();
            c.kind = "ACTIVATE";
            c.userId = r.user.id;
            c.walletType = w.type;
            db.charges.put(c.id, c);
            return Util.obj("url", backend.baseUrl() + "pay/" + c.id);
        });
        http.on("GET", "pay/([a-z]{2}\\d+)", false, r -> payPage(r.group(1)));
        http.on("POST", "v1/customer/batch-update-payment-mode", true, r -> {
            JsonObject b = r.body();
            List<String> ids = new ArrayList<>();
            for (JsonElement e : Util.list(b, "orderIds")) ids.add(e.getAsString());
            if (ids.isEmpty()) throw new Http.Fail(400, "orderIds is required");
            String type = Util.str(b, "paymentType");
            if (type != null && !type.equalsIgnoreCase("CREDIT")) throw new Http.Fail(400, "Only CREDIT can be applied in a batch");
            payOrders(r.user, ids, Util.str(b, "walletType"));
            return ok("BATCH_PAYMENT_DONE", "هزینه سفارش‌ها از کیف پول پرداخت شد");
        });
        http.on("POST", "v1/customer/transaction_history", true, r -> {
            JsonObject b = r.body();
            int page = Math.max(1, Util.integer(b, "pageNumber", 1)), size = Math.max(1, Math.min(100, Util.integer(b, "pageSize", 20)));
            boolean other = Util.bool(b, "includeAsanPardakhtWallet", true);
            List<Db.Txn> all = new ArrayList<>();
            for (Db.Txn t : r.user.txns) if (other || t.walletType.equals(Backend.MAIN_WALLET)) all.add(t);
            JsonArray a = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) a.add(txnJson(all.get(i)));
            return Util.obj("transactionList", a, "totalPageCount", (all.size() + size - 1) / size);
        });

        // favourite addresses
        http.on("GET", "v2/favorite-address", true, r -> {
            JsonArray a = new JsonArray();
            r.user.favorites.values().forEach(f -> a.add(favoriteJson(r.user, f)));
            return a;
        });
        http.on("POST", "v2/favorite-address", true, r -> {
            Db.Favorite f = new Db.Favorite();
            fillFavorite(f, r.body());
            f.id = db.nextId();
            r.user.favorites.put(f.id, f);
            return favoriteJson(r.user, f);
        });
        http.on("PUT", "v2/favorite-address/([^/]+)", true, r -> {
            Db.Favorite f = favorite(r.user, r.group(1)), copy = new Db.Favorite();
            JsonObject b = r.body();
            // An edit sent without a point (0, 0) keeps the stored one.
            if (!Util.validPoint(Util.dbl(b, "latitude"), Util.dbl(b, "longitude"))) {
                b.addProperty("latitude", f.latitude);
                b.addProperty("longitude", f.longitude);
            }
            fillFavorite(copy, b);
            copy.id = f.id;
            r.user.favorites.put(f.id, copy);
            return favoriteJson(r.user, copy);
        });
        http.on("DELETE", "v2/favorite-address/([^/]+)", true, r -> {
            r.user.favorites.remove(favorite(r.user, r.group(1)).id);
            return ok("FAVORITE_DELETED", "آدرس حذف شد");
        });

        // stores (selling merchandise)
        http.on("GET", "v2/stores", true, r -> {
            JsonArray a = new JsonArray();
            r.user.stores.values().forEach(s -> a.add(storeJson(s)));
            return a;
        });
        http.on("POST", "v2/stores", true, r -> {
            Db.Shop s = new Db.Shop();
            fillStore(r.user, s, r.body());
            s.id = db.nextId();
            r.user.stores.put(s.id, s);
            return storeJson(s);
        });
        http.on("PATCH", "v2/stores/([^/]+)", true, r -> {
            Db.Shop s = null;
            try { s = r.user.stores.get(Long.parseLong(r.group(1))); } catch (NumberFormatException ignored) {}
            if (s == null) throw new Http.Fail(404, "Store " + r.group(1) + " not found");
            Db.Shop copy = new Db.Shop();
            fillStore(r.user, copy, r.body());
            copy.id = s.id;
            r.user.stores.put(s.id, copy);
            return storeJson(copy);
        });

        // push tokens
        http.on("POST", "v1/customer/native-app/notification/register_fcm", true, r -> {
            String t = Util.str(r.body(), "fcmToken", "token");
            if (t == null || t.isBlank()) throw new Http.Fail(400, "fcmToken is required");
            r.user.fcmToken = t;
            return ok("FCM_REGISTERED", "registered");
        });
        http.on("POST", "v1/biker/deregister_fcm", true, r -> {
            r.user.fcmToken = null;
            return ok("FCM_DEREGISTERED", "deregistered");
        });

        // version check (answer set by admin), download page, images, tracking page
        http.on("GET", "v1/native-app-version/check-version/(\\d+)", false, r -> version());
        http.on("GET", "app/download", false, r -> Http.Raw.html("<!doctype html><meta charset=\"utf-8\"><h1>Valdetia " + backend.nextVersion + "</h1>"));
        http.on("GET", "static/([A-Za-z0-9._-]+)\\.png", false, r -> new Http.Raw(200, "image/png", png(r.group(1))));
        // the static map pictures the app asks for (SessionPrefs.staticMapUrl + api/v1/photo/ride?...)
        http.on("GET", "api/v1/photo/ride", false, r -> new Http.Raw(200, "image/png", png(String.valueOf(r.query))));
        // the page of the app's web screen (com.valdetia.MainActivity), at webapp/ and any path below it
        http.on("GET", "webapp(/.*)?", false, r -> {
            try (var in = Api.class.getResourceAsStream("/webapp.html")) {
                return new Http.Raw(200, "text/html; charset=utf-8", in.readAllBytes());
            }
        });
        http.on("GET", "track/(\\d+)", false, r -> {
            Db.Order o = db.orders.get(Long.parseLong(r.group(1)));
            if (o == null) throw new Http.Fail(404, "Order not found");
            return Http.Raw.html("<!doctype html><meta charset=\"utf-8\"><h1>سفارش " + o.id + "</h1><p id=\"status\">" + o.status + "</p>");
        });
    }
}
