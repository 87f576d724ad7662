/*
 * Callback that receives the locale code the user confirmed in the language picker.
 */
package com.welbevia.welbevia.ucshared.bottom_sheet.language_select

interface LanguageChangeListener {
    fun onLanguageChange(language: String)
}
