/*
 * Stands in for the backend's account endpoints: login by phone and OTP (the app's UcLogin contracts,
 * the Orion login's generate/verify calls and authenticationv2's initiate/validate calls), guest users,
 * logout, user details and the profile screen, edit profile with OTP for a new phone, language, and
 * the devices' notification tokens and events, and the upload plugin's S3 credentials.
 */
package backendstub;

import backendstub.StandInServer.ApiError;
import backendstub.StandInServer.Call;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backendstub.StandInServer.map;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        // UcLogin (postbox) and the Orion login: the first call sends the OTP (a new customer gives a name first),
        // the second checks it.
        s.route("/v2/growth/profile/generateOTP", c -> generateOtp(st, c));
        s.route("/v2/growth/profile/loginOrSignup", c -> login(st, c));
        // authenticationv2
        s.route("/v2/growth/android/initiateLogin", c -> initiate(st, c));
        s.route("/v2/growth/android/retryInitiateLogin", c -> retry(st, c));
        s.route("/v2/growth/android/validateLogin", c -> validate(st, c));
        s.route("/v2/growth/android/validateNextPage", c -> nextPage(st, c));
        s.route("/v2/growth/android/logout", c -> logout(st, c));
        s.route("/v2/growth/profile/logout", c -> logout(st, c));
        s.route("/v2/platform-gateway/consentManagement/getPoliciesForLogin", c -> map(
                "ctaButtonText", "Continue",
                "consentText", "By continuing you agree to our __policy1__ and __policy2__",
                "policies", List.of(map("id", "1", "displayName", "T&C", "link", c.server.baseUrl() + "/terms"),
                        map("id", "2", "displayName", "Privacy", "link", c.server.baseUrl() + "/privacy-policy"))));
        s.route("/v2/growth/profile/createGuestUser", c -> {
            Store.User u = st.newUser(null, null);
            u.guest = true;
            return map("token", st.openSession(u, c.deviceId()), "user", userJson(u), "user_type", "guest");
        });
        s.route("/v2/growth/profile/getCustomerUserDetails", c -> {
            Store.User u = c.user();
            return map("user_details", userJson(u), "user", userJson(u), "data", userDetail(st, u));
        });
        s.route("/v2/growth/profile/getAppProfile", c -> profile(st, c.user()));
        s.route("/v2/growth/profile/validate", c -> editProfile(st, c, false));
        s.route("/v2/growth/profile/validateAndUpdate", c -> editProfile(st, c, true));
        s.route("/v1/customers/changeuserresendotp", c -> {
            Store.User u = c.user();
            if (u.pendingPhone == null) throw new ApiError(400, "No phone change is pending");
            Store.Otp otp = st.sendOtp(u.pendingPhoneIsd, u.pendingPhone);
            return map("is_otp_sent", true, "sent_count", otp.sent);
        });
        s.route("/v2/growth/profile/setPreferredLanguage", c -> {
            Store.User u = c.user();
            u.language = c.need("language");
            return map("language", u.language);
        });
        s.route("/v2/growth/profile/saveUserCampaignDetails", c -> {
            Store.User u = c.userOrNull();
            Map<String, Object> e = map("type", "campaign", "user", u == null ? null : u.id, "body", c.body);
            st.events.add(e);
            return map("saved", true, "events", st.events.size());
        });
        s.route("/v1/customerrequests/updateprofileaction", c -> {
            Store.User u = c.user();
            String action = c.need("action");
            u.preferences.put("profile_action:" + action, c.str("value"));
            return map("action", action, "value", c.str("value"));
        });
        s.route("/users/ask_whatsapp_permission", c -> map("ask", !c.user().whatsappOptIn));
        s.route("/users/update_whatsapp_permission", c -> {
            Store.User u = c.user();
            u.whatsappOptIn = Boolean.parseBoolean(c.need("opt_in_status"));
            return map("permission", u.whatsappOptIn);
        });
        s.route("/v1/customers/getOtpCallback", c -> {
            Store.Otp otp = st.sendOtp(isd(c), phone(c));
            return map("is_call_placed", true, "sent_count", otp.sent);
        });
        s.route("/v2/growth/Appliances/updateApplianceUDID", c -> {
            Store.User u = c.user();
            String appliance = c.need("applianceId");
            u.preferences.put("appliance:" + appliance, c.need("applianceUDID"));
            return map("applianceId", appliance, "applianceUDID", u.preferences.get("appliance:" + appliance));
        });
        // devices and notification tokens
        s.route("/v2/communication-gateway/device/storeDeviceAndTokenInfo", c -> device(st, c));
        s.route("/v2/communication-gateway/device/updateDeviceDetails", c -> device(st, c));
        s.route("/v2/growth/profile/addDevice", c -> device(st, c));
        s.route("/callback/updateNotificationStatus", c -> event(st, c, "notification_status"));
        s.route("/v2/communication-gateway/push_notification/logEvent", c -> event(st, c, "push"));
        s.route("/v2/communication-gateway/rtc/call/logEvent", c -> event(st, c, "call"));
        s.route("/logging-service/pushLogs", c -> event(st, c, "log:" + c.query.get("client_id")));
        s.route("/v2/platform-gateway/s3Service/prepareUpload", c -> prepareUpload(st, c));
    }

    /**
     * The upload plugin's credentials (AwsCredentialsFetchOperation, read by UploadManager.performS3Upload):
     * session keys that last credentialsDuration seconds, for one new object under the use case. The object's
     * place is recorded as an "upload" event; S3 itself is not here, so nothing receives the file.
     */
    private static Object prepareUpload(Store st, Call c) {
        String useCase = c.need("useCase");
        String mime = c.str("fileMimeType");
        String ext = mime == null || !mime.contains("/") ? "bin" : mime.substring(mime.indexOf('/') + 1);
        String key = useCase + "/" + st.nextId("upload") + "." + ext;
        String bucket = "welbevia-uploads", region = "ap-south-1";
        String s3Url = "https://" + bucket + ".s3." + region + ".amazonaws.com/" + key;
        Store.User u = c.userOrNull();
        st.events.add(map("type", "upload", "user", u == null ? null : u.id, "body", c.body.toString(), "key", key,
                "at", System.currentTimeMillis()));
        // The keys are random strings that AWS never issued, though the ASIA prefix matches its
        // temporary access key ids, so S3 would refuse any upload signed with them.
        return map("accessKeyId", "ASIA" + st.randomCode(16), "secretAccessKey", st.randomCode(40),
                "sessionToken", st.randomCode(64),
                "expiration", java.time.Instant.now().plusSeconds(c.num("credentialsDuration", 900)).toString(),
                "region", region, "acl", "public-read", "bucket", bucket, "key", key, "s3Url", s3Url);
    }

    // --- phone numbers as the app sends them ---

    static String isd(Call c) {
        JsonObject p = c.obj("phone");
        for (String k : new String[]{"isd_code", "isdCode"}) {
            if (p != null && p.has(k) && !p.get(k).isJsonNull()) return p.get(k).getAsString();
        }
        String id = c.str("countryId");
        if (id == null) id = c.str("country_id");
        return id == null || Catalog.COUNTRY_ID.equals(id) || "IN".equals(id) ? "+91" : id;
    }

    static String phone(Call c) {
        JsonObject p = c.obj("phone");
        String n = null;
        if (p != null) {
            for (String k : new String[]{"phone_wo_isd", "phone_number", "phoneNumber", "phone"}) {
                if (p.has(k) && !p.get(k).isJsonNull()) {
                    n = p.get(k).getAsString();
                    break;
                }
            }
        } else {
            n = c.str("phoneNumber") != null ? c.str("phoneNumber") : c.str("phone");
        }
        if (n == null || !n.matches("[6-9][0-9]{9}")) throw new ApiError(400, "Please enter a valid phone number");
        return n;
    }

    // --- login ---

    private static Object generateOtp(Store st, Call c) {
        String isd = isd(c), phone = phone(c);
        Store.User existing = st.userByPhone(isd, phone);
        JsonObject nameObj = c.obj("user_name_obj");
        boolean hasName = nameObj != null && nameObj.has("name");
        List<Object> missing = new ArrayList<>();
        if (existing == null && !hasName) {
            // A new customer gives a name first (the older login's NameField sends it back under the
            // field's key): no OTP yet.
            missing.add(map("key", "user_name_obj", "placeholder", "Your name", "inputType", "text",
                    "fieldType", "Name", "required", true));
            return map("is_otp_sent", false, "otpGenerated", false, "isExistingUser", false,
                    "is_existing_user", false, "missing_fields", missing, "missingFields", missing);
        }
        Store.Otp otp = st.sendOtp(isd, phone);
        if (existing == null && hasName) {
            st.pendingSignups.put(Store.phoneKey(isd, phone), new String[]{nameObj.get("name").getAsString(),
                    nameObj.has("title") ? nameObj.get("title").getAsString() : "", c.str("user_email")});
        }
        return map("is_otp_sent", true, "otpGenerated", true, "isExistingUser", existing != null,
                "is_existing_user", existing != null, "missing_fields", missing, "missingFields", missing,
                "otp_length", otp.code.length(), "sent_count", otp.sent);
    }

    private static Object login(Store st, Call c) {
        String isd = isd(c), phone = phone(c);
        st.checkOtp(isd, phone, c.need("otp"));
        Store.User u = st.userByPhone(isd, phone);
        boolean created = u == null;
        if (created) {
            u = st.newUser(isd, phone);
            String[] signup = st.pendingSignups.remove(Store.phoneKey(isd, phone));
            if (signup != null) {
                u.name = signup[0];
                u.title = signup[1];
                if (signup[2] != null) u.email = signup[2];
            }
            String ref = c.str("referral_code");
            if (ref != null && !ref.isEmpty()) RewardRoutes.acceptReferral(st, u, ref);
        }
        String deviceId = c.deviceId();
        String token = st.openSession(u, deviceId);
        Store.Device d = st.devices.get(deviceId);
        if (d != null) d.userId = u.id;
        Catalog.City city = u.cityKey == null ? null : st.catalog.cities.get(u.cityKey);
        Map<String, Object> out = map("token", token, "user", userJson(u), "user_type", created ? "new" : "existing",
                "last_cr_city", city == null ? null : map("cityName", city.name, "stateName", city.state,
                        "countryCode", "IN"));
        out.putAll(userJson(u)); // the Orion login hands the whole answer to the user profile
        out.put("token", token);
        return out;
    }

    private static Object initiate(Store st, Call c) {
        String isd = isd(c), phone = phone(c);
        Store.Otp otp = st.sendOtp(isd, phone);
        String uuid = st.nextId("login");
        st.events.add(map("type", "login", "uuid", uuid, "isd", isd, "phone", phone));
        return map("uuid", uuid, "retryTimeLapse", 30, "retryTimeLapseUnit", "seconds",
                "retryCommunicationModes", List.of(map("id", "sms", "displayName", "SMS"), map("id", "call", "displayName", "Call")),
                "secretLength", otp.code.length());
    }

    private static Map<String, Object> loginAttempt(Store st, String uuid) {
        for (Map<String, Object> e : st.events) if ("login".equals(e.get("type")) && e.get("uuid").equals(uuid)) return e;
        throw new ApiError(400, "Login session not found, please start again", "session_not_found");
    }

    private static Object retry(Store st, Call c) {
        Map<String, Object> a = loginAttempt(st, c.need("uuid"));
        Store.Otp otp = st.sendOtp((String) a.get("isd"), (String) a.get("phone"));
        return map("uuid", a.get("uuid"), "retryTimeLapse", 30 * otp.sent, "retryTimeLapseUnit", "seconds",
                "retryCommunicationModes", List.of(map("id", "sms", "displayName", "SMS"), map("id", "call", "displayName", "Call")),
                "secretLength", otp.code.length());
    }

    private static Object validate(Store st, Call c) {
        Map<String, Object> a = loginAttempt(st, c.need("uuid"));
        String isd = (String) a.get("isd"), phone = (String) a.get("phone");
        st.checkOtp(isd, phone, c.need("secret"));
        Store.User u = st.userByPhone(isd, phone);
        if (u == null) u = st.newUser(isd, phone);
        a.put("user", u.id);
        String token = st.openSession(u, c.deviceId());
        // a customer without an email is asked for it next (the app's "email" page, which may be skipped)
        return map("userId", u.id, "token", token, "nextPage", u.email.isEmpty() ? "email" : null,
                "nextPageParams", null, "userData", userJson(u));
    }

    private static Object nextPage(Store st, Call c) {
        Map<String, Object> a = loginAttempt(st, c.need("uuid"));
        Store.User u = a.get("user") == null ? null : st.users.get((String) a.get("user"));
        if (u == null) throw new ApiError(400, "Please verify the OTP first");
        JsonObject p = c.obj("postLoginPagePayload");
        if (p != null && p.has("name")) u.name = p.get("name").getAsString();
        if (p != null && p.has("email")) u.email = p.get("email").getAsString();
        return map("userId", u.id, "token", null, "nextPage", null, "userData", userJson(u));
    }

    private static Object logout(Store st, Call c) {
        Store.User u = c.user();
        st.closeSessions(u, c.deviceId());
        return map("logged_out", true, "user_id", u.id);
    }

    // --- profile ---

    static Map<String, Object> userJson(Store.User u) {
        return map("_id", u.id, "name", u.name, "email", u.email, "gender", u.gender, "referral_code", u.referralCode,
                "country_id", u.countryId, "user_segment", u.guest ? "guest" : "customer", "language", u.language,
                "phone_obj", u.phone == null ? null : map("isd_code", u.isdCode, "phone_wo_isd", u.phone,
                        "phone", u.isdCode + u.phone),
                "name_obj", map("name", u.name, "title", u.title), "isd_code", u.isdCode, "phone_wo_isd", u.phone);
    }

    /** The profile as the app's UserDetail reads it, with the last saved address as address_details (point: lng, lat). */
    private static Map<String, Object> userDetail(Store st, Store.User u) {
        Store.Address last = null;
        for (Store.Address a : u.addresses.values()) last = a;
        Map<String, Object> address = null;
        if (last != null) {
            Catalog.City city = st.catalog.cities.get(last.cityKey);
            address = map("_id", last.id, "point", List.of(last.lng, last.lat), "city_key", last.cityKey,
                    "city", city == null ? null : city.name, "locality", last.locality,
                    "address", last.line + ", " + last.locality, "name", last.label, "accuracy", 0,
                    "is_auto_detected", false, "is_pin_corrected", false, "isDefault", false,
                    "recipient_name_obj", map("name", u.name, "title", u.title));
        }
        return map("gender", u.gender, "user_segment", u.guest ? "guest" : "customer", "email", u.email,
                "address_details", address);
    }

    private static Map<String, Object> option(boolean show, String subText) {
        return map("show", show, "status", true, "sub_text", subText, "items", null);
    }

    /** The settings row opens its children: the WhatsApp updates switch, on while the user is opted in. */
    private static Map<String, Object> settings(Store.User u) {
        Map<String, Object> settings = option(true, null);
        Map<String, Object> whatsapp = option(true, null);
        whatsapp.putAll(map("key", "whatsapp_optout", "status", u.whatsappOptIn, "display_name", "Updates on WhatsApp"));
        settings.put("items", List.of(whatsapp));
        return settings;
    }

    private static Object profile(Store st, Store.User u) {
        int live = 0;
        for (Store.Booking b : st.bookings.values()) if (b.userId.equals(u.id) && !b.hidden) live++;
        int vouchers = 0;
        for (Store.Voucher v : u.vouchers) if (!v.claimed) vouchers++;
        Map<String, Object> payments = option(true, u.paymentModes.size() + " saved");
        payments.put("useManagePaymentOptionsV2", true); // the profile reads it as a plain boolean
        Map<String, Object> ratings = option(true, null);
        // the profile's ratings row reads its tap action (no static page named: the bookings list, where bookings are rated)
        ratings.put("tap_action", map("data", map("source", "profile")));
        Map<String, Object> help = option(true, null);
        help.put("tap_action", map("data", map("source", "profile"))); // the profile's help row reads its tap action's data too
        return map("user", userJson(u),
                "my_booking", option(true, live + " bookings"),
                "manage_addresses", option(true, u.addresses.size() + " saved"),
                "my_wallet", option(true, "\u20b9" + u.walletBalance),
                "my_vouchers", option(true, vouchers + " available"),
                "my_gift_cards", option(true, null),
                "earn_free_services", option(true, "Refer and get \u20b9" + Store.REFERRAL_REWARD),
                "manage_payment_options", payments,
                "scheduled_booking", option(true, null), "my_reminders", option(true, null),
                "help_center", help, "about_welbevia", option(true, null),
                "share_welbevia", option(true, null), "rate_welbevia", option(true, null),
                "settings", settings(u), "change_language", option(true, u.language),
                "my_ratings", ratings, "my_subscription", option(false, null),
                "register_as_partner", option(true, null), "contact_us", option(true, null),
                "gift_promo", option(false, null), "iot_devices", option(false, null),
                "grooming_preferences", option(false, null));
    }

    private static Object editProfile(Store st, Call c, boolean update) {
        Store.User u = c.user();
        JsonObject values = c.obj("new_values");
        if (values == null) throw new ApiError(400, "new_values is required");
        List<Object> errors = new ArrayList<>();
        String name = null, title = null, email = null, isd = null, phone = null;
        if (values.has("name") && values.get("name").isJsonObject()) {
            JsonObject n = values.getAsJsonObject("name");
            name = n.has("name") ? n.get("name").getAsString().trim() : "";
            title = n.has("title") && !n.get("title").isJsonNull() ? n.get("title").getAsString() : u.title;
            if (name.length() < 2) errors.add(map("field", "name", "message", "Please enter your name"));
        }
        if (values.has("email") && !values.get("email").isJsonNull()) {
            email = values.get("email").getAsString().trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add(map("field", "email", "message", "Invalid email"));
        }
        if (values.has("phone") && values.get("phone").isJsonObject()) {
            JsonObject p = values.getAsJsonObject("phone");
            isd = p.has("isd_code") ? p.get("isd_code").getAsString() : u.isdCode;
            phone = p.has("phone_wo_isd") ? p.get("phone_wo_isd").getAsString()
                    : p.has("phone_number") ? p.get("phone_number").getAsString() : "";
            Store.User other = st.userByPhone(isd, phone);
            if (!phone.matches("[6-9][0-9]{9}")) errors.add(map("field", "phone", "message", "Invalid phone number"));
            else if (other != null && other != u) errors.add(map("field", "phone", "message", "Number already in use"));
        }
        if (!errors.isEmpty()) {
            return map("is_valid", false, "updated_fields", List.of(), "error_obj", map("error_fields", errors));
        }
        List<String> updated = new ArrayList<>();
        boolean phoneChange = phone != null && !(phone.equals(u.phone) && isd.equals(u.isdCode));
        if (!update) {
            if (phoneChange) {
                u.pendingPhone = phone;
                u.pendingPhoneIsd = isd;
                st.sendOtp(isd, phone);
            }
            return map("is_valid", true, "updated_fields", updated, "error_obj", null);
        }
        if (phoneChange) {
            if (!phone.equals(u.pendingPhone)) throw new ApiError(400, "Please validate the new phone first");
            try {
                st.checkOtp(isd, phone, c.need("token"));
            } catch (ApiError e) {
                return map("is_valid", false, "updated_fields", updated,
                        "error_obj", map("error_fields", List.of(map("field", "otp", "message", e.getMessage()))));
            }
            st.userByPhone.remove(Store.phoneKey(u.isdCode, u.phone));
            u.isdCode = isd;
            u.phone = phone;
            u.pendingPhone = null;
            st.userByPhone.put(Store.phoneKey(isd, phone), u.id);
            updated.add("phone");
        }
        if (name != null) {
            u.name = name;
            u.title = title;
            updated.add("name");
        }
        if (email != null) {
            u.email = email;
            updated.add("email");
        }
        return map("is_valid", true, "updated_fields", updated, "error_obj", null, "user", userJson(u));
    }

    // --- devices ---

    private static Object device(Store st, Call c) {
        JsonObject details = c.obj("deviceDetails"), token = c.obj("tokenDetails"), context = c.obj("device_context");
        String id = details != null && details.has("id") ? details.get("id").getAsString() : c.deviceId();
        if (id == null) id = c.str("deviceId"); // the device-state report (DeviceStateManager) names it so
        if (id == null) throw new ApiError(400, "device id is required");
        Store.Device d = st.devices.computeIfAbsent(id, k -> new Store.Device());
        d.deviceId = id;
        if (token != null && token.has("secret")) d.token = token.get("secret").getAsString();
        else if (context != null && context.has("gcm_id")) d.token = context.get("gcm_id").getAsString();
        else if (c.str("gcm_id") != null) d.token = c.str("gcm_id");
        if (c.str("device_os") != null) d.os = c.str("device_os");
        if (c.str("model_name") != null) d.model = c.str("model_name");
        if (c.str("version_name") != null) d.appVersion = c.str("version_name");
        Store.User u = c.userOrNull();
        if (u == null && c.str("user_id") != null) u = st.users.get(c.str("user_id"));
        if (u != null) d.userId = u.id;
        d.updatedAt = System.currentTimeMillis();
        return map("device_id", d.deviceId, "token", d.token, "user_id", d.userId, "updated_at", d.updatedAt);
    }

    private static Object event(Store st, Call c, String type) {
        Store.User u = c.userOrNull();
        Map<String, Object> e = map("type", type, "user", u == null ? null : u.id, "body", c.body.toString(),
                "at", System.currentTimeMillis());
        st.events.add(e);
        return map("logged", true, "count", st.events.stream().filter(x -> type.equals(x.get("type"))).count());
    }
}
