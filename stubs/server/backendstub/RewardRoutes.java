/*
 * Stands in for the backend's rewards endpoints: referral invites (the invite screen, accepting an
 * invite, scratch-card rewards and reminders, shared contacts), gift cards (buying one for a phone,
 * checking and redeeming a gift code into the wallet), the wallet screen with its ledger, and
 * reward vouchers.
 */
package backendstub;

import backendstub.StandInServer.ApiError;
import backendstub.StandInServer.Call;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backendstub.StandInServer.map;

final class RewardRoutes {

    static final int PAGE_SIZE = 10;

    private RewardRoutes() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.route("/v2/growth/customerReferrals/createInviteScreenData", c -> inviteScreen(st, c));
        s.route("/v2/growth/customerReferrals/getRewardScreenType", c -> {
            Store.User u = c.user();
            boolean referral = !u.guest && Catalog.COUNTRY_ID.equals(u.countryId);
            return map("screen_type", referral ? "referral" : "wallet");
        });
        s.route("/v2/growth/customerReferrals/acceptReferralInvite", c -> {
            Store.User u = c.user();
            String code = referralCode(c);
            // The app's action is its button's text: "Refresh" without a link (the rewards push opens the
            // screen) shows the invite this customer accepted.
            boolean refresh = code == null && "refresh".equalsIgnoreCase(c.str("action"));
            if (code == null && !refresh) throw new ApiError(400, "No referral code in the invite");
            boolean ok;
            String why;
            if (refresh) {
                Store.User inviter = u.referredBy == null ? null : st.users.get(u.referredBy);
                ok = inviter != null;
                code = ok ? inviter.referralCode : null;
                why = ok ? "You got \u20b9" + Store.REFERRAL_REWARD + " off your first booking" : "You have not accepted an invite";
            } else try {
                acceptReferral(st, u, code);
                ok = true;
                why = "You got \u20b9" + Store.REFERRAL_REWARD + " off your first booking";
            } catch (ApiError e) {
                ok = false;
                why = e.getMessage();
            }
            // The categories the reward is good for (the app's CategoryDetail): every category served.
            List<Object> categories = new ArrayList<>();
            for (Catalog.Category k : st.catalog.categories.values()) {
                categories.add(map("id", k.key, "title", k.name, "image", map("base_url", c.server.baseUrl() + "/images/",
                        "low_res", "w_120", "medium_res", "w_480", "high_res", "w_1080", "s3_path", "/categories/" + k.key + ".png")));
            }
            return map("render_type", "default", "data_store", map("referral_status", map(
                    "state", ok ? "accepted" : "rejected", "heading", ok ? "Invite accepted" : "Invite not applied",
                    "sub_heading", why, "amount_text", "\u20b9" + Store.REFERRAL_REWARD,
                    "tracking_data", map("code", code), "refer_categories", categories), "info_section", null));
        });
        s.route("/v2/growth/customerReferrals/redeemReward", c -> {
            Store.User u = c.user();
            Store.Voucher v = voucher(u, c.need("reward_id"));
            if (v.claimed) throw new ApiError(400, "This reward is already scratched");
            v.claimed = true;
            st.credit(u, v.amount, "reward " + v.id);
            return map("reward_id", v.id, "amount", v.amount, "wallet_balance", u.walletBalance);
        });
        s.route("/v2/growth/customerReferrals/remindRewardReceiver", c -> {
            Store.User u = c.user();
            Store.Voucher v = voucher(u, c.need("reward_id"));
            Store.User friend = st.users.get(v.code);
            if (friend == null || friend.phone == null) throw new ApiError(404, "Your friend can't be reached");
            st.smsOutbox.add(new String[]{Store.phoneKey(friend.isdCode, friend.phone),
                    u.name + " reminds you to book your first service"});
            return map("reminded", friend.id);
        });
        // The invite screen's help row links its terms (the "/terms" page) and this FAQ.
        s.route("/referral/faq", c -> HomeRoutes.page("Referral FAQ", "A friend who joins with your code gets \u20b9"
                + Store.REFERRAL_REWARD + " off their first booking, and you get a scratch card worth \u20b9"
                + Store.REFERRAL_REWARD + " for your wallet. A code works once per new customer."));
        s.route("/v2/growth/customerReferrals/saveContacts", c -> saveContacts(c, false));
        // A contact the customer invited (the contacts screen's share or WhatsApp).
        s.route("/v2/growth/customerReferrals/saveContactReferral", c -> saveContacts(c, true));
        // gift cards
        // The stand-in's own: the card vendor issuing a card (number and PIN) that a customer then registers.
        s.route("/_standin/giftcards/issue", c -> {
            int amount = c.num("amount", 0);
            if (amount < 100 || amount > 10000) throw new ApiError(400, "Gift cards are \u20b9100 to \u20b910000");
            Store.GiftCard g = new Store.GiftCard();
            g.id = st.nextId("gift");
            g.number = st.randomDigits(16);
            g.pin = st.randomDigits(6);
            g.amount = amount;
            st.giftCards.put(g.number, g);
            return map("card_number", g.number, "card_pin", g.pin, "amount", amount);
        });
        // Registers an issued card: to the customer's wallet, or as a gift code sent to a recipient's phone.
        s.route("/v2/growth/gifting/registerGiftCard", c -> {
            Store.User u = c.user();
            Store.GiftCard g = st.giftCards.get(c.need("card_number").replaceAll("\\s", ""));
            String error = g == null || !g.pin.equals(c.str("card_pin")) ? "Card number or PIN is wrong"
                    : g.buyerId != null ? "This card is already registered" : null;
            if (error != null) {
                return map("is_valid", false, "validation_errors", List.of(error), "title", map("text", error),
                        "desc", null, "action", null, "is_coupon_applied", false, "gift_card_id", null);
            }
            g.buyerId = u.id;
            String to = c.str("recipient_phone");
            String desc;
            if (to == null || to.isEmpty() || to.equals(u.phone)) {
                g.redeemedBy = u.id;
                st.credit(u, g.amount, "gift card " + g.id);
                desc = "\u20b9" + g.amount + " added to your wallet";
            } else {
                g.code = st.randomCode(10).toLowerCase();
                g.receiverPhone = to;
                st.giftCards.put(g.code, g);
                st.smsOutbox.add(new String[]{"+91" + to, (u.name.isEmpty() ? "A friend" : u.name) + " sent you a \u20b9"
                        + g.amount + " gift: " + g.code});
                desc = "Gift code sent to " + to;
            }
            return map("is_valid", true, "validation_errors", List.of(), "title", map("text", "Gift card registered"),
                    "desc", map("text", desc), "action", map("text", "Done"), "is_coupon_applied", g.redeemedBy != null,
                    "gift_card_id", g.id);
        });
        // The gift cards on sale (the app's AllGiftCardResponseModel): three fixed amounts.
        s.route("/v2/growth/gifting/getGiftCards", c -> {
            List<Object> cards = new ArrayList<>();
            for (int amount : new int[]{500, 1000, 2000}) {
                cards.add(map("gift_card_id", "gc-" + amount, "title", "\u20b9" + amount + " gift card",
                        "description", "For any service, valid for a year", "gifted_title", null,
                        "card_image", map("base_url", "", "low_res", "", "medium_res", "", "high_res", "", "s3_path", ""),
                        "amount", map("fixed_price", amount, "currency_prefix", "\u20b9")));
            }
            return map("gift_cards", cards);
        });
        // The gift card screens' help links (WebUrls; their terms end in "/terms", the terms page).
        s.route("/gift-cards/how-it-works", c -> HomeRoutes.page("How gift cards work", "Pick a card of \u20b9500, \u20b91000"
                + " or \u20b92000, enter your friend's name and number, and pay. Your friend gets a gift code that adds"
                + " the amount to their wallet."));
        s.route("/gift-cards/faqs", c -> HomeRoutes.page("Gift card FAQs", "A gift code works once. A card you hold"
                + " (number and PIN, \u20b9100 to \u20b910000) can be registered to your wallet or sent to a friend's phone."));
        // Saving a purchase's details opens an order to pay for (SaveGiftCardPurchaseDetailsResponseModel);
        // a missing sender or receiver name, or a receiver number that is not ten digits, is refused by field.
        java.util.Map<String, Map<String, Object>> giftOrders = new java.util.LinkedHashMap<>();
        s.route("/v2/growth/gifting/initiateGiftCardPurchase", c -> {
            Store.User u = c.user();
            String id = c.need("gift_card_id");
            if (!id.matches("gc-(500|1000|2000)")) throw new ApiError(404, "No such gift card");
            List<Object> errors = new ArrayList<>();
            JsonObject sender = c.obj("sender_name"), receiver = c.obj("receiver_name"), mobile = c.obj("receiver_mobile");
            if (sender == null || !sender.has("name") || sender.get("name").getAsString().isBlank())
                errors.add(map("message", "Enter your name", "channel", "gifter_name"));
            if (receiver == null || !receiver.has("name") || receiver.get("name").getAsString().isBlank())
                errors.add(map("message", "Enter the recipient's name", "channel", "giftee_name"));
            if (mobile == null || !mobile.has("phone_number") || !mobile.get("phone_number").getAsString().replaceAll("[^0-9]", "").matches("[0-9]{10}"))
                errors.add(map("message", "Enter a valid number", "channel", "giftee_phone"));
            if (!errors.isEmpty()) return map("is_valid", false, "validation_errors", errors);
            int amount = Integer.parseInt(id.substring(3));
            String orderId = st.nextId("gco");
            giftOrders.put(orderId, map("user", u.id, "gift_card_id", id, "amount", amount,
                    "to", mobile.get("phone_number").getAsString(), "status", "pending"));
            return map("is_valid", true, "validation_errors", List.of(), "payment_url", "/payments?order_id=" + orderId,
                    "usePaymentOptionsScreenV2", st.giftCardPaymentOptionsV2,
                    "gift_card_purchase_context", map("order_id", orderId, "amount", (double) amount, "currency", "INR"));
        });
        // The user's gift cards (ApplicableGiftCardsResponseModel): those they registered for someone else
        // (sent), and those sent to their phone and not yet redeemed (received).
        s.route("/v2/growth/gifting/getApplicableGiftCards", c -> {
            Store.User u = c.user();
            List<Object> sent = new ArrayList<>(), received = new ArrayList<>();
            Map<String, Object> image = map("base_url", "", "low_res", "", "medium_res", "", "high_res", "", "s3_path", "");
            for (Store.GiftCard g : new java.util.LinkedHashSet<>(st.giftCards.values())) {
                if (u.id.equals(g.buyerId) && g.receiverPhone != null) {
                    sent.add(map("gift_card_id", g.id, "card_image", image, "title", "\u20b9" + g.amount + " gift card",
                            "description", null, "gifted_title", "Sent to " + g.receiverPhone,
                            "amount", map("fixed_price", g.amount, "currency_prefix", "\u20b9")));
                } else if (u.phone != null && u.phone.equals(g.receiverPhone) && g.redeemedBy == null) {
                    received.add(map("gift_card_id", g.id, "gift_card_number", g.code, "card_image", image,
                            "amount", map("text", "\u20b9" + g.amount), "title", "\u20b9" + g.amount + " gift card",
                            "gifted_title", "A gift for you", "categories", new ArrayList<>(st.catalog.categories.keySet()), "expiry_date", null));
                }
            }
            return map("gift_cards", map("sent", sent, "received", received), "is_registration_enabled", true);
        });
        s.route("/v1/referral/checkGiftCodeValidity", c -> {
            Store.User u = c.user();
            String code = c.need("gift_code").toLowerCase();
            Store.GiftCard g = st.giftCards.get(code);
            if (g == null || !code.equals(g.code)) return map("status", false, "message", "This gift code is not valid");
            if (g.redeemedBy != null) return map("status", false, "message", "This gift code is already used");
            g.redeemedBy = u.id;
            st.credit(u, g.amount, "gift card " + g.id);
            return map("status", true, "message", "\u20b9" + g.amount + " added to your wallet", "wallet_balance", u.walletBalance);
        });
        // wallet and vouchers
        s.route("/v2/growth/wallet/customerWalletScreen", c -> {
            Store.User u = c.user();
            int page = Math.max(0, c.num("page_number", c.num("page", 0)));
            List<Map<String, Object>> all = new ArrayList<>(u.walletHistory);
            java.util.Collections.reverse(all);
            int from = Math.min(all.size(), page * PAGE_SIZE), to = Math.min(all.size(), from + PAGE_SIZE);
            List<Object> vouchers = new ArrayList<>();
            for (Store.Voucher v : u.vouchers) vouchers.add(voucherJson(v));
            // The app's wallet screen (UcWalletInfoResponseModel) reads total_amount, uc_cash and the
            // ledger's title and transactions {date, title, description, value, type, currency}: LedgerAdapter
            // signs the row by the value (a debit is negative), picks its icon by type (cash or reward) and
            // puts the currency before the amount.
            List<Object> transactions = new ArrayList<>();
            for (Map<String, Object> t : all.subList(from, to)) {
                Map<String, Object> row = new java.util.LinkedHashMap<>(t);
                int amount = ((Number) t.get("amount")).intValue();
                row.put("date", java.time.Instant.ofEpochMilli(((Number) t.get("at")).longValue()).toString());
                row.put("title", t.get("reason"));
                row.put("description", "Balance \u20b9" + t.get("balance"));
                row.put("value", (double) amount);
                row.put("type", String.valueOf(t.get("reason")).startsWith("reward") ? "reward" : "cash");
                row.put("currency", "\u20b9");
                transactions.add(row);
            }
            return map("balance", u.walletBalance, "balance_text", "\u20b9" + u.walletBalance,
                    "total_amount", u.walletBalance,
                    "uc_cash", map("title", "Wallet cash", "amount", "\u20b9" + u.walletBalance,
                            "description", "Used on your next booking"),
                    "ledger", map("title", "Wallet activity", "transactions", transactions, "page", page,
                            "has_more", to < all.size()),
                    "vouchers", vouchers);
        });
        // The warranty of a booking (the app's WarrantyResponseViewModel); only the booking's own customer sees it.
        s.route("/v2/growth/warranty/getWarrantyProgram", c -> {
            Store.User u = c.user();
            Store.Booking b = st.bookings.get(c.need("request_id"));
            if (b == null || !b.userId.equals(u.id)) throw new ApiError(404, "No such booking");
            boolean done = "completed".equalsIgnoreCase(b.status);
            return map("header", map("title", done ? "Your service is under warranty" : "Warranty starts when the service is done",
                            "subtitle", "Terms and conditions apply"),
                    "feature", List.of(map("title", "Free re-service within 30 days"), map("title", "Damage cover up to \u20b910000")),
                    "cta", map("text", done ? "Okay" : "View booking", "action", done ? "Dismiss" : "view_booking"),
                    "terms_condition", map("id", "tnc-" + b.id, "header_text", "Warranty", "title", "Terms & Conditions",
                            "tnc_points", List.of("Valid for 30 days after the service", "Covers the work done in this booking"),
                            "cta", map("text", "Okay", "action", "Dismiss")));
        });
        // The app's vouchers screen (VoucherDetailModel): user_vouchers with their CTAs and the redeem card.
        s.route("/v1/wallet/my_vouchers", c -> {
            Store.User u = c.user();
            List<Object> vouchers = new ArrayList<>();
            for (Store.Voucher v : u.vouchers) {
                vouchers.add(map("voucher_id", v.id, "user_voucher_id", v.id, "voucher_name", v.title,
                        "duration_text", "Valid on your next booking", "info_text", "\u20b9" + v.amount + " to your wallet",
                        "before_click_cta", map("text", "Redeem"), "after_click_cta", map("text", "Redeemed"),
                        "isRedeemed", v.claimed));
            }
            return map("user_vouchers", vouchers, "country_id", u.countryId, "info_card", map(
                    "heading", map("text", "Steps to redeem a voucher"),
                    "redeem_steps", List.of("Tap Redeem on the voucher you wish to redeem",
                            "Its amount is added to your wallet", "It is used on your next booking")));
        });
        s.route("/v1/wallet/claim_reward_voucher", c -> {
            Store.User u = c.user();
            Store.Voucher v = voucher(u, c.need("voucher_id"));
            if (v.claimed) throw new ApiError(400, "This voucher is already claimed");
            v.claimed = true;
            st.credit(u, v.amount, "voucher " + v.id);
            return map("voucher", voucherJson(v), "wallet_balance", u.walletBalance);
        });
    }

    /** Gives the new user a reward voucher and the inviter a scratch card. Only once, and not for oneself. */
    static void acceptReferral(Store st, Store.User u, String code) {
        Store.User inviter = st.userByReferralCode(code);
        if (inviter == null) throw new ApiError(400, "This referral code is not valid");
        if (inviter == u) throw new ApiError(400, "You can't use your own referral code");
        if (u.referredBy != null) throw new ApiError(400, "You have already used a referral code");
        for (Store.Booking b : st.bookings.values()) {
            if (b.userId.equals(u.id)) throw new ApiError(400, "Referral codes are for new customers only");
        }
        u.referredBy = inviter.id;
        inviter.referrals.add(u.id);
        u.vouchers.add(newVoucher(st, "Welcome reward from " + inviter.name, inviter.id));
        inviter.vouchers.add(newVoucher(st, "Scratch card: " + (u.name.isEmpty() ? "a friend" : u.name) + " joined", u.id));
    }

    private static Store.Voucher newVoucher(Store st, String title, String otherUser) {
        Store.Voucher v = new Store.Voucher();
        v.id = st.nextId("rw");
        v.title = title;
        v.code = otherUser;
        v.amount = Store.REFERRAL_REWARD;
        return v;
    }

    private static Store.Voucher voucher(Store.User u, String id) {
        for (Store.Voucher v : u.vouchers) if (v.id.equals(id)) return v;
        throw new ApiError(404, "No such reward");
    }

    private static Map<String, Object> voucherJson(Store.Voucher v) {
        return map("id", v.id, "title", v.title, "amount", v.amount, "is_claimed", v.claimed);
    }

    private static String referralCode(Call c) {
        JsonObject branch = c.obj("branch_data");
        if (branch != null) {
            for (String k : new String[]{"referral_code", "code", "ref"}) {
                if (branch.has(k)) return branch.get(k).getAsString();
            }
        }
        return c.str("referral_code");
    }

    private static Object inviteScreen(Store st, Call c) {
        Store.User u = c.user();
        List<Object> cards = new ArrayList<>();
        int earned = 0;
        for (Store.Voucher v : u.vouchers) {
            if (st.users.containsKey(v.code) && u.referrals.contains(v.code)) {
                // The app's ScratchCards: a scratched (redeemed) card shows its amount, an unlocked one waits for the scratch.
                cards.add(map("card_id", v.id, "state", v.claimed ? "REDEEMED" : "UNLOCKED", "info_text", v.title,
                        "amount", "\u20b9" + v.amount, "success_message", "\u20b9" + v.amount + " added to your wallet"));
                if (v.claimed) earned += v.amount;
            }
        }
        String link = c.server.baseUrl() + "/invite?code=" + u.referralCode;
        Map<String, Object> image = map("base_url", c.server.baseUrl() + "/images/", "low_res", "w_120",
                "medium_res", "w_480", "high_res", "w_1080", "s3_path", "/referral/invite.png");
        // The app's invite row (SingleInviteReferralData): the code and link go out through the apps in share_via.
        Map<String, Object> invite = map("header", map("text", "Invite friends, get \u20b9" + Store.REFERRAL_REWARD,
                        "sub_text", "Your code " + u.referralCode), "title", "Refer a friend", "subtitle", link,
                "item_image_url", image, "bg_image_url", image, "action_data", map(
                        "share_text", "Get \u20b9" + Store.REFERRAL_REWARD + " off your first booking with my code "
                                + u.referralCode + ": " + link,
                        "share_via", List.of(map("id", "copy", "text", "Copy"), map("id", "whatsapp", "text", "WhatsApp"),
                                map("id", "generic", "text", "More")),
                        "contact_sharing", map("id", "contacts", "text", "Invite from your contacts")));
        return map("title", "Refer and earn",
                "templates", List.of(map("key", "invite_header"), map("key", "single_referral_item"),
                        map("key", "earned_section"), map("key", "help_section")),
                "data_store", map(
                        "invite_header", map("title", "Invite friends, get \u20b9" + Store.REFERRAL_REWARD,
                                "referral_code", u.referralCode, "share_link", link),
                        "earned_section", map("title", "\u20b9" + earned + " earned", "scratch_cards", cards,
                                "referrals", u.referrals.size()),
                        "help_section", map("title", "Your friend gets \u20b9" + Store.REFERRAL_REWARD + " off",
                                "image_url", map("base_url", c.server.baseUrl() + "/images/", "low_res", "w_120",
                                        "medium_res", "w_480", "high_res", "w_1080", "s3_path", "/referral/help.png"),
                                "tnc", c.server.baseUrl() + "/referral/terms", "faq", c.server.baseUrl() + "/referral/faq"),
                        "single_referral_item", invite, "info_section", null,
                        "contact_sharing_section", map("saved_contacts", u.savedContacts.size())),
                "bottom_sheet", null);
    }

    /** Answers the app's ContactsResponse: each contact sent, under the number as sent, and whether it was invited. */
    private static Object saveContacts(Call c, boolean invited) {
        Store.User u = c.user();
        JsonElement list = c.body.get("contacts");
        if (list == null || !list.isJsonArray()) throw new ApiError(400, "contacts is required");
        int added = 0;
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            // The app sends ContactModel rows ({name, number}); a bare phone string or {phone} is taken too.
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : null;
            JsonElement p = o == null ? e : o.has("phone") ? o.get("phone") : o.get("number");
            if (p == null || p.isJsonNull()) continue;
            String phone = p.getAsString().replaceAll("[^0-9]", "");
            if (phone.length() >= 10 && !u.savedContacts.contains(phone)) {
                u.savedContacts.add(phone);
                added++;
            }
            if (invited && phone.length() >= 10 && !u.invitedContacts.contains(phone)) u.invitedContacts.add(phone);
            rows.add(map("id", phone, "phone", p.getAsString(), "is_referred", u.invitedContacts.contains(phone)));
        }
        return map("contacts", rows, "added", added, "total", u.savedContacts.size());
    }
}
