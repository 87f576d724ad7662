/*
 * Sends session-recorder analytics events while enabled. trackEvent turns a flat string map into
 * event props in three steps: it folds event_key_N/event_value_N pairs into named entries, stamps
 * location, customer, device and session fields, then fills missing page and category fields with
 * NA. The result goes to AnalyticsHandler.send under SessionRecorderEvent, with the event name and
 * a JSON string of the props attached. The enabled flag, set by init and configure, gates
 * trackEvent and onActivityResumed. init also stores the context that addSessionParams passes to
 * the session manager for session_id.
 */
package com.welbevia.analytics_client.third_party_analytics.userexperior

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

internal object UserExperiorAnalytics {
    var enabled = false
    var appContext: Context? = null

    fun init(context: Context, enabled: Boolean) {
        this.appContext = context
        this.enabled = enabled
    }

    fun configure(enabled: Boolean, apiKey: String) {
        this.enabled = enabled
        // Turning the flag off also calls stopRecording, while turning it on starts nothing here.
        if (!enabled) stopRecording()
    }

    fun onActivityResumed(apiKey: String, activityReference: AppCompatActivity) {
        if (!enabled) return
        // Only a logged-in user is identified, so a resume while logged out does nothing further.
        if (LoginUtilImpl.isUserLoggedIn()) identifyUser(LoginUtilImpl.getUserId())
    }

    fun identifyUser(userId: String?) {
    }

    fun trackScreen(screenName: String) {
    }

    fun trackEvent(eventName: String, properties: Map<String, String>) {
        if (!enabled) return
        try {
            // The order matters. Session params overwrite any remapped values for their five keys,
            // and the defaults come last, so they only fill keys that are still absent.
            val eventProps = properties.remapEventKeys().addSessionParams().addDefaultEventFields()
            val analyticsProps =
                AnalyticsProps.create().apply {
                    putAll(eventProps)
                    // The data entry holds a JSON string of eventProps exactly as built above.
                    setEventKey1("event_name", eventName).setEventKey2("data", JSONObject(eventProps).toString())
                }
            AnalyticsHandler.send(
                AnalyticsTrigger.SessionRecorderEvent,
                analyticsProps,
            )
        } catch (exception: Exception) {
            // An Exception thrown while building or sending is reported here instead of reaching
            // the caller.
            UcSharedLogger.reportException(exception)
        }
    }

    fun attachView(view: View?) {
    }

    fun onOrientationChanged(orientation: Int) {
    }

    fun startRecording() {
    }

    fun stopRecording() {
    }

    fun stopSession() {
    }

    fun Map<String, String>.addSessionParams(): MutableMap<String, String> {
        val eventProps = toMutableMap()
        // A null city, locality or user id becomes NA, but an empty string is kept as it is.
        eventProps["city_key"] = LocationUtilImpl.cityKey ?: "NA"
        eventProps["locality_key"] = LocationUtilImpl.locationKey ?: "NA"
        eventProps["customer_id"] = LoginUtilImpl.getUserId() ?: "NA"
        eventProps["device_type"] = "android"
        eventProps["session_id"] = AnalyticsFacade.getSessionManager(appContext).session.uuid
        return eventProps
    }

    fun Map<String, String>.addDefaultEventFields(): MutableMap<String, String> {
        val eventProps = toMutableMap()
        // Keys already present keep their values, even empty strings, and only absent keys get NA.
        if (!eventProps.containsKey("event_page")) eventProps["event_page"] = "NA"
        if (!eventProps.containsKey("category_key")) eventProps["category_key"] = "NA"
        if (!eventProps.containsKey("question_tag")) eventProps["question_tag"] = "NA"
        if (!eventProps.containsKey("answer_tag")) eventProps["answer_tag"] = "NA"
        if (!eventProps.containsKey("category_questions_id")) eventProps["category_questions_id"] = "NA"
        return eventProps
    }

    // Turns each event_key_N / event_value_N pair into one entry keyed by the key's value,
    // then drops the pair keys from the returned copy.
    fun Map<String, String>.remapEventKeys():
        MutableMap<String, String> {
        val keys = listOf("event_key_1", "event_key_2", "event_key_3")
        val values = listOf("event_value_1", "event_value_2", "event_value_3")
        // The copy is a ConcurrentHashMap, whose weakly consistent iterator tolerates the entries
        // added inside the loop.
        val copyOfData = ConcurrentHashMap(this)
        for (k in copyOfData.keys) {
            if (keys.contains(k)) {
                val idx = keys.indexOf(k)
                // A pair is mapped only when both halves are present, and a lone key or value is
                // simply dropped below. For example, {event_key_1=plan, event_value_1=gold, x=y}
                // becomes {x=y, plan=gold}.
                if (
                    copyOfData[keys[idx]] != null &&
                    copyOfData[values[idx]] != null
                ) {
                    copyOfData[copyOfData[keys[idx]]!!] =
                        copyOfData[values[idx]]!!
                }
            }
        }
        // Removal runs after mapping, so a mapped entry whose name equals one of the six pair keys
        // is removed as well.
        for (i in keys.indices) {
            copyOfData.remove(keys[i])
            copyOfData.remove(values[i])
        }
        return copyOfData
    }
}
