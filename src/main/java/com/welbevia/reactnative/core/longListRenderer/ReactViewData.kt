/*
 * An immutable value that pairs a string id with an integer id and gets data-class equality.
 */
package com.welbevia.reactnative.core.longListRenderer

data class ReactViewData(
    val uniqueViewIdString: String,
    val uniqueViewIdInt: Int
)
