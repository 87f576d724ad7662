/*
 * Font styles, each pairing a family name string with an Int read from a field of y: four axiforma
 * weights and three os ones.
 */
package com.welbevia.welbevia.widgetstore.uc_font

import t1.n.k.p.y

enum class UCFontConstants(val fontFamilyName: String, val font: Int){
    FONT_BOLD("axiforma_bold", y.b),
    FONT_MEDIUM("axiforma_medium", y.c),
    FONT_REGULAR("axiforma_regular", y.d),
    FONT_BLACK("axiforma_black", y.a),
    FONT_OS_BOLD("os_bold", y.e),
    FONT_OS_REGULAR("os_regular", y.f),
    FONT_OS_SEMI_BOLD("os_semi_bold", y.g)
}
