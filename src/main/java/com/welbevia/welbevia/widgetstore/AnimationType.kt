/*
 * Two animation kinds as plain enum constants with no data or behaviour.
 */
package com.welbevia.welbevia.widgetstore

enum class AnimationType {
    LOAD_IMAGE,
    BOUNCE_IMAGE
}
