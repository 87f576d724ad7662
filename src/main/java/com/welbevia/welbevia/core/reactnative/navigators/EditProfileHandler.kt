/*
 * Maps the screen name "EDIT_PROFILE" to opening the edit-profile activity from the given
 * activity, without reading any launch JSON parameters.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class EditProfileHandler: BaseScreenHandler() {

    override val screenName: String get() {
       return "EDIT_PROFILE"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        NavigationUtil.startEditProfileActivity(activity)
    }
}
