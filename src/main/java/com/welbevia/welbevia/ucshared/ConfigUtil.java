/*
 * Stores the app-config response in the private "uc_constant" SharedPreferences file and reads it
 * back through typed getters that have fixed defaults. saveAppConfig passes each part of the
 * response to a save method that queues values on the single editor made in the constructor, then
 * applies them at the end. Complex values are kept as Gson JSON, and country and city lists as
 * comma-terminated strings. Some flags go through PrefsUtil instead of the editor and are read
 * back the same way. A lazily created singleton also holds in-memory state that lasts only as long
 * as the instance, such as the location-optimization override and the cached wallet and referral
 * switches.
 */
package com.welbevia.welbevia.ucshared;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.ucshared.models.appconfig.AppConfigResponses;
import com.welbevia.welbevia.ucshared.models.appconfig.FcmTokenConfig;
import com.welbevia.welbevia.ucshared.models.appconfig.FeatureFlag;
import com.welbevia.welbevia.ucshared.models.appconfig.FeatureFlags;
import com.welbevia.welbevia.ucshared.models.appconfig.ImageConfiguration;
import com.welbevia.welbevia.ucshared.models.appconfig.Referral;
import com.welbevia.welbevia.ucshared.models.appconfig.SdkConfig;
import com.welbevia.welbevia.ucshared.models.appconfig.SearchBarAddressHints;
import com.welbevia.welbevia.ucshared.models.appconfig.UcIcon;
import com.welbevia.welbevia.ucshared.models.appconfig.UpfrontLogin;
import com.welbevia.welbevia.ucshared.models.appconfig.Wallet;
import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabsResponseModel;
import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabsResponseV2;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ConfigUtil {

    /**
     * Created on the first getInstance call. A ConfigUtil built directly shares the preference
     * file but not this instance's in-memory fields.
     */
    public static ConfigUtil instance = null;
    public SharedPreferences preferences;
    /**
     * One editor is made in the constructor and reused by every save method, so puts from separate
     * calls pile up until some apply on it.
     */
    public SharedPreferences.Editor editor;

    public String upfrontLoginTypeKey = "upfront_login_type";
    /**
     * Cleared the first time getUpfrontLoginType is read; nothing in this class sets it back to
     * true.
     */
    public boolean upfrontLoginPending = true;
    public boolean sdkInitialized = false;
    /**
     * Runtime override set by disableLocationOptimization. It is not persisted, so it lasts only
     * for this instance.
     */
    public boolean locationOptimizationDisabled = false;
    public String cartVideosAutoplayBlockTimeKey = "cart_videos_autoplay_blocktime_in_seconds";
    /**
     * Fallback for the cart video block time: 7*24*3600 = 604800 seconds, one week. It is used
     * both when saving a null value and when the key is absent on read.
     */
    public long defaultBlockTimeSeconds = 7*24*3600;

    /**
     * The strings are the values stored under upfrontLoginTypeKey; toString returns them so
     * getUpfrontLoginType can compare the stored text.
     */
    public enum UpfrontLoginType {
        SKIP("skip_ul"),
        NO_SKIP("no_skip_ul"),
        SKIP_2("skip_2_ul"),
        DISABLED("disabled_ul");

        private final String type;

        UpfrontLoginType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return type;
        }
    }

    /**
     * Builds the instance on first use from UcSharedApplication.appContext, so that context must
     * be set before the first call.
     */
    public static ConfigUtil getInstance() {
        if (instance == null) {
            instance = new ConfigUtil(UcSharedApplication.appContext);
        }

        return instance;
    }

    public ConfigUtil(Context context) {
        // All direct reads and writes in this class use this one file.
        preferences = context.getSharedPreferences("uc_constant", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    // Always enabled, whatever the key
    public boolean isEnabledForKey(String key) {
        boolean isEnabled; // Default isEnabled is true
        isEnabled = true;
        return isEnabled;
    }

    // Always enabled, whatever the keys
    public boolean isEnabledForKeyPair(String category_1, String category_2) {
        boolean isEnabled;

        // Default isEnabled is true
        isEnabled = true;
        return isEnabled;
    }

    /**
     * Puts queue on the shared editor and the final apply writes them. saveCjEnabledCategories
     * applies partway through, so everything queued before it is written at that point and the
     * rest waits for the last line. The save methods differ on null: some skip and keep the
     * previous value, while others write a default or an empty value.
     */
    public void saveAppConfig(AppConfigResponses response) {
        saveUcIcon(response.getUcIcon());
        saveReferral(response.getReferral(), response.getReferralEnabledCountries());
        saveWallet(response.getWallet());
        saveSdkConfig(response.getSdkConfig());
        saveUpfrontLogin(response.getUpfrontLogin());
        savePaymentsV2Flag(response.isNewPaymentOptionEnabled());
        saveHighResImages4g(response.isHighResImageEnabled4g());
        saveImageConfiguration(response.getImageConfiguration());
        saveBprReactDisabledCities(response.getBprReactDisabledCities());
        saveFeatureFlags(response.getFeatureFlags());
        saveCartVideosAutoplayBlockTime(response.getCartVideosAutoplayBlocktimeInSeconds());
        saveSearchBarAddressHints(response.getAddressSearchBarHints());
        saveCjEnabledCategories(response.getCjRevampEnabledCityCategories());
        saveBottomNavigationTabs(response.getBottomNavigationTabs());
        saveBottomNavigationTabsV2(response.getBottomNavigationTabsV2());
        saveUserSubscribed(response.isUserSubscribed());
        saveFcmTokenConfig(response.getFcmTokenConfig());
        editor.apply();
    }

    public final void saveSearchBarAddressHints(Map<String, SearchBarAddressHints> addressHints ) {
        Gson gson = new Gson();
        // A null map becomes the JSON text "null", which getSearchBarAddressHints reads back as a
        // null map.
        String searchBarAddressHintsJson = gson.toJson(addressHints);
        editor.putString("search_bar_address_hints", searchBarAddressHintsJson);
    }

    public final void saveUserSubscribed(Boolean isUserSubscribed) {
        // Null leaves the previously stored value; isUserSubscribed returns false when nothing was
        // ever saved.
        if (isUserSubscribed != null) {
            editor.putBoolean("is_user_subscribed", isUserSubscribed);
        }
    }

    public final void saveBottomNavigationTabs(ArrayList<BottomNavigationTabsResponseModel> bottomNavigationTabs) {
        Gson gson = new Gson();
        // Stored as a JSON array that getBottomNavigationTabs parses back into a list.
        String bottomTabsJson = gson.toJson(bottomNavigationTabs);
        editor.putString("bottom_navigation_tabs", bottomTabsJson);
    }

    public final void saveBottomNavigationTabsV2(BottomNavigationTabsResponseV2 bottomNavigationTabs) {
        Gson gson = new Gson();
        String bottomTabsJson = gson.toJson(bottomNavigationTabs);
        editor.putString("bottom_navigation_tabs_v2", bottomTabsJson);
    }

    public final void saveBprReactDisabledCities(@Nullable List<String> bprReactDisabledCities) {
        // Null and empty both store an empty string. Otherwise every city is followed by a comma,
        // so ["A", "B"] is stored as "A,B,".
        if (bprReactDisabledCities == null || bprReactDisabledCities.size() == 0){
            editor.putString("bpr_react_disabled_cities", "");
        } else {
            StringBuilder disabledCities = new StringBuilder();
            for (int i = 0; i < bprReactDisabledCities.size(); ++i) {
                disabledCities.append(bprReactDisabledCities.get(i));
                disabledCities.append(",");
            }

            editor.putString("bpr_react_disabled_cities", disabledCities.toString());
        }
    }

    public final void saveImageConfiguration(ImageConfiguration imageConfiguration) {
        if (imageConfiguration != null) {
            // Raw map, so the values are cast to String when stored. A key missing from the map
            // leaves its previously stored quality untouched.
            Map imageQualityMap = imageConfiguration.getNetWorkImageToQuality();
            if (imageQualityMap != null) {
                if (imageQualityMap.containsKey("HIGH")) {
                    editor.putString("PERF_IMAGE_QUALITY_HIGH", (String) imageQualityMap.get("HIGH"));
                }
                if (imageQualityMap.containsKey("LOW")) {
                    editor.putString("PERF_IMAGE_QUALITY_LOW", (String) imageQualityMap.get("LOW"));
                }
            }
            if (imageConfiguration.getImageDensityDivisionFactor() != null) {
                // getPerfImageDensityDivisionFactor returns 1.0 when this was never saved.
                editor.putFloat("PERF_IMAGE_DENSITY_DIVISION_FACTOR", imageConfiguration.getImageDensityDivisionFactor().floatValue());
            }
        }
    }

    public final void savePaymentsV2Flag(Boolean isPaymentsV2Enabled) {
        // Null keeps whatever was stored before.
        if (isPaymentsV2Enabled != null) {
            editor.putBoolean(FeatureFlag.FEATURE_FLAG_PAYMENTS_V2.getKey(), isPaymentsV2Enabled);
        }
    }

    public final void saveCartVideosAutoplayBlockTime(@Nullable Long cartVideosAutoplayBlockTime) {
        // Unlike most save methods, a null value resets the stored time to the one-week default
        // rather than keeping the old value.
        if (cartVideosAutoplayBlockTime != null) {
            editor.putLong(cartVideosAutoplayBlockTimeKey, cartVideosAutoplayBlockTime);
        } else {
            editor.putLong(cartVideosAutoplayBlockTimeKey, defaultBlockTimeSeconds);
        }
    }

    public void saveCjEnabledCategories(Map<String, List<String>> categoriesMap) {
        Gson gson = new Gson();
        String bottomTabsJson = gson.toJson(categoriesMap);
        editor.putString("CJ_ENABLED_CATEGORIES", bottomTabsJson);
        // Applies the editor at once, which also writes every other entry queued on the shared
        // editor up to this call.
        editor.apply();
    }

    public void saveFcmTokenConfig(@Nullable FcmTokenConfig fcmTokenConfig) {
        // Null skips all four values; the getters then fall back to false, false, 24 hours and 30
        // days.
        if (fcmTokenConfig != null) {
            editor.putBoolean("is_fcm_app_init_enabled", fcmTokenConfig.isAppInitEnabled());
            editor.putBoolean("is_fcm_work_manager_enabled", fcmTokenConfig.isWorkMangerEnabled());
            editor.putInt("fcm_app_init_frequency_in_hours", fcmTokenConfig.getAppInitFrequencyInHours());
            editor.putInt("fcm_work_manager_frequency_in_days", fcmTokenConfig.getWorkManagerFrequencyInDays());
        }
    }

    public final void saveFeatureFlags(FeatureFlags featureFlags) {
        // A null flags object leaves all stored flags as they were.
        if (featureFlags == null) return;

        editor.putBoolean(FeatureFlag.FEATURE_FLAG_REACT_IMAGE_OVERRIDEN.getKey(), featureFlags.getReactImageOverriden());
        editor.putBoolean(FeatureFlag.FEATURE_FLAG_WHATSAPP_OPTIN.getKey(), featureFlags.getWhatsappOptin());
        editor.putBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_USEREXPERIOR.getKey(), featureFlags.getEnableUserexperior());
        editor.putBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_BOOKINGS_LIST_V2.getKey(), featureFlags.getBookingsListV2Enabled());
        editor.putBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_ADDRESS_REVAMP.getKey(), featureFlags.getEnableAddressRevamp());
        editor.putBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_SEARCH_REVAMP.getKey(), featureFlags.getEnableSearchRevamp());
        // Stored as true whatever the response says, so isHsRnEnabled returns true once any
        // non-null flags object has been saved.
        editor.putBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_HS_RN.getKey(), true);
        editor.putBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_PROFILE_ON_TOP.getKey(), featureFlags.getProfileIconOnTopEnabled());
        editor.putBoolean(FeatureFlag.FEATURE_FLAG_SHARED_CJ_ENABLED.getKey(), featureFlags.getSharedCjEnabled());
        // getEnableThirdPartyBackendEvents() must be non-null whenever feature flags are present.
        editor.putBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_APPSFLYER_BACKEND_EVENTS.getKey(), featureFlags.getEnableThirdPartyBackendEvents().getAppsflyer());
        editor.putBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_CLEVERTAP_BACKEND_EVENTS.getKey(), featureFlags.getEnableThirdPartyBackendEvents().getClevertap());
        // These flags go through PrefsUtil rather than this editor, either as the strings
        // "true"/"false" or as booleans. The profile v2 and bottom tab v2 getters read them back
        // through PrefsUtil as well.
        PrefsUtil.putString(FeatureFlag.FEATURE_FLAG_ACCORDION_ANIMATION.getKey(), featureFlags.getAccordionAnimationEnabled() ? "true" : "false");
        PrefsUtil.putString(FeatureFlag.FEATURE_FLAG_ENUM_STACK_ANIMATION.getKey(), featureFlags.getEnumStackAnimationEnabled() ? "true" : "false");
        PrefsUtil.putBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_PROFILE_V2.getKey(), featureFlags.isProfileRevampEnabled());
        PrefsUtil.putBoolean(FeatureFlag.FEATURE_FLAG_PHOTO_PICKER_ENABLED.getKey(), featureFlags.isPhotoPickerEnabled());
        PrefsUtil.putBoolean(FeatureFlag.FEATURE_FLAG_LOGIN_REVAMP_ENABLED.getKey(), featureFlags.isLoginRevampEnabled());
        PrefsUtil.putBoolean(FeatureFlag.FEATURE_FLAG_BOTTOM_TAB_V2.getKey(), featureFlags.isBottomTabV2Enabled());
        PrefsUtil.putBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_SENTRY.getKey(), featureFlags.isSentryEnabled());
        PrefsUtil.putBoolean(FeatureFlag.BINDER_PROXY_FIX_ENABLED.getKey(), featureFlags.getBinderProxyFixEnabled());
        // Always written as the string "true", independent of the response.
        PrefsUtil.putString(FeatureFlag.FEATURE_LOGIN_V2.getKey(), "true");
        editor.putBoolean(FeatureFlag.FEATURE_FLAG_IS_DEVICE_STATE_UPDATE_ENABLED.getKey(), featureFlags.isDeviceStateUpdateEnabled());
        editor.putBoolean(FeatureFlag.FEATURE_FLAG_IS_DEVICE_STATE_WORK_MANAGER_ENABLED.getKey(), featureFlags.isDeviceStateWorkManagerEnabled());
        // getDeviceStateWorkManagerFrequencyInHours falls back to 6 when this was never stored.
        editor.putInt(FeatureFlag.FEATURE_FLAG_DEVICE_STATE_WORK_MANAGER_FREQUENCY_IN_HOURS.getKey(), featureFlags.getDeviceStateManagerFrequencyInHours());
        // location
        editor.putBoolean(FeatureFlag.FEATURE_FLAG_IS_CUSTOMER_LOCATION_FETCH_ENABLED.getKey(), featureFlags.isCustomerLocationFetchEnabled());
        editor.putBoolean(FeatureFlag.FEATURE_FLAG_LOCATION_OPTIMIZATION_ENABLED.getKey(), featureFlags.isLocationOptimizationEnabled());
        // socket
        editor.putBoolean(FeatureFlag.FEATURE_FLAG_IS_SOCKET_CONNECTION_ENABLED.getKey(), featureFlags.isSocketConnectionEnabled());
    }

    public final void saveUcIcon(@Nullable UcIcon ucIcon) {
        String currentDateString;
        // The stored date string acts as a version marker for the icon font.
        String updateDateString = preferences.getString("font_icon_last_update_date", null);
        String newDateString = ucIcon.getUpdatedAt();
        String fontFilePath = ucIcon.getFont();

        // With no stored date, the new date string is saved unparsed and the font is loaded
        // without any comparison.
        if (updateDateString == null) {
            editor.putString("font_icon_last_update_date", newDateString);
            UcSharedModuleInteractor.loadFont(fontFilePath);
        } else {
            try {
                // DateFormat.parse reads from the start of the string, so text after the
                // milliseconds is ignored. Parsing uses the device's default locale.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
                currentDateString = updateDateString;
                Date currentDate = format.parse(currentDateString);
                Date newDate = format.parse(newDateString);

                // An equal date also passes, so an unchanged date still reloads the font.
                if (newDate.compareTo(currentDate) >= 0) {
                    editor.putString("font_icon_last_update_date", newDateString);
                    UcSharedModuleInteractor.loadFont(fontFilePath);
                }

            } catch (ParseException exception) {
                // On a parse failure nothing is stored and the font is not loaded; the old date
                // stays in place.
                exception.printStackTrace();
            }
        }
    }

    public final void saveHighResImages4g(Boolean isHighResImages4gEnabled) {
        if (isHighResImages4gEnabled != null) {
            editor.putBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_HIGH_RES_IMAGES_4G.getKey(), isHighResImages4gEnabled);
        }
    }

    public final void saveReferral(Referral referral, List<String> enabledCountries) {
        boolean isReferralOn = referral.isOn();
        // Caches the switch in memory as well as in the file.
        referralEnabled = isReferralOn;
        editor.putBoolean("is_referral_on", isReferralOn);

        // Each country is followed by a comma, so ["10", "12"] becomes "10,12,", the form that
        // isReferralEnabled searches.
        StringBuilder countries = new StringBuilder();
        for (int i = 0; i < enabledCountries.size(); ++i) {
            countries.append(enabledCountries.get(i));
            countries.append(",");
        }

        editor.putString("referral_enabled_countries", countries.toString());
    }

    public final void saveSdkConfig(SdkConfig sdkConfig) {
        if (sdkConfig != null) {
            // A key is stored only when its section exists and the key is non-empty, so an empty
            // value leaves any previously stored key in place.
            if (sdkConfig.getCheckoutGateWaySdk() != null && !TextUtils.isEmpty(sdkConfig.getCheckoutGateWaySdk().getCheckoutGatewayPublicKey())) {
                PrefsUtil.putString("checkout_key", sdkConfig.getCheckoutGateWaySdk().getCheckoutGatewayPublicKey());
            }

            if ((sdkConfig.getYoutubeSdk() != null && !TextUtils.isEmpty(sdkConfig.getYoutubeSdk().getYoutubeApiKey()))) {
                PrefsUtil.putString("youtube_key", sdkConfig.getYoutubeSdk().getYoutubeApiKey());
            }
        }
    }

    public final void saveUpfrontLogin(UpfrontLogin configType) {
        if (configType == null) {
            return;
        }
        // The string is stored as received; getUpfrontLoginType later reads any unrecognized value
        // as DISABLED.
        editor.putString(upfrontLoginTypeKey, configType.getType());
    }

    /**
     * Null until saveWallet runs on this instance; after that it mirrors the stored is_wallet_on
     * value.
     */
    public Boolean walletEnabled = null;

    public final void saveWallet(Wallet wallet) {
        boolean isWalletOn = wallet.isOn();
        walletEnabled = isWalletOn;
        editor.putBoolean("is_wallet_on", isWalletOn);
    }

    /**
     * Null until saveReferral runs on this instance.
     */
    public Boolean referralEnabled = null;

    public boolean sdkReady = false;

    public void markSdkInitialized() {
        // Only an in-memory flag; it is not written to preferences.
        sdkInitialized = true;
    }

    public boolean isFcmAppInitEnabled() {
        // Defaults to false, like isFcmWorkManagerEnabled, until a config with a non-null
        // FcmTokenConfig has been saved.
        return preferences.getBoolean("is_fcm_app_init_enabled", false);
    }

    public boolean isFcmWorkManagerEnabled() {
        return preferences.getBoolean("is_fcm_work_manager_enabled", false);
    }

    public boolean isBackendEventsEnabled(@Nullable String key) {
        // Only the literal key tested here selects its flag; null and every other key fall through
        // to the other backend-events flag.
        if ("clevertap".equals(key)) {
            return preferences.getBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_CLEVERTAP_BACKEND_EVENTS.getKey(), false);
        }
        return preferences.getBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_APPSFLYER_BACKEND_EVENTS.getKey(), false);
    }

    public Map<String, SearchBarAddressHints> getSearchBarAddressHints() {
        Map<String, SearchBarAddressHints> searchBarAddressHintsMap = null;
        String searchBarAddressHintsJson = preferences.getString("search_bar_address_hints", null);
        // isEmpty covers both a missing key (null) and an empty string; in either case the method
        // returns null.
        if (!TextUtils.isEmpty(searchBarAddressHintsJson)) {
            Gson gson = new Gson();
            try {
                // The anonymous TypeToken subclass keeps the generic Map type for Gson. Malformed
                // JSON is caught and logged, and the method then returns null.
                Type listType = new TypeToken<Map<String, SearchBarAddressHints>>() {}.getType();
                searchBarAddressHintsMap = gson.fromJson(searchBarAddressHintsJson, listType);
            } catch (Exception e) {
                UcSharedLogger.logErrorFormat(this, e.getMessage());
            }

        }
        return searchBarAddressHintsMap;
    }

    public ArrayList<BottomNavigationTabsResponseModel> getBottomNavigationTabs() {
        ArrayList<BottomNavigationTabsResponseModel> response = null;
        String stateJson = preferences.getString("bottom_navigation_tabs", null);
        if (!TextUtils.isEmpty(stateJson)) {
            Gson gson = new Gson();
            // Parse errors are not caught in this method, so malformed JSON reaches the caller as
            // a Gson exception. A stored "null" gives a null result.
            List<BottomNavigationTabsResponseModel> localStoreStateResponse = gson.fromJson(stateJson, new TypeToken<List<BottomNavigationTabsResponseModel>>() {}.getType());
            if (localStoreStateResponse != null) {
                // Copies the result into a new ArrayList, so the return type holds whatever list
                // type Gson built.
                response = new ArrayList<>(localStoreStateResponse);
            }
        }
        return response;
    }

    public BottomNavigationTabsResponseV2 getBottomNavigationTabsV2() {
        BottomNavigationTabsResponseV2 response = null;
        String stateJson = preferences.getString("bottom_navigation_tabs_v2", null);
        if (!TextUtils.isEmpty(stateJson)) {
            Gson gson = new Gson();
            // Same flow as getBottomNavigationTabs, but for the single V2 object.
            BottomNavigationTabsResponseV2 localStoreStateResponse = gson.fromJson(stateJson, new TypeToken<BottomNavigationTabsResponseV2>() {}.getType());
            if (localStoreStateResponse != null) {
                response = localStoreStateResponse;
            }
        }
        return response;
    }

    public long getCartVideosAutoplayBlockTime() {
        // The one-week default appears only if the key was never written, since
        // saveCartVideosAutoplayBlockTime always writes a value.
        return preferences.getLong(cartVideosAutoplayBlockTimeKey, defaultBlockTimeSeconds);
    }

    public int getDeviceStateWorkManagerFrequencyInHours() {
        return preferences.getInt(FeatureFlag.FEATURE_FLAG_DEVICE_STATE_WORK_MANAGER_FREQUENCY_IN_HOURS.getKey(), 6);
    }

    public int getFcmAppInitFrequencyInHours() {
        return preferences.getInt("fcm_app_init_frequency_in_hours", 24);
    }

    public int getFcmWorkManagerFrequencyInDays() {
        return preferences.getInt("fcm_work_manager_frequency_in_days", 30);
    }

    public float getPerfImageDensityDivisionFactor() {
        return preferences.getFloat("PERF_IMAGE_DENSITY_DIVISION_FACTOR", 1.0f);
    }

    public String getPerfImageQuality(int imageSizingMetric) {
        // images below 100 use the low quality setting
        if (imageSizingMetric < 100) {
            // Boundary: 99 reads the LOW key, while 100 and up read HIGH. Each falls back to its
            // own default when saveImageConfiguration never stored that key.
            return preferences.getString("PERF_IMAGE_QUALITY_LOW", "q_20");
        } else {
            return preferences.getString("PERF_IMAGE_QUALITY_HIGH", "q_auto:low");
        }
    }

    public boolean isHighResImages4gEnabled() {
        // Unlike most flags here, this one defaults to true when never saved.
        return preferences.getBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_HIGH_RES_IMAGES_4G.getKey(), true);
    }

    public boolean isUserSubscribed() {
        return preferences.getBoolean("is_user_subscribed", false);
    }

    /** Referral is offered when the config turns it on and lists the country (saveReferral's "A,B," list). */
    public boolean isReferralEnabled(@Nullable String countryId) {
        // The leading comma makes the first entry matchable: stored "10,12," becomes ",10,12,", so
        // "12" matches ",12," but "1" does not. A null country or a switched-off referral returns
        // false before the search.
        return preferences.getBoolean("is_referral_on", false) && countryId != null
                && ("," + preferences.getString("referral_enabled_countries", "")).contains("," + countryId + ",");
    }

    public boolean isWhatsappOptinEnabled() {
        return preferences.getBoolean(FeatureFlag.FEATURE_FLAG_WHATSAPP_OPTIN.getKey(), false);
    }

    public boolean isUserExperiorEnabled() {
        return preferences.getBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_USEREXPERIOR.getKey(), false);
    }

    public boolean isReactImageOverriden() {
        return preferences.getBoolean(FeatureFlag.FEATURE_FLAG_REACT_IMAGE_OVERRIDEN.getKey(), false);
    }

    public boolean isSharedCjEnabled() {
        return preferences.getBoolean(FeatureFlag.FEATURE_FLAG_SHARED_CJ_ENABLED.getKey(), false);
    }

    public boolean isProfileV2Enabled() {
        return PrefsUtil.getBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_PROFILE_V2.getKey(), false);
    }

    public boolean isDeviceStateUpdateEnabled() {
        return preferences.getBoolean(FeatureFlag.FEATURE_FLAG_IS_DEVICE_STATE_UPDATE_ENABLED.getKey(), false);
    }

    public boolean isDeviceStateWorkManagerEnabled() {
        return preferences.getBoolean(FeatureFlag.FEATURE_FLAG_IS_DEVICE_STATE_WORK_MANAGER_ENABLED.getKey(), false);
    }

    public UpfrontLoginType getUpfrontLoginType() {
        // Reading the type clears upfrontLoginPending as a side effect, whatever value is then
        // returned.
        upfrontLoginPending = false;
        // A missing key defaults to "skip_ul", which is SKIP. Both "disabled_ul" and any
        // unrecognized string end up as DISABLED.
        String configTypeString = preferences.getString(upfrontLoginTypeKey, UpfrontLoginType.SKIP.toString());

        UpfrontLoginType configType;
        if (configTypeString.equals(UpfrontLoginType.SKIP.toString())) {
            configType = UpfrontLoginType.SKIP;
        } else if (configTypeString.equals(UpfrontLoginType.SKIP_2.toString())) {
            configType = UpfrontLoginType.SKIP_2;
        } else if (configTypeString.equals(UpfrontLoginType.NO_SKIP.toString())) {
            configType = UpfrontLoginType.NO_SKIP;
        } else {
            configType = UpfrontLoginType.DISABLED;
        }
        return configType;
    }

    public boolean isLocationOptimizationEnabled() {
        // The in-memory override wins: after disableLocationOptimization this returns false even
        // if the stored flag is true.
        return !locationOptimizationDisabled && preferences.getBoolean(FeatureFlag.FEATURE_FLAG_LOCATION_OPTIMIZATION_ENABLED.getKey(), false);
    }

    public boolean isBookingsListV2Enabled() {
        return preferences.getBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_BOOKINGS_LIST_V2.getKey(), false);
    }

    public boolean isBottomTabV2Enabled() {
        return PrefsUtil.getBoolean(FeatureFlag.FEATURE_FLAG_BOTTOM_TAB_V2.getKey(), false);
    }

    public boolean isHsRnEnabled() {
        // The false default applies only until a flags object is saved, since saveFeatureFlags
        // always stores true under this key.
        return preferences.getBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_HS_RN.getKey(), false);
    }

    public boolean isSearchRevampEnabled() {
        return preferences.getBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_SEARCH_REVAMP.getKey(), false);
    }

    public void disableLocationOptimization() {
        // Not persisted, so a new instance allows optimization again whenever the stored flag is
        // on.
        locationOptimizationDisabled = true;
    }

    public boolean isProfileOnTop() {
        return preferences.getBoolean(FeatureFlag.FEATURE_FLAG_ENABLE_PROFILE_ON_TOP.getKey(), false);
    }

    public boolean isCustomerLocationFetchEnabled() {
        return preferences.getBoolean(FeatureFlag.FEATURE_FLAG_IS_CUSTOMER_LOCATION_FETCH_ENABLED.getKey(), false);
    }
}
