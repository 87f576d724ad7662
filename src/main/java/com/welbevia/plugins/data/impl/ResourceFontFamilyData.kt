/*
 * Extends the base plugin capability data with font style and family values that can be
 * reassigned.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

class ResourceFontFamilyData : BasePluginCapabilityData() {
    var fontStyle: Int = 0
    var fontFamily: String = ""
}
