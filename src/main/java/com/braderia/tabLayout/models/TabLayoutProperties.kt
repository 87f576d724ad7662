/*
 * Styling of the tab bar as colour strings, a font, a position and a height, all mutable. The
 * nested Builder only holds a prefilled instance with default colours, bottom position and height
 * 56; each Builder creates its own instance, so changes made through one do not affect another.
 */
package com.braderia.tabLayout.models

data class TabLayoutProperties(
    var normalTextColor: String,
    var selectedTextColor: String,
    var backgroundColor: String,
    var tintColor: String,
    var borderColor: String,
    var badgeColor: String,
    var badgeTextColor: String,
    var font: String,
    var position: TabPosition,
    var height: Int,
) {
    // Holds the default tab layout properties
    class Builder {
        val properties: TabLayoutProperties = TabLayoutProperties(
            normalTextColor = "#B0B0B0",
            selectedTextColor = "#0F0F0F",
            backgroundColor = "#F7F8FA",
            tintColor = "#FFFFFF",
            borderColor = "#E2E2E2",
            badgeColor = "#DC2804",
            badgeTextColor = "#FFFFFF",
            font = "",
            position = TabPosition.BOTTOM,
            height = 56
        )
    }
}
