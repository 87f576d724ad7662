/*
 * Turns a location payload into a directions request for the Google Maps app. The request is
 * started for a result through the shared navigation helper, filed under this screen's name.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import android.content.Intent
import android.net.Uri
import models.Location
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler
import java.util.Locale

class GetDirectionsHandler : BaseScreenHandler() {
    override val screenName: String get() {
        return "GET_DIRECTIONS"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // When fromJson returns null, nothing is launched and no result is produced.
        Location.fromJson(jsonObject)?.let {
            // Locale.ENGLISH keeps the decimal point a dot, so a latitude of 12.5 is written as
            // 12.500000 and never as 12,500000 in comma locales.
            val directionUri: Uri = Uri.parse(String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f", it.latitude, it.longitude))
            val mapIntent = Intent(Intent.ACTION_VIEW, directionUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            sailorHelper.startIntentForResult(mapIntent, Activity.RESULT_OK, null, activity, screenName)
        }
    }

    override fun isHandled(): Boolean {
        return true
    }

    companion object
}
