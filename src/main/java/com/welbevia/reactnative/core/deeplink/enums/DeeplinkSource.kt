/*
 * Lists where a deeplink came from: notifications, Branch, CleverTap, AppsFlyer, universal links
 * and short urls. The snake_case tag for each is held in type.
 */
package com.welbevia.reactnative.core.deeplink.enums

enum class DeeplinkSource(val type: String) {
    NORMAL_NOTIFICATION("normal_notification"),

    BRANCH_LINK("branch_link"),

    CLEVERTAP_NOTIFICATION("clevertap_notification"),

    APPSFLYER_LINK_CLICKED("appsflyer_link_clicked"),

    APPSFLYER_DEFERRED_LINK_CLICKED("appsflyer_deferred_link_clicked"),

    UNIVERSAL_LINK_CLICKED("universal_link_clicked"),

    /**
     * The stored tag reads short_link_clicked, not short_url_clicked, so match on this value.
     */
    SHORT_URL_CLICKED("short_link_clicked"),

    LONG_URL_RECEIVED_FROM_SHORT_URL("long_url_received_from_short_url");
}
