/*
 * Defines the JSON field names read from analytics events as getters on the named companion keys,
 * which other files import as keys.eventName and similar.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients.appsflyr

interface AppsFlyrEventKeys {

    companion object keys {
        val eventName: String
            get() = "event_name"

        val eventValue: String
            get() = "event_value"

        val categoryKey: String
            get() = "category_key"

        val gender: String
            get() = "gender"

        val userType: String
            get() = "user_type"
    }

}
