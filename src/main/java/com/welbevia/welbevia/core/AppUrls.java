/*
 * Builds the server and web addresses the app calls, and holds the fixed cancel and hired reason
 * lists. The plain endpoint methods join an EnvConstants base with a fixed path on each call.
 * paymentsUrl and buildSubscriptionsUrl instead assemble a web page address with Uri.Builder,
 * adding query parameters in the order they are appended and reading the logged-in user from
 * LoginUtilImpl at that moment. WhatsAppPermissionHelper picks one of the two WhatsApp permission
 * addresses according to the request type.
 */
package com.welbevia.welbevia.core;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.EnvConstants;
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl;
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl;

public class AppUrls {

    /**
     * Boxed Integer sentinel; -1 lies below every valid array index, so it cannot clash with a
     * real position.
     */
    public static final Integer NO_SELECTION = -1;

    /**
     * Five display labels, matching the five entries of CANCEL_REASON_KEYS below.
     */
    public static final String[] CANCEL_REASON_LABELS = {
            "I have hired someone outside Northwind",
            "I submitted the request by mistake",
            "I didn't like the responses",
            "I have changed my plans",
            "Professional asked me to cancel"
    };

    /**
     * The trailing comma is legal in an array initializer and adds no element, so this array still
     * has five entries.
     */
    public static final String[] CANCEL_REASON_KEYS = {
            "hired_outside_welbevia",
            "i_am_not_interested",
            "not_liked",
            "plans_changed",
            "professional_asked_to_cancel",
    };

    /**
     * Four display labels, matching the four entries of HIRED_REASON_KEYS below.
     */
    public static final String[] HIRED_REASON_LABELS = {
            "Next steps were not clear",
            "Quoted prices were high",
            "I don’t need the service anymore",
            "None of the providers were good"
    };

    /**
     * As above, the trailing comma adds no element, so there are four keys.
     */
    public static final String[] HIRED_REASON_KEYS = {
            "next_steps_are_not_clear",
            "prices_are_too_high",
            "i_am_not_interested_hired_flow",
            "not_liked_hired_flow",
    };

    /**
     * These three fields are static but not final, so any code can change them at run time;
     * lastDeviceDetails starts as null and deviceDetailsEnabled starts as true.
     */
    public static String DEVICE_DETAILS_PREFIX = "deviceDetails: ";
    public static String lastDeviceDetails = null;
    public static boolean deviceDetailsEnabled = true;

    /**
     * Like the other endpoint methods, this joins the base with the path on each call, so the
     * result follows whatever EnvConstants.API_BASE_URL holds at that moment.
     */
    @NonNull
    public static String otpCallbackUrl() {
        return EnvConstants.API_BASE_URL + "/v1/customers/getOtpCallback";
    }

    /**
     * Uses SERVICES_BASE_URL rather than API_BASE_URL, as do storeDeviceAndTokenUrl and
     * addDeviceUrl.
     */
    @NonNull
    public static String updateDeviceDetailsUrl() {
        return EnvConstants.SERVICES_BASE_URL + "/v2/communication-gateway/device/updateDeviceDetails";
    }

    @NonNull
    public static String storeDeviceAndTokenUrl() {
        return EnvConstants.SERVICES_BASE_URL + "/v2/communication-gateway/device/storeDeviceAndTokenInfo";
    }

    /**
     * Appends each non-null id followed by a slash. For example, categoryId "c1" with articleId
     * "a9" gives WEB_BASE_URL + "helpcenter/c1/a9/", and both null give just WEB_BASE_URL +
     * "helpcenter/". If only articleId is given, it takes the first segment after helpcenter/.
     */
    @NonNull
    public static String helpCenterUrl(@Nullable String categoryId, @Nullable String articleId) {
        String url = EnvConstants.WEB_BASE_URL + "helpcenter/";

        if (categoryId != null) {
            url += categoryId + "/";
        }

        if (articleId != null) {
            url += articleId + "/";
        }

        return url;
    }

    /**
     * Unlike helpCenterUrl, this has no null checks, and Java string concatenation turns a null id
     * into the text "null" in the path; the result always ends with the source=android query.
     */
    @NonNull
    public static String articleUrl(String categoryId, String articleId) {
        return EnvConstants.WEB_BASE_URL + "article/" + categoryId + "/" + articleId + "?source=android";
    }

    @NonNull
    public static String notificationStatusUrl() {
        return EnvConstants.API_BASE_URL + "/callback/updateNotificationStatus";
    }

    @NonNull
    public static String giftCodeValidityUrl() {
        return EnvConstants.API_BASE_URL + "/v1/referral/checkGiftCodeValidity";
    }

