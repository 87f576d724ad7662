/*
 * Supplies the width and height, in pixels, that tap regions are measured against.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.managers

interface DimensionProvider {
    val width: Int
    val height: Int
}
