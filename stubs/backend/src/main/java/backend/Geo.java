// Stand-in for the customer API (not the real server): forward search and reverse geocoding over
// the small Tehran place list in resources/places.json, served on the paths of the four providers
// the app's GeoServiceChain knows (VALDETIA, CEDAR, SMAPP, MAP_DOT_IR). user/config points each
// provider at its own prefix on this server; an admin call can take one down to show the
// fallback to the next provider.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Forward search matches substrings of names and districts in a fixed place list, and reverse
 * geocoding gives the nearest listed place within 20 km. The real providers cover the whole map
 * instead.
 */
final class Geo {

    record Place(String name, String nameEn, String district, double lat, double lng) {
        String address() { return "تهران، " + district + "، " + name; }
    }

    record Hit(Place place, double meters) {}

    static final String[] PROVIDERS = {"VALDETIA", "CEDAR", "SMAPP", "MAP_DOT_IR"};
    /** Past this distance reverse geocoding knows no address. */
    static final double REVERSE_RANGE_M = 20_000;

    final List<Place> places = new ArrayList<>();
    final Set<String> down = new HashSet<>();
    private final Backend backend;

    Geo(Backend backend) {
        this.backend = backend;
        try (var in = new InputStreamReader(Geo.class.getResourceAsStream("/places.json"), StandardCharsets.UTF_8)) {
            for (var e : JsonParser.parseReader(in).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                places.add(new Place(o.get("name").getAsString(), o.get("nameEn").getAsString(),
                        o.get("district").getAsString(), o.get("lat").getAsDouble(), o.get("lng").getAsDouble()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("places.json could not be read", e);
        }
    }

    static String apiKey(String provider) { return provider.toLowerCase(Locale.ROOT) + "-stub-key"; }

    /** The base URL user/config gives each provider. */
    String baseUrl(String provider) {
        return provider.equals("VALDETIA") ? backend.baseUrl() : backend.baseUrl() + "geo/" + provider.toLowerCase(Locale.ROOT) + "/";
    }

    JsonArray providersConfig() {
        JsonArray a = new JsonArray();
        for (String p : PROVIDERS) {
            a.add(Util.obj("provider", p, "apiKey", apiKey(p), "forwardBaseUrl", baseUrl(p), "reverseBaseUrl", baseUrl(p),
                    "forwardApiKey", apiKey(p), "reverseApiKey", apiKey(p)));
        }
        return a;
    }

    // ---- the search itself ----

    List<Hit> search(String query, Double lat, Double lng) {
        String q = fold(query);
        List<Hit> hits = new ArrayList<>();
        if (q.isEmpty()) return hits;
        for (Place p : places) {
            if (fold(p.name).contains(q) || fold(p.nameEn).contains(q) || fold(p.district).contains(q)) {
                hits.add(new Hit(p, Util.validPoint(lat, lng) ? Util.meters(lat, lng, p.lat, p.lng) : 0));
            }
        }
        hits.sort(Comparator.comparingDouble(Hit::meters));
        return hits.size() > 20 ? hits.subList(0, 20) : hits;
    }

    /** The nearest place, or 404 when nothing is within range. */
    Hit nearest(Double lat, Double lng) {
        if (!Util.validPoint(lat, lng)) throw new Http.Fail(400, "latitude and longitude are required");
        Hit best = null;
        for (Place p : places) {
            double d = Util.meters(lat, lng, p.lat, p.lng);
            if (best == null || d < best.meters) best = new Hit(p, d);
        }
        if (best == null || best.meters > REVERSE_RANGE_M) throw new Http.Fail(404, "No known address near this point");
        return best;
    }

    static String distanceText(double m) {
        if (m < 30) return "";
        return m < 1000 ? String.format(Locale.ROOT, " (%d متر)", Math.round(m))
                : String.format(Locale.ROOT, " (%.1f کیلومتر)", m / 1000);
    }

    /** e.g. "نزدیک میدان ونک (120 متر)". */
    static String near(Hit h) {
        return (h.meters < 30 ? "" : "نزدیک ") + h.place.name + distanceText(h.meters);
    }

    private static String fold(String s) {
        return s == null ? "" : Util.normalize(s).toLowerCase(Locale.ROOT).replace("\u200c", " ").replace('-', ' ').trim();
    }

    private void check(String provider, String key) {
        if (down.contains(provider)) throw new Http.Fail(503, provider + " is down (admin)");
        if (key != null && !key.equals(apiKey(provider))) throw new Http.Fail(401, "Bad " + provider + " api key");
    }

    private static String orEmpty(String s) { return s == null ? "" : s; }

    // ---- provider paths ----

    void register(Http http) {
        // VALDETIA: v2/geo/forward?query&latitude&longitude, v2/geo/reverse?latitude&longitude
        http.on("GET", "v2/geo/forward", false, r -> {
            check("VALDETIA", null);
            JsonArray items = new JsonArray();
            for (Hit h : search(r.q("query"), r.qd("latitude"), r.qd("longitude"))) {
                items.add(Util.obj("name", h.place.name, "address", h.place.address(),
                        "location", Util.obj("latitude", h.place.lat, "longitude", h.place.lng)));
            }
            return Util.obj("items", items);
        });
        http.on("GET", "v2/geo/reverse", false, r -> {
            check("VALDETIA", null);
            Hit h = nearest(r.qd("latitude"), r.qd("longitude"));
            return Util.obj("address", "تهران، " + h.place.district + "، " + near(h));
        });

        // CEDAR: v1/geocode/cedarmaps.streets/{query}.json and .../{lat},{lon}.json with access_token
        http.on("GET", "geo/cedar/v1/geocode/cedarmaps\\.streets/(-?[0-9.]+),(-?[0-9.]+)\\.json", false, r -> {
            check("CEDAR", orEmpty(r.q("access_token")));
            Hit h = nearest(Double.valueOf(r.group(1)), Double.valueOf(r.group(2)));
            return Util.obj("result", Util.obj("address", near(h), "city", "تهران", "locality", h.place.district,
                    "district", h.place.district, "province", "تهران"));
        });
        http.on("GET", "geo/cedar/v1/geocode/cedarmaps\\.streets/(.+)\\.json", false, r -> {
            check("CEDAR", orEmpty(r.q("access_token")));
            Double lat = null, lng = null;
            String loc = r.q("location");
            if (loc != null && loc.contains(",")) {
                try { lat = Double.valueOf(loc.split(",")[0]); lng = Double.valueOf(loc.split(",")[1]); } catch (NumberFormatException ignored) {}
            }
            JsonArray results = new JsonArray();
            int limit = r.qi("limit", 20);
            for (Hit h : search(r.group(1), lat, lng)) {
                if (results.size() >= limit) break;
                results.add(Util.obj("name", h.place.name, "address", h.place.address(),
                        "location", Util.obj("center", h.place.lat + "," + h.place.lng),
                        "components", Util.obj("city", "تهران", "province", "تهران", "country", "ایران",
                                "districts", List.of(h.place.district), "localities", List.of(h.place.district))));
            }
            return Util.obj("status", "OK", "results", results);
        });

        // SMAPP: v1/maps/api/place/autocomplete/json?input&location, reverse/v1?lat&lon (X-Smapp-Key)
        http.on("GET", "geo/smapp/v1/maps/api/place/autocomplete/json", false, r -> {
            // Accepts the call without any key, while Smapp's API requires the X-Smapp-Key header.
            // The reverse route of this provider does check that header.
            check("SMAPP", null);
            Double lat = null, lng = null;
            String loc = r.q("location");
            if (loc != null && loc.contains(",")) {
                try { lat = Double.valueOf(loc.split(",")[0]); lng = Double.valueOf(loc.split(",")[1]); } catch (NumberFormatException ignored) {}
            }
            JsonArray predictions = new JsonArray();
            for (Hit h : search(r.q("input"), lat, lng)) {
                predictions.add(Util.obj("place_id", "smapp-" + h.place.nameEn.replace(' ', '-'), "name", h.place.name,
                        "description", h.place.address(), "type", "place",
                        "structured_formatting", Util.obj("main_text", h.place.name, "secondary_text", h.place.address()),
                        "location", Util.obj("latitude", h.place.lat, "longitude", h.place.lng),
                        "distance", Math.round(h.meters), "area_length", 0.0));
            }
            return Util.obj("predictions", predictions, "powered-by", "smapp-stub", "status", "OK");
        });
        http.on("GET", "geo/smapp/reverse/v1", false, r -> {
            check("SMAPP", orEmpty(r.header("X-Smapp-Key")));
            Hit h = nearest(r.qd("lat"), r.qd("lon"));
            return Util.obj("status", "OK", "result", Util.obj("displayName", h.place.district + "، " + near(h)));
        });

        // MAP_DOT_IR: POST search/autocomplete {text, location}, GET fast-reverse?lat&lon (x-api-key)
        http.on("POST", "geo/map_dot_ir/search/autocomplete", false, r -> {
            check("MAP_DOT_IR", orEmpty(r.header("x-api-key")));
            JsonObject body = r.body();
            Double lat = null, lng = null;
            JsonArray coords = Util.list(Util.child(body, "location"), "coordinates");
            if (coords.size() == 2) { lng = coords.get(0).getAsDouble(); lat = coords.get(1).getAsDouble(); }
            JsonArray values = new JsonArray();
            for (Hit h : search(Util.str(body, "text", "term"), lat, lng)) {
                values.add(Util.obj("Text", h.place.name, "Title", h.place.name, "Address", h.place.address(),
                        "City", "تهران", "Province", "تهران", "FClass", "poi", "Type", "poi",
                        "Coordinate", Util.obj("lat", h.place.lat, "lon", h.place.lng)));
            }
            return Util.obj("odata.count", values.size(), "value", values);
        });
        http.on("GET", "geo/map_dot_ir/fast-reverse", false, r -> {
            check("MAP_DOT_IR", orEmpty(r.header("x-api-key")));
            Hit h = nearest(r.qd("lat"), r.qd("lon"));
            return Util.obj("address_compact", "تهران، " + h.place.district + "، " + near(h),
                    "address", h.place.address(), "city", "تهران", "province", "تهران", "neighbourhood", h.place.district);
        });
    }
}
