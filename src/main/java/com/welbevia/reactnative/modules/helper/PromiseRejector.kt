/*
 * Declares ways to reject a React Native promise with an integer code: from a throwable, from a
 * prebuilt error object, or from a plain message.
 */
package com.welbevia.reactnative.modules.helper

import com.facebook.react.bridge.Promise
import org.json.JSONObject

internal interface PromiseRejector {
  fun rejectWithThrowable(promise: Promise, errorCode: Int, throwable: Throwable, errorExtras: JSONObject? = null)
  fun rejectWithErrorObject(promise: Promise, promiseErrorObject: PromiseErrorObject)
  fun rejectWithMessage(promise: Promise, errorCode: Int, errorMessage: String, errorExtras: JSONObject? = null)
}
