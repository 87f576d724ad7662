/*
 * Opens a transparent host activity that shows the phone number picker, started for a result under
 * this screen's name. Whatever the picker returns is passed on as a success.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.welbevia.welbevia.core.TransparentActivity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class NativePhoneNumberPickerHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "NATIVE_PHONE_NUMBER_PICKER"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        val intent = Intent(activity, TransparentActivity::class.java)
        intent.putExtra("EXTRA_BUNDLE_DATA", Bundle().apply {
            // Request code 100 travels inside the bundle for the host activity to use; it is
            // separate from the -1 passed to startIntentForResult.
            putInt("requestCode", 100)
        })
        // The screen type tells TransparentActivity which screen to show.
        intent.putExtra("EXTRA_SCREEN_TYPE", screenName)

        sailorHelper.startIntentForResult(intent, -1, null, activity, screenName)
    }

    override fun isHandled(): Boolean {
        return true
    }

    override fun propagateResult(requestCode: Int, resultCode: Int, data: Intent?, shouldContinue: Boolean) {
        // resultCode is replaced with RESULT_OK, and data is passed on as received, including when
        // it is null.
        super.propagateResult(requestCode, Activity.RESULT_OK, data, true)
    }
}
