/*
 * Stands in for the backend's own data: the countries and cities it serves, its service categories
 * and their packages with prices, and the working hours that make the bookable slots.
 */
package backendstub;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backendstub.StandInServer.map;

/**
 * Holds a fixed in-memory catalog built by the constructor. It has three cities with latitude and
 * longitude boxes, four areas, six categories and two card offers keyed by six-digit prefix. Each
 * category's order index is its insertion position. Each pack is kept both in its category's list
 * and in a flat map by id. Lookups by key throw ApiError 404 for unknown keys, while cityAt gives
 * the first city whose box holds the point, or null. slotTimes lists each hour from OPEN_HOUR up
 * to CLOSE_HOUR on each of the next SLOT_DAYS days, which gives 3 × 10 = 30 strings. The JSON
 * methods turn entries into maps, and categoryJson derives its "from" price as the lowest pack
 * price.
 */
public final class Catalog {

    public static final class City {
        public final String key, name, state;
        public final double south, west, north, east;
        City(String key, String name, String state, double south, double west, double north, double east) {
            this.key = key; this.name = name; this.state = state;
            this.south = south; this.west = west; this.north = north; this.east = east;
        }
        boolean holds(double lat, double lng) {
            return lat >= south && lat <= north && lng >= west && lng <= east;
        }
        double centerLat() { return (south + north) / 2; }
        double centerLng() { return (west + east) / 2; }
    }

    public static final class Pack {
        public final String id, categoryKey, name;
        public final int price, minutes;
        Pack(String id, String categoryKey, String name, int price, int minutes) {
            this.id = id; this.categoryKey = categoryKey; this.name = name; this.price = price; this.minutes = minutes;
        }
    }

    public static final class Category {
        public final String key, name, color;
        public final int order;
        public final List<Pack> packs = new ArrayList<>();
        Category(String key, String name, String color, int order) {
            this.key = key; this.name = name; this.color = color; this.order = order;
        }
    }

    public static final String COUNTRY_ID = "IND";
    public static final int TAX_PERCENT = 18;
    public static final int OPEN_HOUR = 9, CLOSE_HOUR = 19, SLOT_DAYS = 3;
    public static final int SLOT_CAPACITY = 2;

    public final Map<String, City> cities = new LinkedHashMap<>();
    public final Map<String, Category> categories = new LinkedHashMap<>();
    public final Map<String, Pack> packs = new LinkedHashMap<>();
    /** Card offers by BIN (a card's first six digits): {offer id, offer code, bank's title, percent off, cap in rupees}. */
    public final Map<String, Object[]> bankOffers = new LinkedHashMap<>();
    /** Areas the place search finds, by key: {name, city key, latitude, longitude}. */
    public final Map<String, Object[]> areas = new LinkedHashMap<>();

    Catalog() {
        city("bangalore", "Bangalore", "Karnataka", 12.83, 77.46, 13.14, 77.78);
        city("delhi_ncr", "Delhi NCR", "Delhi", 28.40, 76.84, 28.88, 77.35);
        city("mumbai", "Mumbai", "Maharashtra", 18.89, 72.77, 19.27, 72.99);
        areas.put("indiranagar", new Object[] {"Indiranagar", "bangalore", 12.9719, 77.6412});
        areas.put("koramangala", new Object[] {"Koramangala", "bangalore", 12.9352, 77.6245});
        areas.put("connaught_place", new Object[] {"Connaught Place", "delhi_ncr", 28.6315, 77.2167});
        areas.put("bandra_west", new Object[] {"Bandra West", "mumbai", 19.0596, 72.8295});
        Category c = category("home_cleaning", "Home cleaning", "#4A90E2");
        pack(c, "hc_bathroom", "Bathroom cleaning", 499, 60);
        pack(c, "hc_kitchen", "Kitchen deep cleaning", 1299, 150);
        pack(c, "hc_full", "Full home cleaning", 3499, 300);
        c = category("salon_women", "Salon for women", "#E24A8D");
        pack(c, "sw_facial", "Facial", 899, 60);
        pack(c, "sw_waxing", "Full arms and legs waxing", 699, 45);
        c = category("electricians", "Electricians", "#F5A623");
        pack(c, "el_fan", "Fan installation", 199, 30);
        pack(c, "el_switch", "Switchboard repair", 149, 30);
        c = category("plumbers", "Plumbers", "#50E3C2");
        pack(c, "pl_tap", "Tap repair", 149, 30);
        pack(c, "pl_block", "Drain blockage removal", 349, 45);
        c = category("ac_repair", "AC service and repair", "#7ED321");
        pack(c, "ac_service", "AC service", 599, 60);
        pack(c, "ac_gas", "Gas refill", 2499, 90);
        c = category("appliance_repair", "Appliance repair", "#9013FE");
        pack(c, "ap_service", "Appliance service", 599, 60);
        pack(c, "ap_repair", "Appliance repair visit", 899, 90);
        bankOffers.put("411111", new Object[] {"bo_hdfc10", "HDFC10", "10% off with HDFC Bank cards", 10, 150});
        bankOffers.put("555555", new Object[] {"bo_icici5", "ICICI5", "5% off with ICICI Bank cards", 5, 100});
    }

