package com.braderia.smart_appliance.helpers

import org.json.JSONException
import org.json.JSONObject

object CommonUtils {

    /**
     * Default timeout duration.
     */
    const val DEFAULT_TIMEOUT_DURATION = 30L

    /**
     * Converts a ByteArray to a JSONObject.
     *
     * @param byteArray The ByteArray to convert
     * @return JSONObject representation of the ByteArray
     */
    fun byteArrayToJson(byteArray: ByteArray): JSONObject {
        // Bytes are decoded as UTF-8. Text that is not a JSON object makes the constructor throw
        // JSONException.
        return JSONObject(byteArray.decodeToString())
    }

    /**
     * Converts a JSONObject to a ByteArray.
     *
     * @param jsonObject The JSONObject to convert
     * @return ByteArray representation of the JSONObject
     */
    fun jsonToByteArray(jsonObject: JSONObject?): ByteArray {
        // A null object gives an empty array, never null.
        return jsonObject?.toString()?.toByteArray() ?: ByteArray(0)
    }

    /**
     * Recursively removes or flattens "nameValuePairs" in nested JSON objects.
     *
     * @param jsonObject The JSONObject to process
     * @return The cleaned JSONObject
     */
    @Throws(JSONException::class)
    fun removeNameValuePairs(jsonObject: JSONObject?): JSONObject? {
        // Null in, null out.
        if (jsonObject == null) return null

        // Builds a new object, so the input is left unchanged. If the result holds a
        // "nameValuePairs" object, that object replaces the whole result and its sibling keys are
        // dropped: {"nameValuePairs":{"a":1},"b":2} becomes {"a":1}.
        val cleanedJson = JSONObject()
        for (key in jsonObject.keys()) {
            val value = jsonObject.opt(key)

            // Only object values recurse. Arrays, and any objects inside them, pass through as
            // they are.
            when (value) {
                is JSONObject -> {
                    // Recursively clean nested objects
                    cleanedJson.put(key, removeNameValuePairs(value))
                }
                else -> {
                    // Directly add other values
                    cleanedJson.put(key, value)
                }
            }
        }

        // If there's a "nameValuePairs" key after processing, flatten it
        return cleanedJson.optJSONObject("nameValuePairs") ?: cleanedJson
    }
}
