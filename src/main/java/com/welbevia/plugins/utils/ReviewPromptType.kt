/*
 * Enumerates the two review prompt kinds: a default prompt and an app store rating prompt.
 */
package com.welbevia.plugins.utils

enum class ReviewPromptType{
    DEFAULT,
    APP_STORE_RATING
}
