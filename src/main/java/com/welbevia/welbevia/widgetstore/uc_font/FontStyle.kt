/*
 * Pairs each style constant with a font family name and a font resource. Several constants share
 * one pair: FONT_BOLD, FONT_BLACK and FONT_OS_BOLD all use os_bold.
 */
package com.welbevia.welbevia.widgetstore.uc_font

import com.welbevia.welbevia.widgetstore.FontResources

enum class FontStyle private constructor(val fontFamilyName: String, val font: Int) {
  FONT_BOLD("os_bold", FontResources.os_bold),
  FONT_MEDIUM("os_semi_bold", FontResources.os_semi_bold),
  FONT_REGULAR("os_regular", FontResources.os_regular),
  FONT_BLACK("os_bold", FontResources.os_bold),
  FONT_OS_BOLD("os_bold", FontResources.os_bold),
  FONT_OS_REGULAR("os_regular", FontResources.os_regular),
  FONT_OS_SEMI_BOLD("os_semi_bold", FontResources.os_semi_bold),
}
