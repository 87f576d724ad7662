package com.braderia.kryonet.response

import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun extractMessage(responseJSON: JSONObject?): String {
    if (responseJSON == null) return ""

    // Keys are checked in this order, so "error" wins over "success", "message" and "error_obj". A
    // missing nested message gives "".
    return when {
        // getJSONObject throws JSONException when "error" is not an object. Callers catch this and
        // use a fallback error.
        responseJSON.has("error") -> responseJSON.getJSONObject("error").optString("message")
        responseJSON.has("success") -> responseJSON.getJSONObject("success").optString("message")
        responseJSON.has("message") -> responseJSON.getString("message")
        responseJSON.has("error_obj") -> responseJSON.getJSONObject("error_obj")
            .optString("error_message")
        else -> ""
    }
}

/**
 * Try to parse <code>is_silent</code> value from the error
 * @param responseJSON instance of [JSONObject]
 * @return true if we need to hide error, else false
 */
@Throws(JSONException::class)
fun isSilentError(responseJSON: JSONObject?): Boolean {
    return if (responseJSON == null) {
        false
    } else if (responseJSON.has("error_obj")) {
        // Throws JSONException if "is_silent" is absent, even though "error_obj" is present.
        responseJSON.getJSONObject("error_obj").getBoolean("is_silent")
    } else {
        false
    }
}
