/*
 * Lists the deeplink failure kinds. Each constant carries a readable message in type that
 * describes the failure.
 */
package com.welbevia.reactnative.core.deeplink.enums

//Error Events
enum class DeeplinkErrorType(val type: String) {
    /**
     * The key is missing from the deeplink config here. The next constant covers the same key
     * missing from the incoming url instead.
     */
    DEEPLINK_URL_KEY_NOT_FOUND_IN_CONFIG_EXCEPTION("Deeplink url key not found in deeplink config Exception"),

    DEEPLINK_URL_KEY_NOT_FOUND_IN_URL_EXCEPTION("Deeplink url key not found in url Exception"),

    DEEPLINK_SPECIFIC_CONFIG_NOT_PRESENT_EXCEPTION("Deeplink specific config not present Exception"),

    DEEPLINK_NATIVE_PAGE_HANDLER_NOT_FOUND_EXCEPTION("Deeplink native page handler not found Exception"),

    DEEPLINK_REQUIRED_PARAM_NOT_FOUND_EXCEPTION("Deeplink required param not found Exception"),

    DEEPLINK_REQUIRED_KEY_NOT_FOUND_EXCEPTION("Deeplink required key not present Exception"),

    DEEPLINK_ALIAS_NOT_FOUND_EXCEPTION("Deeplink alias not present Exception"),

    /**
     * Raised when no status comes back for a deferred AppsFlyer deeplink.
     */
    DEFERRED_DEEPLINK_APPSFLYER("The Deferred DeepLink status not found"),

    DEEPLINK_GET_BOTTOM_TABS_IS_NULL("app Config API returned bottom tabs null"),

    DEEPLINK_URL_TAB_NOT_FOUND("The tab in url does not exist in the bottom tabs list"),

    DEEPLINK_INIT_DATA_NOT_FOUND("Required init data not provided for deeplink processing"),

    /**
     * Covers the case where an init param generator yields null after transforming the query
     * params, rather than when init data is absent.
     */
    DEEPLINK_INIT_PARAM_GENERATOR_RETURNED_NULL("Init param generator returned null after transforming query params"),

    DEEPLINK_JSON_DECODING_ERROR("Error decoding the Deeplink Config JSON"),

    DEEPLINK_APPSFLYER_LINK_CONFIGURATION("The appsflyer deeplink configure with exampleapp:// has wrongly configured url/host"),

    /**
     * No deeplink url was given to process.
     */
    DEEPLINK_URL_NOT_PROVIDED("Deeplink url not provided");
}
