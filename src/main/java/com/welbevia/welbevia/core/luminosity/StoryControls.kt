/*
 * Declares pause and resume calls that implementers apply to a story.
 */
package com.welbevia.welbevia.core.luminosity

interface StoryControls {
    fun pauseStory()
    fun resumeStory()
}
