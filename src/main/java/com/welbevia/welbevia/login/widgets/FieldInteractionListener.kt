/*
 * Callback a field invokes when an email field is tapped, given a type string.
 */
package com.welbevia.welbevia.login.widgets

interface FieldInteractionListener {
    fun emailInteracted(fieldType: String)
}
