/*
 * Stands in for the backend's ordering endpoints: category questions and packages, prices and the
 * pricing summary, the cart (submitQNA and the pending cart), slots, bookings (create, list, hide,
 * cancel with a reason, reschedule, skip or pause via scheduled-booking preferences), reminders,
 * ratings, and payments: the customer's linked payment modes and checkout through PaymentGateway,
 * which answers unpaid.
 */
package backendstub;

import backendstub.StandInServer.ApiError;
import backendstub.StandInServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backendstub.StandInServer.map;

final class OrderRoutes {

    static final List<String> CANCEL_REASONS = Arrays.asList("hired_outside_welbevia", "i_am_not_interested",
            "not_liked", "plans_changed", "professional_asked_to_cancel", "next_steps_are_not_clear",
            "prices_are_too_high", "i_am_not_interested_hired_flow", "not_liked_hired_flow");
    static final ZoneId ZONE = ZoneId.of("Asia/Kolkata");
    /** The profile preference questions per service type: tag, text, tag, text, ... */
    static final Map<String, String[]> PROFILE_QUESTIONS = Map.of("grooming",
            new String[]{"q_disposable_kit", "Use a disposable kit", "q_fragrance_free", "Fragrance-free products"});

    /** Categories whose question is the package page (new_packages) rather than a single select. */
    static final List<String> PACKAGE_CATEGORIES = List.of("salon_women", "ac_repair");
    /** Packages the package page lists as service items (item_type service_item), by their media's type. */
    static final Map<String, String> SERVICE_ITEM_MEDIA = Map.of("ac_service", "media_thumb", "ac_gas", "media_carousel");
    /** Packages chosen by their variants (a package of the variants flow): id, name and price of each, up to 2 of one. */
    static final Map<String, List<Object[]>> VARIANTS = Map.of("ac_gas",
            List.of(new Object[]{"ac_gas_1t", "Up to 1 ton", 2499}, new Object[]{"ac_gas_2t", "1.5 to 2 ton", 2999}));
    /** The least a booking may come to, by category (the package page's next refuses a cart below it); others have none. */
    static final Map<String, Integer> MINIMUM_BOOKING = Map.of("salon_women", 799);
    /** Categories whose questions run over several pages (visitQuestions). */
    static final List<String> VISIT_CATEGORIES = List.of("electricians");
    /** Categories whose questions ask a day for the visit and then the units by count, priced in steps. */
    static final List<String> UNIT_CATEGORIES = List.of("appliance_repair");
    /** The gateway every linked wallet pays through (its payment mode's gateway_id). */
    static final int WALLET_GATEWAY = 4;
    /** The wallets the stand-in gateway links. */
    static final List<String> GATEWAY_WALLETS = List.of("paytm", "mobikwik");

