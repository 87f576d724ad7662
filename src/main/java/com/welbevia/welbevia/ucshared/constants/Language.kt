/*
 * Lists supported app languages, each with its locale code and name.
 */
package com.welbevia.welbevia.ucshared.constants

enum class Language(val locale: String, val language : String) {
    ENGLISH("en", "english"),
    ARABIC("ar", "arabic"),
}
