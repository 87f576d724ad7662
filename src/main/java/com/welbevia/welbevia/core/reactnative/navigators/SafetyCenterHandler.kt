/*
 * Reports REFERRAL as its screen name, the same as ReferralHandler, and its launch opens nothing.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class SafetyCenterHandler : BaseScreenHandler() {

    override val screenName: String get() = "REFERRAL"

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {}
}
