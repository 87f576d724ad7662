/*
 * Settles React Native promises with fixed outcomes and logs each one through ActionResult.log. A
 * null promise skips only the settle, not the logging. Rejections carry fixed codes, and success
 * resolves either with a JSON string stored in the bundle or with the whole bundle converted.
 */
package com.welbevia.reactnative.utils

import android.os.Bundle
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import org.json.JSONObject

object PromiseUtils {
    @JvmStatic
    fun rejectCancelled(promise: Promise?) {
        ActionResult.log("request was cancelled")
        promise?.reject("REQUEST_CANCELLED", "request was cancelled")
    }

    @JvmStatic
    fun rejectDataNotFound(promise: Promise?) {
        ActionResult.log("data not found")
        promise?.reject("DATA_NOT_FOUND", "data not found")
    }

    @JvmStatic
    fun rejectRequestError(promise: Promise?) {
        ActionResult.log("There was an error placing the request")
        promise?.reject("REQUEST_ERROR_CODE", "There was an error placing the request")
    }

    @JvmStatic
    fun resolveWithBundle(promise: Promise?, bundle: Bundle) {
        ActionResult.log("request success message")
        ActionResult.log(bundle.toString())

        // When this key is present, only its JSON is returned; a missing string throws through !!,
        // and malformed JSON throws from JSONObject.
        if (bundle.containsKey("pop_with_result_bundle")) {
            promise?.resolve(JsonConverter.toWritableMap(JSONObject(bundle.getString("pop_with_result_bundle")!!)))
        } else {
            promise?.resolve(Arguments.fromBundle(bundle))
        }
    }
}
