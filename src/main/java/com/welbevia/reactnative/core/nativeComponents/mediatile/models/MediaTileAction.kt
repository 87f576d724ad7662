package com.welbevia.reactnative.core.nativeComponents.mediatile.models

/**
 * Each constant's type string equals its constant name.
 */
enum class MediaTileAction(val type: String) {
	Pick("Pick"),
	Upload("Upload")
}
