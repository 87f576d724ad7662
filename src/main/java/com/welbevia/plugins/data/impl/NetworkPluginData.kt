/*
 * Describes a network request by its URL, with a mutable JSON body and two auth flags that default
 * to true.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData
import org.json.JSONObject

class NetworkPluginData(
    var url: String
) : BasePluginCapabilityData() {

    /**
     * Starts as an empty JSONObject, and callers set or fill it after construction.
     */
    var body: JSONObject = JSONObject()

    var isAuthRequired: Boolean = true

    var isOtpAuthRequired: Boolean = true

    /**
     * Equality and hashCode use only url, so instances with different bodies or flags compare
     * equal and collide as map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkPluginData) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "NetworkPluginData(url='$url', body=$body, isAuthRequired=$isAuthRequired, isOtpAuthRequired=$isOtpAuthRequired)"
    }

}
