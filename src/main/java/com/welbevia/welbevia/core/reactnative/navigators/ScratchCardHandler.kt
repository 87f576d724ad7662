/*
 * Parses a scratch card and optional tracking data from the payload and shows them in a
 * cross-selling scratch card dialog over the calling activity.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.welbevia.welbevia.core.post_request.booking.scratch_card.CrossSellingScratchCardDialog
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.models.ScratchCardInfo
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class ScratchCardHandler : BaseScreenHandler() {

    companion object {}
    override val screenName: String get() {
        return "SCRATCH_CARD"
    }

    /**
     * Shows the cross-sell scratch card of the payload's scratch_card_info (the tap action's key),
     * with its tracking_data, over the activity.
     */
    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        val gson = Gson()
        // getJSONObject throws JSONException if scratch_card_info is missing or is not an object,
        // and its JSON is then read by Gson into ScratchCardInfo.
        val info = gson.fromJson(jsonObject.getJSONObject("scratch_card_info").toString(), ScratchCardInfo::class.java)
        // tracking_data is optional, so an absent or non-object value gives null.
        val trackingData = jsonObject.optJSONObject("tracking_data")?.let { gson.fromJson(it.toString(), TrackingData::class.java) }
        // The activity must also be a LifecycleOwner, or the cast throws ClassCastException.
        CrossSellingScratchCardDialog(activity as LifecycleOwner, activity, info, trackingData, null).show()
    }

}
