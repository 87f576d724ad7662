package lib.core.app.common

import org.json.JSONArray
import org.json.JSONObject

/**
 * JSON helpers of the payment callbacks.
 */
object JsonUtils {

    /**
     * The object as JSON text without its null and blank values (nested objects and arrays
     * included); "" when nothing is left.
     */
    @JvmStatic
    fun sanitize(json: JSONObject): String {
        val clean = clean(json) as JSONObject
        return if (clean.length() == 0) "" else clean.toString()
    }

    private fun clean(value: Any?): Any? = when (value) {
        null, JSONObject.NULL -> null
        is String -> value.ifBlank { null }
        is JSONObject -> JSONObject().also { out ->
            value.keys().forEach { key -> clean(value.opt(key))?.let { out.put(key, it) } }
        }
        is JSONArray -> JSONArray().also { out ->
            for (i in 0 until value.length()) clean(value.opt(i))?.let { out.put(it) }
        }
        else -> value
    }
}
