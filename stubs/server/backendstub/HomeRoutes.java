/*
 * Stands in for the backend's start and discovery endpoints: app config (with the upgrade prompt and
 * bottom tabs), the user's location and city, the home feed and category pages built from Catalog,
 * all categories, the home widget of live bookings, place search and geocoding over the served
 * cities and their areas, saved addresses, short links, and the web pages (help, articles, terms) the app opens.
 */
package backendstub;

import backendstub.StandInServer.ApiError;
import backendstub.StandInServer.Call;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backendstub.StandInServer.map;

/**
 * register binds each path to a handler over the shared Store and its Catalog; handlers read the
 * request through Call and answer with maps, throwing ApiError for missing input or unserved
 * places. point and cityOf resolve a location from a "lat,lng" string, a nested coordinate or
 * location object, or the body, treating 0,0 as absent, then fall back to the user's stored city,
 * which several handlers also overwrite. placeJson builds places and addresses, and withCamelNames
 * adds camel-case copies of their keys. appConfig compares version_code (missing counts as newest)
 * with the two static settings to pick a forced or soft prompt.
 */
final class HomeRoutes {

    /**
     * The newest app version code and the oldest still supported (settings welbevia.backend.latestVersionCode
     * and welbevia.backend.minVersionCode; 0 = none). An app older than the newest gets a soft update
     * prompt, one older than the oldest supported a forced one.
     */
    static int latestVersionCode = Integer.getInteger("welbevia.backend.latestVersionCode", 0);
    static int minVersionCode = Integer.getInteger("welbevia.backend.minVersionCode", 0);

