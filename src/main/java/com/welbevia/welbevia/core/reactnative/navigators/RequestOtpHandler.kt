/*
 * Shows an OTP bottom sheet that the user cannot dismiss. It is built from the payload's
 * request_id, category_key and meta_data, with meta_data parsed by Gson into the sheet's video
 * model.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import com.google.gson.Gson
import com.welbevia.welbevia.core.post_request_new.VideoBottomSheetModel
import com.welbevia.welbevia.core.post_request_new.ViewOTPBottomSheet
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class RequestOtpHandler: BaseScreenHandler() {

    override val screenName: String get() = "REQUEST_OTP"

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {

        // getString and get throw JSONException when a key is missing, so all three keys are
        // required before anything is shown.
        val requestId: String = jsonObject.getString("request_id")
        val categoryKey: String = jsonObject.getString("category_key")
        val metaData: Any = jsonObject.get("meta_data")
        val gson = Gson()
        val videoModel: VideoBottomSheetModel =
            gson.fromJson(metaData.toString(), VideoBottomSheetModel::class.java)
        val bottomSheetFragment: ViewOTPBottomSheet = ViewOTPBottomSheet.newInstance(
            videoModel,
            requestId,
            categoryKey,
        )
        // The user cannot close the sheet with back or an outside tap.
        bottomSheetFragment.isCancelable = false
        sailorHelper.navigator.showFragment(bottomSheetFragment, bottomSheetFragment.tag, activity)
    }
}
