package com.welbevia.reactnative.core.nativeComponents.imageview.utils

/**
 * Which resolution segment an image URL asks for; ImageUtils picks it from the network speed.
 */
enum class ImageUrlQuality {
    HIGH_RES, MED_RES, LOW_RES
}
