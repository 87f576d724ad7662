/*
 * Launches the gift card listing screen with no payload fields read.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class GiftCardHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return  "GIFTCARD"
    }

    /**
     * Navigating to GIFTCARD opens the gift cards on sale.
     */
    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // Started straight on the activity rather than through sailorHelper, so no result is
        // routed back to the caller.
        activity.startActivity(android.content.Intent(activity, com.welbevia.welbevia.core.gift_card.AllGiftCardsActivity::class.java))
    }
}
