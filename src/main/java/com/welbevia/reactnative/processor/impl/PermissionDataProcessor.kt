/*
 * Wraps the optional permission key of a bridge map in PermissionPluginData; an absent key yields
 * null data rather than an error.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.PermissionPluginData

class PermissionDataProcessor {

  fun parsePermission(readableMap:ReadableMap): PermissionPluginData {
    val permissionData = PermissionPluginData(readableMap.getStringOrNull("permission"))
    return permissionData
  }
}
