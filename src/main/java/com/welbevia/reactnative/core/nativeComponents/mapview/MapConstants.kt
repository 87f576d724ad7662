/*
 * Holds fixed map sizing values (two floats and an integer margin), readable only through getter
 * functions.
 */
package com.welbevia.reactnative.core.nativeComponents.mapview

object MapConstants {
	private val SMALL_SIZE = 12F
	private val LARGE_SIZE = 18F
	private val MARGIN = 8

	fun getLargeSize(): Float {
		return LARGE_SIZE
	}

	fun getSmallSize(): Float {
		return SMALL_SIZE
	}

	fun getMargin(): Int {
		return MARGIN
	}
}
