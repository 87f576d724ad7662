/*
 * Passes each accepted string to FbAndAppsflyrEventsManager.logSessionStart as a session start; a
 * null string makes !! throw NullPointerException.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients

import android.content.Context
import com.welbevia.analytics.models.StringCallback
import com.welbevia.analytics_client.third_party_analytics.facebookAndAppsflyr.FbAndAppsflyrEventsManager

class FacebookAppsflyrChannelClient(context: Context) : StringCallback{

    override fun accept(s: String?) {
        FbAndAppsflyrEventsManager.logSessionStart(s!!)
    }
}
