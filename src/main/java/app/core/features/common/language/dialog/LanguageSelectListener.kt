package app.core.features.common.language.dialog

import com.welbevia.welbevia.ucshared.bottom_sheet.language_select.LanguageChangeListener

/** Takes the language picked in the app's language sheet and asks to switch to it. */
interface LanguageSelectListener : LanguageChangeListener {
    fun showLocaleChangeDialog(localeCode: String)

    override fun onLanguageChange(language: String) = showLocaleChangeDialog(language)
}
