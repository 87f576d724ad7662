/*
 * Single-method callback receiving a CaptureSource, which may be null.
 */
package com.welbevia.plugins.enums

interface SourceSelectionListener {
    fun onSourceSelected(source: CaptureSource?)
}
