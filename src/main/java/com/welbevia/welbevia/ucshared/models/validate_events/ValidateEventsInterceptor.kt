/*
 * Holds a lookup table that turns short event keys such as "slots-loaded" into flat maps of string
 * properties, plus a per-instance queue for JSON event payloads. Both are wrapped in Kotlin lazy
 * values backed by two private singleton initializers, so neither the table nor the queue is built
 * until something first reads its value. The table lives in the companion and is shared by every
 * instance, while each interceptor gets its own queue. The class has no methods of its own, so
 * callers read the table and add or remove payloads through the public fields directly.
 */
package com.welbevia.welbevia.ucshared.models.validate_events

import org.json.JSONObject
import java.util.LinkedList

class ValidateEventsInterceptor {

    // Queue of event payloads, created on first use.
    @JvmField
    val pendingEvents: Lazy<LinkedList<JSONObject>> =
        lazy(PendingEventsSupplier)


    /**
     * Supplies the initializer handed to lazy for pendingEvents; as an object it is one shared
     * instance, yet each call returns a fresh list, so two interceptors never end up holding the
     * same queue.
     */
    private object PendingEventsSupplier : Function0<LinkedList<JSONObject>> {
        // Called at most once per interceptor, because lazy in its default synchronized mode runs
        // the initializer only on the first read of value and caches the result, even when several
        // threads read at the same moment.
        override fun invoke(): LinkedList<JSONObject> {
            // Starts empty; a LinkedList gives constant-time adds and removals at both ends, which
            // fits first-in first-out queue use.
            return LinkedList<JSONObject>()
        }
    }

