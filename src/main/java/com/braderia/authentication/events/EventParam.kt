/*
 * Maps an event parameter constant to its string key, read through value.
 */
package com.braderia.authentication.events

enum class EventParam(val value: String) {
    PageSourceKeyName("page_source")
}
