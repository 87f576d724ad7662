/*
 * Reads a message and a silent flag out of a response JSON object by checking a fixed set of keys.
 */
package com.welbevia.welbevia.ucshared.models.postbox

import org.json.JSONObject

/**
 * This utility parses all the json response and extract different fields out of it.
 */
object ResponseJsonParser {

    @JvmStatic
    fun getErrorMessage(responseJSON: JSONObject?): String? {
        if (responseJSON == null) {
            return ""
        }

        // Keys are tried in order (error, success, message, error_obj) and the first one present
        // wins, so a body holding both error and message yields error.message; a null object
        // yields an empty string.
        return when {
            responseJSON.has("error") -> responseJSON.getJSONObject("error").optString("message")
            responseJSON.has("success") -> responseJSON.getJSONObject("success").optString("message")
            responseJSON.has("message") -> responseJSON.getString("message")
            responseJSON.has("error_obj") -> responseJSON.getJSONObject("error_obj").optString("error_message")
            else -> ""
        }!!
    }

    @JvmStatic
    fun isSilentError(responseJSON: JSONObject?): Boolean {
        return when {
            responseJSON == null -> {
                false
            }

            // Only error_obj bodies can be silent; getBoolean throws JSONException if is_silent is
            // absent or not a boolean, so the caller's catch handles that case.
            responseJSON.has("error_obj") -> responseJSON.getJSONObject("error_obj")?.getBoolean("is_silent")
            else -> false
        }!!
    }
}
