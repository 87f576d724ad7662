package app.customer.analytics.events

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.EventPages

/**
 * The search screen's analytics calls (written from their callers): the event goes out through the
 * app's AnalyticsHandler with the props set here and the page that EventPageHolder holds.
 */
object AnalyticsHandler {
    fun logEvent(trigger: AnalyticsTrigger) = logEventWithProps(trigger, AnalyticsProps.create())

    fun logEventWithProps(trigger: AnalyticsTrigger, props: AnalyticsProps) {
        val out = com.welbevia.analytics_client.ucanalytics.AnalyticsProps.create()
        EventPageHolder.page?.let { out.setEventPage(it.value) }
        props.values.forEach { (k, v) -> out.put(k, v) }
        com.welbevia.analytics_client.ucanalytics.AnalyticsHandler.send(trigger, out)
    }
}

/** Event properties; each put returns the props so calls chain. */
class AnalyticsProps {
    val values = LinkedHashMap<String, String?>()

    fun put(key: String, value: String?) = apply { values[key] = value }
    fun putPage(page: String?) = put("event_page", page)
    fun putCityKey(cityKey: String?) = put("city_key", cityKey)
    fun putCategoryKey(categoryKey: String?) = put("category_key", categoryKey)
    fun putDeviceId(deviceId: String?) = put("device_id", deviceId)
    fun putUserId(userId: String?) = put("customer_id", userId)
    fun putEventValue(value: String?) = put("event_value", value)
    fun putTabId(tabId: String?) = put("tab_id", tabId)
    fun putAction(action: String?) = put("action_type", action)
    fun putSource(source: String?) = put("source", source)
    fun putCountryId(countryId: String?) = put("country_id", countryId)
    fun putLabel(label: String?) = put("event_label", label)
    fun putEventValue(value: Boolean) = put("event_value", value.toString())

    companion object {
        @JvmStatic
        fun create() = AnalyticsProps()
    }
}

object EventLogger {
    fun log(trigger: AnalyticsTrigger, props: AnalyticsProps) = AnalyticsHandler.logEventWithProps(trigger, props)
}

/** The page the events that follow belong to. */
object EventPageHolder {
    var page: EventPages? = null
        private set

    fun setPage(page: EventPages) {
        this.page = page
    }
}
