/*
 * Holds the app-config switches that Gson parses from JSON, with each property bound to the key in
 * its @SerializedName rather than to its Kotlin name. Every parameter has a default, so Kotlin
 * generates a no-argument constructor that Gson can call, and keys missing from the payload keep
 * the values written here. Most flags default to off, but homescreen_v3, is_react_image_overriden
 * and binder_proxy_fix_enabled default to on.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import com.google.gson.annotations.SerializedName

data class FeatureFlags(
    @SerializedName("whatsapp_optin")
    val whatsappOptin: Boolean = false,
    @SerializedName("enable_uc_server_v2_events")
    val enableUcServerV2Events: Boolean = false,
    @SerializedName("enable_userexperior")
    val enableUserexperior: Boolean = false,
    @SerializedName("enabled_address_revamp")
    val enableAddressRevamp: Boolean = false,
    @SerializedName("enable_search_revamp")
    val enableSearchRevamp: Boolean = false,
    @SerializedName("homescreen_v3")
    val homescreenV3Enabled: Boolean = true,
    @SerializedName("show_profile_icon_on_top")
    val profileIconOnTopEnabled: Boolean = false,
    @SerializedName("enable_bookings_list_v2")
    val bookingsListV2Enabled: Boolean = false,
    @SerializedName("enabled_shared_cj")
    val sharedCjEnabled: Boolean = false,
    @SerializedName("is_react_image_overriden")
    val reactImageOverriden: Boolean = true,
    @SerializedName("accordion_animation_enabled")
    val accordionAnimationEnabled: Boolean = false,
    @SerializedName("enum_stack_animation_enabled")
    val enumStackAnimationEnabled: Boolean = false,
    @SerializedName("should_fire_third_party_events_from_be")
    val enableThirdPartyBackendEvents: ThirdPartyClients? = ThirdPartyClients(),
    @SerializedName("profile_v2")
    val isProfileRevampEnabled: Boolean = false,
    @SerializedName("bottom_tab_v2")
    val isBottomTabV2Enabled: Boolean = false,
    @SerializedName("enable_sentry")
    val isSentryEnabled: Boolean = false,
    @SerializedName("binder_proxy_fix_enabled")
    val binderProxyFixEnabled: Boolean = true,
    @SerializedName("login_v2_enabled")
    val isLoginV2Enabled: Boolean = false,
    @SerializedName("is_device_state_update_enabled")
    val isDeviceStateUpdateEnabled: Boolean = false,
    @SerializedName("is_device_state_work_manager_enabled_for_customer")
    val isDeviceStateWorkManagerEnabled: Boolean = false,
    @SerializedName("device_state_manager_frequency_in_hours_for_customer")
    val deviceStateManagerFrequencyInHours: Int = 6,
    @SerializedName("is_customer_location_fetch_enabled")
    val isCustomerLocationFetchEnabled: Boolean = false,
    @SerializedName("is_location_optimization_enabled")
    val isLocationOptimizationEnabled: Boolean = false,
    @SerializedName("is_socket_connection_enabled")
    val isSocketConnectionEnabled: Boolean = false,
    @SerializedName("photo_picker_enabled")
    val isPhotoPickerEnabled: Boolean = false,
    @SerializedName("login_revamp")
    val isLoginRevampEnabled: Boolean = false,
)
