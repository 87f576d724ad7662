/*
 * Builds cookie strings describing the signed-in user, locale, location and device, plus a cart
 * summary for selected SKU details. getBaseCookies supplies the user part, and
 * getCookieWithCategory appends request-specific keys and renders the string. getCookie does the
 * same with no category.
 */
package com.welbevia.welbevia.ucshared.common;

import android.content.Context;

import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade;
import com.welbevia.welbevia.ucshared.models.create_request.SelectedSkuDetails;
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class CookieUtil {

    public static CookieBuilder getBaseCookies() {
        // Only the token is replaced with an empty string when null; other null values render as
        // the text null through CookieBuilder.
        return CookieBuilder.create()
                .add("_uc_user_token", LoginUtilImpl.INSTANCE.getUserToken() == null ? "" : LoginUtilImpl.INSTANCE.getUserToken())
                .add("_uc_user_id", LoginUtilImpl.INSTANCE.getUserId())
                .add("_uc_user_name", LoginUtilImpl.INSTANCE.getUserName())
                .add("_uc_locale", UcSharedApplication.language)
                .add("_uc_user_phone", LoginUtilImpl.INSTANCE.getUserPhoneNumberWithIsdCode())
                .add("_uc_user_email", LoginUtilImpl.INSTANCE.getUserEmail());
    }

    public static String getCookie(Context context, String source,boolean customHeaders) {
        return getCookieWithCategory(context, source, customHeaders, null);
    }

    public static String getCookieWithCategory(Context context, String source, boolean customHeaders, String categoryKey) {

        CookieBuilder builder = getBaseCookies();

        // Skipped for null or empty keys, and placed after the user fields but before source.
        if (categoryKey != null && !categoryKey.isEmpty())
            builder.add("category_key",categoryKey);

        return builder
                .add("source", source)
                .add("city_key", LocationUtilFacade.getCityKey())
                .add("country_id", LocationUtilFacade.getCountryId())
                .add("device_id", CodeUtil.getDeviceId(context))
                .add("device_os", "android")
                .add("app_version", CodeUtil.getAppVersionName())
                .add("config","{\"custom_header\":"+customHeaders+"}")
                .toString();
    }

    /**
     * Returns the builder rather than a string so callers can add more pairs before rendering.
     */
    public static CookieBuilder getSkuCookie(SelectedSkuDetails skuBasicDetails) {
        JSONObject customDataObj = new JSONObject();
        JSONObject cartObj = new JSONObject();
        try {
            cartObj.put("item_count", skuBasicDetails.getItemCount());
            cartObj.put("billable_price",skuBasicDetails.getBillablePrice());
            cartObj.put("total_price",skuBasicDetails.getTotalPrice());

            // Yields
            // custom_data={"mid_summer_ac_reservice":{"item_count":…,"billable_price":…,"total_price":…}};
            // on a JSONException only the stack trace is printed, and whatever was put so far is
            // still returned.
            customDataObj.put("mid_summer_ac_reservice",cartObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return CookieBuilder.create()
                .add("custom_data", customDataObj.toString());
    }
}
