package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.welbevia.welbevia.core.navigation.booking.keys.BookingIntentKeys
import com.welbevia.welbevia.core.post_request.booking.rescheduler.models.ReschedulerActivityModel
import com.welbevia.welbevia.core.post_request.booking.rescheduler_v2.ReschedulerV2Activity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

/**
 * Open, so subclasses inherit this screen name and its launch.
 */
open class RescheduleCancelRequestHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return ""
    }

    /** Opens the rescheduler (reschedule, or cancel with a reason) for the booking RN names: the payload's fields by the model's names, the booking by request_id; its result (result_type, the cancel reason) goes back to JS. */
    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        val model = Gson().fromJson(jsonObject.toString(), ReschedulerActivityModel::class.java)
        if (model.bookingId == null) model.bookingId = jsonObject.optString("request_id")
        sailorHelper.navigate(Intent(activity, ReschedulerV2Activity::class.java).putExtra(BookingIntentKeys.getReschedulerModelKey(), model), -1, null, activity)
    }

}
