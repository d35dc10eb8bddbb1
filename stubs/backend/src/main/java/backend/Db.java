// Stand-in for the customer API (not the real server): the in-memory state (users, sessions,
// one-time codes, wallets, transactions, orders, favourites, stores, simulated drivers).
// Every access happens under a lock on this object (see Http.dispatch and Backend).
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Db {

    static final class User {
        long id;
        String phone, name, email = "", address = "", postalCode = "", fcmToken;
        String mqttPassword = Util.token("mq");
        final Map<String, Wallet> wallets = new LinkedHashMap<>();
        final List<Txn> txns = new ArrayList<>();
        final Map<Long, Favorite> favorites = new LinkedHashMap<>();
        final Map<Long, Shop> stores = new LinkedHashMap<>();

        String customerId() { return String.valueOf(id); }

        String mqttUser() { return "customer-" + id; }

        String topicRoot() { return "valdetia/customers/" + id + "/orders"; }

        Wallet wallet(String type) {
            Wallet w = wallets.get(type == null || type.isBlank() ? Backend.MAIN_WALLET : type);
            if (w == null) throw new Http.Fail(400, "Unknown wallet " + type);
            return w;
        }
    }

    static final class Wallet {
        String type, name, description;
        long balance;
        String status; // ACTIVE, INACTIVE, TEMPORARY_UNAVAILABLE, PERMANENT_UNAVAILABLE
        boolean isDefault;
    }

    static final class Txn {
        long id, amount, balanceAfter, createdAt, refId;
        String type, refType, walletType, walletName, comment; // CREDIT|DEBIT, ORDER|CHARGE
    }

    static final class Otp {
        String code, purpose; // LOGIN or REGISTER
        long expiresAt;
        int attempts;
    }

    static final class Favorite {
        long id;
        String name, address, unit, plate, comment, contactName, contactPhoneNumber;
        Double latitude, longitude;
    }

    static final class Shop {
        long id;
        String name, phoneNumber, nationalCode, ibanNumber;
    }

    /** A wallet top-up or activation waiting for its payment page to be opened. */
    static final class Charge {
        String id, kind, walletType, action; // kind: CHARGE or ACTIVATE
        long userId, amount;
        List<String> orderIds = new ArrayList<>();
        boolean done;
    }

    static final class Driver {
        long id;
        String name, phone, plate, category, cityKey;
        double lat, lng;
        float rating;
        Long busyWith;
    }

    static final class Terminal {
        int id, sequenceNumber;
        String type; // PICKUP or DROPOFF
        Double latitude, longitude;
        String address, contactName, contactPhoneNumber, plate, unit, comment;
        String status = "PENDING"; // PENDING, PICKED_UP, DELIVERED
        long arrivedAt, leftAt;
        com.google.gson.JsonObject merchandise;
    }

    static final class Order {
        long id, userId, createdAt, acceptedAt, deliveredAt;
        String status = "PENDING"; // PENDING, ACCEPTED, DELIVERED, CANCELLED
        boolean pickedUp;
        String cancelledBy, deliveryCategory, cityKey, voucherCode, paymentType = "CASH", walletType;
        int paymentParty = 1, waitingTime;
        boolean hasReturn;
        long fare, paidFromWallet;
        Float rating;
        String comment;
        List<Integer> reasons = new ArrayList<>(); // feedback ids of the rating
        Long driverId;
        List<Terminal> terminals = new ArrayList<>();
        int nextTerminalId = 1;

        boolean ongoing() { return status.equals("PENDING") || status.equals("ACCEPTED"); }
    }

    /** A price quote handed out by order/pricing and referenced by create_order. */
    record Quote(String id, long userId, long totalFare, long subsidy, long waitingFee, long finalFare,
                 String voucher, String voucherMessage, String category) {}

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>();     // session token -> user id
    final Map<String, Long> hostTokens = new HashMap<>();   // host (super-app) token -> user id
    final Map<String, Otp> otps = new HashMap<>();          // phone -> last code
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<String, Charge> charges = new HashMap<>();
    final Map<String, Quote> quotes = new HashMap<>();
    final List<Driver> drivers = new ArrayList<>();
    /** MQTT username -> password, readable by the broker's threads without the lock. */
    final Map<String, String> mqttLogins = new java.util.concurrent.ConcurrentHashMap<>();
    private long nextId = 1000;

    long nextId() { return ++nextId; }

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    User createUser(String phone, String name) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.name = name == null ? "" : name;
        u.wallets.put(Backend.MAIN_WALLET, wallet(Backend.MAIN_WALLET, "کیف پول والدتیا", "ACTIVE", true));
        u.wallets.put(Backend.OTHER_WALLET, wallet(Backend.OTHER_WALLET, "آسان پرداخت", "INACTIVE", false));
        users.put(u.id, u);
        mqttLogins.put(u.mqttUser(), u.mqttPassword);
        return u;
    }

    private static Wallet wallet(String type, String name, String status, boolean isDefault) {
        Wallet w = new Wallet();
        w.type = type;
        w.name = name;
        w.description = name;
        w.status = status;
        w.isDefault = isDefault;
        return w;
    }

    String newSession(User u) {
        String t = Util.token("tk_");
        sessions.put(t, u.id);
        return t;
    }

    /** The user behind an authorization header, or 401 (which makes the app refresh its token). */
    User userForToken(String header) {
        if (header == null || header.isBlank()) throw new Http.Fail(401, "Missing authorization header");
        String t = header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
        Long id = sessions.get(t);
        if (id == null || !users.containsKey(id)) throw new Http.Fail(401, "Invalid or expired token");
        return users.get(id);
    }

    /** Moves money and records the transaction; a debit beyond the balance fails with 400. */
    Txn move(User u, String walletType, long amount, boolean credit, String refType, long refId, String comment) {
        Wallet w = u.wallet(walletType);
        if (!credit && w.balance < amount)
            throw new Http.Fail(400, "موجودی کیف پول کافی نیست"
                    + " (balance " + w.balance + ", needed " + amount + ")");
        w.balance += credit ? amount : -amount;
        Txn t = new Txn();
        t.id = nextId();
        t.amount = amount;
        t.type = credit ? "CREDIT" : "DEBIT";
        t.balanceAfter = w.balance;
        t.createdAt = System.currentTimeMillis();
        t.refType = refType;
        t.refId = refId;
        t.walletType = w.type;
        t.walletName = w.name;
        t.comment = comment;
        u.txns.add(0, t);
        return t;
    }

    /** A few simulated drivers per category around each served city, at fixed seeded spots. */
    void seedDrivers(List<Backend.City> cities) {
        Random r = new Random(42);
        String[] names = {"علی رضایی", "محمد کریمی", "رضا احمدی", "حسین نوری", "مهدی سلیمی"};
        for (Backend.City c : cities) {
            for (String cat : c.categories()) {
                for (int i = 0; i < 8; i++) {
                    Driver d = new Driver();
                    d.id = nextId();
                    d.name = names[r.nextInt(names.length)];
                    d.phone = String.format("0912%07d", r.nextInt(10_000_000));
                    d.plate = String.format("%02d-ب-%03d-%02d", 10 + r.nextInt(89), 100 + r.nextInt(899), 10 + r.nextInt(89));
                    d.category = cat;
                    d.cityKey = c.key();
                    // within about 6 km of the centre; a degree of latitude is about 111 km
                    d.lat = c.lat() + (r.nextDouble() - 0.5) * 0.11;
                    d.lng = c.lng() + (r.nextDouble() - 0.5) * 0.13;
                    d.rating = 4f + r.nextInt(10) / 10f;
                    drivers.add(d);
                }
            }
        }
    }
}
