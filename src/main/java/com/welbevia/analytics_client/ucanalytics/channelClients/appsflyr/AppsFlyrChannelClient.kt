/*
 * Turns analytics JSON events into AppsFlyer event names and logs them through
 * AppsFlyerEventLogger. initialize should run first so that context holds the application context
 * passed to each log call; before it, null is passed. sendEvent(JSONObject) drops events without
 * an event name and does nothing when ConfigUtil reports backend events enabled for "appsflyer".
 * Otherwise it reads the optional fields and maps the category key to a display name through
 * AppsFlyrDevOverrides. trackEventVariants then emits the base name plus suffixed combinations,
 * and in debug mode the names are only logged locally.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients.appsflyr

import android.content.Context
import com.braderia.event_chucker.api.EventChuckerInitializer
import com.welbevia.analytics_client.third_party_analytics.facebookAndAppsflyr.appsflyr.AppsFlyerEventLogger
import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade
import com.welbevia.analytics_client.ucanalytics.channelClients.appsflyr.AppsFlyrEventKeys.keys
import com.welbevia.analytics_client_manager_android.ChannelClient
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.validate_events.ValidateEventsInterceptor
import org.json.JSONObject

class AppsFlyrChannelClient: ChannelClient, AppsFlyrEventKeys{
    var context: Context?= null
    var eventChucker: EventChuckerInitializer? = null
    companion object {
        /**
         * Reassigned to a new ValidateEventsInterceptor each time an instance is built; the
         * companion field is shared by all instances.
         */
        lateinit var interceptor: ValidateEventsInterceptor
    }


    init {
        interceptor = ValidateEventsInterceptor()
    }

    override fun initialize(context: Context) {

        this.context = context.applicationContext
        eventChucker = EventChuckerInitializer(context)
    }

    override fun sendEvent(jsonObject: JSONObject) {
        val backendEventsEnabled = ConfigUtil.getInstance().isBackendEventsEnabled("appsflyer")

        if (!jsonObject.has(keys.eventName)) {
            return
        }

        if (!backendEventsEnabled) {
            try {
                val eventName = jsonObject.getString(keys.eventName)
                val eventValue: String? = jsonObject.optString(keys.eventValue, null)
                val categoryKey: String? = jsonObject.optString(keys.categoryKey, null)
                val categoryName: String? = getCategoryName(categoryKey)
                val gender: String? = jsonObject.optString(keys.gender, null)
                val userType: String? = jsonObject.optString(keys.userType, null)

                trackEventVariants(eventName, eventValue, categoryName, gender,userType, categoryKey)

            } catch (throwable: Throwable) {
                UcSharedLogger.reportException(throwable)
            }

        }
    }

    fun getCategoryName(categoryKey: String?): String? {
        if (categoryKey == null) return null
        // Returns null for keys missing from displayNames; the lookup is case-sensitive.
        return AppsFlyrDevOverrides.displayNames[categoryKey]
    }

    // Sends the event alone and suffixed with each available combination of value, category, gender and user type
    fun trackEventVariants(eventName: String, eventValue: String?, categoryName: String?, gender: String?, userType: String?, categoryKey: String?) {
        // Only "no_request_user" is renamed, to "new_user", for suffixes; e.g. name "booking",
        // gender "F" and user type "no_request_user" yield "booking_F_new_user".
        val processedUserType: String? = if(userType?.equals("no_request_user") == true) "new_user" else userType
        sendEvent(eventName)
        if(eventValue!=null)
            sendEvent(eventName+"_"+eventValue)
        if(categoryName!=null)
            sendEvent(eventName+"_"+categoryName)
        if(categoryKey!=null)
            sendEvent(eventName+"_"+categoryKey)
        if(gender!=null && gender !="NA"){
            sendEvent(eventName+"_"+gender)
            // When categoryName or categoryKey is null, string concatenation inserts the text
            // "null", e.g. "booking_null_F".
            sendEvent(eventName+"_"+categoryName+"_"+gender)
            sendEvent(eventName+"_"+categoryKey+"_"+gender)
            // These checks test the raw userType, not processedUserType; an empty string skips
            // every user type variant.
            if(userType != null && userType !="") {
                sendEvent(eventName+"_"+gender+"_"+processedUserType)
                sendEvent(eventName+"_"+categoryName+"_"+gender+"_"+processedUserType)
                sendEvent(eventName+"_"+categoryKey+"_"+gender+"_"+processedUserType)
            }
        }
        if(userType != null && userType != "") {
            sendEvent(eventName+"_"+processedUserType)
            sendEvent(eventName+"_"+categoryName+"_"+processedUserType)
            sendEvent(eventName+"_"+categoryKey+"_"+processedUserType)
        }
    }

    fun sendEvent(event: String){
        // Debug mode logs the name locally instead of sending it to AppsFlyer.
        if(!AnalyticsFacade.debugMode)
            AppsFlyerEventLogger.logEvent(context, event, null)
        else UcSharedLogger.logDebug(this, "AppsFlyr Event : $event")
    }
}
