/*
 * Shows the subscription plan bottom sheet for a booking, using trial plan data that Gson parses
 * from the payload's meta_data.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import com.google.gson.Gson
import com.welbevia.welbevia.ucshared.extras.TrialSubscriptionBottomSheetData
import com.welbevia.welbevia.ucshared.subscription.SubscriptionActivityType
import com.welbevia.welbevia.ucshared.subscription.SubscriptionPlanBottomSheet
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class SubscriptionBottomSheetHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "SUBSCRIPTION_BOTTOM_SHEET"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // request_id, category_key and meta_data are required, and a missing one throws
        // JSONException before anything is shown.
        val requestId: String = jsonObject.getString("request_id")
        val categoryKey: String = jsonObject.getString("category_key")
        val metaData: Any = jsonObject.get("meta_data")
        val gson = Gson()
        val trialSubscriptionModel: TrialSubscriptionBottomSheetData =
            gson.fromJson(metaData.toString(), TrialSubscriptionBottomSheetData::class.java)

        // This key is optional, and optString yields an empty string when event_section is absent.
        val eventSection = jsonObject.optString("event_section")

        // Passes categoryKey before requestId, which is the factory's parameter order, and fixes
        // the activity type to BPR.
        val subscriptionFragment: SubscriptionPlanBottomSheet =
            SubscriptionPlanBottomSheet.newInstance(
                trialSubscriptionModel,
                categoryKey,
                requestId,
                SubscriptionActivityType.BPR,
                eventSection
            )
        // The fragment is tagged with its class's simple name.
        sailorHelper.navigator
            .showFragment(subscriptionFragment, SubscriptionPlanBottomSheet::class.java.simpleName, activity)
    }
}
