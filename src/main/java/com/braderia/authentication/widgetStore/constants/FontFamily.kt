/*
 * Pairs each font name string with its font resource, for the regular, semi-bold and bold weights.
 */
package com.braderia.authentication.widgetStore.constants

import com.braderia.authentication.AuthFontResources

enum class FontFamily(val fontFamilyName: String, val font: Int) {
    FONT_OS_BOLD("os_bold", AuthFontResources.os_bold),
    FONT_OS_REGULAR("os_regular", AuthFontResources.os_regular),
    FONT_OS_SEMI_BOLD("os_semi_bold", AuthFontResources.os_semi_bold);
}
