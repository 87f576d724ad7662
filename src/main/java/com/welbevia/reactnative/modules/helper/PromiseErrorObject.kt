/*
 * Holds a native error's code, type, optional message and optional JSON extras, and converts it
 * into a React Native map for rejecting a promise.
 */
package com.welbevia.reactnative.modules.helper

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import org.json.JSONObject

internal data class PromiseErrorObject(
  val errorCode: Int,
  val errorType: String,
  val errorMessage: String? = null,
  val errorExtras: JSONObject? = null
) {
  fun toWritableMap(): WritableMap {
    val writableMap = Arguments.createMap()
    writableMap.putInt("errorCode", errorCode)
    writableMap.putString("errorType", errorType)
      if(errorMessage != null) {
          writableMap.putString("errorMessage", errorMessage)
      }
      if(errorExtras != null) {
          // Extras travel as one JSON string, not as a nested map.
          writableMap.putString("errorExtras", errorExtras.toString())
      }
      return writableMap
  }
}