    private HomeRoutes() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        Catalog cat = st.catalog;
        s.route("/v2/growth/appConfig/getV2", c -> appConfig(st, c));
        s.route("/v2/growth/locations/getUserLocation", c -> {
            Catalog.City city = cityOf(cat, c);
            Store.User u = c.userOrNull();
            if (u != null && city != null) u.cityKey = city.key;
            double[] p = point(c);
            if (p == null && u != null && !u.addresses.isEmpty()) {
                return map("address", addressJson(cat, u.addresses.values().iterator().next()));
            }
            if (p == null) throw new ApiError(400, "coordinate is required");
            return map("address", city == null ? null : placeJson(city, p[0], p[1], true),
                    "location", city == null ? map("is_serviceable", false) : null);
        });
        s.route("/v2/growth/homescreen/getHomescreen", c -> home(st, c));
        s.route("/v2/growth/homescreen/getCategories", c -> categories(cat));
        s.route("/v2/growth/homescreen/search", c -> search(cat, c));
        s.route("/v2/growth/homescreen/getLuminosity", c -> categoryPage(cat, c.need("category_key")));
        s.route("/v2/growth/homescreen/getPage", c -> {
            String id = c.str("page_id") != null ? c.str("page_id") : c.need("category_key");
            return categoryPage(cat, id);
        });
        s.route("/v2/growth/homescreen/getReviews", c -> {
            Catalog.Category k = cat.category(c.need("category_key"));
            List<Object> reviews = new ArrayList<>();
            for (Store.Booking b : st.bookings.values()) {
                if (!k.key.equals(b.categoryKey)) continue; // a booking may carry no category
                for (Map<String, Object> change : b.changes) {
                    if ("rated".equals(change.get("change"))) {
                        Store.User u = st.users.get(b.userId);
                        // the app's ReviewData: text, rating, customer {name, profile_pic}, category {name, city, date, date_display}
                        String day = java.time.Instant.ofEpochMilli(b.createdAt).atZone(java.time.ZoneOffset.UTC).toLocalDate().toString();
                        reviews.add(map("text", change.get("review"), "rating", change.get("rating"),
                                "customer", map("name", u.name, "profile_pic", null),
                                "category", map("name", k.name, "city", u.cityKey, "date", day, "date_display", day)));
                    }
                }
            }
            int page = Math.max(0, c.num("page_no", 0)), from = Math.min(reviews.size(), page * 10);
            return map("reviews", reviews.subList(from, Math.min(reviews.size(), from + 10)), "count", reviews.size());
        });
        s.route("/v1/customercategories/clusters/", c -> {
            String[] parts = c.path.substring(c.path.indexOf("/clusters/") + 10).split("/");
            // the app's ViewAllCategoriesRequestModel reads the cluster's categories as a list; a key no category has is an empty cluster
            Catalog.Category k = cat.categories.get(parts[parts.length - 1]);
            return k == null ? List.of() : List.of(cat.categoryJson(k));
        });
        s.route("/v2/growth/homescreen/getHomescreenWidget", c -> {
            Store.User u = c.userOrNull();
            List<Object> live = new ArrayList<>();
            if (u != null) {
                for (Store.Booking b : st.bookings.values()) {
                    if (b.userId.equals(u.id) && !b.hidden && !u.dismissedWidgets.contains(b.id)
                            && ("confirmed".equals(b.status) || "pending_payment".equals(b.status))) {
                        live.add(OrderRoutes.bookingJson(st, b));
                    }
                }
            }
            return map("type", live.isEmpty() ? null : "bookings", "bookings", live, "active_chats", List.of());
        });
        s.route("/v2/growth/homescreen/dismissHomescreenWidget", c -> {
            Store.User u = c.user();
            u.dismissedWidgets.add(c.str("key") != null ? c.str("key") : c.need("type"));
            return map("dismissed", u.dismissedWidgets);
        });
        s.route("/v2/communication-gateway/chat/unreadSubscribedChatMessageCountForParticipant",
                c -> map("unread_count", 0, "participant", c.user().id));
        s.route("/v2/growth/locations/searchPlaces", c -> {
            String q = (c.str("input") != null ? c.str("input") : c.need("query")).toLowerCase(Locale.ROOT);
            List<Object> out = new ArrayList<>();
            for (Catalog.City city : cat.cities.values()) {
                if (city.name.toLowerCase(Locale.ROOT).contains(q) || city.key.contains(q)) {
                    out.add(map("place_id", "place_" + city.key, "description", city.name + ", " + city.state,
                            "city_key", city.key, "structured_formatting", map("main_text", city.name, "secondary_text", city.state),
                            "types", List.of("locality", "political")));
                }
            }
            for (Map.Entry<String, Object[]> area : cat.areas.entrySet()) {
                Catalog.City city = cat.cities.get((String) area.getValue()[1]);
                if (((String) area.getValue()[0]).toLowerCase(Locale.ROOT).contains(q)) {
                    out.add(map("place_id", "place_area_" + area.getKey(), "description", area.getValue()[0] + ", " + city.name + ", " + city.state,
                            "city_key", city.key, "structured_formatting", map("main_text", area.getValue()[0], "secondary_text", city.name + ", " + city.state),
                            "types", List.of("sublocality", "political")));
                }
            }
            return map("predictions", out);
        });
        s.route("/v2/growth/locations/placeDetails", c -> {
            String id = c.need("place_id");
            Object[] area = cat.areas.get(id.replaceFirst("^place_area_", ""));
            Catalog.City city = cat.cities.get(area != null ? (String) area[1] : id.replaceFirst("^place_", ""));
            if (city == null) throw new ApiError(404, "Unknown place " + id);
            double lat = area != null ? (double) area[2] : city.centerLat(), lng = area != null ? (double) area[3] : city.centerLng();
            // PlaceFetcher reads the place's details as "result" (place_id, name, formatted_address, geometry, address_components)
            return map("address", placeJson(city, lat, lng, false), "result", googlePlace(city, area == null ? null : (String) area[0],
                    id, (area != null ? area[0] + ", " : "") + city.name + ", " + city.state, lat, lng));
        });
        s.route("/v2/growth/locations/geocode", c -> {
            double[] p = point(c);
            if (p == null) throw new ApiError(400, "coordinate is required");
            Catalog.City city = cat.cityAt(p[0], p[1]);
            if (city == null) throw new ApiError(404, "We are not in this area yet");
            Map<String, Object> place = placeJson(city, p[0], p[1], false);
            // AddressFetcher reads the geocode's "results" (formatted_address, place_id, address_components)
            return map("address", place, "results", List.of(googlePlace(city, null, (String) place.get("google_place_id"),
                    (String) place.get("formatted_address"), p[0], p[1])));
        });
        s.route("/v2/marketplace/customer/location/postCustomerLocationInfo", c -> {
            Store.User u = c.user();
            double[] p = point(c);
            Catalog.City city = p == null ? null : cat.cityAt(p[0], p[1]);
            if (city != null) u.cityKey = city.key;
            return map("city_key", u.cityKey, "is_serviceable", city != null);
        });
        // saved addresses (the app's address screens are React Native; these are their calls)
        s.route("/v2/growth/address/getAddresses", c -> {
            List<Object> out = new ArrayList<>();
            for (Store.Address a : c.user().addresses.values()) out.add(addressJson(cat, a));
            return map("addresses", out);
        });
        s.route("/v2/growth/address/saveAddress", c -> saveAddress(st, c));
        s.route("/v2/growth/address/deleteAddress", c -> {
            Store.User u = c.user();
            String id = c.need("address_id");
            for (Store.Booking b : st.bookings.values()) {
                if (id.equals(b.addressId) && "confirmed".equals(b.status)) {
                    throw new ApiError(400, "This address has an upcoming booking");
                }
            }
            if (u.addresses.remove(id) == null) throw new ApiError(404, "No such address");
            return map("deleted", id, "remaining", u.addresses.size());
        });
        s.route("/v2/frontend-platform-gateway/staticConfigs/getUniversalLinkFromShortUrl", c -> {
            String shortUrl = c.need("short_url");
            String code = shortUrl.substring(shortUrl.lastIndexOf('/') + 1);
            Store.User inviter = st.userByReferralCode(code);
            String longUrl = inviter != null ? c.server.baseUrl() + "/invite?code=" + inviter.referralCode
                    : c.server.baseUrl() + "/home";
            return map("longUrl", longUrl, "long_url", longUrl);
        });
        s.route("/v2/frontend-platform-gateway/staticConfigs/getBranchUrlConfig",
                c -> map("domains", List.of("127.0.0.1"), "enabled", false));
        s.route("/v2/growth/faq/createFAQByQuestion", c -> {
            Store.User u = c.user();
            JsonObject q = c.obj("question");
            String text = q == null || !q.has("text") ? "" : q.get("text").getAsString().trim();
            if (text.length() < 5) throw new ApiError(400, "Please write your question");
            String id = st.nextId("faq");
            st.events.add(map("type", "faq", "id", id, "user", u.id, "text", text, "category_key", c.str("category_key"),
                    "package_id", c.str("package_id")));
            return map("faq", map("_id", id, "question", map("_id", id + "_q", "text", text, "author_id", u.id,
                    "created_at", null), "visible_answer", null, "created_at", null));
        });
        s.route("/helpcenter/", c -> page("Help center", "Topic " + c.path.substring(c.path.indexOf("/helpcenter/") + 12)));
        s.route("/article/", c -> page("Article", c.path.substring(c.path.indexOf("/article/") + 9)));
        s.route("/terms", c -> page("Terms", "Terms of service of the stand-in backend."));
        s.route("/privacy-policy", c -> page("Privacy", "The stand-in keeps data in memory only."));
        // The icon font the config names (uc_icon): the app's own icon font file.
        s.route("/static/glyphs.ttf", c -> {
            try {
                return new StandInServer.File(java.nio.file.Files.readAllBytes(
                        java.nio.file.Path.of("src/main/res/font/ucicons.ttf")), "font/ttf");
            } catch (java.io.IOException e) {
                throw new ApiError(404, "No icon font: " + e.getMessage());
            }
        });
    }

    static StandInServer.Page page(String title, String text) {
        return new StandInServer.Page("<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text.replace("<", "&lt;") + "</p></body></html>");
    }

    /** Latitude and longitude from "latlng", "coordinate", "location" or the body: latitude/longitude, lat/lng or lat/long. */
    static double[] point(Call c) {
        String latlng = c.str("latlng"); // the geocode's "lat,lng"
        if (latlng != null && latlng.contains(",")) {
            return new double[]{Double.parseDouble(latlng.split(",")[0]), Double.parseDouble(latlng.split(",")[1])};
        }
        JsonObject o = c.obj("coordinate");
        if (o == null) o = c.obj("location");
        if (o == null) o = c.body;
        for (String[] k : new String[][]{{"latitude", "longitude"}, {"lat", "lng"}, {"lat", "long"}}) {
            if (o.has(k[0]) && o.has(k[1]) && !o.get(k[0]).isJsonNull() && !o.get(k[1]).isJsonNull()) {
                double lat = o.get(k[0]).getAsDouble(), lng = o.get(k[1]).getAsDouble();
                if (lat != 0 || lng != 0) return new double[]{lat, lng};
            }
        }
        return null;
    }

    /** The city a call is about: its city_key, else its coordinates, else the user's last city. */
    static Catalog.City cityOf(Catalog cat, Call c) {
        String key = c.str("city_key");
        if (key != null && cat.cities.containsKey(key)) return cat.cities.get(key);
        double[] p = point(c);
        if (p != null) return cat.cityAt(p[0], p[1]);
        Store.User u = c.userOrNull();
        return u != null && u.cityKey != null ? cat.cities.get(u.cityKey) : null;
    }

    static Map<String, Object> placeJson(Catalog.City city, double lat, double lng, boolean auto) {
        String locality = String.format(Locale.ROOT, "%s (%.3f, %.3f)", city.name, lat, lng);
        return withCamelNames(map("point", List.of(lng, lat), "google_place_id", "place_" + city.key, "locality", locality,
                "pin_code", "", "is_auto_detected", auto, "accuracy", 50, "city", city.name, "city_key", city.key,
                "geo_proofing_locality", city.name, "formatted_address", locality, "country_id", Catalog.COUNTRY_ID));
    }

    /** A place as Google's geocode and place details give it, which the app's geocode and place models read. */
    static Map<String, Object> googlePlace(Catalog.City city, String area, String placeId, String formatted, double lat, double lng) {
        List<Object> parts = new ArrayList<>();
        if (area != null) parts.add(map("long_name", area, "short_name", area, "types", List.of("sublocality", "political")));
        parts.add(map("long_name", city.name, "short_name", city.name, "types", List.of("locality", "political")));
        parts.add(map("long_name", city.state, "short_name", city.state, "types", List.of("administrative_area_level_1", "political")));
        parts.add(map("long_name", "India", "short_name", "IN", "types", List.of("country", "political")));
        return map("place_id", placeId, "name", area != null ? area : city.name, "formatted_address", formatted,
                "geometry", map("location", map("lat", lat, "lng", lng)), "address_components", parts);
    }

    /** Addresses also carry the camel-case names the plugins' UcAddress reads (coordinates, cityName, ...). */
    static Map<String, Object> withCamelNames(Map<String, Object> m) {
        for (String k : new ArrayList<>(m.keySet())) {
            if (!k.contains("_") || k.startsWith("_")) continue;
            StringBuilder camel = new StringBuilder();
            for (String part : k.split("_")) camel.append(camel.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
            m.putIfAbsent(camel.toString(), m.get(k));
        }
        m.put("coordinates", m.get("point"));
        m.put("cityName", m.get("city"));
        m.put("localityName", m.get("locality"));
        m.put("localityAccuracy", m.get("accuracy"));
        m.put("autoLocationDetected", m.get("is_auto_detected"));
        return m;
    }

    static Map<String, Object> addressJson(Catalog cat, Store.Address a) {
        Catalog.City city = cat.cities.get(a.cityKey);
        Map<String, Object> m = placeJson(city, a.lat, a.lng, false);
        m.put("_id", a.id);
        m.put("label", a.label);
        m.put("house_number", a.line);
        m.put("locality", a.locality);
        m.put("formatted_address", a.line + ", " + a.locality + ", " + city.name);
        m.put("formattedAddress", m.get("formatted_address"));
        m.put("localityName", a.locality);
        return m;
    }

    private static Object saveAddress(Store st, Call c) {
        Store.User u = c.user();
        double[] p = point(c);
        if (p == null) throw new ApiError(400, "coordinate is required");
        Catalog.City city = st.catalog.cityAt(p[0], p[1]);
        if (city == null) throw new ApiError(400, "We are not in this area yet");
        String id = c.str("address_id");
        Store.Address a = id == null ? new Store.Address() : u.addresses.get(id);
        if (a == null) throw new ApiError(404, "No such address");
        if (a.id == null) a.id = st.nextId("addr");
        a.line = c.need("house_number");
        a.locality = c.str("locality") == null ? city.name : c.str("locality");
        a.label = c.str("label") == null ? "Home" : c.str("label");
        a.lat = p[0];
        a.lng = p[1];
        a.cityKey = city.key;
        u.addresses.put(a.id, a);
        u.cityKey = city.key;
        return map("address", addressJson(st.catalog, a), "count", u.addresses.size());
    }

    private static Object appConfig(Store st, Call c) {
        Catalog cat = st.catalog;
        Catalog.City city = cityOf(cat, c);
        Store.User u = c.userOrNull();
        int version = c.num("version_code", Integer.MAX_VALUE);
        Map<String, Object> update = null;
        if (version < latestVersionCode || version < minVersionCode) {
            boolean force = version < minVersionCode;
            update = map("is_force_update", force, "is_soft_update", !force, "alert", map("text",
                    force ? "This version is no longer supported. Please update." : "A new version is available.",
                    "button_text", "Update", "cta", "update", "image_url", null));
        }
        List<Object> cities = new ArrayList<>();
        for (Catalog.City k : cat.cities.values()) cities.add(cat.cityJson(k));
        boolean referral = u == null || !u.guest;
        List<Object> tabs = new ArrayList<>();
        // The tabs after the home tab (the app puts home first); the app's bookings tab is its React Native one.
        for (String key : new String[]{"rn_bookings", "rewards", "profile"}) tabs.add(map("key", key, "initialCounter",
                "rn_bookings".equals(key) && u != null ? String.valueOf(OrderRoutes.liveBookings(st, u)) : null));
        Map<String, Object> flags = map("homescreen_v3", true, "bottom_tab_v2", false, "profile_v2", true,
                "login_v2_enabled", false, "login_revamp", false, "is_socket_connection_enabled", false,
                "enable_bookings_list_v2", true, "whatsapp_optin", u != null && !u.whatsappOptIn);
        Map<String, Object> config = map("feature_flags", flags,
                "referral", map("is_on", referral),
                "referral_enabled_countries", List.of(Catalog.COUNTRY_ID), "bpr_react_disabled_cities", List.of(),
                "upfront_auth", false, "wallet", map("disabled_cities", List.of(), "is_on", true),
                "bottom_navigation_tabs", tabs, "is_user_subscribed", false,
                "fcm_token", map("is_app_init_enabled", true, "is_work_manager_enabled", true, "app_init_frequency_in_hours", 24,
                        "work_manager_frequency_in_days", 7),
                "uc_icon", map("font", c.server.baseUrl() + "/static/glyphs.ttf", "updated_at", "2026-01-01T00:00:00.000"));
        return map("app_config", config,
                "location_info", map("cities", cities, "countries", List.of(cat.countryJson()), "excluded_google_ids", List.of(),
                        "city_key", city == null ? null : city.key),
                "web_resources", map("chunks", List.of()),
                "user_popup_info", update == null ? null : map("app_update", update, "info_alert", null));
    }

    private static List<Object> packs(Catalog cat, Catalog.Category k) {
        List<Object> out = new ArrayList<>();
        for (Catalog.Pack p : k.packs) out.add(cat.packJson(p, 1));
        return out;
    }

    private static Map<String, Object> categoryItem(Catalog cat, Catalog.Category k) {
        Map<String, Object> m = cat.categoryJson(k);
        m.put("text", k.name);
        m.put("image", m.get("picture"));
        m.put("tap_action", map("type", "category", "data", map("category_key", k.key, "title", k.name)));
        return m;
    }

    private static int searches;

    /**
     * The categories search: every category whose name or key holds the query (all of them for an
     * empty query) as search items; with none, a zero-result block. Each answer has its own request id.
     */
    private static Object search(Catalog cat, Call c) {
        String q = c.str("query") == null ? "" : c.str("query").trim().toLowerCase(Locale.ROOT);
        List<Object> items = new ArrayList<>();
        for (Catalog.Category k : cat.categories.values()) {
            if (!q.isEmpty() && !k.name.toLowerCase(Locale.ROOT).contains(q) && !k.key.contains(q)) continue;
            Map<String, Object> m = categoryItem(cat, k);
            m.put("title", k.name);
            items.add(m);
        }
        Map<String, Object> body = items.isEmpty()
                ? map("template_type", "search_zero_result_item", "data", map("title", "No results for \"" + q + "\""))
                : map("template_type", "search_item", "data", map("items", items));
        return map("templates", List.of(map("id", "search_results", "body", body)),
                "predicted_search", q.isEmpty() ? null : map("title", "Results for \"" + q + "\""),
                "tracking_data", map("page_load", map("event_value", "search_" + (++searches))));
    }

    private static Object categories(Catalog cat) {
        List<Object> out = new ArrayList<>();
        for (Catalog.Category k : cat.categories.values()) out.add(cat.categoryJson(k));
        return map("categories", out);
    }

    /** The home feed: categories grid, the user's live bookings, and a rebook row of their past categories. */
    private static Object home(Store st, Call c) {
        Catalog cat = st.catalog;
        Catalog.City found = cityOf(cat, c);
        if (found == null && point(c) != null) throw new ApiError(400, "We are not in this area yet");
        // With no location yet (first start) the feed is the first served city's, marked as a default.
        Catalog.City city = found != null ? found : cat.cities.values().iterator().next();
        Store.User u = c.userOrNull();
        List<Object> categories = new ArrayList<>(), grid = new ArrayList<>(), templates = new ArrayList<>();
        for (Catalog.Category k : cat.categories.values()) {
            categories.add(cat.categoryJson(k));
            grid.add(categoryItem(cat, k));
        }
        templates.add(template("categories", "Services in " + city.name, "grid", grid, 3));
        if (u != null) {
            List<Object> rebook = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Store.Booking b : st.bookings.values()) {
                if (b.userId.equals(u.id) && !seen.contains(b.categoryKey)) {
                    seen.add(b.categoryKey);
                    rebook.add(categoryItem(cat, cat.category(b.categoryKey)));
                }
            }
            if (!rebook.isEmpty()) templates.add(template("rebook", "Book again", "carousel", rebook, 0));
        }
        return map("categories", categories, "templates", templates,
                "tracking_data", map("city_key", city.key, "is_default_city", found == null, "user_id", u == null ? null : u.id));
    }

    private static Map<String, Object> template(String id, String title, String type, List<Object> items, int columns) {
        return map("id", id, "header", map("template_type", "title_subtitle", "data", map("title", title)),
                "body", map("template_type", type, "data", map("items", items, "no_of_columns", columns)),
                "show_separator", true);
    }

    private static Object categoryPage(Catalog cat, String key) {
        Catalog.Category k = cat.category(key);
        List<Object> items = new ArrayList<>();
        for (Catalog.Pack p : k.packs) {
            Map<String, Object> m = cat.packJson(p, 1);
            m.put("text", p.name);
            m.put("subtext", "\u20b9" + p.price + " \u2022 " + p.minutes + " min");
            m.put("tap_action", map("type", "start_qna", "data", map("category_key", k.key, "item_key", p.id)));
            items.add(m);
        }
        return map("category", cat.categoryJson(k), "title", k.name, "screen_title", k.name,
                "is_luminosity_enabled", true, "resolvedCategoryKey", k.key, "category_questions_id", "cq_" + k.key,
                "category_display_name", k.name, "next_cta", null,
                "templates", List.of(template("packages", k.name, "list", items, 1)));
    }
}
