package com.braderia.dialog.scratchCard.widgetstore.uc_font

import com.braderia.uicomponents.FontIds as Fonts

/**
 * @property fontFamilyName FontFamilyName contains font family name
 * @property font Font contains fontId of font
 */
enum class FontWeight(val fontFamilyName: String, val font: Int) {
    /**
     * Each entry pairs a family name string with a font id from Fonts.
     */
    FONT_BOLD(fontFamilyName = "os_bold", font = Fonts.os_bold),
    /**
     * The medium weight loads the semi-bold font.
     */
    FONT_MEDIUM(fontFamilyName = "os_medium", font = Fonts.os_semi_bold),
    FONT_REGULAR(fontFamilyName = "os_regular", font = Fonts.os_regular),
    /**
     * FONT_BLACK uses the same family name and font as FONT_BOLD.
     */
    FONT_BLACK(fontFamilyName = "os_bold", font = Fonts.os_bold);
}
