/*
 * Holds the app configuration payload as one Kotlin data class that Gson fills from JSON, with
 * each property bound to its wire key by @SerializedName so Kotlin names can differ from the keys.
 * Nested objects such as FeatureFlags, Wallet, ReactConfig and FcmTokenConfig are their own model
 * types, so a single parse yields the whole config tree.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabsResponseModel
import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabsResponseV2

/**
 * Nearly every property is nullable so a missing key can stay null; upfrontAuth is a plain Boolean
 * instead. Two different keys feed bottom navigation: bottom_navigation_tabs gives a list of
 * BottomNavigationTabsResponseModel, while bottomNavigationTabs gives one
 * BottomNavigationTabsResponseV2, so both forms can arrive in the same payload. Both Map
 * properties are keyed by string, holding lists of strings or SearchBarAddressHints as values.
 */
data class AppConfigResponses(@SerializedName("feature_flags")
val featureFlags: FeatureFlags?,
                              @SerializedName("referral")
val referral: Referral?,
                              @SerializedName("referral_enabled_countries")
val referralEnabledCountries: List<String>?,
                              @SerializedName("bpr_react_disabled_cities")
val bprReactDisabledCities: List<String>?,
                              @SerializedName("sdk_config")
val sdkConfig: SdkConfig?,
                              @SerializedName("uc_icon")
val ucIcon: UcIcon?,
                              @SerializedName("upfront_auth")
val upfrontAuth: Boolean,
                              @SerializedName("upfront_login")
val upfrontLogin: UpfrontLogin?,
                              @SerializedName("wallet")
val wallet: Wallet?,
                              @SerializedName("is_payment_option_v2_enabled")
val isNewPaymentOptionEnabled: Boolean?,
                              @SerializedName("image_configuration")
val imageConfiguration: ImageConfiguration?,
                              @SerializedName("cj_revamp_enabled_cityXcategory")
val cjRevampEnabledCityCategories: Map<String,List<String>>?,
                              @SerializedName("cart_videos_autoplay_blocktime_in_seconds")
val cartVideosAutoplayBlocktimeInSeconds: Long?,
                              @SerializedName("bottom_navigation_tabs")
val bottomNavigationTabs: ArrayList<BottomNavigationTabsResponseModel>?,
                              @SerializedName("bottomNavigationTabs")
val bottomNavigationTabsV2: BottomNavigationTabsResponseV2?,
                              @SerializedName("address_search_bar")
val addressSearchBarHints: Map<String,SearchBarAddressHints>?,
                              @SerializedName("react_config")
val reactConfig: ReactConfig?,
                              @SerializedName("is_high_res_image_enabled_4g")
val isHighResImageEnabled4g: Boolean?,
                              @SerializedName("is_user_subscribed")
val isUserSubscribed: Boolean? = false,
                              @SerializedName("fcm_token")
val fcmTokenConfig: FcmTokenConfig?,
                              @SerializedName("socket_connection_details")

val socketConnectionDetails: SocketConnectionDetails?
)
