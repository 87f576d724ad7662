/*
 * Derives the current country's JSON section from AppConfigState on every access, so a changed key
 * or root shows up at once.
 */
package com.welbevia.reactnative

import com.google.gson.JsonObject

object CountryConfig {
  val countryConfig: JsonObject?
    get() = AppConfigState.rootConfig?.getAsJsonObject(AppConfigState.countryKey)

  val isDefaultCountryKsa: Boolean
    get() = try {
      // Missing config, key or field gives false; asString throws on a non-primitive value, which
      // the catch also turns into false.
      countryConfig?.get("default_country")?.asString == "KSA"
    } catch (e: Exception) {
      e.printStackTrace()
      false
    }
}
