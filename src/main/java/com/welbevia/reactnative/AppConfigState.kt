/*
 * Holds the mutable country key and root JSON config that CountryConfig combines on each read.
 */
package com.welbevia.reactnative

import com.google.gson.JsonObject

object AppConfigState {
  var countryKey: String = ""
  var rootConfig: JsonObject? = null
}
