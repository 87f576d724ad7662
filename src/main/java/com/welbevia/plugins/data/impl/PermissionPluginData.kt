/*
 * Wraps one nullable permission string, compared by value as a data class.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class PermissionPluginData(val permission: String?) : BasePluginCapabilityData()