    private void city(String key, String name, String state, double s, double w, double n, double e) {
        cities.put(key, new City(key, name, state, s, w, n, e));
    }

    private Category category(String key, String name, String color) {
        Category c = new Category(key, name, color, categories.size());
        categories.put(key, c);
        return c;
    }

    private void pack(Category c, String id, String name, int price, int minutes) {
        Pack p = new Pack(id, c.key, name, price, minutes);
        c.packs.add(p);
        packs.put(id, p);
    }

    /** The city whose bounds hold the point, or null when none serves it. */
    public City cityAt(double lat, double lng) {
        for (City c : cities.values()) if (c.holds(lat, lng)) return c;
        return null;
    }

    public Category category(String key) {
        Category c = categories.get(key);
        if (c == null) throw new StandInServer.ApiError(404, "Unknown category " + key);
        return c;
    }

    public Pack pack(String id) {
        Pack p = packs.get(id);
        if (p == null) throw new StandInServer.ApiError(404, "Unknown package " + id);
        return p;
    }

    static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");

    /** Hourly slots from tomorrow for SLOT_DAYS days, each open while fewer than SLOT_CAPACITY bookings hold it. */
    public List<String> slotTimes(LocalDate today) {
        List<String> out = new ArrayList<>();
        for (int d = 1; d <= SLOT_DAYS; d++) {
            for (int h = OPEN_HOUR; h < CLOSE_HOUR; h++) {
                out.add(today.plusDays(d).atTime(h, 0).format(SLOT));
            }
        }
        return out;
    }

    public static LocalDateTime parseSlot(String s) {
        try {
            return LocalDateTime.parse(s, SLOT);
        } catch (RuntimeException e) {
            throw new StandInServer.ApiError(400, "Bad slot " + s);
        }
    }

    // --- shapes the app's models read ---

    public Map<String, Object> countryJson() {
        return map("isd_code", "+91", "isd_code_int", 91, "iso_code", "IN", "country_name", "India",
                "country_id", COUNTRY_ID, "display_name", "India", "google_country_filter", "in", "locale", "en_IN", "currency_code", "INR",
                "currency_code_symbol", "\u20b9",
                "phone_validation", map("number_length", List.of(10)));
    }

    public Map<String, Object> cityJson(City c) {
        return map("key", c.key, "name", c.name, "state", c.state, "subcities", List.of(), "regex", List.of(),
                "bounds", List.of(c.south, c.west, c.north, c.east), "country_id", COUNTRY_ID,
                "country_data", countryJson());
    }

    public Map<String, Object> categoryJson(Category c) {
        int from = Integer.MAX_VALUE;
        for (Pack p : c.packs) from = Math.min(from, p.price);
        return map("key_name", c.key, "_id", "cat_" + c.key, "display_name", c.name, "color", c.color,
                "order_index", String.valueOf(c.order), "is_booking", true, "is_luminosity_enabled", true,
                "picture", map("url", "/static/categories/" + c.key + ".png"),
                "description_text", c.packs.size() + " services from \u20b9" + from,
                "cta_text", "Book now", "display_text", c.name);
    }

    public Map<String, Object> packJson(Pack p, int quantity) {
        return map("_id", p.id, "id", p.id, "item_key", p.id, "title", p.name, "category_key", p.categoryKey,
                "price", p.price, "unit_price", p.price, "quantity", quantity, "total", p.price * quantity,
                "duration_minutes", p.minutes);
    }
}