    @NonNull
    public static String paymentsUrl(String category, String plan, String deviceId) {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme(EnvConstants.WEB_SCHEME)
                .encodedAuthority(EnvConstants.WEB_AUTHORITY)
                .appendPath("payments")
                .appendQueryParameter("device_id", deviceId)
                .appendQueryParameter("category_key", category)
                .appendQueryParameter("city_key", LocationUtilImpl.INSTANCE.getCityKey())
                .appendQueryParameter("plan_id", plan)
                .appendQueryParameter("device_os", "android")
                .appendQueryParameter("device_version", CodeUtil.getAppVersionName());

        // user_id is added only when LoginUtilImpl reports a user, so a logged-out caller gets an
        // address without it; getUserId is read twice, once for the check and once for the value.
        if (LoginUtilImpl.INSTANCE.getUserId() != null) {
            uriBuilder.appendQueryParameter("user_id", LoginUtilImpl.INSTANCE.getUserId());
        }

        Uri liveUri = uriBuilder.build();

        return liveUri.toString();
    }

    /**
     * Returns the same address as buildSubscriptionsUrl with totalAmount and preRequestId passed
     * as null, so total_amount and pre_request_id never appear.
     */
    @NonNull
    public static String subscriptionsUrl(@NonNull String deviceId, @NonNull String category, @NonNull String city,
                                          @NonNull String plan, @NonNull String level, boolean isPaymentEnabled,
                                          String voucherId, @NonNull String scrollToTemplate) {
        return buildSubscriptionsUrl(deviceId, category, city, plan, level, isPaymentEnabled,
                voucherId, scrollToTemplate, null, null);
    }

    /**
     * The eight parameters in the first chain are always present. The level argument is sent under
     * the key source, and is_payment_enabled is written as "true" or "false".
     */
    @NonNull
    public static String buildSubscriptionsUrl(@NonNull String deviceId, @NonNull String category,
                                               @NonNull String city, @NonNull String plan,
                                               @NonNull String level, boolean isPaymentEnabled,
                                               String voucherId, @NonNull String scrollToTemplate,
                                               String totalAmount, String preRequestId) {
        String versionName = CodeUtil.getAppVersionName();
        Uri.Builder uriBuilder = new Uri.Builder();

        uriBuilder.scheme(EnvConstants.WEB_SCHEME)
                .encodedAuthority(EnvConstants.WEB_AUTHORITY)
                .appendPath("subscriptions")
                .appendQueryParameter("device_id", deviceId)
                .appendQueryParameter("category_key", category)
                .appendQueryParameter("city_key", city)
                .appendQueryParameter("plan_id", plan)
                .appendQueryParameter("source", level)
                .appendQueryParameter("device_os", "android")
                .appendQueryParameter("device_version", versionName)
                .appendQueryParameter("is_payment_enabled", String.valueOf(isPaymentEnabled));

        // TextUtils.isEmpty is true for both null and "", so an empty voucher, template, amount or
        // pre-request id leaves its parameter out; for example, voucherId "" adds nothing, while
        // "V1" adds voucher_id=V1.
        if (!TextUtils.isEmpty(voucherId)) {
            uriBuilder.appendQueryParameter("voucher_id", voucherId);
        }

        // Unlike the optional values around it, the user id is tested only for null, so an empty
        // id still adds user_id with an empty value.
        if (LoginUtilImpl.INSTANCE.getUserId() != null) {
            uriBuilder.appendQueryParameter("user_id", LoginUtilImpl.INSTANCE.getUserId());
        }

        // scrollToTemplate is marked @NonNull yet still passes through this check, so a caller can
        // pass "" to leave it out.
        if (!TextUtils.isEmpty(scrollToTemplate)) {
            uriBuilder.appendQueryParameter("scroll_to_template", scrollToTemplate);
        }

        if (!TextUtils.isEmpty(totalAmount)) {
            uriBuilder.appendQueryParameter("total_amount", totalAmount);
        }

        if (!TextUtils.isEmpty(preRequestId)) {
            uriBuilder.appendQueryParameter("pre_request_id", preRequestId);
        }

        String liveUri = uriBuilder.build().toString();

        return liveUri;
    }

    @NonNull
    public static String addDeviceUrl() {
        return EnvConstants.SERVICES_BASE_URL + "/v2/growth/profile/addDevice";
    }

    /**
     * id and key become consecutive path segments after request_status/, in that order, joined as
     * plain text without encoding.
     */
    @NonNull
    public static String requestStatusUrl(String id, String key) {
        return EnvConstants.API_BASE_URL + "/v1/customerrequests/request_status/" + id + "/" + key;
    }

    /** One page of a provider's album (ProviderAlbumDataSource; pages count from 0). */
    @NonNull
    public static String getAlbumUrl(String albumId, int page) {
        // For albumId "a7" and page 2, this yields API_BASE_URL +
        // "/v1/providers/albums/a7?page=2".
        return EnvConstants.API_BASE_URL + "/v1/providers/albums/" + albumId + "?page=" + page;
    }

    /**
     * WhatsAppPermissionHelper.sendPermissionRequest uses this for ASK_WHATSAPP_PERMISSION and
     * uses updateWhatsAppPermissionUrl for every other request type.
     */
    @NonNull
    public static String askWhatsAppPermissionUrl() {
        return EnvConstants.API_BASE_URL + "/users/ask_whatsapp_permission";
    }

    @NonNull
    public static String updateWhatsAppPermissionUrl() {
        return EnvConstants.API_BASE_URL + "/users/update_whatsapp_permission";
    }
}
