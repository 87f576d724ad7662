/*
 * Extends the base capability data with a mutable category key and review prompt style.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData
import com.welbevia.plugins.utils.ReviewPromptType

class DialogPluginData : BasePluginCapabilityData() {
    var categoryKey = ""
    var style = ReviewPromptType.DEFAULT
}
