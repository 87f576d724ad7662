/*
 * Abstract tracker that starts, stops and queries tracking by image id, sets an attribute key on
 * an image, and records an image load for a screen, source and attribute key.
 */
package com.welbevia.plugins.type.trackerImpl

import com.welbevia.plugins.type.TrackerPlugin

/**
 * abstract implementation of image tracker
 */
abstract class ImageTrackerPlugin : TrackerPlugin() {
    abstract fun startTracking(id: String)
    abstract fun stopTracking(id: String)
    abstract fun setImageAttribute(id: String, key: String)
    abstract fun isImageTracked(id: String) : Boolean
    abstract fun trackImageLoad(screenName: String, id: String, source : String, attributeKey: String)
}
