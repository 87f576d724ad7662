/*
 * Three visibility states for an image: visible, invisible or skipped.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview.models

enum class ImageVisibility {
    IMAGE_VISIBLE,
    IMAGE_INVISIBLE,
    IMAGE_SKIPPED
}
