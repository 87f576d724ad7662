/*
 * Holds one mutable JSON object, logged as the route whenever a React Native exception is logged.
 */
package com.welbevia.reactnative

import org.json.JSONObject

object ContextHolder {
  var context: JSONObject = JSONObject()
}
