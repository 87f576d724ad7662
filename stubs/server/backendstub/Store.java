/*
 * Stands in for the backend's database: users and their sessions, OTP requests, devices and their
 * notification tokens, addresses, carts, bookings with their changes, wallets, vouchers, gift cards
 * and referrals. Kept in memory for the life of the server; StandInServer serialises all calls.
 */
package backendstub;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    public static final long OTP_TTL_MS = 10 * 60 * 1000;
    public static final int OTP_MAX_TRIES = 5;
    public static final int REFERRAL_REWARD = 100;
    /** A gift card purchase is paid on the React Native payment options screen (usePaymentOptionsScreenV2) when set. */
    public volatile boolean giftCardPaymentOptionsV2;

    public static final class User {
        public final String id;
        public String isdCode, phone, countryId = Catalog.COUNTRY_ID;
        public String name = "", title = "", email = "", gender = "", language = "en";
        public String cityKey;
        public final String referralCode;
        public String referredBy;
        public boolean guest;
        public int walletBalance;
        public final List<Map<String, Object>> walletHistory = new ArrayList<>();
        public final List<Voucher> vouchers = new ArrayList<>();
        public final List<Subscription> subscriptions = new ArrayList<>();
        public final Map<String, Address> addresses = new LinkedHashMap<>();
        public final Map<String, Integer> cart = new LinkedHashMap<>();
        public final Map<String, String> answers = new LinkedHashMap<>();
        public final Map<String, String> preferences = new LinkedHashMap<>();
        public final List<String> savedContacts = new ArrayList<>();
        public final List<String> invitedContacts = new ArrayList<>();
        public final List<String> referrals = new ArrayList<>();
        public final List<String> dismissedWidgets = new ArrayList<>();
        public final Map<String, Boolean> paymentModes = new LinkedHashMap<>();
        public boolean whatsappOptIn;
        public String pendingPhone, pendingPhoneIsd;

        User(String id, String referralCode) {
            this.id = id;
            this.referralCode = referralCode;
        }
    }

    public static final class Otp {
        public final String code;
        public final long expiresAt;
        public int tries, sent = 1;
        Otp(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    public static final class Address {
        public String id, label, line, locality, cityKey;
        public double lat, lng;
    }

    public static final class Voucher {
        public String id, code, title;
        public int amount;
        public boolean claimed;
    }

    /** A plan the customer holds (nothing here sells one: the subscription payment page answers unpaid). */
    public static final class Subscription {
        public String planId, name, couponCode;
        public int price;
        public long expiresAt;
    }

    public static final class GiftCard {
        public String id, number, pin, code, buyerId, receiverPhone, redeemedBy;
        public int amount;
    }

    public static final class Booking {
        public String id, userId, categoryKey, slot, addressId, status, paymentStatus, cancelReason;
        /** The scheduled-bookings plan opt-in this booking is a visit of; null for a one-off booking. */
        public String optInId;
        public final Map<String, Integer> items = new LinkedHashMap<>();
        public int itemTotal, tax, walletUsed, total;
        public boolean hidden;
        public final List<Map<String, Object>> changes = new ArrayList<>();
        public long createdAt;
    }

    public static final class Device {
        public String deviceId, userId, token, os, model, appVersion;
        public long updatedAt;
    }

    public final Catalog catalog = new Catalog();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> userByPhone = new LinkedHashMap<>();
    public final Map<String, String> sessions = new LinkedHashMap<>();
    public final Map<String, String> deviceUser = new LinkedHashMap<>();
    public final Map<String, Otp> otps = new LinkedHashMap<>();
    public final List<String[]> smsOutbox = new ArrayList<>();
    /** The analytics events the app's server channels posted, each as its JSON text, oldest first. */
    public final List<String> analyticsEvents = new ArrayList<>();
    /** The performance traces (pages, images, API calls) the performance channel posted, likewise. */
    public final List<String> performanceEvents = new ArrayList<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, Booking> bookings = new LinkedHashMap<>();
    /** Gift cards by card number, and again by gift code once one is sent. */
    public final Map<String, GiftCard> giftCards = new LinkedHashMap<>();
    /** Names given with an OTP request by someone not yet signed up, by phone. */
    public final Map<String, String[]> pendingSignups = new LinkedHashMap<>();
    public final List<Map<String, Object>> events = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int seq;

    public String nextId(String prefix) {
        return prefix + "_" + (++seq);
    }

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    public String randomCode(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(abc.charAt(random.nextInt(abc.length())));
        return sb.toString();
    }

    public static String phoneKey(String isd, String phone) {
        return (isd == null ? "+91" : isd) + phone;
    }

    public User userForToken(String token) {
        String id = sessions.get(token);
        return id == null ? null : users.get(id);
    }

    public User userForDevice(String deviceId) {
        String id = deviceUser.get(deviceId);
        return id == null ? null : users.get(id);
    }

    public User userByPhone(String isd, String phone) {
        String id = userByPhone.get(phoneKey(isd, phone));
        return id == null ? null : users.get(id);
    }

    public User userByReferralCode(String code) {
        for (User u : users.values()) if (u.referralCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    public User newUser(String isd, String phone) {
        User u = new User(nextId("usr"), randomCode(6));
        u.isdCode = isd;
        u.phone = phone;
        users.put(u.id, u);
        if (phone != null) userByPhone.put(phoneKey(isd, phone), u.id);
        return u;
    }

    /** Sends (records) a fresh OTP for the phone; the SMS goes to the outbox and the log. */
    public Otp sendOtp(String isd, String phone) {
        String key = phoneKey(isd, phone);
        Otp old = otps.get(key);
        Otp otp = new Otp(randomDigits(4), System.currentTimeMillis() + OTP_TTL_MS);
        if (old != null) otp.sent = old.sent + 1;
        otps.put(key, otp);
        smsOutbox.add(new String[]{key, otp.code});
        System.out.println("[stand-in sms] " + key + ": your OTP is " + otp.code);
        return otp;
    }

    /** Checks an OTP: right code, not expired, few enough tries. The OTP is spent on success. */
    public void checkOtp(String isd, String phone, String code) {
        String key = phoneKey(isd, phone);
        Otp otp = otps.get(key);
        if (otp == null) throw new StandInServer.ApiError(400, "Please request an OTP first", "session_not_found");
        if (System.currentTimeMillis() > otp.expiresAt) {
            otps.remove(key);
            throw new StandInServer.ApiError(400, "OTP has expired, please request a new one", "session_expired");
        }
        if (++otp.tries > OTP_MAX_TRIES) {
            otps.remove(key);
            throw new StandInServer.ApiError(429, "Too many attempts, please request a new OTP",
                    "session_validation_attempt_limit_exceeded");
        }
        if (!otp.code.equals(code)) throw new StandInServer.ApiError(400, "Incorrect OTP", "secret_invalid");
        otps.remove(key);
    }

    /** Opens a session for the user on a device and returns its token. */
    public String openSession(User u, String deviceId) {
        String token = randomCode(32);
        sessions.put(token, u.id);
        if (deviceId != null) deviceUser.put(deviceId, u.id);
        return token;
    }

    public void closeSessions(User u, String deviceId) {
        sessions.values().removeIf(id -> id.equals(u.id));
        deviceUser.values().removeIf(id -> id.equals(u.id));
        if (deviceId != null) deviceUser.remove(deviceId);
    }

    public void credit(User u, int amount, String reason) {
        u.walletBalance += amount;
        u.walletHistory.add(StandInServer.map("amount", amount, "reason", reason, "balance", u.walletBalance,
                "at", System.currentTimeMillis()));
    }

    public void debit(User u, int amount, String reason) {
        if (amount > u.walletBalance) throw new StandInServer.ApiError(400, "Not enough wallet balance");
        credit(u, -amount, reason);
    }

    /** How many live bookings hold a slot. */
    public int slotLoad(String slot) {
        int n = 0;
        for (Booking b : bookings.values()) if (slot.equals(b.slot) && !"cancelled".equals(b.status)) n++;
        return n;
    }
}
