/*
 * Base for screen handlers: launchScreen and propagateResult both work through a SailorHelper,
 * which must be attached with attachHelper before either is called.
 */
package com.welbevia.sailor.handler

import android.app.Activity
import android.content.Intent
import com.welbevia.sailor.helper.SailorHelper
import org.json.JSONException
import org.json.JSONObject

abstract class BaseSailorScreenHandler {

  /**
   * Reading this before attachHelper throws UninitializedPropertyAccessException.
   */
  lateinit var sailorHelper: SailorHelper

  private var handled = false

  fun attachHelper(sailorHelper: SailorHelper) {
    this.sailorHelper = sailorHelper
  }

  abstract val screenName: String

  @Throws(JSONException::class)
  abstract fun launchScreen(jsonObject: JSONObject, activity: Activity)

  open fun isHandled(): Boolean {
    return handled
  }

  /**
   * Forwards an activity result to the helper, which reports it to the plugin listener.
   */
  open fun propagateResult(requestCode: Int, resultCode: Int, intent: Intent?, delegateResult: Boolean) {
    sailorHelper.deliverResult(requestCode, resultCode, intent, delegateResult, screenName)
  }
}
