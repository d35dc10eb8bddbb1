// Stand-in for the customer API (not the real server): small helpers for JSON, dates, distances
// and the validators the app itself applies (phone, national code, IBAN).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Util {
    private Util() {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();
    static final ZoneId TEHRAN = ZoneId.of("Asia/Tehran");

    // ---- JSON ----

    /**
     * Builds an object from key/value pairs; values go through Gson. Null members are left out of
     * the reply (GSON does not serialize nulls), so the app's Kotlin defaults apply to them.
     */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(tree(item));
        return a;
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String str(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** First non-null string among several accepted names (the app's two PricingRequestModel shapes differ). */
    static String str(JsonObject o, String... keys) {
        for (String k : keys) if (has(o, k)) return str(o, k);
        return null;
    }

    static Double dbl(JsonObject o, String k) {
        try { return has(o, k) ? o.get(k).getAsDouble() : null; } catch (RuntimeException e) { return null; }
    }

    static Long lng(JsonObject o, String k) {
        try { return has(o, k) ? o.get(k).getAsLong() : null; } catch (RuntimeException e) { return null; }
    }

    static int integer(JsonObject o, String k, int def) {
        try { return has(o, k) ? o.get(k).getAsInt() : def; } catch (RuntimeException e) { return def; }
    }

    static boolean bool(JsonObject o, String k, boolean def) {
        if (!has(o, k)) return def;
        JsonElement e = o.get(k);
        try { return e.getAsBoolean(); } catch (RuntimeException ex) { return def; }
    }

    static JsonObject child(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    static JsonArray list(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    // ---- ids, tokens, codes ----

    static String token(String prefix) {
        return prefix + new BigInteger(130, RANDOM).toString(32);
    }

    static String otp() {
        return String.valueOf(10000 + RANDOM.nextInt(90000));
    }

    // ---- dates ----

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    private static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The shape the order screens parse: yyyy-MM-dd'T'HH:mm:ss.SSSZ. */
    static String iso(long millis) {
        return millis <= 0 ? null : at(millis).format(ISO);
    }

    /** The shape Transaction.getShamsiDate parses: yyyy-MM-dd HH:mm:ss. */
    static String plain(long millis) {
        return at(millis).format(PLAIN);
    }

    /** Solar Hijri date and time, e.g. 1403/05/12 14:30. */
    static String jalali(long millis) {
        if (millis <= 0) return null;
        ZonedDateTime t = at(millis);
        int[] j = toJalali(t.getYear(), t.getMonthValue(), t.getDayOfMonth());
        return String.format("%04d/%02d/%02d %02d:%02d", j[0], j[1], j[2], t.getHour(), t.getMinute());
    }

    private static ZonedDateTime at(long millis) {
        return ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), TEHRAN);
    }

    /** Gregorian to Jalali (the usual arithmetic conversion). */
    static int[] toJalali(int gy, int gm, int gd) {
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + gdm[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm, jd;
        if (days < 186) { jm = 1 + (int) days / 31; jd = 1 + (int) days % 31; }
        else { jm = 7 + (int) (days - 186) / 30; jd = 1 + (int) (days - 186) % 30; }
        return new int[]{(int) jy, jm, jd};
    }

    // ---- geometry ----

    /** Great-circle distance in metres. */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = Math.toRadians(lat2 - lat1), dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static boolean validPoint(Double lat, Double lng) {
        return lat != null && lng != null && lat != 0 && lng != 0 && Math.abs(lat) <= 90 && Math.abs(lng) <= 180;
    }

    // ---- text and validators (the same rules as the app's app/util/InputTextKt.kt) ----

    /** Persian and Arabic digits become ASCII; Arabic yeh and kaf become Persian. */
    static String normalize(String s) {
        if (s == null) return null;
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c >= '\u06F0' && c <= '\u06F9') c = (char) ('0' + c - '\u06F0');
            else if (c >= '\u0660' && c <= '\u0669') c = (char) ('0' + c - '\u0660');
            else if (c == '\u064A') c = '\u06CC';
            else if (c == '\u0643') c = '\u06A9';
            b.append(c);
        }
        return b.toString().trim();
    }

    private static final Pattern PHONE = Pattern.compile("^(?:0098|\\+98|98)?0?(9\\d{9})$");

    /** 09xxxxxxxxx, or null when the text is not an Iranian mobile number. */
    static String phone(String raw) {
        if (raw == null) return null;
        Matcher m = PHONE.matcher(normalize(raw).replace(" ", "").replace("-", ""));
        return m.matches() ? "0" + m.group(1) : null;
    }

    static boolean validNationalCode(String code) {
        if (code == null || !code.matches("\\d{10}")) return false;
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += (code.charAt(i) - '0') * (10 - i);
        int check = code.charAt(9) - '0', mod = sum % 11;
        return mod < 2 ? check == mod : check == 11 - mod;
    }

    static boolean validIban(String iban) {
        if (iban == null) return false;
        Matcher m = Pattern.compile("(IR)(\\d{2})(\\d{22})").matcher(iban);
        if (!m.matches()) return false;
        return new BigInteger(m.group(3) + "1827" + m.group(2)).mod(BigInteger.valueOf(97)).equals(BigInteger.ONE);
    }

    static long roundFare(double rials) {
        return Math.max(0, Math.round(rials / 1000.0) * 1000);
    }
}
