package com.welbevia.analytics_client.ucanalytics.react

import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl

/**
 * The base props of an event that comes from a React Native screen (AnalyticsPluginImpl), before the
 * event's own data is copied over them. The senders add city, locality, customer and device type.
 */
object ReactAttributesBuilder {

    /** The page the user is on. */
    @JvmStatic
    fun buildDefaultProps(): AnalyticsProps =
        AnalyticsProps.create().setEventPage(ScreenTracker.currentScreen.value)

    /** CleverTap's sheet also reads the country, which the senders don't add. */
    @JvmStatic
    fun buildCtProps(): AnalyticsProps =
        buildDefaultProps().apply { put("country_key", LocationUtilImpl.countryId) }

    /** Events of the second server channel start from the same page props. */
    @JvmStatic
    fun buildV2Props(): AnalyticsProps = buildDefaultProps()
}
