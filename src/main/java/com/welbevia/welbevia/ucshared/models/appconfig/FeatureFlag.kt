/*
 * Lists the app-config feature flags and pairs each enum constant with the exact string key that
 * identifies it. Callers read the key property to match a flag against configuration data. The
 * constant itself only gives code a typed name for the flag.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

/**
 * Keys are not derived from constant names. For example, FEATURE_FLAG_ENABLE_HS_RN carries
 * feature_flag_homescreen_v3. Renaming a constant therefore keeps its key, while editing a key
 * string changes which entry the flag matches.
 */
enum class FeatureFlag(val key: String) {
    FEATURE_FLAG_PAYMENTS_V2("feature_flag_payments_v2"),
    FEATURE_FLAG_WHATSAPP_OPTIN("feature_flag_whatsapp_optin"),
    FEATURE_FLAG_ENABLE_USEREXPERIOR("feature_flag_enable_userexperior"),
    FEATURE_FLAG_ENABLE_ADDRESS_REVAMP("feature_flag_enable_address_revamp"),
    FEATURE_FLAG_ENABLE_SEARCH_REVAMP("feature_flag_enable_search_revamp"),
    FEATURE_FLAG_ENABLE_HS_RN("feature_flag_homescreen_v3"),
    FEATURE_FLAG_ENABLE_PROFILE_ON_TOP("feature_flag_show_profile_icon_on_top"),
    FEATURE_FLAG_ENABLE_BOOKINGS_LIST_V2("feature_flag_enable_bookings_list_v2"),
    FEATURE_FLAG_ENABLE_HIGH_RES_IMAGES_4G("feature_flag_enable_high_res_images_4g"),
    FEATURE_FLAG_SHARED_CJ_ENABLED("feature_flag_enabled_shared_cj"),
    FEATURE_FLAG_REACT_IMAGE_OVERRIDEN("feature_flag_react_image_overriden"),
    /**
     * From here on, keys do not all start with feature_flag_, and is_login_V2_enabled mixes case,
     * so each string must be copied exactly.
     */
    FEATURE_FLAG_ACCORDION_ANIMATION("accordion_animation_enabled"),
    FEATURE_FLAG_ENUM_STACK_ANIMATION("enum_stack_animation_enabled"),
    FEATURE_FLAG_ENABLE_CLEVERTAP_BACKEND_EVENTS("feature_flag_enable_clevertap_backend_events"),
    FEATURE_FLAG_ENABLE_APPSFLYER_BACKEND_EVENTS("feature_flag_enable_appsflyer_backend_events"),
    FEATURE_FLAG_ENABLE_PROFILE_V2("profile_v2_enabled"),
    FEATURE_FLAG_BOTTOM_TAB_V2("bottom_tab_v2_enabled"),
    FEATURE_FLAG_ENABLE_SENTRY("enable_sentry"),
    FEATURE_LOGIN_V2("is_login_V2_enabled"),
    BINDER_PROXY_FIX_ENABLED("binder_proxy_fix_enabled"),
    FEATURE_FLAG_IS_DEVICE_STATE_UPDATE_ENABLED("is_device_state_update_enabled"),
    FEATURE_FLAG_IS_DEVICE_STATE_WORK_MANAGER_ENABLED("is_device_state_work_manager_enabled_for_customer"),
    FEATURE_FLAG_DEVICE_STATE_WORK_MANAGER_FREQUENCY_IN_HOURS("device_state_manager_frequency_in_hours_for_customer"),
    FEATURE_FLAG_IS_CUSTOMER_LOCATION_FETCH_ENABLED("is_customer_location_fetch_enabled"),
    FEATURE_FLAG_LOCATION_OPTIMIZATION_ENABLED("is_location_optimization_enabled"),
    FEATURE_FLAG_IS_SOCKET_CONNECTION_ENABLED("is_socket_connection_enabled"),
    FEATURE_FLAG_PHOTO_PICKER_ENABLED("photo_picker_enabled"),
    FEATURE_FLAG_LOGIN_REVAMP_ENABLED("login_revamp_enabled")
}
