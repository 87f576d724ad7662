/*
 * Polygon data: a name not readable outside the class, nested coordinate arrays and an integer
 * color.
 */
package com.welbevia.reactnative.core.nativeComponents.mapview

class MapPolygon(
	private val name: String,
	val coordinates: Array<Array<Double>>,
	val color: Int
)