    /**
     * Supplies the initializer for the shared eventKeys table; as a private singleton passed to
     * lazy, the large literal below is built only when eventKeys.value is first read, not when the
     * class loads. Adding a key that already exists in the literal silently replaces the earlier
     * entry, because mapOf keeps the last pair for a duplicate key rather than failing.
     */
    private object EventMappingsSupplier : Function0<Map<String, Map<String, String>>> {
        /**
         * Runs once for the single companion-level lazy, so every caller afterwards receives the
         * same cached map, and the maps it returns are read-only through their Map type.
         */
        override fun invoke(): Map<String, Map<String, String>> {
            // Builds 20 entries; mapOf with several pairs keeps insertion order, so iterating the
            // outer or inner maps follows the order written here. Every inner map has name, action
            // and type; page is absent only from autodetect-location-success, section appears in
            // seven entries, value only in the five subscription-wellness entries, and
            // trigger_source only in the two nudge entries. A missing key gives null:
            // eventKeys.value["autodetect-location-success"]?.get("page") is null, while
            // eventKeys.value["slots-loaded"]?.get("section") is "date_time".
            return mapOf<String, Map<String, String>>(
                Pair<String, Map<String, String>>("homepage-loaded",
                    mapOf(
                        Pair<String, String>("name", "load_page"),
                        Pair<String, String>("action", "loaded"),
                        Pair<String, String>("type", "view"),
                        Pair<String, String>("page", "homescreen")
                    )
                ),
                Pair<String, Map<String, String>>("luminosity-loaded",
                    mapOf(
                        Pair<String, String>("name", "load_page"),
                        Pair<String, String>("action", "loaded"),
                        Pair<String, String>("type", "view"),
                        Pair<String, String>("page", "luminosity")
                    )
                ),
                Pair<String, Map<String, String>>("qna-flow-loaded",
                    mapOf(
                        Pair<String, String>("name", "load_page"),
                        Pair<String, String>("action", "loaded"),
                        Pair<String, String>("type", "view"),
                        Pair<String, String>("page", "qna")
                    )
                ),
                Pair<String, Map<String, String>>("add-address-loaded",
                    mapOf(
                        Pair<String, String>("name", "add_address_loaded"),
                        Pair<String, String>("action", "loaded"),
                        Pair<String, String>("type", "view"),
                        Pair<String, String>("page", "address"),
                        Pair<String, String>("section", "add_newaddress")
                    )
                ),
                Pair<String, Map<String, String>>("slots-loaded",
                    mapOf(
                        Pair<String, String>("name", "load_page"),
                        Pair<String, String>("action", "loaded"),
                        Pair<String, String>("type", "view"),
                        Pair<String, String>("page", "qna"),
                        Pair<String, String>("section", "date_time")
                    )
                ),
                Pair<String, Map<String, String>>("payments-loaded",
                    mapOf(
                        Pair<String, String>("name", "load_page"),
                        Pair<String, String>("action", "loaded"),
                        Pair<String, String>("type", "view"),
                        Pair<String, String>("page", "payment"),
                        Pair<String, String>("section", "pre")
                    )
                ),
                Pair<String, Map<String, String>>("submit-request-clicked",
                    mapOf(
                        Pair<String, String>("name", "submit_request"),
                        Pair<String, String>("action", "clicked"),
                        Pair<String, String>("type", "button"),
                        Pair<String, String>("page", "qna")
                    )
                ),
                Pair<String, Map<String, String>>("submit-request-success",
                    mapOf(
                        Pair<String, String>("name", "submit_request"),
                        Pair<String, String>("action", "successful"),
                        Pair<String, String>("type", "button"),
                        Pair<String, String>("page", "qna")
                    )
                ),
                Pair<String, Map<String, String>>("otp-page-loaded",
                    mapOf(
                        Pair<String, String>("name", "load_page"),
                        Pair<String, String>("action", "loaded"),
                        Pair<String, String>("type", "view"),
                        Pair<String, String>("page", "auth")
                    )
                ),
                Pair<String, Map<String, String>>("login-signup-success",
                    mapOf(
                        Pair<String, String>("name", "authenticate_customer"),
                        Pair<String, String>("action", "successful"),
                        Pair<String, String>("type", "button"),
                        Pair<String, String>("page", "auth"),
                        Pair<String, String>("section", "login_details")
                    )
                ),
                Pair<String, Map<String, String>>("location-page-loaded",
                    mapOf(
                        Pair<String, String>("type", "view"),
                        Pair<String, String>("name", "load_page"),
                        Pair<String, String>("page", "onboarding"),
                        Pair<String, String>("action", "loaded")
                    )
                ),
                Pair<String, Map<String, String>>("autodetect-location-success",
                    mapOf(
                        Pair<String, String>("name", "autodetect_location"),
                        Pair<String, String>("action", "successful"),
                        Pair<String, String>("type", "button")
                    )
                ),
                Pair<String, Map<String, String>>("location-search-result-clicked",
                    mapOf(
                        Pair<String, String>("name", "call_placedetails_api"),
                        Pair<String, String>("action", "clicked"),
                        Pair<String, String>("type", "button"),
                        Pair<String, String>("page", "location"),
                        Pair<String, String>("section", "address_component,adr_address,alt_id,formatted_address,geometry,icon,id,name,permanently_closed,place_id,plus_code,scope,type,url,utc_offset,vicinity")
                    )
                ),
                Pair<String, Map<String, String>>("helpcenter-tab-clicked",
                    mapOf(
                        Pair<String, String>("name", "open_ucwallet"),
                        Pair<String, String>("action", "clicked"),
                        Pair<String, String>("type", "button"),
                        Pair<String, String>("page", "homescreen"),
                        Pair<String, String>("section", "bottom_nav")
                    )
                ),
                Pair<String, Map<String, String>>("rebook-pro-clicked",
                    mapOf(
                        Pair<String, String>("name", "select_preferredpro"),
                        Pair<String, String>("action", "clicked"),
                        Pair<String, String>("type", "button"),
                        Pair<String, String>("page", "qna"),
                        Pair<String, String>("section", "rebook_pro")
                    )
                ),
                Pair<String, Map<String, String>>("subscription-wellness-strip-loaded",
                    mapOf(
                        Pair<String, String>("name", "view_subscription_bottom_bar"),
                        Pair<String, String>("value", "wellness_bucket"),
                        Pair<String, String>("action", "loaded"),
                        Pair<String, String>("page", "qna"),
                        Pair<String, String>("type", "view")
                    )
                ),
                Pair<String, Map<String, String>>("subscription-wellness-strip-clicked",
                    mapOf(
                        Pair<String, String>("name", "click_subscription_bottom_bar"),
                        Pair<String, String>("value", "wellness_bucket"),
                        Pair<String, String>("action", "clicked"),
                        Pair<String, String>("page", "qna"),
                        Pair<String, String>("type", "button")
                    )
                ),
                Pair<String, Map<String, String>>("subscription-wellness-nudge-loaded",
                    mapOf(
                        Pair<String, String>("name", "subscription_panel_loaded"),
                        Pair<String, String>("value", "wellness_bucket"),
                        Pair<String, String>("action", "scrolled"),
                        Pair<String, String>("page", "summary"),
                        Pair<String, String>("type", "view"),
                        Pair<String, String>("trigger_source", "checkout")
                    )
                ),
                Pair<String, Map<String, String>>("subscription-wellness-nudge-clicked",
                    mapOf(
                        Pair<String, String>("name", "click_learn_more_subscription_panel"),
                        Pair<String, String>("value", "wellness_bucket"),
                        Pair<String, String>("action", "clicked"),
                        Pair<String, String>("page", "summary"),
                        Pair<String, String>("type", "button"),
                        Pair<String, String>("trigger_source", "checkout")
                    )
                ),
                Pair<String, Map<String, String>>("subscription-wellness-webview-loaded",
                    mapOf(
                        Pair<String, String>("name", "subscription_detail_page_loaded"),
                        Pair<String, String>("value", "wellness_bucket"),
                        Pair<String, String>("action", "loaded"),
                        Pair<String, String>("page", "qna"),
                        Pair<String, String>("type", "view")
                    )
                )
            )
        }
    }

    companion object {
        // Event keys mapped to the properties expected for each tracked event.
        @JvmField
        val eventKeys: Lazy<Map<String, Map<String, String>>> = lazy(EventMappingsSupplier)
    }

}
