/*
 * Plugin capability data that carries one nullable update flag, with hand-written equality,
 * hashing and string form based only on that flag.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

class GetFireAppStartConfigPluginData(
    val isUpdateRequired: Boolean? = false
) : BasePluginCapabilityData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetFireAppStartConfigPluginData) return false

        // Two instances whose flags are both null count as equal.
        if (isUpdateRequired != other.isUpdateRequired) return false

        return true
    }

    override fun hashCode(): Int {
        // A null flag hashes to 0, which agrees with equals treating two nulls as equal.
        return isUpdateRequired?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GetFireAppStartConfigPluginData(isUpdateRequired=$isUpdateRequired)"
    }


}
