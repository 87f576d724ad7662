/*
 * Pairs two image loading strategies with matching string values.
 */
package com.welbevia.reactnative.core.imageview.utils

enum class ImageLoadingStrategy(val value: String) {
    LOCAL("LOCAL"),
    REMOTE("REMOTE")
}
