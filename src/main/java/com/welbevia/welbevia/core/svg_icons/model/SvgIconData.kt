/*
 * Holds an SVG icon's name together with an integer id.
 */
package com.welbevia.welbevia.core.svg_icons.model

data class SvgIconData(
    val svgName: String,
    val svgId: Int,
) {}
