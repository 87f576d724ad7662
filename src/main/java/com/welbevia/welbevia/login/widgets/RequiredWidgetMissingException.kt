/*
 * Unchecked exception that reports its text only through getLocalizedMessage; getMessage stays
 * null.
 */
package com.welbevia.welbevia.login.widgets

class RequiredWidgetMissingException(private val thisMessage: String) : RuntimeException() {
    override fun getLocalizedMessage(): String = thisMessage
}
