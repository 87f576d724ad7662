/*
 * Story media kinds; the presenter tests for VIDEO to switch video mode.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces

enum class StoryType {
    IMAGE,
    VIDEO
}