    private OrderRoutes() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        Catalog cat = st.catalog;
        PaymentGateway gateway = s.gateway;
        s.route("/v2/growth/qna/getCategoryQuestions", c -> {
            Catalog.Category k = cat.category(c.str("category_key_name") != null ? c.str("category_key_name") : c.need("category_key"));
            Store.User u = c.userOrNull();
            List<Integer> prices = new ArrayList<>();
            List<Object> answers = new ArrayList<>();
            for (Catalog.Pack p : k.packs) {
                prices.add(p.price);
                answers.add(map("_id", p.id, "title", p.name, "answer_tag", p.id, "order_index", String.valueOf(answers.size()),
                        "quantity", u == null ? 0 : u.cart.getOrDefault(p.id, 0), "price", List.of(p.price),
                        "price_text", "\u20b9" + p.price, "default_selected", u != null && u.cart.containsKey(p.id)));
            }
            List<Object> questions = PACKAGE_CATEGORIES.contains(k.key) ? List.of(packageQuestion(k, u, c.server.baseUrl()))
                    : VISIT_CATEGORIES.contains(k.key) ? visitQuestions(k) : UNIT_CATEGORIES.contains(k.key) ? unitQuestions(k) : List.of(map("_id", "q_" + k.key, "title", "Which service do you need?",
                    "order_index", 0, "is_required", true, "is_last_question", true, "template_type", "single_select",
                    "meta_data", map("type", "single_select", "data", map("answers", answers)), "answers", answers));
            return map("category", map("_id", "cq_" + k.key, "category_questions_id", "cq_" + k.key, "key_name", k.key,
                    "title", k.name, "category_name", map("singular", k.name, "plural", k.name), "default_price", prices,
                    "tax", map("percentage", Catalog.TAX_PERCENT), "booking_type", "instant",
                    "country_id", Catalog.COUNTRY_ID, "minimum_booking_amount", MINIMUM_BOOKING.getOrDefault(k.key, 0)),
                    "questions", questions, "scheduled_bookings", scheduledPlan(c));
        });
        // a package's details page (PackageItemDetailsRequest: package_id in; templates of header/body/footer by type out)
        s.route("/v2/growth/qna/getPackageDetails", c -> {
            Catalog.Pack p = cat.pack(c.need("package_id"));
            return map("templates", List.of(map("header", map("type", "title_subtitle",
                    "data", map("title", p.name, "subtitle", "\u20b9" + p.price + " \u00b7 " + p.minutes + " mins")))));
        });
        // the edit-package answer (EditPackageModel): the package's filter catalogs (it has none), price and duration
        s.route("/v2/growth/qna/getPackageItemDetails", c -> {
            Catalog.Pack p = cat.pack(c.need("ref_id"));
            if ("variants".equals(c.str("flow_type")) && VARIANTS.containsKey(p.id)) return variantsPriced(p, c);
            return map("filter_catalog_list", List.of(), "price", map("post_discount_value", p.price),
                    "duration", map("value", p.minutes, "unit", "mins"));
        });
        s.route("/v2/growth/qna/getAddOns", c -> {
            Store.User u = c.user();
            Catalog.Category k = cat.category(c.need("category_key"));
            List<Object> addOns = new ArrayList<>();
            for (Catalog.Pack p : k.packs) if (!u.cart.containsKey(p.id)) addOns.add(cat.packJson(p, 1));
            return map("add_ons", addOns);
        });
        s.route("/v2/growth/qna/getPackagePricing", c -> pricing(cat, items(c), 0));
        // the unit page's step prices (DynamicPricingMapBodyModel: key_name, catalogs [{ref_id, quantity}]): the price table
        // (PricingConfigModel's price_map) for the counts asked and for one more of each, keyed by the counts in catalog order
        s.route("/v1/categoryquestions/getDynamicPricing", c -> {
            cat.category(c.need("key_name"));
            List<Catalog.Pack> packs = new ArrayList<>();
            List<Integer> counts = new ArrayList<>();
            for (JsonElement e : c.body.getAsJsonArray("catalogs")) {
                JsonObject o = e.getAsJsonObject();
                packs.add(cat.pack(o.get("ref_id").getAsString()));
                counts.add(o.has("quantity") && !o.get("quantity").isJsonNull() ? o.get("quantity").getAsInt() : 0);
            }
            Map<String, Object> table = new LinkedHashMap<>();
            for (int more = -1; more < packs.size(); more++) {
                List<String> key = new ArrayList<>();
                List<Object> prices = new ArrayList<>();
                for (int i = 0; i < packs.size(); i++) {
                    int n = counts.get(i) + (i == more ? 1 : 0);
                    key.add(String.valueOf(n));
                    List<Double> units = new ArrayList<>();
                    // each unit after the first costs a tenth less than the one before, down to half the list price
                    for (int u = 0; u < n; u++) units.add((double) Math.round(packs.get(i).price * Math.max(0.5, 1 - 0.1 * u)));
                    prices.add(units);
                }
                table.put(String.join(",", key), prices);
            }
            return map("pricing_config", map("price_map", table));
        });
        s.route("/v1/categoryquestions/getPricingSummary", c -> {
            // the area question's summary (AreaPriceSummaryPresenter2 sends the answers as requirements)
            if (c.body != null && c.body.has("requirements")) return areaSummary(c.body.getAsJsonArray("requirements"));
            Store.User u = c.user();
            return pricing(cat, u.cart, Boolean.parseBoolean(c.str("use_wallet")) ? u.walletBalance : 0);
        });
        // the cart: submitQNA puts the chosen packages and answers in it; updateCart changes one line
        s.route("/v2/growth/qna/submitQNA", c -> {
            Store.User u = c.user();
            Map<String, Integer> chosen = items(c);
            if (chosen.isEmpty()) throw new ApiError(400, "Please choose a service");
            // the answers are the category's whole choice: a package taken out on the page leaves the cart
            JsonObject category = c.obj("category_context");
            if (category != null) for (Catalog.Pack p : cat.category(category.get("category_key").getAsString()).packs) u.cart.remove(p.id);
            u.cart.putAll(chosen);
            JsonObject answers = c.obj("answers");
            if (answers != null) for (String k : answers.keySet()) u.answers.put(k, answers.get(k).toString());
            // the create-request screen's typed text (an extra question's value), place (a location question's description)
            // and day (a date question's display_key)
            JsonObject qna = c.obj("qna_context");
            if (qna != null) for (JsonElement q : qna.getAsJsonArray("questions_details")) {
                JsonObject meta = q.getAsJsonObject().getAsJsonObject("meta_data");
                String tag = q.getAsJsonObject().has("question_tag") ? q.getAsJsonObject().get("question_tag").getAsString() : null;
                if (tag == null || meta == null) continue;
                if (meta.has("value")) u.answers.put(tag, meta.get("value").getAsString());
                if (meta.has("description")) u.answers.put(tag, meta.get("description").getAsString());
                if (meta.has("display_key")) u.answers.put(tag, meta.get("display_key").getAsString());
            }
            // a rebook (the home's rebook row) asks for the pro of the customer's past booking again
            JsonObject rebook = c.obj("rebooking_context");
            if (rebook != null) u.preferences.put("preferred_provider", rebook.get("preferred_provider_id").getAsString());
            Map<String, Object> cart = cartJson(cat, u);
            // what the create-request screen does next (SaveModuleDataQnaResponseModel): go to checkout with the cart
            cart.put("action_type", "checkout");
            cart.put("action_data", map("pre_request_id", "cart_" + u.id));
            return cart;
        });
        s.route("/v2/growth/cart/updateCart", c -> {
            Store.User u = c.user();
            String id = cat.pack(c.need("item_key")).id;
            int q = c.num("quantity", 1);
            if (q < 0 || q > 10) throw new ApiError(400, "Quantity must be 0 to 10");
            if (q == 0) u.cart.remove(id);
            else u.cart.put(id, q);
            return cartJson(cat, u);
        });
        s.route("/v2/growth/cart/getCart", c -> cartJson(cat, c.user()));
        s.route("/v2/growth/preRequest/getPreRequestForPendingCart", c -> {
            Store.User u = c.user();
            if (u.cart.isEmpty()) return map("pre_request_id", null);
            Catalog.Category k = cat.category(cat.pack(u.cart.keySet().iterator().next()).categoryKey);
            return map("pre_request_id", "cart_" + u.id, "category_key", k.key, "category_name", k.name);
        });
        s.route("/v2/growth/slots/getSlots", c -> {
            List<Object> out = new ArrayList<>();
            for (String t : cat.slotTimes(LocalDate.now(ZONE))) {
                out.add(map("slot", t, "available", st.slotLoad(t) < Catalog.SLOT_CAPACITY));
            }
            return map("slots", out);
        });
        // bookings
        s.route("/v2/growth/booking/create", c -> create(st, gateway, c));
        // the checkout container (CheckoutActivity): one action at a time for the cart's pre-request
        s.route("/v2/growth/checkout/performAction", c -> checkout(st, gateway, c));
        // The scheduler error sheet's "send user action" CTA (ActionViewModel): the customer's choice for the
        // sheet's flow is kept (e.g. be told when a slot opens) and confirmed in a follow-up sheet.
        s.route("/v2/growth/checkout/sendUserAction", c -> {
            Store.User u = checkoutUser(c);
            String flow = c.need("flow_type");
            u.preferences.put("checkout:" + flow, c.need("action"));
            return map("message", "Saved", "bottom_sheet", map("text", "We will let you know when a slot opens"));
        });
        // The offers and coupons screen (OffersAndCouponsActivity): the catalog's offers for the pre-request, each
        // with its code; a code from the list is applied, any other is refused; a gift card with its PIN (below).
        s.route("/v2/growth/checkout/getOffers", c -> {
            checkoutUser(c);
            Map<String, Object> offers = new LinkedHashMap<>();
            for (Object[] o : st.catalog.bankOffers.values())
                offers.put((String) o[0], map("title", o[2], "subtitle", "Use code " + o[1], "coupon_code", o[1],
                        "action_cta", map("text", "Apply", "action_type", "apply")));
            return map("title", map("text", "Offers"), "data_store", map("offers_and_coupons", offers));
        });
        // The customer's choice on the summary's consent (ConsentData: source, consent_context, status OptedIn or
        // OptedOut), kept by the consent's entity; the summary offers it again as chosen.
        s.route("/v2/growth/consent/update", c -> {
            Store.User u = c.user();
            String status = c.need("status");
            if (!"OptedIn".equals(status) && !"OptedOut".equals(status)) throw new ApiError(400, "Unknown consent status " + status);
            JsonObject context = c.obj("consent_context");
            if (context == null || !context.has("entity")) throw new ApiError(400, "consent_context.entity is required");
            u.preferences.put("consent:" + context.get("entity").getAsString(), status);
            return map("entity", context.get("entity").getAsString(), "status", status);
        });
        s.route("/v2/growth/checkout/validateCoupon", c -> {
            Store.User u = checkoutUser(c);
            // a gift card sent to the customer's phone and not yet redeemed applies with its PIN
            String card = c.str("gift_card_id");
            if (card != null) {
                Store.GiftCard g = giftCard(st, u, card, c.str("pin"));
                boolean ok = g != null;
                return map("title", map("text", ok ? "Gift card applied" : "Gift card not applicable"),
                        "desc", map("text", ok ? "\u20b9" + g.amount + " off your booking" : "Check the gift card and its PIN"),
                        "action", map("text", "OK"), "is_coupon_applied", ok);
            }
            String code = c.str("coupon_code");
            boolean ok = false;
            for (Object[] o : st.catalog.bankOffers.values()) ok |= o[1].equals(code);
            return map("title", map("text", ok ? "Coupon applied" : "Coupon not applicable"),
                    "desc", map("text", ok ? code + " is applied to your booking" : "This coupon is not valid"),
                    "action", map("text", "OK"), "is_coupon_applied", ok);
        });
        s.route("/v2/growth/checkout/createRequest", c -> {
            Store.User u = checkoutUser(c);
            String slot = CHECKOUT_SLOTS.get(u.id);
            if (slot == null) throw new ApiError(400, "Please pick a slot");
            Map<String, Object> out = book(st, gateway, u, slot, checkoutAddress(u, null).id, c.need("payment_mode"), false);
            return submitJson(st, out, u);
        });
        s.route("/v2/growth/booking/pay", c -> {
            Store.Booking b = own(st, c);
            if (!"pending_payment".equals(b.status)) throw new ApiError(400, "Nothing to pay for this booking");
            Map<String, Object> attempt = gateway.charge(st, b.id, b.total - b.walletUsed, c.need("payment_mode"));
            b.changes.add(map("change", "payment_attempt", "status", attempt.get("status")));
            Map<String, Object> out = submitJson(st, map("booking_id", b.id, "payment", attempt), st.users.get(b.userId));
            out.putAll(map("booking", bookingJson(st, b), "payment", attempt));
            return out;
        });
        s.route("/v2/growth/booking/getList", c -> {
            Store.User u = c.user();
            List<Object> list = new ArrayList<>();
            for (Store.Booking b : st.bookings.values()) if (b.userId.equals(u.id) && !b.hidden) list.add(bookingJson(st, b));
            return map("customer_requests", list);
        });
        s.route("/v2/growth/booking/hide", c -> {
            Store.Booking b = own(st, c);
            if ("confirmed".equals(b.status)) throw new ApiError(400, "An upcoming booking can't be removed");
            b.hidden = true;
            return map("hidden", b.id);
        });
        s.route("/v1/customerrequests/request_status/", c -> {
            String[] parts = c.path.substring(c.path.indexOf("/request_status/") + 16).split("/");
            if (parts.length < 2) throw new ApiError(400, "Booking id and reason are required");
            c.body.addProperty("customer_request_id", parts[0]);
            return cancel(st, own(st, c), parts[1]);
        });
        s.route("/v2/growth/booking/reschedule", c -> reschedule(st, own(st, c), c.need("slot")));
        // The rescheduler (ReschedulerV2Activity): the booking's open slots by day (its own and full ones blocked),
        // headings and its two CTAs (cancel, reschedule); only while the booking can still move.
        s.route("/v2/growth/booking/getRescheduleSlots", c -> {
            Store.Booking b = own(st, c);
            if (!"confirmed".equals(b.status) && !"pending_payment".equals(b.status)) throw new ApiError(400, "This booking can't be moved");
            Map<String, List<Object>> byDay = new LinkedHashMap<>();
            for (String t : cat.slotTimes(LocalDate.now(ZONE))) {
                byDay.computeIfAbsent(t.substring(0, 10), d -> new ArrayList<>()).add(map("booking_time", t, "iso", t,
                        "name", t.substring(11), "is_slot_blocked", t.equals(b.slot) || st.slotLoad(t) >= Catalog.SLOT_CAPACITY));
            }
            List<Object> days = new ArrayList<>();
            byDay.forEach((d, slots) -> days.add(map("date", d, "date_iso", d, "is_day_blocked", false, "slots", slots)));
            // a visit of a scheduled-bookings plan offers to skip that visit (after a confirmation) in place of cancelling
            String first = b.optInId == null ? "cancel" : "skip_single_booking";
            return map("all_slots", days, "display_details", map("date_title", map("title", "Select a date"),
                    "time_title", map("title", "Select a time")), "slot_ctas", List.of(
                    map("text", b.optInId == null ? "Cancel booking" : "Skip this visit", "tap_action", map("type", "open_sub_actions", "data", map("actionKey", first))),
                    map("text", "Reschedule", "tap_action", map("type", "open_sub_actions", "data", map("actionKey", "reschedule")))),
                    "confirmation_dialog", b.optInId == null ? null : map("title", map("text", "Skip this visit?"),
                            "primary_cta", map("text", "Skip", "tap_action", map("type", "open_sub_actions", "data", map("actionKey", first))),
                            "secondary_cta", map("text", "Keep", "tap_action", map("type", "cta_action", "data", map("cta_action_key", "dismiss")))));
        });
        s.route("/v2/growth/booking/getDetails", c -> bookingJson(st, own(st, c)));
        s.route("/v2/growth/booking/updateLocation", c -> {
            Store.Booking b = own(st, c);
            Store.Address a = c.user().addresses.get(c.need("address_id"));
            if (a == null) throw new ApiError(404, "No such address");
            if (!"confirmed".equals(b.status) && !"pending_payment".equals(b.status)) throw new ApiError(400, "This booking can't be changed");
            Store.Address old = b.addressId == null ? null : c.user().addresses.get(b.addressId);
            if (old != null && !old.cityKey.equals(a.cityKey)) throw new ApiError(400, "The new address must be in the same city");
            b.changes.add(map("change", "location", "from", b.addressId, "to", a.id));
            b.addressId = a.id;
            return bookingJson(st, b);
        });
        s.route("/v2/growth/booking/rebook", c -> {
            Store.Booking b = own(st, c);
            Store.User u = c.user();
            u.cart.clear();
            u.cart.putAll(b.items);
            return cartJson(cat, u);
        });
        s.route("/v2/growth/scheduledBookings/getModifyPreferencesPageV2", c -> {
            Store.Booking b = own(st, c, "booking_id");
            List<Object> items = new ArrayList<>();
            for (String[] o : new String[][]{{"reschedule", "Reschedule", "Move to another slot"},
                    {"skip", "Skip this booking", "Cancel only this visit"}, {"pause", "Pause", "No visits in a date range"}}) {
                items.add(map("title", map("text", o[1]), "subtitle", o[2], "cta_action_key", o[0], "actionKey", o[0],
                        "date_info", "skip".equals(o[0]) ? null : map("start_date_text", "From", "end_date_text", "To",
                                "selection_range", 14L * 24 * 60 * 60 * 1000)));
            }
            // The screen saves a chosen option only through its confirmation dialog's CTA_ACTION "skip" (its yes).
            return map("header", map("text", "Change booking " + b.id), "items", items,
                    "bottom_cta", map("text", "Save"), "confirmation_dialog", map("title", map("text", "Change this booking?"),
                            "primary_cta", map("text", "Yes", "tap_action", map("type", "cta_action", "data", map("cta_action_key", "skip"))),
                            "secondary_cta", map("text", "No", "tap_action", map("type", "cta_action", "data", map("cta_action_key", "dismiss")))));
        });
        s.route("/v2/growth/scheduledBookings/modifyPreferencesV2", c -> {
            Store.Booking b = own(st, c, "booking_id");
            String action = c.need("actionKey");
            switch (action) {
                case "skip":
                    return cancel(st, b, "plans_changed");
                case "skip_single_booking": // the rescheduler's skip of one visit of a plan
                    if (b.optInId == null) throw new ApiError(400, "This booking is not part of a plan");
                    b.changes.add(map("change", "visit_skipped", "opt_in_id", b.optInId));
                    return cancel(st, b, "plans_changed");
                case "reschedule": {
                    long start = Long.parseLong(c.need("startDate"));
                    LocalDateTime t = LocalDateTime.ofInstant(Instant.ofEpochMilli(start), ZONE).withMinute(0);
                    return reschedule(st, b, t.format(Catalog.SLOT));
                }
                case "pause":
                    b.changes.add(map("change", "pause", "from", c.need("startDate"), "to", c.need("endDate")));
                    return bookingJson(st, b);
                default:
                    throw new ApiError(400, "Unknown action " + action);
            }
        });
        s.route("/v2/growth/reminder/getReminders", c -> {
            Store.User u = c.user();
            List<Object> active = new ArrayList<>();
            for (Store.Booking b : st.bookings.values()) {
                if (b.userId.equals(u.id) && "confirmed".equals(b.status) && !"off".equals(u.preferences.get("reminder:" + b.id))) {
                    active.add(map("booking_id", b.id, "slot", b.slot, "category_key", b.categoryKey));
                }
            }
            return map("user_reminder_data", map("ask_whatsapp", !u.whatsappOptIn, "whatsapp_opt_in_flag", u.whatsappOptIn, "active_reminder_list", active));
        });
        s.route("/v2/reminder/modifyUserPreference", c -> {
            Store.User u = c.user();
            String id = c.need("booking_id");
            u.preferences.put("reminder:" + id, Boolean.parseBoolean(c.need("enabled")) ? "on" : "off");
            return map("booking_id", id, "reminder", u.preferences.get("reminder:" + id));
        });
        s.route("/v2/supply/review/triggerCallBackAfterReview", c -> {
            Store.Booking b = own(st, c);
            int rating = c.num("rating", 0);
            if (rating < 1 || rating > 5) throw new ApiError(400, "Rating must be 1 to 5");
            if (!"confirmed".equals(b.status) && !"completed".equals(b.status)) throw new ApiError(400, "Only a served booking can be rated");
            b.status = "completed";
            b.changes.add(map("change", "rated", "rating", rating, "review", c.str("review")));
            return map("callback_requested", rating <= 2, "booking", bookingJson(st, b));
        });
        s.route("/v1/customerrequests/submit-call-to-action-data", c -> {
            Store.Booking b = own(st, c, "request_id"); // the app's query names the booking request_id
            String action = c.query.getOrDefault("action", c.str("action"));
            b.changes.add(map("change", "cta", "action", action));
            return map("action", action, "booking_id", b.id);
        });
        // The customer's plans as MySubscriptionActivity reads them (SubscriptionProfileModel): its tag, validity,
        // purchase and an extra benefit with the plan's coupon.
        s.route("/v2/growth/subscription/getSubscriptionList", c -> {
            Store.User u = c.user();
            List<Object> plans = new ArrayList<>();
            for (Store.Subscription p : u.subscriptions) {
                boolean active = p.expiresAt > System.currentTimeMillis();
                String till = Instant.ofEpochMilli(p.expiresAt).toString().substring(0, 10);
                plans.add(map("subscription_plan_name", p.name, "subscription_plan_id", p.planId, "price_text", "\u20b9" + p.price,
                        "tag", map("text", active ? "Active" : "Expired", "text_color", "#FFFFFF", "bg_color", active ? "#0F9D58" : "#757575"),
                        "expire_text", (active ? "Valid till " : "Expired on ") + till, "message", null,
                        "purchase_history", List.of(map("title", p.name, "data", List.of(map("key", "Paid", "value", "\u20b9" + p.price)))),
                        "extra_benefits", List.of(map("type", "third_party_membership", "benefit_detail_text", "Partner membership",
                                "price_text", "Free", "coupon_code", p.couponCode, "how_to_avail", List.of("Copy the code", "Apply it on the partner's site")))));
            }
            return map("subscriptions", plans, "user_id", u.id);
        });
        s.route("/v2/growth/customerPreference/getPreferenceForCustomer", c -> {
            Store.User u = c.user();
            String type = c.need("service_type");
            return map("service_type", type, "preference", u.preferences.get("service:" + type));
        });
        // the profile's preference page (PreferenceDetailModel): one page of checkbox questions per service type,
        // each ticked where the user's stored answer for that type holds it
        s.route("/v2/growth/customerPreference/getCustomerProfilePreferences", c -> {
            Store.User u = c.user();
            List<Object> pages = new ArrayList<>();
            for (Map.Entry<String, String[]> type : PROFILE_QUESTIONS.entrySet()) {
                String stored = u.preferences.getOrDefault("service:" + type.getKey(), "{}");
                JsonObject answers = JsonParser.parseString(stored.startsWith("{") ? stored : "{}").getAsJsonObject();
                String key = type.getKey() + "_questions";
                String chosen = answers.has(key) ? answers.get(key).toString() : "";
                List<Object> questions = new ArrayList<>();
                for (int i = 0; i < type.getValue().length; i += 2) {
                    questions.add(map("question_tag", type.getValue()[i], "type", "checkbox", "data", map("display_text",
                            type.getValue()[i + 1], "response", String.valueOf(chosen.contains("\"" + type.getValue()[i] + "\"")))));
                }
                pages.add(map("service_type", type.getKey(), "header", map("type", "title_subtitle_header",
                        "data", map("title", "Your " + type.getKey() + " preferences")),
                        "templates", List.of(map("type", "questions", "data", map("service_type", type.getKey(), "key", key,
                                "title", "What do you prefer?", "questions", questions))),
                        "footer", map("type", "sticky_cta", "data", map("title", "Save", "action", "save"))));
            }
            return map("items", pages, "tracking_data", map("bottomsheet_type", "profile_preference_bottom_sheet"));
        });
        // the page's answers: {"source", "response": [{"service_type", <template key>: {"questions": [...]}}]}
        s.route("/v2/growth/customerPreference/storeUserPreferenceForServiceType", c -> {
            Store.User u = c.user();
            JsonElement response = c.body.get("response");
            if (response == null || !response.isJsonArray()) throw new ApiError(400, "response is required");
            for (JsonElement e : response.getAsJsonArray()) {
                JsonObject entry = e.getAsJsonObject();
                if (!entry.has("service_type")) throw new ApiError(400, "service_type is required");
                u.preferences.put("service:" + entry.get("service_type").getAsString(), entry.toString());
            }
            return map("saved", response.getAsJsonArray().size());
        });
        // payments
        // PaymentPluginImpl.fireAppStartConfigCalls reads "metadata" (the gateway's user, country, environment)
        // and "ELIGIBILITY" (the eligibility calls to make; the stand-in asks for none)
        s.route("/v2/monet/customers/getAppStartConfig", c -> map("gateway", "stand-in",
                "gateway_url", c.server.baseUrl() + "/v2/growth/booking/pay", "client_auth_token", c.user().id,
                "client_auth_token_expiry", String.valueOf(System.currentTimeMillis() + 3600_000),
                "metadata", map("userId", c.user().id, "countryKey", c.user().countryId, "environment", "development"),
                "ELIGIBILITY", map()));
        s.route("/v2/monet/providers/getAppStartConfig", c -> map("gateway", "stand-in", "gateway_url", null,
                "metadata", map("userId", c.user().id, "countryKey", c.user().countryId, "environment", "development"),
                "ELIGIBILITY", map()));
        s.route("/v2/monet/customers/juspayLoggerV2", c -> {
            gateway.attempts.add(map("log", c.body.toString()));
            return map("logged", gateway.attempts.size());
        });
        // GatewayTransactionStatusRequestModel (DelayedPaymentActivity polls it): the gateway's word on one
        // attempt, "success" only for a charged one; the stand-in charges nothing, so a recorded attempt is "failed".
        s.route("/v2/monet/customers/getGatewayTransactionStatus", c -> {
            String id = c.need("transaction_id");
            for (Map<String, Object> a : gateway.attempts) {
                if (id.equals(a.get("attempt_id")) || id.equals(a.get("order_id"))) {
                    return "paid".equals(a.get("status")) ? "success" : "failed";
                }
            }
            throw new ApiError(404, "No such transaction");
        });
        // AmazonSignatureRequest (AmazonPayCompletionActivity): Amazon Pay's charge status request for one transaction,
        // signed for the app to hand to Amazon Pay: the payload names the transaction, key and iv are fresh each time.
        s.route("/v2/monet/customers/amazonpay/generateSignature", c -> {
            String id = c.need("transaction_id");
            gateway.attempts.add(map("attempt_id", id, "status", "amazon_pay_signed"));
            java.security.SecureRandom random = new java.security.SecureRandom();
            byte[] key = new byte[16], iv = new byte[16];
            random.nextBytes(key);
            random.nextBytes(iv);
            java.util.Base64.Encoder b64 = java.util.Base64.getEncoder();
            return map("payload", java.net.URLEncoder.encode(b64.encodeToString(("{\"transactionId\":\"" + id + "\"}").getBytes()), java.nio.charset.StandardCharsets.UTF_8),
                    "key", java.net.URLEncoder.encode(b64.encodeToString(key), java.nio.charset.StandardCharsets.UTF_8),
                    "iv", java.net.URLEncoder.encode(b64.encodeToString(iv), java.nio.charset.StandardCharsets.UTF_8));
        });
        // The add-card screen's offer search (AddNewCardViewModel): the card's BIN finds the bank's offer, which is
        // taken off the amount; an offer code that is not the BIN's, or a checkout coupon (session token), does
        // not combine with it (mismatch); a BIN with no offer says so.
        s.route("/v2/monet/customers/searchPaymentOffers", c -> {
            c.user();
            double amount = c.body.has("amount") ? c.body.get("amount").getAsDouble() : 0;
            String bin = c.str("bin");
            Object[] offer = bin == null ? null : st.catalog.bankOffers.get(bin);
            List<Object> rows = new ArrayList<>();
            rows.add(map("key", "amount", "name", "Amount", "value", amount, "value_text", "\u20b9" + Math.round(amount)));
            Map<String, Object> out = map("payment_summary", rows);
            if (bin == null) return out;
            if (offer == null) {
                out.put("error_message", "No offers on this card");
                return out;
            }
            String code = c.str("offer_code");
            if (c.str("session_token") != null || (code != null && !code.equals(offer[1]))) {
                out.put("payment_communication", map("miss_match", map("title", map("text", "This card's offer can't be combined with your coupon"),
                        "options", List.of(map("key", "proceed_without_offer", "value", "Proceed without offer"), map("key", "remove_coupon", "value", "Remove coupon")))));
                return out;
            }
            long off = Math.min(Math.round(amount * (Integer) offer[3] / 100.0), (Integer) offer[4]);
            rows.add(map("key", "bank_offer", "name", offer[2], "value", -off, "value_text", "-\u20b9" + off));
            rows.add(map("key", "total", "name", "To pay", "value", amount - off, "value_text", "\u20b9" + Math.round(amount - off)));
            out.put("search_offer_summary", map("bin", bin, "offer_id", offer[0], "offer_code", offer[1]));
            out.put("payment_communication", map("bank_offer", map("success", map("title", map("text", offer[2]),
                    "description", map("text", "\u20b9" + off + " off on this payment")))));
            return out;
        });
        // The payment screens (PaymentsActivity, PaymentOptionsActivity) for a booking waiting for its payment, or for the
        // checkout's pre-request (its cart priced): its modes (saved cards, UPI, net banking, linked wallets, pay after
        // service) and summary; the state check of a chosen mode (a coupon counts when it is one of the catalog's offer
        // codes); a booking paid after service (cash), or the pre-request to be paid so when its slot is booked.
        s.route("/v2/monet/customers/getPaymentOptions", c -> map("payment_summary", paySummary(payable(st, c)),
                "payment_options", map("title", "Pay using", "modes", payModes(c.user()))));
        s.route("/v2/monet/customers/paymentAction", c -> {
            int[] b = payable(st, c);
            String code = c.str("coupon_code");
            Map<String, Object> communication = new LinkedHashMap<>();
            if (code != null && !code.isEmpty()) {
                boolean ok = false;
                for (Object[] o : st.catalog.bankOffers.values()) ok |= o[1].equals(code);
                communication.put("coupon", ok ? map("success", map("discount", map("title", map("text", code + " applied")))) : map("error", map("title", map("text", "This coupon is not valid"))));
            }
            return map("payment_summary", paySummary(b), "payment_communication", communication);
        });
        s.route("/v2/monet/customers/getEmiPlans", c -> {
            int due = payable(st, c)[2];
            List<Object> banks = new ArrayList<>();
            for (String[] bank : new String[][]{{"HDFC", "HDFC Bank"}, {"ICIC", "ICICI Bank"}}) {
                List<Object> plans = new ArrayList<>();
                for (int months : new int[]{3, 6}) {
                    int monthly = (int) Math.ceil(due * (1 + 0.01 * months) / months);
                    plans.add(map("id", bank[0] + "_" + months, "description", months + " months", "tenure", String.valueOf(months), "card_type", "credit",
                            "emi_detail", "\u20b9" + monthly + " x " + months + " months"));
                }
                banks.add(map("bank_code", bank[0], "bank_name", bank[1], "emi_options", map("standard_emis", plans)));
            }
            return map("banks", banks);
        });
        s.route("/v2/monet/customers/placeBooking", c -> {
            boolean preRequest = ("cart_" + c.user().id).equals(c.str("customer_request_id"));
            Store.Booking b = preRequest ? null : own(st, c);
            if (b != null && !"pending_payment".equals(b.status)) throw new ApiError(400, "Nothing to pay for this booking");
            String mode = c.need("payment_mode");
            if (!"cod".equals(mode) && !"cash".equals(mode) && !"payonline".equals(mode)) throw new ApiError(400, "Pay online for this booking");
            if (preRequest) {
                // the checkout's pre-request: its booking, when its slot is booked, is paid after the service
                Store.User u = checkoutUser(c, "customer_request_id");
                CHECKOUT_MODES.put(u.id, "cash");
                return map("pre_request_id", "cart_" + u.id, "status", "pay_after_service");
            }
            b.status = "confirmed";
            b.paymentStatus = "cash_on_service";
            b.changes.add(map("change", "payment_mode", "mode", mode, "status", b.status));
            return map("booking_id", b.id, "status", b.status, "payment_status", b.paymentStatus);
        });
        s.route("/v2/monet/customers/getLinkedPaymentOptions", c -> linked(c.user()));
        // The balances of the customer's wallets at their gateway (gateway_id; the stand-in's wallets all pay through
        // WALLET_GATEWAY) as its wallet accounts (ConsultWalletBalanceResponseModel) in "list"; a wallet named by
        // payment_method or wallet_id is also answered in full at the top. The stand-in gateway holds no money.
        s.route("/v2/monet/customers/getWalletBalance", c -> {
            Store.User u = c.user();
            String method = c.str("payment_method"), walletId = c.str("wallet_id");
            Map<String, Object> out = new LinkedHashMap<>();
            List<Object> accounts = new ArrayList<>();
            for (String id : u.paymentModes.keySet()) {
                if (!id.startsWith("wallet_") || c.num("gateway_id", WALLET_GATEWAY) != WALLET_GATEWAY) continue;
                Map<String, Object> account = walletAccount(u, id);
                accounts.add(account);
                if (id.equals(walletId) || account.get("wallet").toString().equalsIgnoreCase(method)) out.putAll(account);
            }
            if ((method != null || walletId != null) && out.isEmpty()) throw new ApiError(404, "This wallet is not linked");
            out.put("list", accounts);
            return out;
        });
        // Whether each linked wallet may pay the amount (PaymentOptionEligibilityResponseModel: one EligibilityData a
        // payment method): only when its balance covers the amount.
        s.route("/v2/monet/customers/checkWalletEligibility", c -> {
            Store.User u = c.user();
            double amount = Double.parseDouble(c.need("amount"));
            List<Object> eligibility = new ArrayList<>();
            for (String id : u.paymentModes.keySet()) {
                if (!id.startsWith("wallet_") || c.num("gateway_id", WALLET_GATEWAY) != WALLET_GATEWAY) continue;
                Map<String, Object> account = walletAccount(u, id);
                boolean eligible = ((Number) account.get("current_balance")).doubleValue() >= amount;
                eligibility.add(map("payment_method", account.get("wallet").toString(), "payment_method_type", "wallet",
                        "is_eligible", eligible, "message", eligible ? null
                        : "Your " + account.get("wallet") + " balance (\u20b9" + account.get("current_balance") + ") is below \u20b9" + Math.round(amount)));
            }
            return map("eligibility", eligibility);
        });
        // A card by number, a wallet by name or a UPI id (vpa) the customer saves: the manage-payment-options
        // screen (UcPaymentsRequestContract) lists them and removes them one at a time.
        // a wallet linked by the OTP the wallet sends to the customer's phone (WalletLinkingActivity)
        s.route("/v2/monet/customers/wallet/sendOtp", c -> {
            Store.User u = c.user();
            c.need("payment_method");
            st.sendOtp(u.isdCode, u.phone);
            return map("otp_sent", true);
        });
        s.route("/v2/monet/customers/wallet/verifyOtp", c -> {
            Store.User u = c.user();
            String wallet = c.need("payment_method").toLowerCase();
            try {
                st.checkOtp(u.isdCode, u.phone, c.need("otp"));
            } catch (ApiError e) {
                return map("linked", false, "message", e.getMessage());
            }
            u.paymentModes.put("wallet_" + wallet, true);
            return map("linked", true, "wallet_token", "wt_" + u.id + "_" + wallet, "current_balance", 0, "message", "");
        });
        s.route("/v2/monet/customers/linkPaymentMode", c -> {
            Store.User u = c.user();
            String mode = c.str("payment_mode") == null ? "card" : c.str("payment_mode");
            if ("wallet".equals(mode)) {
                u.paymentModes.put("wallet_" + c.need("wallet_name").toLowerCase(), true);
            } else if ("upi".equals(mode)) {
                String vpa = c.need("vpa");
                if (!vpa.matches("[\\w.-]+@[\\w]+")) throw new ApiError(400, "Invalid UPI id");
                u.paymentModes.put("upi_" + vpa, true);
            } else {
                String card = c.need("card_number").replaceAll("\\s", "");
                if (!card.matches("[0-9]{12,19}")) throw new ApiError(400, "Invalid card number");
                u.paymentModes.put("card_" + card.substring(card.length() - 4), true);
            }
            return linked(u);
        });
        // RemovePaymentModeRequestBody: payment_mode plus the ids its row carries (card_token/customer_id for a
        // card, gateway_id/wallet_id for a wallet, upi_id for a UPI id). Answers delink_status, the dialog to
        // show and the options left.
        s.route("/v2/monet/customers/deletePaymentMode", c -> {
            Store.User u = c.user();
            String mode = c.need("payment_mode");
            String removed = null;
            List<String> ids = new ArrayList<>(u.paymentModes.keySet());
            for (int i = 0; i < ids.size() && removed == null; i++) {
                String id = ids.get(i);
                boolean match;
                if ("wallet".equals(mode)) {
                    match = id.startsWith("wallet_") && (id.equalsIgnoreCase("wallet_" + c.str("wallet_id"))
                            || String.valueOf(i + 1).equals(c.str("gateway_id")));
                } else if ("upi".equals(mode)) {
                    JsonElement upi = c.body.get("upi_id");
                    match = id.startsWith("upi_") && upi != null && upi.isJsonArray()
                            && upi.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(i + 1));
                } else {
                    match = id.startsWith("card_") && (id.equals(c.str("customer_id")) || id.equals(c.str("card_token"))
                            || ("XXXX XXXX XXXX " + id.substring(5)).equals(c.str("card_token")));
                }
                if (match) removed = id;
            }
            if (removed == null) {
                return map("delink_status", false, "payment_options", linked(u).get("payment_options"),
                        "message_dialog", map("title", "This payment option is not saved", "positive_btn", "OK", "image", null));
            }
            u.paymentModes.remove(removed);
            return map("delink_status", true, "payment_options", linked(u).get("payment_options"),
                    "message_dialog", map("title", "Payment option removed", "positive_btn", "OK", "image", null));
        });
        s.route("/payments", c -> gateway.page("payments", c.query));
        s.route("/subscriptions", c -> gateway.page("subscriptions", c.query));
    }

    /**
     * The variants sheet's answer (EditPackageModel): each variant at the quantity asked (catalog_list, up to 2), the
     * package priced as the sum of its variants and its time as one visit's.
     */
    static Map<String, Object> variantsPriced(Catalog.Pack p, Call c) {
        Map<String, Integer> asked = new LinkedHashMap<>();
        JsonElement list = c.body.get("catalog_list");
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) {
            asked.put(e.getAsJsonObject().get("id").getAsString(), Math.max(0, Math.min(2, e.getAsJsonObject().get("quantity").getAsInt())));
        }
        List<Object> out = new ArrayList<>();
        int total = 0;
        for (Object[] v : VARIANTS.get(p.id)) {
            int q = asked.getOrDefault((String) v[0], 0);
            total += q * (Integer) v[2];
            out.add(map("id", v[0], "quantity", q, "price_info", "\u20b9" + v[2]));
        }
        return map("filter_catalog_list", List.of(), "price", map("post_discount_value", total),
                "duration", map("value", p.minutes, "unit", "mins"), "variants", out);
    }

    /**
     * The questions of a scheduled-bookings plan (ScheduledBookingsModel): asked with the plan's context, they come for
     * the flow the launch's action names (opt_in, modify, reschedule; opt_in when it names none) and that plan.
     */
    static Map<String, Object> scheduledPlan(Call c) {
        JsonObject plan = c.obj("scheduled_bookings_context");
        if (plan == null) return null;
        String action = c.str("action");
        return map("flow", List.of("opt_in", "modify", "reschedule").contains(action) ? action : "opt_in",
                "plan_id", plan.has("plan_id") && !plan.get("plan_id").isJsonNull() ? plan.get("plan_id").getAsString() : null);
    }

    /** Chosen packages from "items": [{"item_key"|"id", "quantity"}] or {"id": quantity}. */
    /** The package page's question: one section listing the category's packages (cart data as QuestionNewPackageModel reads it). */
    static Map<String, Object> packageQuestion(Catalog.Category k, Store.User u, String baseUrl) {
        Map<String, Object> items = new LinkedHashMap<>();
        Map<String, Object> variantDetails = new LinkedHashMap<>();
        for (Catalog.Pack p : k.packs) {
            Map<String, Object> item = map("item_key", p.id, "item_type", "default_v2", "title", p.name,
                    "price", map("post_discount_value", p.price), "duration", map("value", p.minutes, "unit", "mins"),
                    "config", map("max_quantity", 3, "is_add_button_enabled", true, "is_view_details_enabled", true));
            // a package already in the customer's cart comes pre-selected with its quantity and its saved
            // filter catalogs (NewPackageItemModel's selected and secondaryFilterCatalogs; these packages have no filters)
            String media = SERVICE_ITEM_MEDIA.get(p.id);
            if (media != null) {
                // a service item's row shows its pictures (one thumb, or a carousel of two) and its bullets
                List<Object> pictures = new ArrayList<>();
                for (int i = 0; i < (media.equals("media_carousel") ? 2 : 1); i++) {
                    pictures.add(map("type", "image", "image", map("base_url", baseUrl + "/images/", "s3_path", "packages/" + p.id + "_" + i + ".jpg")));
                }
                item.put("item_type", "service_item");
                item.put("item_subtype", "default");
                item.put("meta_data", map("media", map("type", media, "items", pictures),
                        "bullets", List.of(map("text", "Takes " + p.minutes + " mins"))));
            }
            List<Object[]> variants = VARIANTS.get(p.id);
            if (variants != null) {
                // its "+" opens the variants sheet (the question's flow is variants), which prices the variants picked
                List<Object> ui = new ArrayList<>();
                for (Object[] v : variants) {
                    ui.add(map("id", v[0], "display_name", v[1], "template_type", "default", "quantity", 0));
                    variantDetails.put((String) v[0], map("details", map("max_quantity", 2, "description", "Gas for an AC of " + v[1]),
                            "prices", map("base_price", v[2], "final_price", v[2])));
                }
                item.put("item_subtype", "selectable");
                item.put("filter_catalog_list", List.of());
                item.put("tap_action", map("type", "bottom_sheet", "data", map("bottom_sheet_info", map("type", "variant_selection_info",
                        "data", map("heading", p.name, "selection_type", "multi_select", "variants", ui)))));
            }
            Integer q = u == null ? null : u.cart.get(p.id);
            if (q != null) {
                item.put("selected", true);
                item.put("config", map("max_quantity", 3, "is_add_button_enabled", true, "is_view_details_enabled", true, "is_pre_selected", true, "pre_selected_quantity", q));
                item.put("secondaryFilterCatalogs", List.of());
            }
            items.put(p.id, item);
        }
        String s = "s_" + k.key;
        Map<String, Object> cart = map("config", map("navigation", map("type", "image", "is_enabled", true)),
                "navigation_sections", List.of(s), "package_sections", List.of(s), "items", items, "variants", variantDetails,
                "filter_groupings", map(), "filters", map(), "catalogs", map(), "domains", map(),
                "sections", map(s, map("section_key", s, "title", map("value", k.name), "items", new ArrayList<>(items.keySet()))));
        return map("_id", "q_" + k.key, "question_tag", "q_" + k.key, "title", "Choose your services", "order_index", 0,
                "is_required", true, "is_last_question", true, "template_type", "new_packages", "flow_type", "variants",
                "meta_data", map("type", "new_packages", "data", map("cart_key", "spl_" + k.key, "cart", cart)));
    }

    /**
     * A visit category's pages, in order (QuestionTypeModelDeserializer picks each by meta_data.type): its packages as
     * package cards to tick (multi_select, template "package"), what a visit includes (static_text_bullet), a safety
     * note (static_text), the problem in the customer's words (extra) and the place of the visit (location).
     */
    static List<Object> visitQuestions(Catalog.Category k) {
        List<Object> cards = new ArrayList<>();
        for (Catalog.Pack p : k.packs) {
            String price = "\u20b9" + p.price, takes = p.minutes + " mins";
            cards.add(map("title", p.name, "answer_tag", p.id, "order_index", String.valueOf(cards.size()),
                    "price_booking", String.valueOf(p.price), "price_text", price, "package_details", List.of(map("text", takes)),
                    "view_details", List.of(map("widget_type", "package_details", "data", map("title", p.name, "price_text", price)),
                            map("widget_type", "bullets", "data", map("heading_text", "Takes", "bullets", List.of(map("text", takes)))))));
        }
        String q = "q_" + k.key;
        return List.of(
                map("_id", q, "question_tag", q, "title", "Which services do you need?", "order_index", 0, "is_required", true,
                        "meta_data", map("type", "multi_select", "template_type", "package", "data", map("answers", cards))),
                map("_id", q + "_visit", "question_tag", q + "_visit", "title", "What a visit includes", "order_index", 1,
                        "meta_data", map("type", "static_text_bullet", "data", map("text", List.of(map("title", "On the day",
                                "bullets", List.of(map("text", "A verified " + k.name.toLowerCase() + " professional")),
                                "view_details", List.of(map("widget_type", "bullets", "data", map("heading_text", "Safety",
                                        "bullets", List.of(map("text", "Power is switched off before any work")))))))))),
                map("_id", q + "_safety", "question_tag", q + "_safety", "title", "Before the visit", "order_index", 2,
                        "meta_data", map("type", "static_text", "data", map("display_text", "<p>Keep the main switch within reach.</p>"))),
                map("_id", q + "_problem", "question_tag", q + "_problem", "title", "Describe the problem", "order_index", 3,
                        "is_required", true, "meta_data", map("type", "extra", "data", map("placeholder", "e.g. the fan hums", "min_length", 5))),
                map("_id", q + "_place", "question_tag", q + "_place", "title", "Where is the visit?", "order_index", 4,
                        "is_required", true, "is_last_question", true, "meta_data", map("type", "location", "data", map("is_mm", false))));
    }

    /**
     * A unit category's pages (QuestionTypeModelDeserializer picks each by meta_data.type): the day of the visit
     * (date, QuestionDateModel's min_days/max_days), what is wrong (multiselect_powered_by_cart: issues to tick, up to two,
     * from a one-section cart) and its packages by count (dynamic_pricing: a new-packages cart with a
     * list section and a stepper section, priced in steps; the price table starts empty and getDynamicPricing fills it).
     */
    static List<Object> unitQuestions(Catalog.Category k) {
        Map<String, Object> items = new LinkedHashMap<>();
        Map<String, Object> order = new LinkedHashMap<>();
        for (Catalog.Pack p : k.packs) {
            items.put(p.id, map("item_key", p.id, "item_type", "default_v2", "title", p.name,
                    "price", map("post_discount_value", p.price), "config", map("max_quantity", 3),
                    // the catalogs chosen for the unit (NewPackageItemModel's catalog_ids): none
                    "catalog_ids", List.of()));
            order.put(p.id, order.size());
        }
        String q = "q_" + k.key, s = "s_" + k.key;
        Map<String, Object> cart = map("package_sections", List.of(s, s + "_units"), "items", items, "sections", map(
                s, map("section_key", s, "section_type", "default", "title", map("value", k.name), "items", new ArrayList<>(items.keySet())),
                s + "_units", map("section_key", s + "_units", "section_type", "stepper", "title", map("value", "Units"), "items", new ArrayList<>(items.keySet()),
                        // the units added so far, each a group of item keys (SectionItemModel's itemKeyGroups, read by its field name): none
                        "itemKeyGroups", List.of())));
        Map<String, Object> issues = new LinkedHashMap<>();
        for (String[] t : new String[][]{{"noise", "Makes noise"}, {"cooling", "Not cooling"}, {"leak", "Water leaks"}})
            issues.put(k.key + "_" + t[0], map("item_key", k.key + "_" + t[0], "item_type", "default_v2", "title", t[1],
                    "meta_data", map("icon", map("code", "\ue900"))));
        String is = s + "_issues";
        Map<String, Object> issueCart = map("package_sections", List.of(is), "items", issues, "sections", map(is, map("section_key", is,
                "title", map("value", "Issues"), "items", new ArrayList<>(issues.keySet()), "max_selectable_items", 2)));
        return List.of(
                map("_id", q + "_day", "question_tag", q + "_day", "title", "When should we come?", "order_index", 0, "is_required", true,
                        "description", "Pick a day this week", "description_color", "#757575",
                        "meta_data", map("type", "date", "data", map("min_days", 1, "max_days", 7))),
                map("_id", q + "_issues", "question_tag", q + "_issues", "title", "What is wrong with it?", "order_index", 1,
                        "footer_title", "Skip", "meta_data", map("type", "multiselect_powered_by_cart", "data", map("cart", issueCart,
                                "info_box", map("description", map("text", "Our expert checks these first"))))),
                map("_id", q, "question_tag", q, "title", "How many units?", "order_index", 2, "is_required", true,
                        "is_last_question", true, "footer_title", "Add a unit to go on",
                        "meta_data", map("type", "dynamic_pricing", "data", map("cart_key", "dp_" + k.key, "cart", cart,
                                "pricing", map("type", "dynamic", "config", map("order_mapping", order, "price_map", map(),
                                        "next_price_text", "+{{price}} for one more"))))));
    }

    static Map<String, Integer> items(Call c) {
        Map<String, Integer> out = new LinkedHashMap<>();
        JsonElement e = c.body.get("items");
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) {
                JsonObject o = x.getAsJsonObject();
                String id = o.has("item_key") ? o.get("item_key").getAsString() : o.get("id").getAsString();
                out.put(id, o.has("quantity") ? o.get("quantity").getAsInt() : 1);
            }
        } else if (e != null && e.isJsonObject()) {
            for (String k : e.getAsJsonObject().keySet()) out.put(k, e.getAsJsonObject().get(k).getAsInt());
        } else if (c.body.has("qna_context")) {
            // the create-request screen's answers: each answered question's chosen answer tags (package ids)
            for (JsonElement q : c.body.getAsJsonObject("qna_context").getAsJsonArray("questions_details")) {
                JsonObject meta = q.getAsJsonObject().getAsJsonObject("meta_data");
                if (meta != null && meta.has("answer_tags")) for (JsonElement t : meta.getAsJsonArray("answer_tags")) out.put(t.getAsString(), 1);
                // the package page's packages (QuestionNewPackageModel's meta_data.items)
                if (meta != null && meta.has("items")) for (JsonElement x : meta.getAsJsonArray("items"))
                    out.put(x.getAsJsonObject().get("item_key").getAsString(), x.getAsJsonObject().get("quantity").getAsInt());
            }
        }
        return out;
    }

    static Map<String, Object> pricing(Catalog cat, Map<String, Integer> items, int wallet) {
        List<Object> lines = new ArrayList<>();
        int itemTotal = 0;
        for (Map.Entry<String, Integer> e : items.entrySet()) {
            Catalog.Pack p = cat.pack(e.getKey());
            if (e.getValue() < 1) throw new ApiError(400, "Quantity must be at least 1");
            lines.add(cat.packJson(p, e.getValue()));
            itemTotal += p.price * e.getValue();
        }
        int tax = Math.round(itemTotal * Catalog.TAX_PERCENT / 100f);
        int walletUsed = Math.min(wallet, itemTotal + tax);
        return map("items", lines, "item_total", itemTotal, "tax", tax, "wallet_used", walletUsed,
                "total", itemTotal + tax, "amount_payable", itemTotal + tax - walletUsed, "currency", "INR");
    }

    /**
     * The area question's summary (AreaPriceSummaryResponseModel): the floor area the answers give (the area
     * question's meta_data.area; a home of 1000 sq ft while none is given), and per paint type its price for it.
     */
    static Map<String, Object> areaSummary(JsonArray asked) {
        int area = 0;
        for (JsonElement q : asked) {
            JsonObject meta = q.isJsonObject() && q.getAsJsonObject().has("meta_data") ? q.getAsJsonObject().getAsJsonObject("meta_data") : null;
            if (meta != null && meta.has("area") && meta.get("area").getAsInt() > 0) area = meta.get("area").getAsInt();
        }
        if (area <= 0) area = 1000;
        Map<String, Object> bullets = new LinkedHashMap<>();
        List<Object> cards = new ArrayList<>();
        for (Object[] t : new Object[][]{{"economy", "Economy", 12}, {"premium", "Premium", 18}}) {
            String key = (String) t[0];
            bullets.put(key, map("title", map("text", t[1] + " painting", "text_color", "#212121"), "bg_color", "#FFFFFF",
                    "description", map("text", "\u20b9" + area * (int) t[2] + " for " + area + " sq ft", "text_color", "#757575"),
                    "bullets", List.of()));
            cards.add(map("rate_card_type", key, "cta", map("is_enabled", true, "title", "Select " + t[1]),
                    "templates", List.of(map("type", "bullets", "data_store_key", key))));
        }
        return map("summary", map("area", String.valueOf(area), "bullets", bullets, "deliverables", map()), "rate_cards", cards);
    }

    static Map<String, Object> cartJson(Catalog cat, Store.User u) {
        Map<String, Object> m = pricing(cat, u.cart, 0);
        m.put("pre_request_id", "cart_" + u.id);
        m.put("answers", u.answers);
        m.put("is_empty", u.cart.isEmpty());
        return m;
    }

    /**
     * The saved modes as ManagePaymentOptionResponseModel reads them: one {key, data} entry per kind with
     * data {payment_mode, title, options}. Ids are positions in the saved list (1-based).
     */
    private static List<Object> paySummary(int[] b) {
        return Arrays.asList(map("key", "item_total", "name", "Item total", "value", b[0], "value_text", "\u20b9" + b[0]),
                map("key", "tax", "name", "Taxes and fee", "value", b[1], "value_text", "\u20b9" + b[1]),
                map("key", "amount_payable", "name", "Amount payable", "value", b[2], "value_text", "\u20b9" + b[2]));
    }

    /** What a payment call (customer_request_id) is for: item total, tax and amount due of the checkout's pre-request (its cart
     *  priced), else of the customer's booking. */
    private static int[] payable(Store st, Call c) {
        if (("cart_" + c.user().id).equals(c.str("customer_request_id"))) {
            Map<String, Object> price = pricing(st.catalog, checkoutUser(c, "customer_request_id").cart, 0);
            return new int[]{(int) price.get("item_total"), (int) price.get("tax"), (int) price.get("amount_payable")};
        }
        Store.Booking b = own(st, c);
        return new int[]{b.itemTotal, b.tax, b.total - b.walletUsed};
    }

    private static List<Object> payModes(Store.User u) {
        List<Object> cards = new ArrayList<>(), wallets = new ArrayList<>();
        for (String id : u.paymentModes.keySet()) {
            String rest = id.substring(id.indexOf('_') + 1);
            if (id.startsWith("card_")) {
                cards.add(map("card_no", "XXXX XXXX XXXX " + rest, "card_token", id, "card_name", "Card ending " + rest, "card_brand", "VISA"));
            } else if (id.startsWith("wallet_")) {
                // a linked wallet pays through the gateway SDK (its stand-in: in.dortarix.services.HyperServices)
                wallets.add(map("gateway_id", WALLET_GATEWAY, "pg_name", "Dortarix", "display_name", rest, "payment_method", rest.toUpperCase(),
                        "uc_code", rest, "linked", true, "current_balance", 0));
            }
        }
        // the gateway's other wallets, not linked yet: a direct-debit wallet is linked (WalletLinkingActivity) before it pays
        for (String w : GATEWAY_WALLETS) {
            if (!u.paymentModes.containsKey("wallet_" + w)) wallets.add(map("gateway_id", WALLET_GATEWAY, "pg_name", "Dortarix",
                    "display_name", w, "payment_method", w.toUpperCase(), "uc_code", w, "linked", false, "direct_debit", true));
        }
        return Arrays.asList(map("payment_mode", "card", "title", "Credit / Debit card", "gateway_id", 1, "pg_name", "stand-in", "stored_cards", cards),
                map("payment_mode", "upi", "title", "UPI", "gateway_id", 2, "pg_name", "stand-in"),
                map("payment_mode", "net_banking", "title", "Net banking", "gateway_id", 3, "pg_name", "stand-in", "active_banks",
                        Arrays.asList(map("ibibo_code", "HDFC", "title", "HDFC Bank", "payment_method", "NB_HDFC", "up_status", 1, "is_popular", true),
                                map("ibibo_code", "ICIC", "title", "ICICI Bank", "payment_method", "NB_ICICI", "up_status", 1, "is_popular", true))),
                map("payment_mode", "wallet", "title", "Wallets", "gateway_id", WALLET_GATEWAY, "pg_name", "stand-in", "options", wallets),
                map("payment_mode", "emi", "title", "EMI", "gateway_id", 6, "pg_name", "stand-in"),
                map("payment_mode", "cod", "title", "Pay after service", "gateway_id", 5, "pg_name", "stand-in"));
    }

    /** The option the checkout offers preselected (PaymentInfoModel.payment_options, payment_display_data): the customer's
     *  first saved card, else first linked wallet, as payModes offers it; a wallet, charged before the service, asks for its
     *  balance check (checkWalletEligibility) first. None when the customer has saved neither. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> preferredPayment(Store.User u) {
        for (Object o : payModes(u)) {
            Map<String, Object> mode = (Map<String, Object>) o;
            String list = mode.containsKey("stored_cards") ? "stored_cards" : "options";
            List<Object> saved = (List<Object>) mode.get(list);
            if (saved == null || saved.isEmpty() || Boolean.FALSE.equals(((Map<String, Object>) saved.get(0)).get("linked"))) continue;
            Map<String, Object> first = (Map<String, Object>) saved.get(0);
            if ("wallet".equals(mode.get("payment_mode"))) first.put("eligibility_check_required", true);
            mode.put(list, List.of(first));
            return map("payment_options", map("key", mode.get("payment_mode"), "data", mode), "payment_display_data",
                    map("payment_header", mode.get("title"), "payment_subtext", first.getOrDefault("card_name", first.get("display_name"))));
        }
        return map();
    }

    /** A linked wallet as its gateway keeps it (ConsultWalletBalanceResponseModel); the stand-in gateway takes no money, so it holds none. */
    private static Map<String, Object> walletAccount(Store.User u, String id) {
        String name = id.substring("wallet_".length());
        return map("id", id, "object", "wallet_account", "wallet", name.toUpperCase(), "token", "wt_" + u.id + "_" + name,
                "current_balance", 0, "linked", true, "last_refreshed", Instant.now().toString(), "mobile_number", u.phone);
    }

    private static Map<String, Object> linked(Store.User u) {
        List<Object> cards = new ArrayList<>(), wallets = new ArrayList<>(), upis = new ArrayList<>();
        int n = 0;
        for (String id : u.paymentModes.keySet()) {
            n++;
            String rest = id.substring(id.indexOf('_') + 1);
            if (id.startsWith("card_")) {
                cards.add(map("card_id", n, "card_number", "XXXX XXXX XXXX " + rest, "card_token", id,
                        "title", "Card ending " + rest, "subtitle", "Saved card", "image_url", null));
            } else if (id.startsWith("wallet_")) {
                wallets.add(map("wallet_id", n, "wallet_name", rest, "title", rest, "subtitle", "Linked wallet", "image_url", null));
            } else if (id.startsWith("upi_")) {
                upis.add(map("upi_id", Arrays.asList(n), "display_name", rest, "action_text", "Remove", "logo_url", null));
            }
        }
        List<Object> options = new ArrayList<>();
        if (!cards.isEmpty()) options.add(map("key", "card", "data", map("payment_mode", "card", "title", "Saved cards", "options", cards)));
        if (!wallets.isEmpty()) options.add(map("key", "wallet", "data", map("payment_mode", "wallet", "title", "Linked wallets", "options", wallets)));
        if (!upis.isEmpty()) options.add(map("key", "upi", "data", map("payment_mode", "upi", "title", "Saved UPI IDs", "options", upis)));
        return map("payment_options", options);
    }

    static int liveBookings(Store st, Store.User u) {
        int n = 0;
        for (Store.Booking b : st.bookings.values()) if (b.userId.equals(u.id) && "confirmed".equals(b.status)) n++;
        return n;
    }

    private static Store.Booking own(Store st, Call c) {
        return own(st, c, "customer_request_id");
    }

    private static Store.Booking own(Store st, Call c, String key) {
        Store.User u = c.user();
        String id = c.str(key);
        if (id == null) id = c.need("booking_id");
        Store.Booking b = st.bookings.get(id);
        if (b == null || !b.userId.equals(u.id)) throw new ApiError(404, "No such booking");
        return b;
    }

    private static void checkSlot(Store st, String slot) {
        LocalDateTime t = Catalog.parseSlot(slot);
        if (!st.catalog.slotTimes(LocalDate.now(ZONE)).contains(t.format(Catalog.SLOT))) {
            throw new ApiError(400, "This slot can't be booked");
        }
        if (st.slotLoad(slot) >= Catalog.SLOT_CAPACITY) throw new ApiError(409, "This slot is full, please pick another");
    }

    /** Books the cart at a slot and address. Cash confirms at once; online modes go through the gateway. */
    private static Object create(Store st, PaymentGateway gateway, Call c) {
        Store.User u = c.user();
        if (u.cart.isEmpty()) throw new ApiError(400, "Your cart is empty");
        return book(st, gateway, u, c.need("slot"), c.need("address_id"), c.need("payment_mode"), Boolean.parseBoolean(c.str("use_wallet")));
    }

    private static Map<String, Object> book(Store st, PaymentGateway gateway, Store.User u, String slot, String addressId, String mode,
                                            boolean useWallet) {
        checkSlot(st, slot);
        Store.Address a = u.addresses.get(addressId);
        if (a == null) throw new ApiError(404, "No such address");
        Map<String, Object> price = pricing(st.catalog, u.cart, useWallet ? u.walletBalance : 0);
        Store.Booking b = new Store.Booking();
        b.id = st.nextId("bk");
        b.userId = u.id;
        b.categoryKey = st.catalog.pack(u.cart.keySet().iterator().next()).categoryKey;
        b.items.putAll(u.cart);
        b.slot = slot;
        b.addressId = a.id;
        b.itemTotal = (int) price.get("item_total");
        b.tax = (int) price.get("tax");
        b.total = (int) price.get("total");
        b.walletUsed = (int) price.get("wallet_used");
        b.createdAt = System.currentTimeMillis();
        if (b.walletUsed > 0) st.debit(u, b.walletUsed, "booking " + b.id);
        Map<String, Object> payment = null;
        if ("cash".equals(mode) || b.walletUsed == b.total) {
            b.status = "confirmed";
            b.paymentStatus = b.walletUsed == b.total ? "paid_by_wallet" : "cash_on_service";
        } else {
            payment = gateway.charge(st, b.id, b.total - b.walletUsed, mode);
            b.status = "pending_payment";
            b.paymentStatus = (String) payment.get("status");
        }
        b.changes.add(map("change", "created", "slot", slot, "status", b.status));
        st.bookings.put(b.id, b);
        u.cart.clear();
        u.answers.clear();
        return map("booking", bookingJson(st, b), "payment", payment, "booking_id", b.id);
    }

    /** The slot each customer picked in checkout, until the booking is made. */
    private static final Map<String, String> CHECKOUT_SLOTS = new LinkedHashMap<>();
    /** The mode each customer chose for the checkout's pre-request on the payment screen (cash: after the service), until the booking is made. */
    private static final Map<String, String> CHECKOUT_MODES = new LinkedHashMap<>();

    /** A gift card sent to the customer's phone and not yet redeemed, by its id and PIN; null if it is none such. */
    private static Store.GiftCard giftCard(Store st, Store.User u, String id, String pin) {
        for (Store.GiftCard g : st.giftCards.values()) {
            if (id.equals(g.id) && g.pin.equals(pin) && g.redeemedBy == null && u.phone.equals(g.receiverPhone)) return g;
        }
        return null;
    }

    private static Store.User checkoutUser(Call c) {
        return checkoutUser(c, "pre_request_id");
    }

    private static Store.User checkoutUser(Call c, String key) {
        Store.User u = c.user();
        if (!("cart_" + u.id).equals(c.need(key))) throw new ApiError(404, "No such pre-request");
        if (u.cart.isEmpty()) throw new ApiError(400, "Your cart is empty");
        return u;
    }

    private static Store.Address checkoutAddress(Store.User u, String addressId) {
        Store.Address a = addressId == null ? null : u.addresses.get(addressId);
        if (a == null && !u.addresses.isEmpty()) a = u.addresses.values().iterator().next();
        if (a == null) throw new ApiError(400, "Please add an address");
        return a;
    }

    /**
     * A checkout action (CheckoutActivity): init (or refresh) answers the summary with its price rows;
     * next from the summary answers the scheduler with today's slots and the address; next from the
     * scheduler books the slot: paying later (skip_pre_auth) confirms it and opens the request, paying
     * now answers the gateway's data for the app to pay (the stand-in gateway takes no money).
     */
    private static Object checkout(Store st, PaymentGateway gateway, Call c) {
        Store.User u = checkoutUser(c);
        String pre = "cart_" + u.id;
        String action = c.need("action");
        String screen = c.str("screen_name");
        JsonObject data = c.obj("data");
        Map<String, Object> screenData = new LinkedHashMap<>();
        screenData.put("request_id", pre);
        String next;
        // the scheduler's slots: after the summary, or refreshed for an address the scheduler picked (SchedulerPresenter)
        if (("next".equals(action) && "summary".equals(screen)) || ("refresh".equals(action) && data != null && data.has("address"))) {
            next = "scheduler";
            List<Object> slots = new ArrayList<>();
            Map<String, List<Object>> days = new LinkedHashMap<>();
            for (String t : st.catalog.slotTimes(LocalDate.now(ZONE))) {
                Map<String, Object> slot = map("booking_time", t, "iso", t, "name", t, "is_slot_blocked", st.slotLoad(t) >= Catalog.SLOT_CAPACITY);
                slots.add(slot);
                days.computeIfAbsent(t.substring(0, 10), d -> new ArrayList<>()).add(slot);
            }
            List<Object> slotDays = new ArrayList<>();
            days.forEach((d, daySlots) -> slotDays.add(map("date", d, "date_iso", d, "slots", daySlots)));
            screenData.put("slots_info_model", map("slots", slots, "slot_days", slotDays));
            if (slots.stream().allMatch(x -> Boolean.TRUE.equals(((Map<?, ?>) x).get("is_slot_blocked")))) {
                screenData.put("action_bottom_sheet", map("title", map("text", "No slots left today"), "flow_type", "no_slots",
                        "primary_cta", map("text", "Tell me when a slot opens", "tap_action", "send_user_action", "tap_action_key", "notify_slot_open"),
                        "secondary_cta", map("text", "Change address", "tap_action", "change_address")));
            }
            if (!u.addresses.isEmpty()) screenData.put("address", checkoutAddressJson(checkoutAddress(u, c.str("address_id"))));
        } else if ("next".equals(action) && "scheduler".equals(screen)) {
            JsonObject timing = data == null ? null : data.getAsJsonObject("slot_timing");
            if (timing == null || !timing.has("start_time")) throw new ApiError(400, "Please pick a slot");
            String slot = timing.get("start_time").getAsString();
            checkSlot(st, slot);
            CHECKOUT_SLOTS.put(u.id, slot);
            boolean later = data.has("skip_pre_auth") && data.get("skip_pre_auth").getAsBoolean();
            // paid now by card, unless skipped or the payment screen chose to pay after the service
            Map<String, Object> booked = book(st, gateway, u, slot, checkoutAddress(u, c.str("address_id")).id,
                    later ? "cash" : CHECKOUT_MODES.getOrDefault(u.id, "card"), false);
            CHECKOUT_SLOTS.remove(u.id);
            CHECKOUT_MODES.remove(u.id);
            next = "request";
            screenData.put("request_id", booked.get("booking_id"));
            if (booked.get("payment") != null) screenData.put("payment_gateway_data", submitJson(st, booked, u));
        } else if ("getPaymentInfo".equals(action)) {
            // what a slot the scheduler picked costs (SchedulerPresenter.requestPaymentInfo): the payment option stays as it was
            JsonObject timing = data == null ? null : data.getAsJsonObject("slot_timing");
            if (timing == null || !timing.has("start_time")) throw new ApiError(400, "Please pick a slot");
            checkSlot(st, timing.get("start_time").getAsString());
            next = "scheduler";
            Object amount = pricing(st.catalog, u.cart, 0).get("amount_payable");
            screenData.put("payment_info", map("action", "no_change", "reference_id", pre, "amount", amount, "amount_payable", "\u20b9" + amount));
        } else if ("init".equals(action) || "refresh".equals(action)) {
            // a coupon applied from the offers screen (CouponActionData): an offer's code takes its percent off, up to its cap
            Object[] offer = null;
            if (data != null && data.has("coupon_code")) {
                for (Object[] o : st.catalog.bankOffers.values()) if (o[1].equals(data.get("coupon_code").getAsString())) offer = o;
                if (offer == null) throw new ApiError(400, "This coupon is not valid");
            }
            next = "summary";
            // a gift card applied from the offers screen (GiftCardActionData) comes off the amount payable
            Store.GiftCard card = null;
            if (data != null && data.has("gift_card_id") && data.has("should_apply") && data.get("should_apply").getAsBoolean()) {
                card = giftCard(st, u, data.get("gift_card_id").getAsString(), data.has("pin") ? data.get("pin").getAsString() : null);
                if (card == null) throw new ApiError(400, "Gift card not applicable");
            }
            int off = offer == null ? 0 : Math.min((int) pricing(st.catalog, u.cart, 0).get("total") * (Integer) offer[3] / 100, (Integer) offer[4]);
            Map<String, Object> price = pricing(st.catalog, u.cart, card == null ? off : card.amount);
            List<Object> rows = new ArrayList<>();
            rows.add(map("key", "item_total", "name", "Item total", "value", price.get("item_total"), "value_text", "\u20b9" + price.get("item_total")));
            rows.add(map("key", "tax", "name", "Taxes and fee", "value", price.get("tax"), "value_text", "\u20b9" + price.get("tax")));
            rows.add(map("key", "total", "name", "Total", "value", price.get("total"), "value_text", "\u20b9" + price.get("total")));
            if (offer != null) rows.add(map("key", "coupon", "name", "Coupon " + offer[1], "value", -off, "value_text", "-\u20b9" + off));
            if (card != null) rows.add(map("key", "gift_card", "name", "Gift card", "value", -(Integer) price.get("wallet_used"), "value_text", "-\u20b9" + price.get("wallet_used")));
            Map<String, Object> paymentInfo = map("payment_summary", rows, "amount_payable", "\u20b9" + price.get("amount_payable"),
                    "amount", price.get("amount_payable"));
            paymentInfo.putAll(preferredPayment(u));
            screenData.put("payment_info", paymentInfo);
            // the offers consent (ItemOfferAndCouponModel.consent), offered as the customer last chose (consent/update)
            Map<String, Object> consent = map("title", "Tell me about new offers", "pre_selected", !"OptedOut".equals(u.preferences.get("consent:offers")),
                    "tap_action", map("data", map("source", "checkout_summary", "consent_context", map("entity", "offers", "entity_type", "communication", "pitch", "checkout_summary"))));
            screenData.put("data_store", map("next_cta", map("state", "enabled",
                    "data", map("cta_text", "Select slot", "price_text", "\u20b9" + price.get("amount_payable"))),
                    "offers_and_coupons", map("offers_consent", map("icon", map("icon_color", "#000000", "icon_text", "%"), "title", "Offers",
                            "action_cta", map("text", "", "action_type", "consent"), "consent", consent))));
        } else {
            throw new ApiError(400, "Unknown checkout action " + action);
        }
        return map("response", map("next_screen", map("screen_name", next, "screen_data", screenData), "should_launch_native", false),
                "data", map("pre_request_id", pre, "category_key", c.str("category_key")));
    }

    private static Map<String, Object> checkoutAddressJson(Store.Address a) {
        return map("_id", a.id, "name", a.label, "address", a.line, "locality", a.locality, "city_key", a.cityKey,
                "point", List.of(a.lng, a.lat));
    }

    /** A booking as the app's payment step reads it (PaymentsSubmitOrCreateRequestResponseModel). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> submitJson(Store st, Map<String, Object> booked, Store.User u) {
        Map<String, Object> payment = (Map<String, Object>) booked.get("payment");
        Map<String, Object> out = map("request_id", booked.get("booking_id"), "currency", "INR");
        if (payment != null) {
            out.put("id", payment.get("attempt_id"));
            out.put("transaction_id", payment.get("attempt_id"));
            out.put("paid_amount", payment.get("paid_amount"));
            out.put("end_url", "welbevia://payment/return");
            out.put("dortarix", map("client_auth_token", "tok_" + payment.get("attempt_id")));
            out.put("order_id", payment.get("order_id"));
            out.put("customer_id", u.id);
        }
        return out;
    }

    private static Object cancel(Store st, Store.Booking b, String reason) {
        if (!CANCEL_REASONS.contains(reason)) throw new ApiError(400, "Unknown reason " + reason);
        if ("cancelled".equals(b.status) || "completed".equals(b.status)) {
            throw new ApiError(400, "This booking is already " + b.status);
        }
        b.status = "cancelled";
        b.cancelReason = reason;
        if (b.walletUsed > 0) st.credit(st.users.get(b.userId), b.walletUsed, "refund " + b.id);
        b.changes.add(map("change", "cancelled", "reason", reason, "refunded", b.walletUsed));
        return bookingJson(st, b);
    }

    private static Object reschedule(Store st, Store.Booking b, String slot) {
        if (!"confirmed".equals(b.status) && !"pending_payment".equals(b.status)) {
            throw new ApiError(400, "This booking can't be moved");
        }
        if (slot.equals(b.slot)) throw new ApiError(400, "The booking is already at this slot");
        checkSlot(st, slot);
        b.changes.add(map("change", "rescheduled", "from", b.slot, "to", slot));
        b.slot = slot;
        return bookingJson(st, b);
    }

    static Map<String, Object> bookingJson(Store st, Store.Booking b) {
        Catalog.Category k = st.catalog.category(b.categoryKey);
        List<Object> lines = new ArrayList<>();
        for (Map.Entry<String, Integer> e : b.items.entrySet()) lines.add(st.catalog.packJson(st.catalog.pack(e.getKey()), e.getValue()));
        return map("customer_request_id", b.id, "category_key", k.key, "category_name", k.name,
                "category_singular", k.name, "category_plural", k.name, "is_booking", true,
                "is_closed", "cancelled".equals(b.status) || "completed".equals(b.status), "status", true,
                "booking_time", b.slot, "booking_time_display", b.slot.replace('T', ' '),
                "server_time", LocalDateTime.now(ZONE).format(Catalog.SLOT),
                "request_state", map("state", b.status, "description", describe(b)),
                "payment_status", b.paymentStatus, "items", lines, "item_total", b.itemTotal, "tax", b.tax,
                "wallet_used", b.walletUsed, "total", b.total, "address_id", b.addressId,
                "cancel_reason", b.cancelReason, "changes", b.changes, "provider_responses", List.of());
    }

    private static String describe(Store.Booking b) {
        switch (b.status) {
            case "pending_payment": return "Payment pending: \u20b9" + (b.total - b.walletUsed);
            case "confirmed": return "Booked for " + b.slot.replace('T', ' ');
            case "cancelled": return "Cancelled";
            default: return "Completed";
        }
    }
}
