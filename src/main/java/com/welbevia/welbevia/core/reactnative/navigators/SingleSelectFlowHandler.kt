/*
 * Opens the single-select service options flow from a payload whose keys may come in snake_case or
 * camelCase. Each optional field is read only if its key is present and is otherwise left null.
 * The scheduling fields are bundled into a ScheduledBookingContext and handed, with the category,
 * source and action, to ServiceSelectionDelegate to build the intent. That intent is started for a
 * result under the SINGLE_SELECT tag, and propagateResult reports the result back.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import android.content.Intent
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class SingleSelectFlowHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "SINGLE_SELECT"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        var actionKey: String? = null
        if (jsonObject.has("actionKey")) {
            actionKey = jsonObject.getString("actionKey")
        }
        var action: String? = null
        if (jsonObject.has("action")) {
            action = jsonObject.getString("action")
        }
        var screenSource: String? = null
        if (jsonObject.has("screen_source")) {
            screenSource = jsonObject.getString("screen_source")
        }
        // This is read after the snake_case key, so the camelCase key wins when both are present:
        // {"screen_source":"a","screenSource":"b"} gives "b". optInId and bookingId follow the
        // same order.
        if (jsonObject.has("screenSource")) {
            screenSource = jsonObject.getString("screenSource")
        }
        var optInId: String? = null
        if (jsonObject.has("opt_in_id")) {
            optInId = jsonObject.getString("opt_in_id")
        }
        if (jsonObject.has("optInId")) {
            optInId = jsonObject.getString("optInId")
        }
        var planId: String? = null
        if (jsonObject.has("plan_id")) {
            planId = jsonObject.getString("plan_id")
        }
        var bookingId: String? = null
        if (jsonObject.has("booking_id")) {
            bookingId = jsonObject.getString("booking_id")
        }
        if (jsonObject.has("bookingId")) {
            bookingId = jsonObject.getString("bookingId")
        }
        var optedFrequency: String? = null
        if (jsonObject.has("opted_frequency")) {
            optedFrequency = jsonObject.getString("opted_frequency")
        }
        var categoryKey: String? = null
        if (jsonObject.has("category_key")) {
            categoryKey = jsonObject.getString("category_key")
        }
        var cityKey: String? = null
        if (jsonObject.has("city_key")) {
            cityKey = jsonObject.getString("city_key")
        }
        var categoryName: String? = null
        if (jsonObject.has("category_name")) {
            categoryName = jsonObject.getString("category_name")
        }
        // The arguments go in the constructor's order, which is planId, optedFrequency, optInId,
        // bookingId, and any of them may be null.
        val scheduledBookingContext = ScheduledBookingContext(
            planId,
            optedFrequency,
            optInId,
            bookingId
        )
        // The tag passed last equals this handler's screenName.
        sailorHelper.startIntentForResult(
            ServiceSelectionDelegate.startSingleSelectOptionsActivity(
                activity,
                categoryKey,
                categoryName,
                screenSource,
                scheduledBookingContext,
                action
            ),
            -1,
            null,
            activity,
            "SINGLE_SELECT"
        )
    }

    fun expectsResult(): Boolean {
        return true
    }

    /**
     * Reports every result as RESULT_OK and handled, whatever resultCode the activity returned,
     * while requestCode and data pass through unchanged.
     */
    override fun propagateResult(requestCode: Int, resultCode: Int, data: Intent?, handled: Boolean) {
        super.propagateResult(requestCode, Activity.RESULT_OK, data, true)
    }
}
