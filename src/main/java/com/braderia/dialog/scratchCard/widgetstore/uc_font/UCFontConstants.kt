/*
 * Pairs each font weight's family name with its font resource id, so callers pick a weight by
 * constant.
 */
package com.braderia.dialog.scratchCard.widgetstore.uc_font

import platform.common.fonts.R

enum class UCFontConstants(val fontFamilyName: String, val font: Int) {
    FONT_BOLD("axiforma_bold", R.font.axiforma_bold),
    FONT_MEDIUM("axiforma_medium", R.font.axiforma_medium),
    FONT_REGULAR("axiforma_regular", R.font.axiforma_regular),
    FONT_BLACK("axiforma_black", R.font.axiforma_black)
}
