/*
 * Reads the booking options from the payload and builds a ScheduledBookingContext. It then starts
 * the request-creation flow from ServiceSelectionDelegate for a result. Whatever comes back is
 * reported to the caller as RESULT_OK.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import android.content.Intent
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class QnaHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "QNA"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // Each getString here throws JSONException when its key is missing, so every field except
        // opted_frequency is required.
        val action: String = jsonObject.getString("action")
        val screenSource: String = jsonObject.getString("screenSource")
        val optInId: String = jsonObject.getString("optInId")
        val selectionPlanId: String = jsonObject.getString("planId")
        val cityKey: String = jsonObject.getString("cityKey") //Not used
        val categoryKey: String = jsonObject.getString("categoryKey")
        // The "bookingId" value is what becomes the quantity passed to the booking context.
        val quantity: String = jsonObject.getString("bookingId")
        val categoryName: String = jsonObject.getString("categoryName")
        // A missing frequency is kept as null, not an empty string.
        val frequency: String? = if (jsonObject.has("opted_frequency")) jsonObject.getString("opted_frequency") else null
        // The arguments are positional: plan id, frequency, opt-in id, quantity.
        val scheduledBookingContext = ScheduledBookingContext(selectionPlanId, frequency, optInId, quantity)

        val serviceSelectionDelegate = ServiceSelectionDelegate
        // startCreateRequestActivity builds the intent to launch. sailorHelper then starts it for
        // a result under this screen's name, so propagateResult receives what it returns.
        sailorHelper.startIntentForResult(
                serviceSelectionDelegate.startCreateRequestActivity(activity, categoryKey, categoryName, screenSource, scheduledBookingContext, action),
                -1,
                null,
                activity,
                screenName
        )
    }

    override fun isHandled(): Boolean {
        return true
    }

    override fun propagateResult(requestCode: Int, resultCode: Int, data: Intent?, shouldContinue: Boolean) {
        // RESULT_OK replaces the incoming code, so a cancelled flow also looks like success to the
        // caller.
        super.propagateResult(requestCode, Activity.RESULT_OK, data, true)
    }
}
