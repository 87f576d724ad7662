/*
 * Holds a flat set of deeplink tracking attributes that Gson maps to and from JSON under the
 * snake_case keys given in each @SerializedName. Every property is a mutable var, so callers can
 * fill it in step by step after construction.
 */
package com.welbevia.reactnative.core.deeplink.enums

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to the literal "NA" except triggerSource, which defaults to
 * DeeplinkSource.UNIVERSAL_LINK_CLICKED.type. Only errorMessage may hold null, and the page type
 * key is spelled "page_Type".
 */
data class DeeplinkData(
    @SerializedName("deeplink") var deeplink: String = "NA",
    @SerializedName("trigger_source")
    var triggerSource: String = DeeplinkSource.UNIVERSAL_LINK_CLICKED.type,
    @SerializedName("campaign_id") var campaignId: String = "NA",
    @SerializedName("utm_source") var utmSource: String = "NA",
    @SerializedName("media_source") var mediaSource: String = "NA",
    @SerializedName("utm_medium") var utmMedium: String = "NA",
    @SerializedName("utm_campaign") var utmCampaign: String = "NA",
    @SerializedName("target_screen") var targetScreen: String = "NA",
    @SerializedName("current_class_name") var currentClassName: String = "NA",
    @SerializedName("deeplink_path_pattern") var deeplinkPath: String = "NA",
    @SerializedName("is_authentication_required")
    var isAuthenticationRequired: String = "NA",
    @SerializedName("is_location_required") var isLocationRequired: String = "NA",
    @SerializedName("page_Type") var pageType: String = "NA",
    @SerializedName("status") var status: String = "NA",
    @SerializedName("event_type") var eventType: String = "NA",
    @SerializedName("error_message") var errorMessage: String? = "NA"
)
