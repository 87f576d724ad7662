/*
 * Pairs each element action with the lowercase string carried in its value field.
 */
package com.braderia.authentication.events

enum class ElementAction(val value: String) {
    Viewed("viewed"),
    Clicked("clicked")
}
