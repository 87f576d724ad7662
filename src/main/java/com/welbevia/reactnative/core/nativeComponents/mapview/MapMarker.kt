/*
 * Map marker data: a latitude and longitude pair, an image name and text.
 */
package com.welbevia.reactnative.core.nativeComponents.mapview

class MapMarker(
	val latitude: Double,
	val longitude: Double,
	val imageName: String,
	val text: String
)
