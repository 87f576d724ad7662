/*
 * Generic viewed, clicked and error actions, each mapped to a lowercase string value.
 */
package com.braderia.authenticationv2.events

enum class GenericAuthEvent(val value: String) {
    Viewed("viewed"),
    Clicked("clicked"),
    Error("error")
}
