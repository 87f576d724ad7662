/*
 * Builds and pushes CleverTap user profiles. Both push methods first get the default API instance
 * through getApiWithLocation, which also sets the SDK location when coordinates are given. They
 * then build a profile map from device, location and, when logged in, identity fields.
 * pushCategoryProfile adds last category fields before the push.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients.clevertap;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.clevertap.android.sdk.CleverTapAPI;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.utilities.DeviceUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class CleverTapProfileManager {

  public static CleverTapAPI getApiWithLocation(@NonNull Context context,
      float lat, float lng) {
    CleverTapAPI api = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
    // A zero in either coordinate counts as no location, so a point on the equator or the prime
    // meridian is never sent.
    if (lat != 0 && lng != 0) {
      Location loc = new Location("clevertap");
      loc.setLatitude(lat);
      loc.setLongitude(lng);
      api.setLocation(loc);
    }
    return api;
  }

  /**
   * Empty or null strings are left out. The identity fields are added only when isLoggedIn is
   * true. The email argument is stored under both ucuser_id and identity, while the identity
   * argument is stored under email.
   */
  public static HashMap<String, Object> buildProfileMap(@NonNull Context context, float lat, float lng,
      String gLocation, String city, boolean isLoggedIn, String name,
      String phoneCode, String phone, String email, String identity) {
    HashMap<String, Object> profileMap = new HashMap<>();
    profileMap.put("device", "android");
    profileMap.put("device_id", DeviceUtils.getAndroidId(context));

    if (lat != 0 && lng != 0) {
      try {
        UcSharedLogger.logDebug(CleverTapProfileManager.class,
                "lat: "+lat+" long: "+lng
        );
        // Uses the default locale, so 12.5 and 77.25 give "12.500000, 77.250000" in an English
        // locale, and locales with a decimal comma write the digits with commas.
        profileMap.put("lat-long", String.format(Locale.getDefault(), "%f, %f", lat, lng));
      } catch (NullPointerException nple) {
        UcSharedLogger.reportException(nple);
      }
    }
    if (!TextUtils.isEmpty(gLocation)) profileMap.put("google_location", gLocation);
    if (!TextUtils.isEmpty(city)) profileMap.put("city", city);
    if (isLoggedIn) {
      if (!TextUtils.isEmpty(name)) profileMap.put("name", name);
      // Only null is checked, so an empty phone still adds an entry holding just the code, for
      // example "+1" for code "+1".
      if (phone != null) profileMap.put("Phone", phoneCode + phone);
      if (!TextUtils.isEmpty(email)) {
        profileMap.put("ucuser_id", email);
        profileMap.put("identity", email);
      }
      if (!TextUtils.isEmpty(identity)) {
        profileMap.put("email", identity);
      }
    }
    return profileMap;
  }

  public static void pushCategoryProfile(@NonNull Context context,
      @NonNull String category, boolean isSubscription,
      float lat, float lng, String gLocation, String city, boolean isLoggedIn, String name,
      String phoneCode, String phone, String email, String identity) {

    CleverTapAPI api = getApiWithLocation(context, lat, lng);
    if (api == null) return;
    HashMap<String, Object> profileMap = buildProfileMap(context, lat, lng, gLocation, city, isLoggedIn, name,
        phoneCode, phone, email, identity);

    profileMap.put("last_category", category);
    // Stamped with the time of the push; a subscription purchase takes its own new Date on the
    // next lines.
    profileMap.put("last_category_date", new Date());
    if (isSubscription) {
      profileMap.put("subscription_purchase_date", new Date());
    }
    api.pushProfile(profileMap);
  }

  public static void pushProfile(@NonNull Context context,
      float lat, float lng, String gLocation, String city, boolean isLoggedIn, String name,
      String phoneCode, String phone, String email, String identity) {

    CleverTapAPI api = getApiWithLocation(context, lat, lng);
    if (api == null) return;
    HashMap<String, Object> profileMap = buildProfileMap(context, lat, lng, gLocation, city, isLoggedIn, name,
        phoneCode, phone, email, identity);
    api.pushProfile(profileMap);
  }
}
