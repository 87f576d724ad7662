/*
 * Two animation states, loading an image and bouncing it, as plain constants.
 */
package com.welbevia.welbevia.widgetstore

enum class AnimationState {
    LOAD_IMAGE,
    BOUNCE_IMAGE
}
