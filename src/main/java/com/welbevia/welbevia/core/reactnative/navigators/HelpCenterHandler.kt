/*
 * Opens the help screen, passing on the optional request and issue ids from the payload.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class HelpCenterHandler : BaseScreenHandler() {
    override val screenName: String get() {
        return "HELP_CENTER"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // An absent key becomes null rather than an empty string, so the help screen can tell a
        // missing id apart.
        val requestId: String? = if (jsonObject.has("request_id")) jsonObject.getString("request_id") else null
        val issueId: String? = if (jsonObject.has("issue_id")) jsonObject.getString("issue_id")else null
        // The source tag is fixed, whichever screen sent the payload.
        NavigationUtil.startGetHelpV2Activity(activity, "post_request_screen", requestId, issueId);
    }
}
