/*
 * Returns a new Formatter around the given text on every call.
 */
package com.welbevia.welbevia.spannableparser

object SpannableFormatterFactory {
    fun newFormatter(text : String) : Formatter {
        return Formatter(text)
    }
}
