/*
 * Mutable plugin payload pairing an integer status with JSON data.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

import org.json.JSONObject

class ScreenPluginData: BasePluginCapabilityData() {
    var status: Int = 0
    /**
     * Starts as an empty object and can never hold null.
     */
    var jsonData = JSONObject()
}
